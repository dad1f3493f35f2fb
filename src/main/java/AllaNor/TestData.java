package AllaNor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.driver.OracleDriver;

import unnamed.DBInterface;

/**
 * Reads the sections of a test data file into the AllaNor objects and inserts them under one new
 * test number, in a single transaction. Parsing state is kept in static fields shared by every
 * call, as in ShipmentData, so two uploads must not run at the same time.
 */
public class TestData implements DBInterface {

    //Input file.
    static BufferedReader BR=null;
    static String line=null;

    // The TEST section's object, and the objects of all other sections with their section names.
    static TestObj test;
    static Vector VObjects,VSections;

    // The last ABCD section read: the channels of an ABCDCHAN section belong to it.
    static TestABCDObj lastABCD;

    static Connection jdbcCon;

    // Section names are tested in this order, so a name that is the prefix of another comes after it.
    static final String[] SECTIONS = {
        "TEST","COMMENT","DEFECT","WEBLINK","RAWDATA","IMAGE","DET_IV",
        "DCSINFO","DAQINFO","SCANINFO","ABCDCHAN","ABCD","BMSURVEYXY","BMSURVEYZ","BMZPROFILE",
        "HYBBPASS","HYBRC","HYBDELAY","HYBLTT","HYBNOISE","HYBPIPE","HYBRESET","HYBTW","HYBTRIM",
        "OCBER1","OCBER2","OCDC1","OCDC2","WAFER",
        "DET_MFR","DET_VDEP","DET_ALSTRR","DET_BIASR","DET_CCPLG","DET_ISTRC","DET_FLATV","DET_ILEAK",
        "DET_IMPR","MOD_XY","MOD_Z" };
    static final Class[] CLASSES = {
        TestObj.class,TestCommentObj.class,DefectObj.class,WebLinkObj.class,Test_rawdataObj.class,
        Test_imageObj.class,Test_Det_IVObj.class,
        DCSInfoObj.class,DAQInfoObj.class,SCANInfoObj.class,TestABCDCHANObj.class,TestABCDObj.class,
        TestBMSurveyXYObj.class,TestBMSurveyZObj.class,TestBMZProfileObj.class,
        TestHybBPassObj.class,TestHybRCObj.class,TestHybDelayObj.class,TestHybLTTObj.class,
        TestHybNoiseObj.class,TestHybPipeObj.class,TestHybResetObj.class,TestHybTWObj.class,
        TestHybTrimObj.class,TestOCBER1Obj.class,TestOCBER2Obj.class,TestOCDC1Obj.class,
        TestOCDC2Obj.class,Test_WaferObj.class,
        Test_Det_MfrObj.class,Test_Det_VDepObj.class,Test_Det_AlStrRObj.class,Test_Det_BiasRObj.class,
        Test_Det_CCplgObj.class,Test_Det_IStrCObj.class,Test_Det_FlatVObj.class,Test_Det_ILeakObj.class,
        Test_Det_ImpRObj.class,Test_Mod_XYObj.class,Test_Mod_ZObj.class };


    // filename,username,password must be set.
    public static void Upload(String filename,String username, String password) throws Exception {

        // The static state is reset on each call, so nothing of an earlier file is carried over.
        test=null;
        lastABCD=null;
        VObjects=new Vector();
        VSections=new Vector();

        if(filename==null || password==null || username==null)
            throw new Exception("TestData upload: filename, username or password is null !");

        BR= new BufferedReader(new FileReader(filename));
        try {
        System.out.println("Get the data from "+filename);

        // Lines before the first section are skipped.
        line=BR.readLine();
        while(line!=null&&!line.startsWith("%"))  line=BR.readLine();

        // Each section reader returns with line on the next % header or null.
        while(line!=null)
            getSection(line.toUpperCase().substring(1));

        } finally {
        // Closed also when a section throws.
        BR.close();
        }

        // The file is fully parsed before any database work begins.
        uploadObjectsToDB(username,password);
    }   // End of Upload.


