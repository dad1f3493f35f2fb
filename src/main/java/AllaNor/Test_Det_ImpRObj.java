/*
 * Holds one ImpR measurement for a test, plus optional temperature, radiation dose and anneal
 * time. Every setter raises a flag. CheckMandatory needs the test number and ImpR. The O flags are
 * exposed so callers can tell missing optional values from real zeros.
 */
package AllaNor;

class Test_Det_ImpRObj extends SCTObj
  {
  private 
    double temperature, radDose, annealTime, ImpR;

  private
    boolean Otemperature, OradDose, OannealTime, MImpR;

  Test_Det_ImpRObj ()
    {
    // Inherited Mtest_no is cleared so the test number must be set before the check passes.
    Mtest_no = false;
    Otemperature = false;
    OradDose = false;
    OannealTime = false;
    MImpR = false;
    }

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  void settemperature (double value)
    { Otemperature = true; temperature = value; }

  void setradDose (double value)
    { OradDose = true; radDose = value; }

  void setannealTime (double value)
    { OannealTime = true; annealTime = value; }

  void setImpR (double value)
    { MImpR = true; ImpR = value; }

  int gettest_no ()
    { return test_no; }

  double gettemperature ()
    { return temperature; }

  double getradDose ()
    { return radDose; }

  double getannealTime ()
    { return annealTime; }

  double getImpR ()
    { return ImpR; }

  /**
   * An unset temperature reads 0.0, so this flag shows whether it was given.
   */
  boolean getOtemperature ()
    { return Otemperature; }

  boolean getOradDose ()
    { return OradDose; }

  boolean getOannealTime ()
    { return OannealTime; }

  boolean CheckMandatory ()
    {
    // Requires the test number and ImpR; the optional values are ignored.
    if ((Mtest_no) && (MImpR))
      return true;
    else
      return false;
    }
  }
