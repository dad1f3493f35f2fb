package MidaNo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.driver.OracleDriver;

import unnamed.DBInterface;

/**
 * Parsing state is kept in static fields shared by every call, so two uploads must not run at the
 * same time.
 */
public class  ShipmentData implements DBInterface {
    
    //Input file.
    static BufferedReader BR=null;
    
    //The data is line first and then split to the tokens.
    static String line=null, dataLine=null;
    
    //Boolean to treat the data as a Shipment and ShipItem.
    static boolean ShipmentExist,ShipItemExist;
    
    //Vector for storing data as a Shipment and ShipItem.
    static Vector VShipment,VShipitem;
    
    
    // filename,username,password must be set.
    public static void Upload(String filename,String username, String password) throws Exception {
        
        // The flags and vectors are reset on each call because they are static; otherwise a second
        // upload would see the sections of the previous file.
        ShipmentExist=false;
        ShipItemExist=false;
        
        //The new vectors is created:
        VShipment= new Vector();
        VShipitem=new Vector();
        
        if(filename==null || password==null || username==null)
            throw new Exception("ShipmentData upload: filename, username or password is null !");
        
        //The file is opened
        BR= new BufferedReader(new FileReader(filename));
        try {
        System.out.println("Get the data from "+filename);
        
        
        // The file is searched to begin with % character:
        line=BR.readLine();
        while(line!=null&&!line.startsWith("%"))  line=BR.readLine();
        
        // All the sections are parced up.
        while(line!=null){
            // Upper-casing makes section names case-insensitive, so "%shipitem" matches SHIPITEM.
            // Each section reader returns with line on the next % header or null, which drives
            // this loop.
            line=line.toUpperCase();
            // The name is whatever follows the % character; a bare "%" leaves an empty name and is
            // rejected as unknown.
            if(line.substring(1).startsWith("SHIPMENT"))
                // The ship section is readed.
                getShipmentAtt();
            else if(line.substring(1).startsWith("SHIPITEM"))
                // The shipItem section is readed.
                getShipitemAtt();
            
            else
                throw new Exception("Error ! Section name unknown !!"+line);
            
            
        }
        
        } finally {
        //File is closed, also when a section throws
        BR.close();
        }
        
        //The Data is uploaded
        uploadObjectsToDB(username,password);
        
        
    }   // End of Upload.
    
    
    
