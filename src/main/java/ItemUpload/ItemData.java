/*
 * Reads a text file of item records and inserts each record as a row in the items table of an
 * Oracle database, in one transaction. Upload reads the file through the static reader BR and
 * cursor line, which it shares with getItemAtt. For each section header that starts with "%ITEM",
 * getItemAtt builds one ItemObj from name:value lines and appends it to VItem. Only once the whole
 * file has parsed does uploadObjectsToDB connect. It enables the session roles, then checks,
 * inserts and optionally updates each item, and commits once at the end.
 */
package ItemUpload;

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

public class ItemData implements DBInterface
{
  /**
   * Upload and getItemAtt share this reader and cursor. getItemAtt leaves line on the next '%'
   * header, or null at end of file, and Upload's section loop then reads it.
   */
  static BufferedReader BR = null;
  static String line = null, dataLine = null;
  /**
   * Each call to Upload resets these two; VItem gets one ItemObj per ITEM section, and ItemExist
   * turns true after the first one.
   */
  static boolean ItemExist;
  static Vector VItem;


/************************************************************************************************************/
/*                                                                                                          */
/********************************* Item UPDATE PROCEDURE   **************************************************/
/*                                                                                                          */
/************************************************************************************************************/

  public static void Upload(String filename , String username , String passwd)
                                                                             throws Exception
  {
    ItemExist   = false;
    VItem       = new Vector();

    // The database is contacted only after the whole file has parsed, so a parse error ends the
    // upload before any connection is opened.
    if(filename != null && passwd != null && username != null )
    {
      /*-------------------------------------------*/
      /* First get the data from the file          */
      /*-------------------------------------------*/
      BR = new BufferedReader(new FileReader(filename));
      try {
      System.out.println("Get the data from " + filename);
      line = BR.readLine();              // Read the first line
      // Skip to the first section tag: %
      while(line != null && !line.startsWith("%")) line = BR.readLine();
      while(line != null)                // Section def for attributs 
      {
        line = line.toUpperCase();              // Section name Item ?
        // substring(1) drops the '%', and after upper-casing "%item" and "%Items" both match by
        // prefix; any other header throws. The loop ends only when getItemAtt reaches end of file.
        if(line.substring(1).startsWith("ITEM")) getItemAtt();
        else throw new Exception("Error ! Section name unknown !!"+line);
      }
      } finally { BR.close(); }     // Closed also when a section throws

      uploadObjectsToDB(username,passwd);
    }
    else throw new Exception("ItemData upload: filename, username or password is null !");
  }

//**************************************************************************************************

