/*
 * Holds one test record's attributes, each given through a setter that raises a matching flag.
 * Some setters check the format and throw with a message. CheckMandatory passes only after all
 * eight flagged setters have run. Run number and blob name carry no flag, so they are optional.
 */
package AllaNor;

import java.util.StringTokenizer;

class TestObj extends SCTObj
  {
  private 
    String run_no = "", test_name = "", problem = "", pass = "", locn_name = "", blob_name = "", initls = "", test_date = "";

  private 
    long ser_no;

  private 
    int day, month, year;

  TestObj ()
    {
    // Mtest_no is inherited, so it is reset here together with the flags declared below.
    Mtest_no = false;
    }

  private
    boolean Mtest_name = false,
            Mproblem = false,
	    Mpass = false,
	    Mlocn_name = false,
	    Minitls = false,
	    Mtest_date = false,
	    Mser_no = false;

  /**
   * No flag is set, so the run number never affects CheckMandatory.
   */
  void setrun_no (String value)
    {
    run_no = value;
    }
    
  void settest_name (String value) 
    { Mtest_name = true; test_name = value; }

  void setproblem (String value) throws Exception
    { 
    // compareTo matches exact case, so "yes" or "Yes" throw, and the flag stays false.
    if ((value.compareTo ("NO") != 0) && (value.compareTo ("YES") != 0))
      throw new Exception ("(PASSED) Attribute problem format error (YES|NO). You typed :" + value);
    Mproblem = true; 
    problem = value;
    }
    
  void setpass (String value) throws Exception
    { 
    // Same exact-case check as setproblem, including its message text.
    if ((value.compareTo ("NO") != 0) && (value.compareTo ("YES") != 0))
      throw new Exception ("(PASSED) Attribute problem format error (YES|NO). You typed : " + value);
    Mpass = true;
    pass = value; 
    }

  void setlocn_name (String value)
    { Mlocn_name = true; locn_name = value; }

  void setinitls (String value)
    { Minitls = true; initls = value; }

  void settest_date (String value) throws Exception
    { 
    StringTokenizer tokens;
    
    // "25/12/1999" yields day 25, month 12 and year 1999; fewer than three parts throws
    // NoSuchElementException, and non-digits throw NumberFormatException.
    tokens = new StringTokenizer (value, "/");
    day = Integer.parseInt ((String) tokens.nextElement ());
    month = Integer.parseInt ((String) tokens.nextElement ());
    year = Integer.parseInt ((String) tokens.nextElement ());
    // Day is checked against 1..31 whatever the month, so "31/2/2000" passes; years run from 1900
    // to 2050. When this throws, the rejected numbers are still in day, month and year, but
    // Mtest_date stays false.
    if ((day <= 0) || (day > 31) || (month <= 0) || (month > 12) || (year < 1900) || (year >= 2051))
      throw new Exception ("Date format Error dd/mm/yyyy. You typed : " + value);  
    Mtest_date = true;
    }

  void setser_no (long value)
    { Mser_no = true; ser_no = value; }

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  /**
   * Blob name has no flag and is not needed by CheckMandatory.
   */
  void setblob (String value)
    { blob_name = value; }

  int getday ()
    { return day; }

  int getmonth ()
    { return month; }

  int getyear ()
    { return year; }

  String gettest_name ()
    { return test_name; }

  String getproblem ()
    { return problem; }

  String getpass ()
    { return pass; }

  String getlocn_name ()
    { return locn_name; }

  String getinitls ()
    { return initls; }

  /**
   * Rebuilt from the parsed numbers without zero padding, so "05/03/2001" comes back as
   * "5/3/2001".
   */
  String gettest_date ()
    { 
    return String.valueOf (day) + "/" + String.valueOf (month) + "/" + String.valueOf (year);
    }

  long getser_no ()
    { return ser_no; }

  int gettest_no ()
    { return test_no; }

  String getrun_no ()
    { return run_no; }

  String getblob ()
    { return blob_name; }

  boolean CheckMandatory ()
    {
    // True only after all eight flagged setters have each been called at least once.
    if ((Mtest_no) && (Mtest_name) && (Mproblem) && (Mpass) && (Mlocn_name) && (Minitls) && (Mtest_date) && (Mser_no))
      return true;
    else
      return false;
    }
  }
