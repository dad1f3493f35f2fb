package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for Test HybCurB-Pass records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class TestHybBPassObj extends SCTObj
{
	private Vector Values = new Vector();
	private Vector StrVal= new Vector();

		 void addElement(String in)
	{
		// Parsed as a double; non-numeric text throws NumberFormatException.
		Values.addElement(new Double(in));
	}
	
	void addStrVal(String in)
	{
		StrVal.addElement(new String(in));
	}




	 /**
	  * Counts the numeric values only; strings are tracked separately.
	  */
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

	 Enumeration getStrVal()
	{
		return StrVal.elements();
	}
	 int gettest_no(){
    return test_no;
	}
		boolean CheckMandatory(){
			
			// Needs exactly 24 numbers, 24 strings and a test number.
			if (Values.size() == 24 && StrVal.size() == 24  && Mtest_no ==true)	
			return true;
			else
			return false;	
			}
				
	
}
