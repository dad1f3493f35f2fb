/*
 * Holds one test record by storing each value through a setter that also raises a matching flag,
 * so a caller can tell which fields were supplied and which were left at Java defaults. Flags
 * prefixed M mark the values CheckMandatory requires. Flags prefixed O mark optional values, and
 * only the O flags have getters, so a consumer can skip optional fields that were never set.
 * Setters may be called in any order and more than once: a later call overwrites the value while
 * the flag stays true, and nothing clears a flag.
 */
package AllaNor;

class Test_Det_MfrObj extends SCTObj {

	// Attributes
	private double temperature;
	private double iL150;
	private double iL350;
	/**
	 * Strings start empty, so their getters return "" rather than null when the optional setter
	 * never ran; unset numeric fields read as 0.
	 */
	private String subStrOrigin = "";
	private String subStrOrient = "";
	private double subStrRUpper;
	private double subStrRLower;
	private double rBiasUpper;
	private double rBiasLower;
	private double vDep;
	private int thickness;

	/**
	 * test_no and Mtest_no are inherited; clearing the flag here makes CheckMandatory fail until
	 * settest_no is called.
	 */
	Test_Det_MfrObj() {
		Mtest_no = false;
	}

	// Mandatory flags
	private boolean Mtemperature = false;
	private boolean MiL150 = false;
	private boolean MiL350 = false;

	// Optional attributes flags
	private boolean OsubStrOrigin = false;
	private boolean OsubStrOrient = false;
	private boolean OsubStrRUpper = false;
	private boolean OsubStrRLower = false;
	private boolean Othickness = false;
	private boolean OvDep = false;
	private boolean OrBiasUpper = false;
	private boolean OrBiasLower = false;

	void settest_no(int test_no) {
		Mtest_no = true;
		this.test_no = test_no;
	}

	void settemperature(double temperature) {
		Mtemperature = true;
		this.temperature = temperature;
	}

	void setiL150(double iL150) {
		MiL150 = true;
		this.iL150 = iL150;
	}

	void setiL350(double iL350) {
		MiL350 = true;
		this.iL350 = iL350;
	}

	void setsubStrOrigin(String subStrOrigin) {
		OsubStrOrigin = true;
		this.subStrOrigin = subStrOrigin;
	}

	void setsubStrOrient(String subStrOrient) {
		OsubStrOrient = true;
		this.subStrOrient = subStrOrient;
	}

	void setsubStrRUpper(double subStrRUpper) {
		OsubStrRUpper = true;
		this.subStrRUpper = subStrRUpper;
	}

	void setsubStrRLower(double subStrRLower) {
		OsubStrRLower = true;
		this.subStrRLower = subStrRLower;
	}

	void setthickness(int thickness) {
		Othickness = true;
		this.thickness = thickness;
	}

	void setvDep(double vDep) {
		OvDep = true;
		this.vDep = vDep;
	}

	void setrBiasUpper(double rBiasUpper) {
		OrBiasUpper = true;
		this.rBiasUpper = rBiasUpper;
	}

	void setrBiasLower(double rBiasLower) {
		OrBiasLower = true;
		this.rBiasLower = rBiasLower;
	}

	int gettest_no() {
		return test_no;
	}

	double gettemperature() {
		return temperature;
	}

	double getiL150() {
		return iL150;
	}

	double getiL350() {
		return iL350;
	}

	String getsubStrOrigin() {
		return subStrOrigin;
	}

	String getsubStrOrient() {
		return subStrOrient;
	}

	double getsubStrRUpper() {
		return subStrRUpper;
	}

	double getsubStrRLower() {
		return subStrRLower;
	}

	int getthickness() {
		return thickness;
	}

	double getvDep() {
		return vDep;
	}

	double getrBiasUpper() {
		return rBiasUpper;
	}

	double getrBiasLower() {
		return rBiasLower;
	}

	boolean getOsubStrOrigin() {
		return OsubStrOrigin;
	}

	boolean getOsubStrOrient() {
		return OsubStrOrient;
	}

	boolean getOsubStrRUpper() {
		return OsubStrRUpper;
	}

	boolean getOsubStrRLower() {
		return OsubStrRLower;
	}

	boolean getOthickness() {
		return Othickness;
	}

	boolean getOvDep() {
		return OvDep;
	}

	boolean getOrBiasUpper() {
		return OrBiasUpper;
	}

	boolean getOrBiasLower() {
		return OrBiasLower;
	}

	/**
	 * True only after settest_no, settemperature, setiL150 and setiL350 have each run at least
	 * once. For example, with all but setiL350 called it returns false. Optional fields play no
	 * part.
	 */
	boolean CheckMandatory() {
		if (Mtest_no && MiL150 && MiL350 && Mtemperature) {
			return true;
		}
		else {
			return false;
		}
	}
}