    // The incoming data is uploaded to DB
    private static void uploadObjectsToDB(String username,String password) throws Exception{

        if(test==null)
            throw new Exception("A test must be defined once ! Check the input file.");

        DriverManager.registerDriver ( new OracleDriver() );
        jdbcCon = DriverManager.getConnection( connectionName,username,password );
        System.out.println("Connection to the DB established.");
        try {

        // Get the roles to the session:
        CallableStatement cs = jdbcCon.prepareCall("{call DBMS_Session.Set_Role(O$DEGEN(?))}");
        cs.setString(1,"I$7"+username.toUpperCase());
        cs.execute();
        cs.close();
        System.out.println("Roles enabled ...");

        // Nothing is written until the commit at the end; a failure before it rolls all back.
        jdbcCon.setAutoCommit(false);
        System.out.println("Object processing begin ...");

        //- Get the new test's test_no
        PreparedStatement testno = jdbcCon.prepareStatement( "SELECT S_TEST_NO.nextval FROM dual" );
        ResultSet tno=testno.executeQuery();
        if (tno.next())
            test.settest_no(tno.getInt(1));
        else
            throw new Exception("Next value from sequence S_TEST_NO unavailable !!");
        printWarnings(testno);
        testno.close();

        System.out.println("Test ... ");
        checkMandatory("TEST",test);
        insert("tests","test_no,ser_no,test_name,test_date,passed,problem,locn_name,initls,run_no",
               new Object[] { test.gettest_no(), test.getser_no(), test.gettest_name(),
                              new Date(new GregorianCalendar(test.getyear(),test.getmonth()-1,
                                                             test.getday()).getTime().getTime()),
                              test.getpass(), test.getproblem(), test.getlocn_name(),
                              test.getinitls(), test.getrun_no() });

        // The other sections, in the order of the file.
        for(int k=0;k<VObjects.size();k++) {
            String section=(String)VSections.elementAt(k);
            System.out.println(section+" ... ");
            SCTObj obj=(SCTObj)VObjects.elementAt(k);
            checkMandatory(section,obj);
            insertObject(section,obj);
        }

        System.out.println("Test number : "+test.gettest_no());

        //Commit
        try {
            jdbcCon.commit();
        } catch (SQLException ex) {
            System.err.println(ex);
            throw ex;
        }
        System.out.println("DB transaction commited.");
        } catch (Exception ex) {
            // A failed upload leaves nothing pending: its work is rolled back before the session ends.
            if (!jdbcCon.getAutoCommit()) jdbcCon.rollback();
            throw ex;
        } finally {
            jdbcCon.close();
        }
    }   //End of uploadObjectsToDB(.)


    // The test number is set on the object before its mandatory attributes are checked.
    private static void checkMandatory(String section,SCTObj obj) throws Exception {
        obj.settest_no(test.gettest_no());
        if(!obj.CheckMandatory())
            throw new Exception(section+": mandatory attribut is missing !");
    }


