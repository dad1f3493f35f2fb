/*
 * Groups a test's values into lists of 29 and needs only test_no to pass CheckMandatory.
 */
package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

class Test_WaferObj extends SCTObj
{
	private int nvalues;
	private Vector structures;
	private Vector values=new Vector();
	public Test_WaferObj()
	{
		structures=new Vector();
	}
	
	// Values are collected into structures of 29 entries each
	void setvalue(Object value)
	{
		values.addElement(value);
		nvalues++;
		// After 58 calls there are two groups. A 59th value waits in values and is not enumerated
		// until 29 more values complete its group.
		if (nvalues%29==0)
		{
			structures.addElement(values);
			values=new Vector();
		}
	}
	

	Enumeration getStructures()
	{
		return structures.elements();
	}

	int gettest_no() {
		return test_no;
	}


	void settest_no(int test_no) {
		Mtest_no=true;
		this.test_no=test_no;
	}
	
	boolean CheckMandatory()
	{
		return Mtest_no;		
	}
}
