package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for DCSInfo records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
*   
*/

class DCSInfoObj extends SCTObj
{
	private Vector Values = new Vector();
	
	 /**
	  * Any object is stored as given, without conversion.
	  */
	 void addElement(Object in)
	{
		Values.addElement(in);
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
		 * Complete only with exactly nine values and a test number set.
		 */
		boolean CheckMandatory(){
			
			if (Values.size() == 9){
			if (Mtest_no == true)	
			return true;
			else
			return false;
			}
		else
			return false;	
			}			
}
