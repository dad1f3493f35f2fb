/*
 * Holds a test number and a list of numbers parsed from text, and counts as complete only when the
 * test number is set and exactly three values were added.
 */
package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

class TestOCDC1Obj extends SCTObj
  {
  private 
    Vector Values = new Vector();

  TestOCDC1Obj ()
    { }

  /**
   * new Double(String) parses the text, so "2.5" stores 2.5, while non-numeric text throws
   * NumberFormatException and adds nothing.
   */
  void addElement (String val)
    { Values.addElement (new Double (val)); }

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  Enumeration getValues ()
    { return Values.elements (); }

  int gettest_no ()
    { return test_no; }

  boolean CheckMandatory ()
    {
    if ((Values.size () == 3) && (Mtest_no))
      return true;
    else
      return false;
    }
  }