    // The incoming data is uploaded to DB
    private static void uploadObjectsToDB(String username,String password) throws Exception{
        
        // Used objects, statements, prepared statements, result sets to manage DB connection
        Connection jdbcCon=null;
        
        
        // If no shipment object was defined then throw up the exception
        if(!ShipmentExist)
            throw new Exception("A shipment must be defined once ! Check the input file.");
        
        
        // Begining of transaction:
        // Establish connection with DB using thin driver
        DriverManager.registerDriver ( new OracleDriver() );
        jdbcCon = DriverManager.getConnection( "jdbc:oracle:thin:@db.example:1521:acaprd",username,password );
        System.out.println("Connection to the DB established.");
        try {
        
        // Get the roles to the session:
        CallableStatement cs = jdbcCon.prepareCall("{call DBMS_Session.Set_Role(O$DEGEN(?))}");
        cs.setString(1,"I$7"+username.toUpperCase());
        cs.execute();
        cs.close();
        System.out.println("Roles enabled ...");
        
        
        // DEBUT TRANSACTION 1 ==================================================
        // Autocommit option is set to false (for delayed commit)
        jdbcCon.setAutoCommit(false);                    
        // Auto-commit is off from here, so the shipment and its items stay uncommitted until the
        // commit at the end; any exception thrown before then rolls them back.
        System.out.println("Object processing begin ...");
        
        
        //Object processing begins:
        
        //Data uploading:
        // Shipment Section.
        System.out.println("Shipment ... ");
        // Only one Shipment is defined:
        ShipmentObj shm=(ShipmentObj)VShipment.elements().nextElement();
        //- Get the new shipment's ship_no
        PreparedStatement shipno = 
        jdbcCon.prepareStatement( "SELECT S_SHIP_NO.nextval FROM dual" );
        // The sequence value is taken before the mandatory check below, so a rejected shipment
        // still uses up a number.
        ResultSet shno=shipno.executeQuery();
        // We must test if the query return with a tuple:
        if (shno.next())
            shm.setship_no(shno.getInt(1) );
        else
            throw new Exception("Next value from sequence S_SHIP_NO unavailable !!");
        // We process the warnings issued by the select statement
        SQLWarning warning = shipno.getWarnings();
        while (warning != null) {
            System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
            warning = warning.getNextWarning();
        }
        shipno.close();
        
        
          
         // insert into table ship
        // Before insert into check the mandatory attributes:
        if(!shm.CheckMandatory())
            throw new Exception("Shipment: mandatory attribut is missing !");
        
        // arguments are replaced by ?
        PreparedStatement ship = 
        jdbcCon.prepareStatement( 
        "INSERT INTO ship (SHIP_NO,SHIP_DATE,CARRIER,LOCN_NAME,DEST_LOCN_NAME,INITLS,DEST_INITLS)VALUES (?,?,?,?,?,?,?)" );
        
        // ? are replaced with values (setXXX methods)
        ship.setInt(1,shm.getship_no());
        // The month read from the file is 1-based and GregorianCalendar's is 0-based, so a month
        // of 3 becomes index 2, which is March.
        ship.setDate(2, new Date( new GregorianCalendar(shm.getyearS(),shm.getmonthS()-1,shm.getdayS()).getTime().getTime()) );
        ship.setString(3,shm.getcarrier());
        ship.setString(4,shm.getlocnName());
        ship.setString(5,shm.getdestlocnName());
        ship.setString(6,shm.getinitls());
        ship.setString(7,shm.getdestinitls());
        
        
        // Finally, INSERT operation is executed:
        ship.execute();
        
        // We process the warnings issued by the insert statement
        warning = ship.getWarnings();
        while (warning != null) {
            System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
            warning = warning.getNextWarning();
        }
        ship.close();
        
        
        
        //The others attribut have to put in here, if they are nonmendotory and over-riedable.
        
        // If confirm_date is defined then it is added:
        if(shm.getOconfirmDate()){
            // Optional columns are left out of the INSERT and each one is written by its own
            // UPDATE only when the file supplied it.
            ship=jdbcCon.prepareStatement("UPDATE ship SET CONFIRM_DATE=? WHERE ship_no=?");
            ship.setDate(1, new Date( new GregorianCalendar(shm.getyearC(),shm.getmonthC()-1,shm.getdayC()).getTime().getTime() ) );
            ship.setInt(2,shm.getship_no());
            ship.execute();
            // We process the warnings issued by the update statement
            warning = ship.getWarnings();
            while (warning != null) {
                System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
                warning = warning.getNextWarning();
            }
            ship.close();
        }
        
        
        // If ship_ref is defined then it is added:
        if(shm.getOshipRef()){
            ship=jdbcCon.prepareStatement("UPDATE ship SET SHIP_REF=? WHERE ship_no=?");
            ship.setString(1,shm.getshipRef());
            ship.setInt(2,shm.getship_no());
            ship.execute();
            // We process the warnings issued by the update statement
            warning = ship.getWarnings();
            while (warning != null) {
                System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
                warning = warning.getNextWarning();
            }
            ship.close();
        }
        
        // If carrier_ref is defined then it is added:
        if(shm.getOcarrierRef()){
            ship=jdbcCon.prepareStatement("UPDATE ship SET CARRIER_REF=? WHERE ship_no=?");
            ship.setString(1,shm.getcarrierRef());
            ship.setInt(2,shm.getship_no());
            ship.execute();
            // We process the warnings issued by the update statement
            warning = ship.getWarnings();
            while (warning != null) {
                System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
                warning = warning.getNextWarning();
            }
            ship.close();
        }
        
        
        // If no_packs is defined then it is added:
        if(shm.getOnoPacks()){
            ship=jdbcCon.prepareStatement("UPDATE ship SET NO_PACKS=? WHERE ship_no=?");
            ship.setInt(1,shm.getnoPacks());
            ship.setInt(2,shm.getship_no());
            ship.execute();
            // We process the warnings issued by the update statement
            warning = ship.getWarnings();
            while (warning != null) {
                System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
                warning = warning.getNextWarning();
            }
            ship.close();
        }
        
        // If weight is defined then it is added:
        if(shm.getOweight()){
            ship=jdbcCon.prepareStatement("UPDATE ship SET GROSS_WT=? WHERE ship_no=?");
            ship.setInt(1,shm.getweight());
            ship.setInt(2,shm.getship_no());
            ship.execute();
            // We process the warnings issued by the update statement
            warning = ship.getWarnings();
            while (warning != null) {
                System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
                warning = warning.getNextWarning();
            }
            ship.close();
        }
        
        
        System.out.println("Shipment Object processed"); 
        
        
        // Ship_items Section.
        Enumeration e =VShipitem.elements();
        // Every item is checked against the items table before its insert. The first failing item
        // aborts the whole upload before commit. With no items, only the ship row is written.
        while(e.hasMoreElements()) {
            
        // Data uploading:
        ShipitemObj sho=(ShipitemObj)e.nextElement();
        System.out.println("Ship items  ... "+sho.getser_no());
        
        String assembled = "";
        //Check if this item is available to ship
        ship = jdbcCon.prepareStatement("SELECT ASSEMBLED FROM items WHERE ser_no = ?");
        ship.setLong(1,sho.getser_no());
        ResultSet oas=ship.executeQuery();
        // A serial number with no row in items is rejected.
        if (oas.next())
            assembled=oas.getString(1);
        else
            throw new Exception("Unable to get data from items !!");
        // We process the warnings issued by the select statement
        warning = ship.getWarnings();
        while (warning != null) {
            System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
            warning = warning.getNextWarning();
        }
        ship.close();
        // Only the exact value "YES" blocks shipping; any other value, including null, lets the
        // item through.
        if ("YES".equals(assembled))
          throw new Exception("Assembled items are not allowed to be shipped ! ");
        
        
        String owner = "";
        //Check if the user is the owner of this item. 
        ship = jdbcCon.prepareStatement("SELECT owner FROM items WHERE ser_no = ?");
        ship.setLong(1,sho.getser_no());
        ResultSet os=ship.executeQuery();
        if (os.next())
            owner=os.getString(1);
        else
            throw new Exception("Unable to get data from items !!");
        // We process the warnings issued by the select statement
        warning = ship.getWarnings();
        while (warning != null) {
            System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
            warning = warning.getNextWarning();
        }
        ship.close();
        // The owner is compared case-sensitively to the upper-cased login name. A null owner is
        // nobody's.
        if (owner == null || owner.compareTo(username.toUpperCase()) != 0)
          throw new Exception("You are NOT the owner of the Item ! ");
        
        // This item is good to shipped:
        
        //Set the shipment number.
        sho.setship_no(shm.getship_no());
        

        // insert into table ship_items:
        // Before insert into check the mandatory attributes:
        if(!sho.CheckMandatory())
            throw new Exception("Ship item: mandatory attribut is missing !");
        
        
        // arguments are replaced by ?
        ship = 
        jdbcCon.prepareStatement( 
        "INSERT INTO ship_items (RECVD,SHIP_NO,SER_NO)VALUES (?,?,?)" );
        
        // ? are replaced with values (setXXX methods)
        ship.setString(1,sho.getrecvd() );
        ship.setInt(2,sho.getship_no());
        ship.setLong(3,sho.getser_no() );
        
        
        // Finally, INSERT operation is executed:
        ship.execute();
        
        // We process the warnings issued by the insert statement
        warning = ship.getWarnings();
        while (warning != null) {
            System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
            warning = warning.getNextWarning();
        }
        ship.close();
        
        System.out.println("Shipitem Object processed");
        }
        // End of ship_items processing
        
        System.out.println("Shipment number : "+shm.getship_no()); 
        
        
        //Commit
        try {
            // A failed commit is printed to stderr and thrown on, so the upload fails.
            jdbcCon.commit();
        } catch (SQLException ex) {
            System.err.println(ex);
            throw ex;
        }
        System.out.println("DB transaction commited.");
        // END TRANSACTION 1 ====================================================
        
        } catch (Exception ex) {
            // A failed upload leaves nothing pending: its work is rolled back before the session ends.
            if (!jdbcCon.getAutoCommit()) jdbcCon.rollback();
            throw ex;
        } finally {
            jdbcCon.close();
        }
    }	//End of uploadObjectsToDB(.)
    
    
    
