package AllaNor;

/**
*
*  Container class used for Test Comment records.
*  This class ise used to store the values taken from  
*  the produfion database and lateron to upload data 
*  into the SCT Database.
* 
*/

class TestCommentObj extends SCTObj
{
	private String comment=""; 
	private boolean Mcomment;
	
	/**
	 * Both flags start false, so the record is incomplete until both setters run.
	 */
	TestCommentObj(){
		Mtest_no=false;
		Mcomment=false;
		}
		
	/**
	 * Any string, even an empty one, counts as a set comment.
	 */
	void setcomment (String in){
        Mcomment=true;
        comment=in;
	}
		
	void settest_no(int in){
        Mtest_no=true;
        test_no=in;
	}
		
	String getcomment(){
    return comment;
	}
	
	 int gettest_no(){
    return test_no;
	}
	
		/**
		 * Both the test number and the comment are required.
		 */
		boolean CheckMandatory(){
			if (Mtest_no== true && 	Mcomment == true  )	
			return true;
			else
			return false;
		}
		
				
}