  private static void uploadObjectsToDB(String username, String passwd)
                                               throws Exception
  {
    Connection conn = null;
    ResultSet res = null;
    long locn;
    SQLWarning warning = null;
    CallableStatement oraCallStm;

    long lo_serno;
    long hi_serno;

    // Checked before connecting, so a file with no ITEM section fails without touching the
    // database.
    if(!ItemExist) 
             throw new Exception("An Item must be defined ! Check the input file."); 
    /*-------------------------------------------*/
    /* First get connection                      */
    /*-------------------------------------------*/
    DriverManager.registerDriver (new OracleDriver());
    conn = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:acaprd",username,passwd);
    System.out.println("Connection to the DB established.");
    try {
    /*-------------------------------------------*/
    /* Second, enable roles */
    /*-------------------------------------------*/
    oraCallStm = conn.prepareCall("{call DBMS_Session."+
	    "Set_Role(O$DEGEN(?))}");
    // The role argument is the upper-cased username behind a fixed prefix, and it is passed as a
    // bind parameter.
    oraCallStm.setString(1, "I$7"+username.toUpperCase());
    oraCallStm.execute();
    oraCallStm.close();
    System.out.println("Roles enabled ...");
    /*-------------------------------------------*/
    /* Commit only after all objects are processed */
    /*-------------------------------------------*/
    conn.setAutoCommit(false);
    /*-------------------------------------------*/
    /* Object processing                         */
    /*-------------------------------------------*/
    System.out.println("Object processing begin ...");

    /*---------------------------------------*/
    /* Item processing                        */
    /*---------------------------------------*/
    System.out.println("Item ... ");
    // Autocommit is off, so an exception anywhere in this loop rolls every earlier insert
    // back.
    for(Enumeration Enum = VItem.elements() ; Enum.hasMoreElements() ; )
    {
      ItemObj elItemObj = (ItemObj) Enum.nextElement();
      // Mandatory attributes are checked per item just before its insert, not during parsing.
      if(!elItemObj.CheckMandatory()) 
                          throw new Exception("Item: mandatory attribut is missing !"); 
      /* Serial number range checking */
      PreparedStatement ps = conn.prepareStatement(
                      "SELECT locn FROM locns WHERE username=user");
      res = ps.executeQuery();
      if(res.next()) locn = res.getLong(1);
      else throw new Exception("Database error !!");
      /* Print SQL warnings */
      for(warning = ps.getWarnings(); warning != null; warning = warning.getNextWarning())
        System.out.println("Warning : "+warning.getMessage()+":"+warning.getSQLState());
      ps.close();
      // Worked example: locn 5 gives lo_serno (2022000 + 5) * 10000000 = 20220050000000 and
      // hi_serno 20220059999999, so each location owns a block of ten million serial numbers.
      lo_serno = 2022000 + locn;
      lo_serno = lo_serno * 10000000;
      hi_serno = lo_serno + 9999999;
      // Both ends of the range are inclusive.
      if(!(    elItemObj.getSerNo() >=  lo_serno 
            && elItemObj.getSerNo() <=  hi_serno))
                              throw new Exception("Item: Serial number " +
                                         elItemObj.getSerNo() + " not allowed ! (" + lo_serno +"-" + hi_serno +
                                                      ")");
      ps = conn.prepareStatement("INSERT INTO items " +
                                 "(SER_NO," +
                                 "CTYPE,"  +
                                 "ENTRY_DATE,"  +
                                 "ASSEMBLED," +
                                 "PASSED," +
                                 "MFR_SER_NO," +
                                 "INITLS," +
                                 "LOCN_NAME," +
                                 "MFR)" +
                                 "VALUES " +
                                 "(?,?,?,?,?,?,?,?,?)");
      ps.setLong(1,elItemObj.getSerNo());
      ps.setString(2,elItemObj.getCtype());
      // GregorianCalendar months count from zero, hence the -1: "15/3/2020" becomes month index 2,
      // March. The date is the millisecond value of local midnight on that day.
      ps.setDate(3,new Date((new GregorianCalendar(
                                        elItemObj.getyearE(),
                                        elItemObj.getmonthE()-1,
                                        elItemObj.getdayE())).getTime().getTime()));
      ps.setString(4,elItemObj.getAssembled());
      ps.setString(5,elItemObj.getPassed());
      ps.setString(6,elItemObj.getMfrSerNo());
      ps.setString(7,elItemObj.getInitls());
      ps.setString(8,elItemObj.getLocnName());
      ps.setString(9,elItemObj.getMfr());
      ps.execute();
      /* Print SQL warnings */
      for(warning = ps.getWarnings(); warning != null; warning = warning.getNextWarning())
        System.out.println("Warning : "+warning.getMessage()+":"+warning.getSQLState());
      ps.close();
      // The receipt date is optional. If set, it is written by a separate UPDATE keyed on the
      // serial number just inserted, inside the same uncommitted transaction.
      if(elItemObj.getORDate()==true)
      {
      ps = conn.prepareStatement("UPDATE items "+
                                  "SET receipt_date=? "+
                                  "WHERE ser_no=?");
      ps.setDate(1,new Date((new GregorianCalendar(
                                        elItemObj.getyearR(),
                                        elItemObj.getmonthR()-1,
                                        elItemObj.getdayR())).getTime().getTime()));
      ps.setLong(2,elItemObj.getSerNo());
      ps.execute();
      /* Print SQL warnings */
      for(warning = ps.getWarnings(); warning != null; warning = warning.getNextWarning())
        System.out.println("Warning : "+warning.getMessage()+":"+warning.getSQLState());
      ps.close();
      }

    }
    System.out.println("Item Objects processed");
    // Nothing is written for any item until this commit; a failed one fails the upload.
    try{ conn.commit(); }
    catch(SQLException e1){System.err.println(e1); throw e1;}
    System.out.println("DB transaction commited.");
    }
    catch(Exception e2)
    {
      // A failed upload leaves nothing pending: its work is rolled back before the session ends.
      if(!conn.getAutoCommit()) conn.rollback();
      throw e2;
    }
    finally { conn.close(); }
  }

//********************* REMOVE EXTRA BLANK********************************************
  private static String remExtraBlank(String toSup)
  {
    // Trims the string, then drops each space that follows another space: "  a   b  " becomes "a
    // b". Only ' ' counts, so tabs are kept.
    String getBack = "";
    char preC = ' ';

    toSup = toSup.trim();
    for(int i=0; i<toSup.length(); i++)
    {
      char tmp = toSup.charAt(i);
      if(!(tmp == ' ' && preC == ' ')) getBack=getBack+tmp;
      preC = tmp;
    }
    return getBack;
  }

//**************************************************************************************
/*                                                                                    */
/*     GET Item ATTRIBUTES                                                            */
/*                                                                                    */
//**************************************************************************************
  private static void getItemAtt() throws Exception               // Get all the information for Item
  {
    ItemObj oItem = new ItemObj();

    // Reads the first line after the section header; the loop stops on the next '%' line without
    // consuming it.
    line = BR.readLine();
    while(line != null && !line.startsWith("%"))  // Until the next section or end of file
    {
      // Lines starting with '#' are comments, and lines that are empty after blank-collapsing are
      // skipped.
      if(!line.startsWith("#"))
      {
        line = remExtraBlank(line);
        if(line.length()!=0)
        {
          // A line holds name:value pairs split on ':', and several pairs may share one line, as
          // in "SERNO:123:CTYPE:AB". A value therefore cannot contain ':', and a name with no
          // value makes nextElement throw.
          StringTokenizer ST = new StringTokenizer(line,":");
          while(ST.hasMoreElements())
          {
            String attName = remExtraBlank((String)ST.nextElement()).toUpperCase();
            // Names match by prefix after upper-casing, so "SerNo" and "SERNOX" are both taken as
            // SERNO. A name given twice keeps the later value.
            if(attName.startsWith("SERNO"))
            {
              // A non-numeric serial number throws NumberFormatException here and aborts the
              // upload.
              oItem.setSerNo( Long.valueOf(remExtraBlank((String)ST.nextElement())).longValue() );
            }
            else if(attName.startsWith("CTYPE"))
            {
              oItem.setCtype(remExtraBlank((String)ST.nextElement()));
            } 
            else if(attName.startsWith("EDATE"))
            {
              oItem.setEDate(remExtraBlank((String)ST.nextElement()));
            }
            else if(attName.startsWith("ASSM"))
            {
              oItem.setAssembled(remExtraBlank((String)ST.nextElement()));
            }
            else if(attName.startsWith("PASS"))
            {
              oItem.setPassed(remExtraBlank((String)ST.nextElement()));
            }
            else if(attName.startsWith("MSERNO"))
            {
              oItem.setMfrSerNo(remExtraBlank((String)ST.nextElement()));
            }
            else if(attName.startsWith("RDATE"))
            {
              oItem.setRDate(remExtraBlank((String)ST.nextElement()));
            }
            else if(attName.startsWith("INITLS"))
            {
              oItem.setInitls(remExtraBlank((String)ST.nextElement()));
            }
            else if(attName.startsWith("LOCNNAME"))
            {
              oItem.setLocnName(remExtraBlank((String)ST.nextElement()));
            }
            else if(attName.startsWith("MFR"))  
            {
              oItem.setMfr(remExtraBlank((String)ST.nextElement()));
            }
            else throw new Exception("Shipment Section : Error ! Attribut name unknown : "+line); 
          }
        }
      }
      line = BR.readLine();
    }
    // The item is stored even if mandatory attributes are missing; CheckMandatory rejects it
    // later, at upload time.
    VItem.addElement(oItem);
    ItemExist = true;
  }

}
