/*
 * Holds one test's two leakage readings, iL150 and iL350, along with temperature, which here is
 * mandatory, and optional anneal time and radiation dose. Setters raise flags. CheckMandatory
 * needs the test number, both readings and temperature. Unlike the other detail objects, the dose
 * is set and read through setdose_rate and getdose_rate.
 */
package AllaNor;

class Test_Det_IVObj extends SCTObj
  {
  private 
    double temperature, 
	   annealTime, 
	   iL150, 
	   iL350, 
	   radDose;

  Test_Det_IVObj ()
    { 
    // Only the optional flags are reset here; the M flags get their false through their
    // declarations.
    Mtest_no = false;
    OannealTime = false;
    OradDose = false;
    }
	   
  private
    boolean Mtemperature = false, 
            MiL150 = false, 
            MiL350 = false, 
            OannealTime, 
	    OradDose;

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  /**
   * Stores into radDose and marks it as given.
   */
  void setdose_rate (double value)
    { OradDose = true; radDose = value; }

  void settemperature (double value)
    { Mtemperature = true; temperature = value; }

  void setannealTime (double value)
    { OannealTime = true; annealTime = value; }

  void setiL150 (double value)
    { MiL150 = true; iL150 = value; }

  void setiL350 (double value)
    { MiL350 = true; iL350 = value; }

  int gettest_no ()
    { return test_no; }

  double getdose_rate ()
    { return radDose; }

  double gettemperature ()
    { return temperature; }

  double getiL150 ()
    { return iL150; }

  double getiL350 ()
    { return iL350; }

  double getannealTime ()
    { return annealTime; }

  /**
   * Unset optional values read 0.0, so check this flag before using getannealTime.
   */
  boolean getOannealTime ()
    { return OannealTime; }

  boolean getOradDose ()
    { return OradDose; }

  boolean CheckMandatory ()
    {
    // Temperature is required here, unlike in the other detail objects.
    if ((Mtest_no) && (MiL150) && (MiL350) && (Mtemperature))
      return true;
    else
      return false;
    }
  }
