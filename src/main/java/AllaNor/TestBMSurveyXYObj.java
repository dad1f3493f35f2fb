package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for  Test BM records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class TestBMSurveyXYObj extends SCTObj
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
	  * Counts the string values only, not the numeric ones.
	  */
	 int  getsize()
	{
		return StrVal.size();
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
		/**
		 * Needs exactly 22 numbers, 2 strings and a test number.
		 */
		boolean CheckMandatory(){
			
			if (Values.size() == 22 &&  StrVal.size()== 2 &&  Mtest_no ==true)	
			return true;
			else
			return false;	
			}
				
	
}
