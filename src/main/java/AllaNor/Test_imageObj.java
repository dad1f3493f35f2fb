/*
 * Holds an image reference for a test. file_name and test_no are required, while url and title are
 * optional and carry no flags.
 */
package AllaNor;

class Test_imageObj  extends SCTObj {
	// Attributes
	private String file_name = ""; //mandatory
	private String url = "";
	private String title = "";
	
	//XConstraints
	private boolean Mfile_name;
	
	Test_imageObj(){
		Mtest_no=false;
		Mfile_name=false;		
	}
	
	void setfile_name(String file_name) { Mfile_name=true; this.file_name=file_name; }
	/**
	 * url and title stay "" when never set, so a consumer cannot tell an unset value from an empty
	 * one.
	 */
	void seturl(String url) {this.url=url; }
	void settitle(String title) {this.title=title; }
	String getfile_name() { return file_name; }
	String geturl() { return url; }
	String gettitle() { return title; }
	void settest_no(int test_no) {Mtest_no=true; this.test_no=test_no; }
	int gettest_no() { return test_no; }
	boolean CheckMandatory() {
		if (Mtest_no && Mfile_name)  return true;
		else return false;
	}
}
