package AllaNor;

/**
*
*  Container class used for Defect records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class DefectObj extends SCTObj
{
	private String defect_name="";
	private String url="";
	private int chan_1st ; 
	private int chan_last ;
	private boolean Mdefect_name;
	private boolean Mchan_1st;
	private boolean Mchan_last;
	
	/**
	 * All flags start false, so CheckMandatory fails until each required setter has run.
	 */
	DefectObj(){
		Mtest_no=false;
		Mdefect_name=false;
		Mchan_1st=false;
		Mchan_last=false;
		}
	
  	void settest_no(int in){
        Mtest_no=true;
        test_no=in;
	}
    void setdefect_name (String in){
        Mdefect_name=true;
        defect_name=in;
	}
    /**
     * The url is optional. It sets no flag, is not checked by CheckMandatory and defaults to an
     * empty string.
     */
    void seturl (String in){
        url=in;
	}
    void setchan_1st (int in){
        Mchan_1st=true;
        chan_1st=in;
	}
    void setchan_last (int in){
        Mchan_last=true;
        chan_last=in;
	}
	 int gettest_no(){
    return test_no;
	}
	String getdefect_name(){
    return defect_name;
	}
	String geturl(){
    return url;
	}
	int getchan_1st(){
    return chan_1st;
	}
	int getchan_last(){
    return chan_last;
	}
	
	/**
	 * Test number, defect name, first channel and last channel must all have been set. The url is
	 * not required.
	 */
	boolean CheckMandatory(){
			if (Mtest_no== true && Mdefect_name == true 
				&& Mchan_1st == true && Mchan_last == true )	
			return true;
			else
			return false;
		}
}
