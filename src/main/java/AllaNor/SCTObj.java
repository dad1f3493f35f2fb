package AllaNor;

/**
*
*  Container class used for all data records.
*  A container class keeps values taken from  
*  the produfion database. This data is 
*  staore may be used to upload data into the SCT Database.
*
*/

abstract class SCTObj 
{
int test_no;
/**
 * Records whether settest_no ran, because test_no defaults to 0 and cannot show this by itself.
 */
boolean Mtest_no=false;	

	abstract void settest_no(int in);
	abstract int gettest_no();
	
	/**
	 * True only when every field the subclass requires has been set.
	 */
	abstract boolean CheckMandatory();
	
}
