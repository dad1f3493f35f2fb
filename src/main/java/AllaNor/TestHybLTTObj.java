package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for Test Hybrid LTT records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class TestHybLTTObj extends SCTObj
{
	private Vector Values = new Vector();
	
		void addElement(Object in)
	{
		// Any object is stored as given, without conversion.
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

		boolean CheckMandatory(){
			
			// Needs exactly 12 values and a test number.
			if (Values.size() == 12 &&  Mtest_no ==true)	
			return true;
			else
			return false;	
			}
}