    // Inserts the row (or rows) of one section's object.
    private static void insertObject(String section,SCTObj obj) throws Exception {
        if(obj instanceof TestCommentObj) {
            TestCommentObj o=(TestCommentObj)obj;
            insert("test_comments","test_no,comments",new Object[] {o.gettest_no(),o.getcomment()});
        }
        else if(obj instanceof DefectObj)
            insertGetters("test_defects",obj,"test_no,defect_name,chan_1st,chan_last,url");
        else if(obj instanceof WebLinkObj)
            insertGetters("test_weblinks",obj,"test_no,description,url");
        else if(obj instanceof Test_rawdataObj) {
            Test_rawdataObj o=(Test_rawdataObj)obj;
            File f=new File(o.getfile_name());
            insert("test_rawdata","test_no,filename,raw_data",
                   new Object[] {o.gettest_no(),f.getName(),Files.readAllBytes(f.toPath())});
        }
        else if(obj instanceof Test_imageObj) {
            Test_imageObj o=(Test_imageObj)obj;
            File f=new File(o.getfile_name());
            insert("test_images","name,data,url,test_no,title",
                   new Object[] {f.getName(),Files.readAllBytes(f.toPath()),o.geturl(),o.gettest_no(),o.gettitle()});
        }
        else if(obj instanceof Test_Det_IVObj) {
            Test_Det_IVObj o=(Test_Det_IVObj)obj;
            // raw_data holds the bytes of the TEST section's BLOB file, if it names one.
            byte[] blob=null;
            if(test.getblob().length()!=0)
                blob=Files.readAllBytes(new File(test.getblob()).toPath());
            insert("tstdetivs","test_no,temperature,il150,il350,annealtime,dose_rate,raw_data",
                   new Object[] {o.gettest_no(),o.gettemperature(),o.getiL150(),o.getiL350(),
                                 opt(o.getOannealTime(),o.getannealTime()),
                                 opt(o.getOradDose(),o.getdose_rate()),blob});
        }
        else if(obj instanceof SCANInfoObj)
            insertGetters("test_scaninfos",obj,"test_no,point_type,n_points");
        else if(obj instanceof TestABCDObj) {
            insertGetters("tstabcds",obj,"test_no,MACHINENAME,ONLINESOFTREV,OFFLINESOFTREV,FIRMWAREREV,"
                          +"PRFFLG,DIGFLG,DPP");
            for(Enumeration e=((TestABCDObj)obj).getChannels().elements();e.hasMoreElements();) {
                TestABCDCHANObj c=(TestABCDCHANObj)e.nextElement();
                checkMandatory("ABCDCHAN",c);
                insert("tstabcdchans","test_no,channum,status,statusv,gain,\"OFFSET\",noise,trdacslope,trdacerr",
                       new Object[] {c.gettest_no(),c.getchanNum(),c.getstatus(),c.getstatusV(),c.getgain(),
                                     c.getoffset(),c.getnoise(),c.gettrDACSlope(),c.gettrDACErr()});
            }
        }
        else if(obj instanceof Test_Det_MfrObj)
            insertGetters("tstdetmfrs",obj,"test_no,temperature,iL150,iL350,subStrOrigin,subStrOrient,"
                          +"subStrRUpper,subStrRLower,thickness,vDep,rBiasUpper,rBiasLower");
        else if(obj instanceof Test_Det_VDepObj)
            insertGetters("tstdetvdeps",obj,"test_no,temperature,radDose,annealTime,VDep");
        else if(obj instanceof Test_Det_AlStrRObj)
            insertGetters("tstdetalstrrs",obj,"test_no,temperature,radDose,annealTime,AlStrR,AlStrR_SD");
        else if(obj instanceof Test_Det_BiasRObj)
            insertGetters("tstdetbiasrs",obj,"test_no,temperature,radDose,annealTime,BiasR,BiasR_SD");
        else if(obj instanceof Test_Det_CCplgObj)
            insertGetters("tstdetccplgs",obj,"test_no,temperature,radDose,annealTime,CCplg,CCplg_SD");
        else if(obj instanceof Test_Det_IStrCObj)
            insertGetters("tstdetistrcs",obj,"test_no,temperature,radDose,annealTime,IStrC,IStrC_SD");
        else if(obj instanceof Test_Det_FlatVObj)
            insertGetters("tstdetflatvs",obj,"test_no,temperature,radDose,annealTime,FlatV");
        else if(obj instanceof Test_Det_ILeakObj)
            insertGetters("tstdetileaks",obj,"test_no,temperature,radDose,annealTime,iLeak");
        else if(obj instanceof Test_Det_ImpRObj)
            insertGetters("tstdetimprs",obj,"test_no,temperature,radDose,annealTime,ImpR");
        else if(obj instanceof Test_Mod_XYObj)
            insertGetters("tstmodxys",obj,"test_no,mhx,mhy,msx,msy,midxf,midyf,sepf,sepb,stereo,"
                          +"a1,a2,a3,a4,machine,temperature");
        else if(obj instanceof Test_Mod_ZObj)
            insertGetters("tstmodzs",obj,"test_no,zavef,zaveb,zmaxf,zminf,zmaxb,zminb,zrmsf,zrmsb,"
                          +"machine,zarray,temperature");

        // The value lists of the vector sections
        if(obj instanceof Test_WaferObj) {
            Vector values=new Vector();
            for(Enumeration e=((Test_WaferObj)obj).getStructures();e.hasMoreElements();)
                values.addAll((Vector)e.nextElement());
            insertValues(section,values.elements());
        }
        else if(method(obj,"getValues")!=null) {
            insertValues(section,(Enumeration)invoke(obj,"getValues",null));
            if(method(obj,"getStrVal")!=null)
                insertValues(section,(Enumeration)invoke(obj,"getStrVal",null));
        }
    }


