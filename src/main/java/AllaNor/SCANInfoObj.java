package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

/**
*
*  Container class used for Scan Info records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class SCANInfoObj extends SCTObj
{
	
	private Vector Values = new Vector();
	private String  POINT_TYPE;
	private double N_POINTS; 
	
	private boolean MPTYPE=false;
	private boolean  MNPOINTS=false;
	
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
	 /**
	  * The argument must be a String, or the cast throws ClassCastException.
	  */
	 void setpoint_type(Object in){
        MPTYPE=true;
        POINT_TYPE=(String)in;
	}
		/**
		 * Expects a String holding a decimal number. Other types throw ClassCastException;
		 * unparsable text throws NumberFormatException before the value is stored and marked as
		 * given.
		 */
		void setn_points(Object in){
		N_POINTS= new Double((String)in).doubleValue();
        MNPOINTS=true;
	}
	 Enumeration getValues()
	{
		return Values.elements();
	}

	 int gettest_no(){
    return test_no;
	}
	 String getpoint_type(){
    return POINT_TYPE;
	}
    double getn_points(){
    return N_POINTS;
	}

		/**
		 * Needs exactly 16 values plus point type, number of points and test number.
		 */
		boolean CheckMandatory(){
			
			if (Values.size() == 16){ 
			if (MPTYPE == true &&  MNPOINTS== true &&  Mtest_no == true)	
			return true;
			else
			return false;
			}
		else
			return false;	
			}							
}
