/*
 * Holds a described link for a test. description, url and test_no are all required, and each is
 * tracked by a flag that its setter raises.
 */
package AllaNor;

class WebLinkObj extends SCTObj {
	
	// Attributes
	private String description = "";
	private String url = "";
	
	//XConstraints
	private boolean Mdescription;
	private boolean Murl;
	
	WebLinkObj(){
		Mtest_no=false;
		Mdescription=false;
		Murl=false;
	}
	
	void settest_no(int test_no) { Mtest_no=true; this.test_no=test_no; }
	void setdescription(String description) { Mdescription=true; this.description=description; }
	/**
	 * An empty url still raises Murl, so CheckMandatory accepts it.
	 */
	void seturl(String url) { Murl=true; this.url=url; }
	int gettest_no() { return test_no; }
	String getdescription() { return description; }
	String geturl() { return url; }
	
	boolean CheckMandatory() {
		if (Mtest_no && Mdescription && Murl ) 
			return true;
		else
			return false;
	}
}
