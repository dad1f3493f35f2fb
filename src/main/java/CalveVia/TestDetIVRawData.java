package CalveVia;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLWarning;

import unnamed.DBInterface;

/**
*
* Method to download binary files stored on the database 
* and write them to disk.
* 
*/

public class TestDetIVRawData implements DBInterface {
  /**
   * Looks up tstdetivs by test number alone. filename is only the output file name and takes no
   * part in the query. Throws if no row matches.
   */
  public  static void Download(String filename, int testNumber, String user, String pwd) throws Exception
    {

	byte [] buf = new byte[10000];
	int nbytes=0;

	int wbytes;

    DriverManager.registerDriver(new oracle.jdbc.driver.OracleDriver());
    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:acaprd", user,pwd);
    try {
    System.out.println("Connection to the DB established.");	
	
    System.out.println("Database download for test Det IV number : "+testNumber+"  filename :"+filename);	
	
	
	PreparedStatement stmt = 
        conn.prepareStatement(
    	    	"SELECT raw_data FROM tstdetivs " +
    	    	"WHERE test_no=?");
    stmt.setInt(1, testNumber);
    ResultSet rs = stmt.executeQuery();

   
    // Only the first row for this test number is written; any further rows are ignored.
    if (rs.next()) {
	InputStream input = rs.getBinaryStream(1);
	FileOutputStream out = new FileOutputStream(filename);
	// Writing the output file
        while ((wbytes = input.read(buf)) > 0) {
    	   nbytes+=wbytes;
           out.write(buf, 0, wbytes);
        }
      out.close();
      System.out.println("Output file "+filename+" closed. "+nbytes+"  bytes written.");	

    } else {
	throw new Exception("Record not found!");
    }
    
    // Reached only when the file was written, since a missing record throws first.
    for (SQLWarning warnings = stmt.getWarnings();
	 warnings != null;
	 warnings = warnings.getNextWarning()) {
	System.out.println("Warning : " + warnings.getMessage()+":"+warnings.getSQLState());
    }
    stmt.close();
    } finally {
    // Closing the session also closes its statement and result set, when no record matches too.
    conn.close();
    }
	
	}
}
