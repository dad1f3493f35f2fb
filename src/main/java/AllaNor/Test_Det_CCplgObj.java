/*
 * Holds one CCplg measurement and its standard deviation for a test, with optional temperature,
 * radiation dose and anneal time. Each setter raises its flag. M flags are checked by
 * CheckMandatory. O flags are only returned by getters, so callers can skip optional values that
 * were never set and would otherwise read 0.0.
 */
package AllaNor;

class Test_Det_CCplgObj extends SCTObj
  {
  private 
    double temperature, radDose, annealTime, CCplg, CCplg_SD;

  private
    boolean Otemperature, OradDose, OannealTime, MCCplg, MCCplg_SD;

  Test_Det_CCplgObj ()
    {
    // The inherited Mtest_no is cleared so the test number must be set explicitly.
    Mtest_no = false;
    Otemperature = false;
    OradDose = false;
    OannealTime = false;
    MCCplg = false;
    MCCplg_SD = false;
    }

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  void settemperature (double value)
    { Otemperature = true; temperature = value; }

  void setradDose (double value)
    { OradDose = true; radDose = value; }

  void setannealTime (double value)
    { OannealTime = true; annealTime = value; }

  void setCCplg (double value)
    { MCCplg = true; CCplg = value; }

  void setCCplg_SD (double value)
    { MCCplg_SD = true; CCplg_SD = value; }

  int gettest_no ()
    { return test_no; }

  double gettemperature ()
    { return temperature; }

  double getradDose ()
    { return radDose; }

  double getannealTime ()
    { return annealTime; }

  double getCCplg ()
    { return CCplg; }

  double getCCplg_SD ()
    { return CCplg_SD; }

  /**
   * Unset optional doubles read 0.0, so this flag tells a real zero from a missing value.
   */
  boolean getOtemperature ()
    { return Otemperature; }

  boolean getOradDose ()
    { return OradDose; }

  boolean getOannealTime ()
    { return OannealTime; }

  boolean CheckMandatory ()
    {
    // Passes only when the test number, CCplg and CCplg_SD have each been set.
    if ((Mtest_no) && (MCCplg) && (MCCplg_SD))
      return true;
    else
      return false;
    }
  }
