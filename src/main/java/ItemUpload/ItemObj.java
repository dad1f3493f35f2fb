/*
 * Holds the attributes of one item read from an upload file, together with a flag per attribute
 * that records whether a setter ran. ItemData fills it through the setters while parsing. It then
 * calls CheckMandatory to require eight attributes before reading the getters to build the INSERT,
 * and uses getORDate to decide whether a receipt date follows. The two date setters split
 * "dd/mm/yyyy" text into day, month and year fields and range-check them.
 */
package ItemUpload;

import java.util.StringTokenizer;

class ItemObj
{
  //******************** Item attributes ********************************************
  private long SER_NO;
  private String CTYPE;
  /**
   * The entry date is kept as separate numbers and stays zero until setEDate succeeds.
   */
  private int dayE=0,monthE=0,yearE=0;
  private String ASSEMBLED;
  private String PASSED;
  private String MFR_SER_NO;
  private int dayR=0,monthR=0,yearR=0;
  private String INITLS;
  private String LOCN_NAME;
  private String MFR;

  /**
   * These mandatory flags become true only through their setters, and CheckMandatory requires all
   * of them.
   */
  boolean MSER_NO = false;
  boolean MCTYPE = false;
  boolean MASSEMBLED = false;
  boolean MPASSED = false;
  boolean MINITLS = false;
  boolean MLOCN_NAME = false;
  boolean MMFR = false;
  boolean MEDATE = false;
  
  /**
   * These optional flags mark values that may be absent; ORDate decides whether ItemData issues
   * the receipt-date UPDATE.
   */
  boolean OMfrSerNo = false;
  boolean ORDate = false;
  
  /**********************************************************************************/
  /*                               Attribut Set Method                              */
  /**********************************************************************************/
  /* Each method used to set an attribut value                                      */
  /* set the value of the attribut                                                  */ 
  /* set the associated boolean to true                                             */
  /**********************************************************************************/

  void setSerNo(long attValue)
  {
    SER_NO = attValue;
    MSER_NO = true;
  }

  void setCtype(String attValue)
  {
    CTYPE = attValue;
    MCTYPE = true;
  }

  void setAssembled(String attValue)
  {
    ASSEMBLED = attValue;
    MASSEMBLED = true;
  }

  void setPassed(String attValue)
  {
    PASSED = attValue;
    MPASSED = true;
  }

  void setInitls(String attValue)
  {
    INITLS = attValue;
    MINITLS = true;
  }


  void setLocnName(String attValue)
  {
    LOCN_NAME = attValue;
    MLOCN_NAME = true;
  }

  void setMfr(String attValue)
  {
    MFR = attValue;
    MMFR = true;
  }

  /**
   * Parses "dd/mm/yyyy": "15/3/2020" gives day 15, month 3, year 2020. With fewer than three parts
   * nextElement throws, a non-numeric part throws NumberFormatException, and parts after the third
   * are ignored. The fields are assigned before the check, so a rejected date still overwrites
   * them but leaves MEDATE unchanged.
   */
  void setEDate(String date) throws Exception
  {
    StringTokenizer ST = new StringTokenizer(date, "/");
    dayE = Integer.parseInt((String) ST.nextElement());
    monthE = Integer.parseInt((String) ST.nextElement());
    yearE = Integer.parseInt((String) ST.nextElement());
    // Each field is range-checked on its own: day 1-31, month 1-12, year 1900-2050 inclusive.
    if (dayE > 0 && dayE <= 31 && monthE > 0 && monthE <= 12 &&
          yearE >= 1900 && yearE < 2051)
      MEDATE = true;
    else
      throw new Exception("Date format Error dd/mm/yyyy. You typed : " +
                          date);
  }

  void setMfrSerNo(String attValue)
  {
    MFR_SER_NO = attValue;
    OMfrSerNo = true;
  }

  /**
   * Parses the receipt date the same way as setEDate. Success sets ORDate, which makes ItemData
   * write receipt_date after the insert.
   */
  void setRDate(String date) throws Exception
  {
    StringTokenizer ST = new StringTokenizer(date, "/");
    dayR = Integer.parseInt((String) ST.nextElement());
    monthR = Integer.parseInt((String) ST.nextElement());
    yearR = Integer.parseInt((String) ST.nextElement());
    if (dayR > 0 && dayR <= 31 && monthR > 0 && monthR <= 12 &&
          yearR >= 1900 && yearR < 2051)
      ORDate = true;
    else
      throw new Exception("Date format Error dd/mm/yyyy. You typed : " +
                          date);
  }

  /**********************************************************************************/
  /*                               Attribut Get Method                              */
  /**********************************************************************************/
  /* Each method used to get an attribut value                                      */
  /**********************************************************************************/

  boolean getOMfrSerNo()
  {
    return OMfrSerNo;
  }
  
  boolean getORDate()
  {
    return ORDate;
  }
  long getSerNo()
  {
    return SER_NO;
  }
  String getCtype()
  {
    return CTYPE;
  }
  String getInitls()
  {
    return INITLS;
  }
  String getAssembled()
  {
    return ASSEMBLED;
  }
  
  String getPassed()
  {
    return PASSED;
  }
  String getMfrSerNo()
  {
    return MFR_SER_NO;
  }
  String getLocnName()
  {
    return LOCN_NAME;
  }
  String getMfr()
  {
    return MFR;
  }
  int getdayE()
  {
    return dayE;
  }
  
  int getmonthE()
  {
    return monthE;
  }
  
  int getyearE()
  {
    return yearE;
  }
  
  int getdayR()
  {
    return dayR;
  }
  
  int getmonthR()
  {
    return monthR;
  }
  
  int getyearR()
  {
    return yearR;
  }
 
  /* Check that all mandatory attributs are set. */
  boolean CheckMandatory()      
  {
    // The manufacturer serial number and the receipt date are not required, so their flags are
    // left out of this check.
    return (  MSER_NO      && MCTYPE        &&
              MASSEMBLED   && MPASSED  &&
              MINITLS      && MLOCN_NAME    &&
              MMFR         && MEDATE );
  }
  
}
