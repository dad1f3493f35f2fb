/*
 * Inserts one image file as a row of item_images, with an optional title and URL. main takes the
 * user, password, item serial number and image path from the first four arguments and parses any
 * further ones as -T and -U options. It then connects through the Oracle thin driver, enables a
 * session role by a stored call, and streams the file into the insert. A bad argument or a
 * database error prints the exception and exits with status 1.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLWarning;

import oracle.jdbc.driver.OracleDriver;

public class Upload_ItemImage {
    public static void main(String[] args) {
        
        String host = "db-host.example";
        String port = "1521";
        String sid  = "acaprd";
        
        String dbUrl = "jdbc:oracle:thin:@"+host+":"+port+":"+sid;

	String command_line="";
	Connection con = null;
	CallableStatement cstmt = null;
	
	int tmpindex;
	int index=0;
	
	String user=null;
	String password=null;
	long serno=0;
	String image=null;
	String title=null;
	String url=null;
	
	if (args.length < 4) {
	    System.err.println("Usage : java Upload_ItemImage <username> <password> <item_ser_no> <ImageFileName> [-T Title] [-U URL]");
	    
	    System.exit(1);
	}
	
	
	//  Erreur grammaire s'il n'y a pas un espace devant les options
	for (int i=4 ;i<args.length ; i++)
	    command_line += " "+args[i];
	
	
	try {
	    user = args[0];
	    password = args[1];
	    // A non-numeric serial number throws here and falls to the illegal-command-line exit
	    // below.
	    serno= Long.parseLong(args[2]);
	    image = args[3];
	    
	    index = 0;
	    
	    // Each pass takes the text from one " -" to the next one, or to the end. The third
	    // character is the option letter and the rest is its value. So "-TFront" "cover" becomes "
	    // -TFront cover" and gives the title "Front cover", while "-T" "Front" would give " Front"
	    // with a leading space.
	    while ((tmpindex=command_line.indexOf(" -", index))>=0) {
		
		index = command_line.indexOf(" -", tmpindex+1);

		if (index<0)
		    index = command_line.length();

		char option = command_line.charAt(tmpindex+2);
		String value = command_line.substring(tmpindex+3, index);
				    
		switch(Character.toUpperCase(option)) {
		case 'T':
		{
		    title=value;
		}
		break;
		case 'U':
		{
		    url=value;
		}
		break;
		default:
		{
		    throw (new Exception("Unknown option : "+ option ) );
		}
		}
	    } 
	    
	    /* Affiche les informations à la OUT (c.a.d pas l'ERR) pour 
	     * pouvoir filtrer l'affichage des erreurs avec un logiciel.
	     */
	    System.out.println("Item Serial Number  : "+serno);
	    System.out.println("Image Data Filename : "+image);
	    System.out.println("Title : "+title);
	    System.out.println("URL : "+url);
	}catch(Exception e) {
	    System.out.println("Illegal command line..."+e);
	    System.exit(1);
	}
	
	try
	{
	    DriverManager.registerDriver (new OracleDriver());
	
	    con = DriverManager.getConnection(dbUrl, user, password);
	    
	    System.out.println( "Connection to the DB established.");
	    
	    // The role is enabled before the insert, so the insert runs under it.
	    cstmt = con.prepareCall("{call DBMS_Session.Set_Role(O$DEGEN(?))}");
	    
	    cstmt.setString(1,"I$7"+user.toUpperCase());
	    cstmt.execute();
	    cstmt.close();
	    
	    File file_to_load = new File(image);
              
	    FileInputStream file_input_stream = new FileInputStream(file_to_load);

	    PreparedStatement pstmt = con.prepareStatement("INSERT INTO item_images (NAME,DATA,URL,ser_no,title)VALUES (?,?,?,?,?)");
	    
	    pstmt.setString(1, file_to_load.getName() );
	    pstmt.setBinaryStream(2, file_input_stream, (int)file_to_load.length() );
	    pstmt.setString(3, url );
	    pstmt.setLong(4, serno );
	    pstmt.setString(5, title );
	    
	    pstmt.execute();
	    
	    // Warnings from the insert are chained, and each one is printed with its SQL state.
	    SQLWarning warning = pstmt.getWarnings();
	    while (warning != null) {
		
		System.out.println("Warning : "+warning.getMessage()+":"+warning.getSQLState());

		warning = warning.getNextWarning();
	    }
	    
	    pstmt.close();
	    file_input_stream.close();
	    con.close();
	    
	    System.out.println("Image Uploaded successfully.");
	}
	catch (Exception e)
	{
	    System.out.println(e);
	    // A failed upload exits with status 1, which also ends its session.
	    System.exit(1);
	}
    } // main()
    
} // public class Upload_ItemImage
