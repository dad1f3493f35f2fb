/*
 * Holds one IStrC measurement and its standard deviation for a test, with optional temperature,
 * radiation dose and anneal time. Each setter sets its flag. M flags drive CheckMandatory. O flags
 * are only exposed through getters so callers know whether optional doubles hold given values or
 * the default 0.0.
 */
package AllaNor;

class Test_Det_IStrCObj extends SCTObj
  {
  private 
    double temperature, radDose, annealTime, IStrC, IStrC_SD;

  private
    boolean Otemperature, OradDose, OannealTime, MIStrC, MIStrC_SD;

  Test_Det_IStrCObj ()
    {
    // Inherited Mtest_no is cleared so a new record starts incomplete.
    Mtest_no = false;
    Otemperature = false;
    OradDose = false;
    OannealTime = false;
    MIStrC = false;
    MIStrC_SD = false;
    }

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  void settemperature (double value)
    { Otemperature = true; temperature = value; }

  void setradDose (double value)
    { OradDose = true; radDose = value; }

  void setannealTime (double value)
    { OannealTime = true; annealTime = value; }

  void setIStrC (double value)
    { MIStrC = true; IStrC = value; }

  void setIStrC_SD (double value)
    { MIStrC_SD = true; IStrC_SD = value; }

  int gettest_no ()
    { return test_no; }

  double gettemperature ()
    { return temperature; }

  double getradDose ()
    { return radDose; }

  double getannealTime ()
    { return annealTime; }

  double getIStrC ()
    { return IStrC; }

  double getIStrC_SD ()
    { return IStrC_SD; }

  /**
   * Tells an unset temperature, which reads 0.0, from a measured one.
   */
  boolean getOtemperature ()
    { return Otemperature; }

  boolean getOradDose ()
    { return OradDose; }

  boolean getOannealTime ()
    { return OannealTime; }

  boolean CheckMandatory ()
    {
    // Test number, IStrC and IStrC_SD are all required; the optional values are not.
    if ((Mtest_no) && (MIStrC) && (MIStrC_SD))
      return true;
    else
      return false;
    }
  }