    /* Inserts the row of a section whose columns are named as its getters: each value is
     * get<column>(), or NULL where the object has an O flag getO<column>() that is false.
     */
    private static void insertGetters(String table,SCTObj obj,String columns) throws Exception {
        StringTokenizer st=new StringTokenizer(columns,",");
        Object[] values=new Object[st.countTokens()];
        for(int k=0;st.hasMoreTokens();k++) {
            String column=st.nextToken();
            values[k]=invoke(obj,"get"+column,null);
            if(method(obj,"getO"+column)!=null)
                values[k]=opt(((Boolean)invoke(obj,"getO"+column,null)).booleanValue(),values[k]);
        }
        insert(table,columns,values);
    }


    /* One row of test_values a value, pos counting from 1: a Double goes to num_value, anything
     * else to str_value as text.
     */
    private static void insertValues(String section,Enumeration values) throws Exception {
        for(int pos=1;values.hasMoreElements();pos++) {
            Object v=values.nextElement();
            insert("test_values","test_no,section,pos,num_value,str_value",
                   new Object[] {test.gettest_no(),section,pos,
                                 v instanceof Double ? v : null, v instanceof Double ? null : v.toString()});
        }
    }


    // An optional value whose O flag is false is inserted as NULL.
    private static Object opt(boolean given,Object value) {
        return given ? value : null;
    }


    // Inserts one row into table; a null value is written as NULL.
    private static void insert(String table,String columns,Object[] values) throws Exception {
        String marks="?";
        for(int k=1;k<values.length;k++) marks+=",?";
        PreparedStatement ps=jdbcCon.prepareStatement(
            "INSERT INTO "+table+" ("+columns+") VALUES ("+marks+")");
        for(int k=0;k<values.length;k++) ps.setObject(k+1,values[k]);
        ps.execute();
        printWarnings(ps);
        ps.close();
    }


    // We process the warnings issued by a statement
    private static void printWarnings(Statement st) throws SQLException {
        for(SQLWarning warning=st.getWarnings(); warning!=null; warning=warning.getNextWarning())
            System.out.println("Warning : " + warning.getMessage() + ":" + warning.getSQLState());
    }


