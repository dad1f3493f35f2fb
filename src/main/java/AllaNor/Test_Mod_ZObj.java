/*
 * Holds one test record in which every field is mandatory: eight numeric values, temperature, and
 * two strings, zarray and machine. Each setter stores its value and raises a matching M flag.
 * CheckMandatory passes only when all eleven flags and the inherited Mtest_no are true. No flag
 * getters exist, so callers rely on the overall check.
 */
package AllaNor;

class Test_Mod_ZObj extends SCTObj {

	// Attributes
	private double zavef;
	private double zaveb;
	private double zmaxf;
	private double zminf;
	private double zmaxb;
	private double zminb;
	private double zrmsf;
	private double zrmsb;
	private double temperature;
	/**
	 * zarray and machine start as null, so their getters return null until set.
	 */
	private String zarray;
	private String machine;

	private boolean Mzavef;
	private boolean Mzaveb;
	private boolean Mzmaxf;
	private boolean Mzminf;
	private boolean Mzmaxb;
	private boolean Mzminb;
	private boolean Mzrmsf;
	private boolean Mzrmsb;
	private boolean Mmachine;
	private boolean Mzarray;
	private boolean Mtemperature;

	/**
	 * Also resets the inherited Mtest_no, so test_no must be set explicitly.
	 */
	Test_Mod_ZObj(){
		Mtest_no=false;
		Mzavef=false;
		Mzaveb=false;
		Mzmaxf=false;
		Mzminf=false;
		Mzmaxb=false;
		Mzminb=false;
		Mzrmsf=false;
		Mzrmsb=false;
		Mmachine=false;
		Mzarray=false;
		Mtemperature=false;
	}


	void settest_no(int test_no) {
		Mtest_no=true;
		this.test_no=test_no;
	}

	void setzavef(double zavef) {
		Mzavef=true;
		this.zavef=zavef;
	}

	void setzaveb(double zaveb) {
		Mzaveb=true;
		this.zaveb=zaveb;
	}

	void setzmaxf(double zmaxf) {
		Mzmaxf=true;
		this.zmaxf=zmaxf;
	}

	void setzminf(double zminf) {
		Mzminf=true;
		this.zminf=zminf;
	}

	void setzmaxb(double zmaxb) {
		Mzmaxb=true;
		this.zmaxb=zmaxb;
	}

	void setzminb(double zminb) {
		Mzminb=true;
		this.zminb=zminb;
	}

	void setzrmsf(double zrmsf) {
		Mzrmsf=true;
		this.zrmsf=zrmsf;
	}

	void setzrmsb(double zrmsb) {
		Mzrmsb=true;
		this.zrmsb=zrmsb;
	}

	void setmachine(String machine) {
		Mmachine=true;
		this.machine=machine;
	}

	/**
	 * Any string, even an empty one or null, raises Mzarray; the content is not checked.
	 */
	void setzarray(String zarray) {
		Mzarray=true;
		this.zarray=zarray;
	}

	void settemperature(double temperature) {
		Mtemperature=true;
		this.temperature=temperature;
	}

	int gettest_no() {
		return test_no;
	}

	double getzavef() {
		return zavef;
	}

	double getzaveb() {
		return zaveb;
	}

	double getzmaxf() {
		return zmaxf;
	}

	double getzminf() {
		return zminf;
	}

	double getzmaxb() {
		return zmaxb;
	}

	double getzminb() {
		return zminb;
	}

	double getzrmsf() {
		return zrmsf;
	}

	double getzrmsb() {
		return zrmsb;
	}

	String getzarray() {
		return zarray;
	}

	String getmachine() {
		return machine;
	}

	double gettemperature() {
		return temperature;
	}


	/**
	 * For example, a record with everything set except setzrmsb returns false.
	 */
	boolean CheckMandatory() {
		if (Mtest_no && Mzavef && Mzaveb && Mzmaxf && Mzminf && Mzmaxb && Mzminb && Mzrmsf && Mzrmsb && Mmachine && Mzarray && Mtemperature)
			return true;
		else
			return false;
	}
}
