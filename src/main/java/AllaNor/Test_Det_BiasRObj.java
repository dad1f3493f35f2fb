/*
 * Holds one BiasR measurement and its standard deviation for a test, with optional temperature,
 * radiation dose and anneal time. Every setter raises its own flag. M flags feed CheckMandatory. O
 * flags are exposed so callers can tell whether an optional double was given or is still the
 * default 0.0. This class also exposes the two M flags for the measurement.
 */
package AllaNor;

class Test_Det_BiasRObj extends SCTObj
  {
  private 
    double temperature, radDose, annealTime, BiasR, BiasR_SD;

  private
    boolean Otemperature, OradDose, OannealTime, MBiasR, MBiasR_SD;

  Test_Det_BiasRObj ()
    {
    // Mtest_no comes from the superclass and is cleared so a record without a test number is
    // incomplete.
    Mtest_no = false;
    Otemperature = false;
    OradDose = false;
    OannealTime = false;
    MBiasR = false;
    MBiasR_SD = false;
    }

  void settest_no (int value)
    { Mtest_no = true; test_no = value; }

  void settemperature (double value)
    { Otemperature = true; temperature = value; }

  void setradDose (double value)
    { OradDose = true; radDose = value; }

  void setannealTime (double value)
    { OannealTime = true; annealTime = value; }

  void setBiasR (double value)
    { MBiasR = true; BiasR = value; }

  void setBiasR_SD (double value)
    { MBiasR_SD = true; BiasR_SD = value; }

  int gettest_no ()
    { return test_no; }

  double gettemperature ()
    { return temperature; }

  double getradDose ()
    { return radDose; }

  double getannealTime ()
    { return annealTime; }

  double getBiasR ()
    { return BiasR; }

  double getBiasR_SD ()
    { return BiasR_SD; }

  /**
   * Lets a caller see whether BiasR was set before reading it, since an unset value reads 0.0.
   */
  boolean getMBiasR ()
    { return MBiasR; }

  boolean getMBiasR_SD ()
    { return MBiasR_SD; }

  boolean getOtemperature ()
    { return Otemperature; }

  boolean getOradDose ()
    { return OradDose; }

  boolean getOannealTime ()
    { return OannealTime; }

  boolean CheckMandatory ()
    {
    // Needs test number, BiasR and its SD; the optional values are ignored.
    if ((Mtest_no) && (MBiasR) && (MBiasR_SD))
      return true;
    else
      return false;
    }
  }
