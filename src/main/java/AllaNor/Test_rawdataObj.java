/*
 * Holds a raw data file name for a test; CheckMandatory passes only after both setfile_name and
 * settest_no have run, whatever the file name is.
 */
package AllaNor;

class Test_rawdataObj  extends SCTObj {
	// Attributes
	private String file_name = ""; //mandatory
	
	//XConstraints
	private boolean Mfile_name;
	
	Test_rawdataObj(){
		Mtest_no=false;
		Mfile_name=false;		
	}

	void setfile_name(String file_name) { Mfile_name=true; this.file_name=file_name; }

	String getfile_name() { return file_name; }
	void settest_no(int test_no) {Mtest_no=true; this.test_no=test_no; }
	int gettest_no() { return test_no; }
	boolean CheckMandatory() {
		if (Mtest_no && Mfile_name)  return true;
		else return false;
	}
}