    // This function removes the pending spaces and extras spaces between words.
    // The string is returned.
    private static String remExtraBlank(String st){
        // Trims the string, then collapses each run of spaces into one. "  A   B " becomes "A B".
        // Only the space character counts; tabs are kept.
        String str="";
        char b=' ';
        st=st.trim();
        for(int k=0;k<st.length();k++){
            char c=st.charAt(k);
            if(!(c==' '&&b==' ')) str+=c;
            b=c;
        }
        return(str);
    }
    
    
     /*This function reads the Shipment section and puts into the Vector VShipment.
     * No two Shipment section is allowed in a file because there is only one Shipment in a file.
     */
    private static void getShipmentAtt() throws Exception {
       
       // A second SHIPMENT section in the same file is rejected.
       if(ShipmentExist)
            throw new Exception("Error : Only one shipment section must exist.");
        //Shipment-object is created:
        ShipmentObj shn = new ShipmentObj();
        
        line=BR.readLine();
        // The section ends at the next line starting with % or at end of file; that header line is
        // left in line for Upload.
        while(line!=null&&!line.startsWith("%")){
            // A line is a comment only when # is its very first character, before any trimming.
            if(!line.startsWith("#")){ //once many space removed, empty line is check.
                line=remExtraBlank(line);
                if(line.length()!=0){
                    //Tokenizer is created:
                    StringTokenizer st = new StringTokenizer(line,":");
                    while(st.hasMoreElements()){
                        String dataLine=remExtraBlank((String)st.nextElement());
                        // Only the name is upper-cased, so values keep their case. Names match by
                        // prefix, so "WEIGHT KG" is taken as WEIGHT.
                        dataLine=dataLine.toUpperCase();
                        // data attribut name is checked
                        if(dataLine.startsWith("SHIP DATE"))
                            shn.setshipDate(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("SENDER PERSON"))
                            shn.setinitls(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("SENDER LOCATION")) 
                            shn.setlocnName(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("DEST PERSON"))
                            shn.setdestinitls(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("DEST LOCATION"))
                            shn.setdestlocnName(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("CARRIER NAME")) 
                            shn.setcarrier(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("CARRIER REF")) 
                            shn.setcarrierRef(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("REFERENCES")) 
                            shn.setshipRef(remExtraBlank((String)st.nextElement()));
                        
                        else if(dataLine.startsWith("NO PACKS"))
                            shn.setnoPacks(Integer.parseInt(remExtraBlank((String)st.nextElement()))); 
                        
                        else if(dataLine.startsWith("WEIGHT"))
                            shn.setweight(Integer.parseInt(remExtraBlank((String)st.nextElement()))); 
                        
                        else
                            throw new Exception("Shipment Section : Error ! "+"Attribut name unknown : "+line);  
                    }
                }}
            line=BR.readLine();
        }
        //End of Shipment-data
        //This object is added to the Vector:
        VShipment.addElement(shn);
        // Set only after the whole section has been read, so getShipitemAtt can require it.
        ShipmentExist=true;
    }
    
    
    /*This function reads the number of the serial numbers that will be shipped
     and put into the Vector VShipitem.
     */
    private static void getShipitemAtt() throws Exception {
        // The SHIPITEM section must follow the SHIPMENT section, and only one SHIPITEM section is
        // allowed.
        if(!ShipmentExist) throw new Exception("Error : A shipment section must exist.");
        //Check if two ShipItem section has been defined or not!
        if(ShipItemExist)
            throw new Exception("Error : A shipItem section already exist.");
        line=BR.readLine();
        // We get all the serial numbers of shipped items:
        while(line!=null&& !line.startsWith("%")){
            // Each remaining non-empty line must be a single serial number; anything else throws
            // NumberFormatException. Duplicate numbers are not filtered here.
            if(!line.startsWith("#")){ //once many space removed, empty line is check.
                line=remExtraBlank(line);
                if(line.length()!=0){
                    //ShipItem-object is created:
                    ShipitemObj si = new ShipitemObj();
                    // Now all the data is read into the object:
                    si.setser_no(Long.parseLong(line));
                    // Every uploaded item starts as not received.
                    si.setrecvd("NO");
                    //This object is added to the Vector:
                    VShipitem.addElement(si); 
                }}
            line=BR.readLine();
        }
        //End of ShipItem-data
        ShipItemExist=true;
    }
    
}   // end of class
