package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLWarning;

import oracle.jdbc.driver.OracleDriver;

public class Upload_TestImage
{
  public static void main (String arg[])
  {
    String db_url = "jdbc:oracle:thin:@" + "db-host.example" + ":1521:" + "acaprd";
    
    
    String command_line = "";
    Connection cnx = null;
    String name = null;
    String passwd = null;
    long test_no = 0;
    String fName = null;
    String title = null;
    String URL = null;

    if (arg.length < 4)
    {
        System.err.println ("Usage : java Upload_TestImage <username> <password> <test_no> <ImageFileName> " + 
                            "[-T Title] [-U URL]");
        System.exit (1);
    }

    // Options start at arg[4]; each is prefixed with a space, so the line reads like " -T My Title
    // -U x" and every option begins with " -".
    for (int i = 4; i < arg.length; i ++)
        command_line += " " + arg[i];

    System.out.println("Option command line:" + command_line);
    
    try 
    {
        name    = arg[0] ;
        passwd  = arg[1] ;
        // A non-numeric test_no throws here and exits with status 1.
        test_no = Long.parseLong(arg[2]);
        fName   = arg[3] ;
        
        // each option runs from " -X" up to the next " -" or the end of the line
        int curr_opt = 0;
        int curr_end = 0;
        String curr_value = "";
        while ((curr_opt = command_line.indexOf(" -", curr_end)) >= 0)
        {
            // The search starts one past the current " -" so it is not found again; a value that
            // itself contains " -" is cut short there.
            curr_end = command_line.indexOf ( " -", curr_opt + 1);
            if (curr_end < 0) 
                curr_end = command_line.length();
            char opt_char = command_line.charAt(curr_opt + 2);
            // The value keeps its leading space: " -T My Title" gives " My Title", and a trailing
            // " -T" gives "".
            curr_value = command_line.substring (curr_opt + 3, curr_end);
            // Letters match in either case, and a repeated option keeps its last value. A line
            // ending in " -" fails at charAt and exits through the catch below.
            switch (Character.toUpperCase(opt_char)) {
            case 'T' : { title = curr_value ; break; }
            case 'U' : { URL = curr_value   ; break; }
            default  : throw new Exception ("Unknown option : " + opt_char);
            }
        }
        System.out.println("Test Serial Number  : " + test_no);
        System.out.println("Image Data Filename : " + fName);
        System.out.println("Title : " + title);
	    System.out.println("URL : " + URL);
               
    }
    catch (Exception e) 
    {   System.out.println ("Illegal command line..." + e);
    	System.exit(1);
    }
    
    
    try 
    {
// register Oracle driver

        DriverManager.registerDriver (new OracleDriver());

// create a connection

        cnx = DriverManager.getConnection (db_url, name, passwd);
        System.out.println ("Connection to the DB established.");

        // Set the session role through O$DEGEN, keyed by "I$7" + user name
        CallableStatement deg_stmt = 
             cnx.prepareCall ("{call DBMS_Session.Set_Role(O$DEGEN(?))}");
        // The role argument is "I$7" followed by the user name in upper case.
        deg_stmt.setString (1, "I$7" + name.toUpperCase ());
        deg_stmt.execute   ();
        deg_stmt.close     ();

// create a FileInputStream to be used to set the Image field

        File image_file = new File (fName);
        FileInputStream fis = new FileInputStream (image_file);

// create a PreparedStatement to do the INSERT statement to store the file

        PreparedStatement pstmt = cnx.prepareStatement 
           ("INSERT INTO test_images (NAME,DATA,URL,test_no,title)" + 
            "VALUES (?,?,?,?,?)");

// setString for the file and input string

        pstmt.setString (1,image_file.getName());
        pstmt.setBinaryStream (2, fis,(int)image_file.length());
        pstmt.setString (3, URL); 
	    pstmt.setLong (4, test_no);
        pstmt.setString (5, title);

// execute the pstmt 

        pstmt.execute ();

        for (SQLWarning wn = pstmt.getWarnings (); 
                        wn != null;
                        wn = wn.getNextWarning ())
        {
            System.out.println ("Warning : " + wn.getMessage() + ":" + wn.getSQLState());
        }

// close the pstmt

        pstmt.close ();
        fis.close ();
        cnx.close ();
        System.out.println ("Image Uploaded successfully.");
    }
    catch (Exception e) 
    {
	    // Failures are printed and exit with status 1, which also ends the session.
	    System.out.println(e);
	    System.exit(1);
    }    
  }
}
