/*
 * Holds the results for one channel: its number, two status codes, and gain, offset, noise, trim
 * DAC slope and trim DAC error. Each setter stores its value and raises a matching flag, and
 * CheckMandatory accepts the record only once the test number and all eight channel values have
 * been set. Getters of values never set return 0 or 0.0.
 */
package AllaNor;

/**
*
*  Container class used for Test ABCD channel records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class TestABCDCHANObj extends SCTObj
{
	
	private int chanNum;
	private int status;
	private int statusV;
	private double gain;
	private double offset;
	private double noise;
	private double trDACSlope;
	private double trDACErr;
	
	/**
	 * MchanNum has no initializer, but as a boolean field it starts false like the other flags, so
	 * a new object fails CheckMandatory until setchanNum is called.
	 */
	private boolean MchanNum;
	private boolean Mgain=false;
	private boolean  Moffset=false;
	private boolean Mnoise=false;
	private boolean MtrDACSlope=false;
	private boolean MtrDACErr=false ;
	private boolean Mstatus=false; ;
	private boolean MstatusV=false; ; 
	


	void settest_no(int in){
        Mtest_no=true;
        test_no=in;
	}
		void setchanNum(int in){
		chanNum=in;
		MchanNum=true;
	}
		void setstatus(int in){
		status=in;
		Mstatus=true;
	}
	void setstatusV(int in){
		statusV=in;
		MstatusV=true;
	}
		void setgain(double in){
		gain=in;
		Mgain=true;
	}
		void setoffset(double in){
		offset=in;
		Moffset=true;
	}void setnoise (double in){
		noise=in;
		Mnoise=true;
	}
		void settrDACSlope(double in){
		trDACSlope=in;
		MtrDACSlope=true;
	}
	void settrDACErr (double in){
		trDACErr=in;
		MtrDACErr=true;
	}
	

		 int getchanNum(){
    	return chanNum;
		}
	 int getstatus(){
    	return status;
		}
		 int getstatusV(){
    	return statusV;
		}
		 double getgain(){
    	return gain;
		}
 double getoffset(){
    	return offset;
		}
		 double getnoise(){
    	return noise;
		}
		 double gettrDACSlope(){
    	return trDACSlope;
		}
		 double gettrDACErr(){
    	return trDACErr;
		}
	 int gettest_no(){
    return test_no;
	}

					
		/**
		 * Checks only the flags, never the values, so an explicit 0 counts as given while a field
		 * never set fails the check, even though both read back as 0.
		 */
		boolean CheckMandatory(){
			
			if ( Mtest_no ==true && MchanNum== true && Mgain==true 
			&& Moffset==true && Mnoise ==true && MtrDACSlope == true 
			&& MtrDACErr == true  && Mstatus==true && MstatusV ==true)	
			return true;
			else
			return false;	
		}
		
		
	
}
