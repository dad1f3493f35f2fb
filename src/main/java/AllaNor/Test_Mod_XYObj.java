/*
 * Holds one test record of fifteen measured or descriptive values and records, for each one,
 * whether its setter ran. Every flag prefixed M must be true for CheckMandatory to pass. sepf,
 * sepb and a1 to a4 are optional and expose their flags through getO methods, so a consumer can
 * omit them. Values may be set in any order, and setting one again overwrites it without clearing
 * anything.
 */
package AllaNor;

class Test_Mod_XYObj extends SCTObj {

	// Attributes
	private double mhx;
	private double mhy;
	private double msx;
	private double msy;
	private double midxf;
	private double midyf;
	private double sepf;
	private double sepb;
	private double stereo;
	private double a1;
	private double a2;
	private double a3;
	private double a4;
	private double temperature;
	/**
	 * machine has no initializer, so getmachine returns null until setmachine runs; CheckMandatory
	 * fails in that case because Mmachine is mandatory.
	 */
	private String machine;

	//Mandatory and optional flags
	private boolean Mmhx;
	private boolean Mmhy;
	private boolean Mmsx;
	private boolean Mmsy;
	private boolean Mmidxf;
	private boolean Mmidyf;
	private boolean Osepf;
	private boolean Osepb;
	private boolean Oa1;
	private boolean Oa2;
	private boolean Oa3;
	private boolean Oa4;
	private boolean Mstereo;
	private boolean Mmachine;
	private boolean Mtemperature;


	/**
	 * Every flag is reset explicitly, including the inherited Mtest_no, so a new object fails
	 * CheckMandatory until all mandatory setters have run.
	 */
	Test_Mod_XYObj(){
		Mtest_no=false;
		Mmhx=false;
		Mmhy=false;
		Mmsx=false;
		Mmsy=false;
		Mmidxf=false;
		Mmidyf=false;
		Osepf=false;
		Osepb=false;
		Oa1=false;
		Oa2=false;
		Oa3=false;
		Oa4=false;
		Mstereo=false;
		Mmachine=false;
		Mtemperature=false;
	}


	void settest_no(int test_no) {
		Mtest_no=true;
		this.test_no=test_no;
	}


	void setmhx(double mhx) {
		Mmhx=true;
		this.mhx=mhx;
	}


	void setmhy(double mhy) {
		Mmhy=true;
		this.mhy=mhy;
	}


	void setmsx(double msx) {
		Mmsx=true;
		this.msx=msx;
	}


	void setmsy(double msy) {
		Mmsy=true;
		this.msy=msy;
	}


	void setmidxf(double midxf) {
		Mmidxf=true;
		this.midxf=midxf;
	}


	void setmidyf(double midyf) {
		Mmidyf=true;
		this.midyf=midyf;
	}


	void setsepf(double sepf) {
		Osepf=true;
		this.sepf=sepf;
	}


	void setsepb(double sepb) {
		Osepb=true;
		this.sepb=sepb;
	}


	void seta1(double a1) {
		Oa1=true;
		this.a1=a1;
	}


	void seta2(double a2) {
		Oa2=true;
		this.a2=a2;
	}


	void seta3(double a3) {
		Oa3=true;
		this.a3=a3;
	}


	void seta4(double a4) {
		Oa4=true;
		this.a4=a4;
	}


	void setstereo(double stereo) {
		Mstereo=true;
		this.stereo=stereo;
	}


	/**
	 * A null argument still sets Mmachine, so CheckMandatory counts the field as supplied.
	 */
	void setmachine(String machine) {
		Mmachine=true;
		this.machine=machine;
	}


	void settemperature(double temperature) {
		Mtemperature=true;
		this.temperature=temperature;
	}


	int gettest_no() {
		return test_no;
	}


	double getmhx() {
		return mhx;
	}


	double getmhy() {
		return mhy;
	}


	double getmsx() {
		return msx;
	}


	double getmsy() {
		return msy;
	}


	double getmidxf() {
		return midxf;
	}


	double getmidyf() {
		return midyf;
	}


	double getsepf() {
		return sepf;
	}


	double getsepb() {
		return sepb;
	}


	double geta1() {
		return a1;
	}


	double geta2() {
		return a2;
	}


	double geta3() {
		return a3;
	}


	double geta4() {
		return a4;
	}


	double getstereo() {
		return stereo;
	}


	String getmachine() {
		return machine;
	}


	double gettemperature() {
		return temperature;
	}


	boolean getOsepf() {
		return Osepf;
	}


	boolean getOsepb() {
		return Osepb;
	}


	boolean getOa1() {
		return Oa1;
	}


	boolean getOa2() {
		return Oa2;
	}


	boolean getOa3() {
		return Oa3;
	}


	boolean getOa4() {
		return Oa4;
	}


	/**
	 * Needs test_no plus nine mandatory values: mhx, mhy, msx, msy, midxf, midyf, stereo, machine
	 * and temperature. Missing any one, for example setstereo, yields false whatever the optional
	 * fields hold.
	 */
	boolean CheckMandatory() {
		if (Mtest_no && Mmhx && Mmhy && Mmsx && Mmsy && Mmidxf && Mmidyf && Mstereo && Mmachine && Mtemperature)
			return true;
		else
			return false;
	}

}
