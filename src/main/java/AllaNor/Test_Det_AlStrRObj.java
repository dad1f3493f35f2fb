/*
 * Holds one detail measurement of the AlStrR value and its standard deviation for a test, with
 * optional temperature, radiation dose and anneal time. Each setter raises a flag. The M flags
 * decide CheckMandatory. The O flags are only reported by getters, so callers can tell an unset
 * optional value from a real 0.0.
 */
package AllaNor;

class Test_Det_AlStrRObj extends SCTObj
  {
  private 
    double temperature, radDose, annealTime, AlStrR, AlStrR_SD;

  /**
   * O flags mark optional values that were given; M flags mark values CheckMandatory needs.
   */
  private
    boolean Otemperature, OradDose, OannealTime, MAlStrR, MAlStrR_SD;

  Test_Det_AlStrRObj ()
    {
    // Mtest_no is inherited and reset here so an unnumbered record fails the check.
    Mtest_no = false;
    Otemperature = false;
    OradDose = false;
    OannealTime = false;
    MAlStrR = false;
    MAlStrR_SD = false;
    }

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  void settemperature (double value)
    { Otemperature = true; temperature = value; }

  void setradDose (double value)
    { OradDose = true; radDose = value; }

  void setannealTime (double value)
    { OannealTime = true; annealTime = value; }

  void setAlStrR (double value)
    { MAlStrR = true; AlStrR = value; }

  void setAlStrR_SD (double value)
    { MAlStrR_SD = true; AlStrR_SD = value; }
    
  int gettest_no ()
    { return test_no; }

  double gettemperature ()
    { return temperature; }

  double getradDose ()
    { return radDose; }

  double getannealTime ()
    { return annealTime; }

  double getAlStrR ()
    { return AlStrR; }

  double getAlStrR_SD ()
    { return AlStrR_SD; }

  /**
   * An unset temperature reads as 0.0, so check this flag before using gettemperature.
   */
  boolean getOtemperature ()
    { return Otemperature; }

  boolean getOradDose ()
    { return OradDose; }

  boolean getOannealTime ()
    { return OannealTime; }

  boolean CheckMandatory ()
    {
    // The optional values play no part; test number, AlStrR and its SD are all required.
    if ((Mtest_no) && (MAlStrR) && (MAlStrR_SD))
      return true;
    else
      return false;
    }
  }
