package CalveVia;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.CallableStatement;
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


public class RawData implements DBInterface {
    /**
     * Writes the raw_data column of the row matching filename and testNumber to a local file.
     * A non-empty newFilename overrides the output path. Throws if no row matches.
     */
    public  static void Download(String filename, String newFilename, int testNumber, String user, String pwd) throws Exception
    {
    // Each read copies at most 10000 bytes. The file is written chunk by chunk, so it is never
    // held in memory whole.
    byte [] buf = new byte[10000];
    int nbytes=0;

    int wbytes;
    //Registrazione Driver Oracle
    DriverManager.registerDriver(new oracle.jdbc.driver.OracleDriver());
    // Conessione al DB
    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:acaprd", user,pwd);
    try {
    System.out.println("Connection to the DB established.");	
    
    // Abilito i ruoli 
    CallableStatement enableRolesStmt = conn.prepareCall("{call DBMS_Session.Set_Role(O$DEGEN(?))}");
    // The role argument is the user name in upper case after a fixed prefix, so it follows the
    // login used for the connection.
    enableRolesStmt.setString(1,"I$7"+user.toUpperCase());
    enableRolesStmt.execute();
    enableRolesStmt.close();
    System.out.println("Roles enabled ...");	
    
    System.out.println("Database download for test number : "+testNumber+"  filename :"+filename);
    String OutputFile=filename;
    // An empty newFilename keeps filename as both the lookup key and the output file name.
    if(newFilename.length() > 0) OutputFile=newFilename;
    System.out.println("Output file : "+OutputFile);
    PreparedStatement stmt = 
        conn.prepareStatement(
    	    	"SELECT raw_data FROM test_rawdata " +
    	    	"WHERE filename=? AND test_no=?");
    stmt.setString(1,filename);
    stmt.setInt(2, testNumber);
    ResultSet rs = stmt.executeQuery();


    // Only the first matching row is written; any further rows are ignored.
    if (rs.next()) {
	InputStream input = rs.getBinaryStream(1);
	FileOutputStream out = new FileOutputStream(OutputFile);
	// Writing the output file
        while ((wbytes = input.read(buf)) > 0) {
    	   nbytes+=wbytes;
           out.write(buf, 0, wbytes);
        }
      out.close();
      System.out.println("Output file "+OutputFile+" closed. "+nbytes+"  bytes written.");	

    } else {
	throw new Exception("Record not found!");
    }

    // Warnings are printed only after a successful write, because a missing record throws first.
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
