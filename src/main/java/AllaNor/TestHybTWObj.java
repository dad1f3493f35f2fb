package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for Test HybTw records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class TestHybTWObj extends SCTObj
{
	private Vector Values = new Vector();

		void addElement(String in)
	{
		// Parsed as a double; non-numeric text throws NumberFormatException.
		Values.addElement(new Double(in));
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
			
			// Needs exactly 24 values and a test number.
			if (Values.size() == 24 &&  Mtest_no ==true)	
			return true;
			else
			return false;	
			}
				
	
}