    // This function removes the pending spaces and extras spaces between words.
    private static String remExtraBlank(String st){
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


    /* Reads one section, whose name follows the '%' in header, into a new object of its class.
     * line is left on the next % header or null.
     */
    private static void getSection(String header) throws Exception {
        int s=0;
        while(s<SECTIONS.length && !header.startsWith(SECTIONS[s])) s++;
        if(s==SECTIONS.length)
            throw new Exception("Error ! Section name unknown !!%"+header);

        SCTObj obj=(SCTObj)CLASSES[s].getDeclaredConstructor().newInstance();
        if(obj instanceof TestObj) {
            if(test!=null)
                throw new Exception("A test must be defined once ! Check the input file.");
            test=(TestObj)obj;
        }
        // The channels are written with their ABCD.
        else if(!(obj instanceof TestABCDCHANObj)) {
            VObjects.addElement(obj);
            VSections.addElement(SECTIONS[s]);
        }
        if(obj instanceof TestABCDObj)
            lastABCD=(TestABCDObj)obj;

        line=BR.readLine();
        while(line!=null&&!line.startsWith("%")){
            // A line is a comment only when # is its very first character.
            if(!line.startsWith("#")){
                line=remExtraBlank(line);
                // A line that does not name an attribute holds values.
                if(line.length()!=0 && !setAttribute(obj,line)) {
                    if(obj instanceof TestABCDCHANObj)
                        addChannel(line);
                    else
                        addValues(SECTIONS[s],obj,line);
                }
            }
            line=BR.readLine();
        }
    }


    /* Sets one "NAME : value" line, split at the first ':' only, through the setter whose name,
     * upper-cased and without "set", is the longest prefix of NAME. The value keeps its case and is
     * converted to the setter's parameter type. The test number comes from the database only.
     * False when the line names no attribute.
     */
    private static boolean setAttribute(SCTObj obj,String att) throws Exception {
        int colon=att.indexOf(':');
        if(colon<0) return false;
        String name=remExtraBlank(att.substring(0,colon)).toUpperCase();
        String value=remExtraBlank(att.substring(colon+1));

        Method setter=null;
        Method[] m=obj.getClass().getDeclaredMethods();
        for(int k=0;k<m.length;k++){
            String setName=m[k].getName().toUpperCase();
            Class[] types=m[k].getParameterTypes();
            if(setName.startsWith("SET") && !setName.equals("SETTEST_NO") && types.length==1
               && (types[0].isPrimitive() || types[0]==String.class || types[0]==Object.class)
               && name.startsWith(setName.substring(3))
               && (setter==null || setName.length()>setter.getName().length()))
                setter=m[k];
        }
        if(setter==null) return false;

        Class type=setter.getParameterTypes()[0];
        Object arg=value;
        if(type==double.class) arg=Double.valueOf(value);
        else if(type==int.class) arg=Integer.valueOf(value);
        else if(type==long.class) arg=Long.valueOf(value);
        invoke(obj,setter.getName(),arg);
        return true;
    }


    /* Adds the values of one line, separated by spaces, with addElement (setvalue for WAFER). In
     * the sections whose objects have addStrVal, the first value of the line goes there. A section
     * that takes no values has no attribute of that name.
     */
    private static void addValues(String section,SCTObj obj,String values) throws Exception {
        String add=method(obj,"addElement")!=null ? "addElement" : "setvalue";
        if(method(obj,add)==null)
            throw new Exception(section+" Section : Error ! Attribut name unknown : "+values);
        StringTokenizer st=new StringTokenizer(values," ");
        if(method(obj,"addStrVal")!=null)
            invoke(obj,"addStrVal",st.nextToken());
        while(st.hasMoreTokens())
            invoke(obj,add,st.nextToken());
    }


    // One channel a line: chanNum status statusV gain offset noise trDACSlope trDACErr.
    private static void addChannel(String values) throws Exception {
        if(lastABCD==null)
            throw new Exception("ABCDCHAN Section : Error ! An ABCD section must come before it.");
        StringTokenizer st=new StringTokenizer(values," ");
        TestABCDCHANObj c=new TestABCDCHANObj();
        c.setchanNum(Integer.parseInt(st.nextToken()));
        c.setstatus(Integer.parseInt(st.nextToken()));
        c.setstatusV(Integer.parseInt(st.nextToken()));
        c.setgain(Double.parseDouble(st.nextToken()));
        c.setoffset(Double.parseDouble(st.nextToken()));
        c.setnoise(Double.parseDouble(st.nextToken()));
        c.settrDACSlope(Double.parseDouble(st.nextToken()));
        c.settrDACErr(Double.parseDouble(st.nextToken()));
        lastABCD.setChannel(c);
    }


    // The object's method of that name, or null.
    private static Method method(Object obj,String name) {
        Method[] m=obj.getClass().getDeclaredMethods();
        for(int k=0;k<m.length;k++)
            if(m[k].getName().equals(name)) return m[k];
        return null;
    }


    // Calls the object's method of that name, with arg if it is not null.
    private static Object invoke(Object obj,String name,Object arg) throws Exception {
        try {
            return method(obj,name).invoke(obj,arg==null ? new Object[0] : new Object[] {arg});
        } catch (InvocationTargetException ex) {
            // The method's own exception, e.g. a date format error, is the one reported.
            throw (Exception)ex.getCause();
        }
    }

}   // end of class
