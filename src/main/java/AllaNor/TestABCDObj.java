/*
 * Collects one test record: a list of numbers parsed from text, a list of per-channel records, and
 * seven text fields that each carry a "was set" flag. CheckMandatory accepts the record when
 * exactly 128 numbers have been added and the test number and all seven text fields are set.
 * Channel records play no part in that check.
 */
package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for Test ABCD records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
*
*/

class TestABCDObj extends SCTObj
{
	private Vector Values = new Vector();
	private Vector Vchannel = new Vector();
	
	private String MACHINENAME;
	private String ONLINESOFTREV;
	private String OFFLINESOFTREV;
	private String FIRMWAREREV;
	private String PRFFLG;
	private String DIGFLG;
	private String DPP;
	
	private boolean MMACHINENAME=false;
	private boolean MONLINESOFTREV=false;
	private boolean  MOFFLINESOFTREV=false;
	private boolean MFIRMWAREREV=false;
	private boolean MPRFFLG=false;
	private boolean MDIGFLG=false;
	private boolean MDPP=false;

	 void addElement(String in)
	{
		// new Double parses the text before anything is stored, so null throws
		// NullPointerException and unparsable text throws NumberFormatException, and in both cases
		// Values is left unchanged.
		Values.addElement(new Double(in));
	}
			  	
	 void setChannel(TestABCDCHANObj in)
	{
		Vchannel.addElement(in);
	}

	void settest_no(int in){
        Mtest_no=true;
        test_no=in;
	}
		/**
		 * The flag is raised whatever is passed, so a null argument still counts as set for
		 * CheckMandatory.
		 */
		void setMACHINENAME(String in){
        MMACHINENAME=true;
        MACHINENAME=in;
	}
		void setONLINESOFTREV(String in){
        MONLINESOFTREV=true;
        ONLINESOFTREV=in;
	}	
	
		void setOFFLINESOFTREV(String in){
        MOFFLINESOFTREV=true;
        OFFLINESOFTREV=in;
	}
		void setFIRMWAREREV(String in){
        MFIRMWAREREV=true;
        FIRMWAREREV=in;
	}
		void setPRFFLG(String in){
        MPRFFLG=true;
        PRFFLG=in;
	}	
		void setDIGFLG(String in){
        MDIGFLG=true;
        DIGFLG=in;
	}
	void setDPP(String in){
        MDPP=true;
        DPP=in;
	}
		
		 Enumeration getValues()
	{
		return Values.elements();
	}

	 /**
	  * Returns the Vector field itself rather than a copy, so a caller who adds or removes entries
	  * changes this record's channel list.
	  */
	 Vector getChannels()
	{
		return Vchannel;
	}
	
	 String getMACHINENAME(){
    return MACHINENAME;
	}
	 String getONLINESOFTREV(){
    return ONLINESOFTREV;
	}
	 String getOFFLINESOFTREV(){
    return OFFLINESOFTREV;
	}
	 String getFIRMWAREREV(){
    return FIRMWAREREV;
	}
	 String getPRFFLG(){
    return PRFFLG;
	}
	 String getDIGFLG(){
    return DIGFLG;
	}
	 String getDPP(){
    return DPP;
	}
	 int gettest_no(){
    return test_no;
	}

		boolean CheckMandatory(){
			
		// The count must match exactly: 127 or 129 values fail even when every text field and the
		// test number are set.
		if (Values.size() == 128){ 
			if (Mtest_no ==true && MMACHINENAME == true && MONLINESOFTREV== true
		&& MOFFLINESOFTREV == true && MFIRMWAREREV == true && MPRFFLG == true &&
		MDIGFLG == true && MDPP == true  )	
			return true;
			else
			return false;
			}
		else
			return false;	
		}
		
	
}
