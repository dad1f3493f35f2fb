/*
 * Holds one test record whose only required measurement is VDep. temperature, radDose and
 * annealTime are optional, and each has a flag that its setter raises and a getO method reads, so
 * a consumer can tell an unset 0.0 from a supplied value.
 */
package AllaNor;

class Test_Det_VDepObj extends SCTObj {

	// Attributes
	private double temperature;
	private double radDose;
	private double annealTime;
	private double VDep;

	//Optional attributes flags
	private boolean Otemperature;
	private boolean OradDose;
	private boolean OannealTime;

	//Mandatory flags
	private boolean MVDep;


	Test_Det_VDepObj(){
		Mtest_no=false;
		Otemperature=false;
		OradDose=false;
		OannealTime=false;
		MVDep=false;
	}

	void settest_no(int test_no) {
		Mtest_no=true;
		this.test_no=test_no;
	}

	void settemperature(double temperature) {
		Otemperature=true;
		this.temperature=temperature;
	}

	void setradDose(double radDose) {
		OradDose=true;
		this.radDose=radDose;
	}

	void setannealTime(double annealTime) {
		OannealTime=true;
		this.annealTime=annealTime;
	}

	void setVDep(double VDep) {
		MVDep=true;
		this.VDep=VDep;
	}

	int gettest_no() {
		return test_no;
	}

	double gettemperature() {
		return temperature;
	}

	double getradDose() {
		return radDose;
	}

	double getannealTime() {
		return annealTime;
	}

	double getVDep() {
		return VDep;
	}

	boolean getOtemperature() {
		return Otemperature;
	}

	boolean getOradDose() {
		return OradDose;
	}

	boolean getOannealTime() {
		return OannealTime;
	}

	/**
	 * Requires that settest_no and setVDep have run; the optional flags do not affect the result.
	 */
	boolean CheckMandatory() {
		if (Mtest_no && MVDep)
			return true;
		else
			return false;
	}
}
