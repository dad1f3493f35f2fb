/*
 * Collects numeric test values from strings and passes CheckMandatory only when test_no is set and
 * there are exactly 48 values.
 */
package AllaNor;

import java.util.Enumeration;
import java.util.Vector;

class TstHybBPassObj extends SCTObj {

	private Vector Values = new Vector();
	
	void addElement(String element) {
		// Parsing throws NumberFormatException for non-numeric text.
		Values.addElement(new Double(element));
	}
	
	void settest_no(int test_no) {
		Mtest_no=true;
		this.test_no=test_no;
	}
	
	Enumeration getValues() {
		return Values.elements();
	}
	
	int gettest_no() {
		return test_no;
	}

	boolean CheckMandatory() {
		if (Values.size()==48 && Mtest_no) 
			return true;
		else
			return false;
	}
}
