package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for DAQInfo records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class DAQInfoObj extends SCTObj
{
	private Vector Values = new Vector();
	
	 /**
	  * Values come back from getValues in the order they were added.
	  */
	 void addElement(String in)
	{
		Values.addElement(new String(in));
	}
	
	 int getsize()
	{
		return Values.size();
	}
	
    void settest_no(int in){
        Mtest_no=true;
        test_no=in;
	}
	 Enumeration getValues()
	{
		return Values.elements();
	}

	 int gettest_no(){
    return test_no;
	}

		/**
		 * Complete only with exactly four values and a test number set. Three or five values both
		 * fail.
		 */
		boolean CheckMandatory(){
			
			if (Values.size() == 4){
			if (Mtest_no == true)	
			return true;
			else
			return false;
			}
		else
			return false;	
			}
				
	
}
