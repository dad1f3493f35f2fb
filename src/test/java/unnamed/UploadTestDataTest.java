/*
 * Feeds test data files to UploadTestData, then checks the rows written to each section's table
 * and to test_values. A bad file must leave no rows at all and an explaining line in its log. The
 * first upload into a fresh database gets test number 1, and the queries rely on that. TEST is the
 * shared opening section, and each test appends its own sections after it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UploadTestDataTest {

    /**
     * The first line comes before any % header and the header is lower case, so every upload
     * relies on such lines being skipped and on section names matching in any case.
     */
    static final String TEST =
        "A header line before the first section\n"
        + "%test\nSER_NO : 20220050000001\nTEST_NAME : DetIV\nTEST_DATE : 23/03/2004\n"
        + "PASS : YES\nPROBLEM : NO\nLOCN_NAME : Geneva\nINITLS : AB\n";

    @TempDir Path dir;

    /** Uploads one data file as UploadTestData's user does and returns the file's path. */
    String upload(StandIn db, String text) throws Exception {
        String file = db.file("test.txt", text);
        UploadTestData.main(new String[] { file, "alice", "secret" });
        return file;
    }

    @Test
    void uploadsATestWithItsCoreSections() throws Exception {
        StandIn db = new StandIn(dir);
        String blob = db.file("iv.dat", "V I\n150 2e-9\n");
        String raw = db.file("run42.raw", "raw bytes");
        String image = db.file("module.png", "PNG data");
        // BLOB in the TEST section names the file whose bytes are expected in tstdetivs.raw_data.
        upload(db, TEST + "BLOB : " + blob + "\n"
               + "%COMMENT\n# a comment line\nCOMMENT : Leakage   low: see run 42\n"
               + "%DEFECT\nDEFECT_NAME : Noisy\nCHAN_1ST : 12\nCHAN_LAST : 14\n"
               + "%WEBLINK\nDESCRIPTION : Logbook\nURL : http://logbook.example/run/42\n"
               + "%RAWDATA\nFILE_NAME : " + raw + "\n"
               + "%IMAGE\nFILE_NAME : " + image + "\nTITLE : Front\n"
               + "%DET_IV\nTEMPERATURE : 20.5\nIL150 : 1.2e-6\nIL350 : 2.5e-6\nDOSE_RATE : 3\n");
        Object testNo = db.value("SELECT test_no FROM tests WHERE test_name = 'DetIV' AND passed = 'YES'");
        assertEquals(1, ((Number) testNo).intValue());
        // The comment is expected with its run of spaces cut to one, and with everything after the
        // first colon kept whole, second colon included.
        assertEquals("Leakage low: see run 42", db.value("SELECT comments FROM test_comments WHERE test_no = 1"));
        assertEquals(14, ((Number) db.value("SELECT chan_last FROM test_defects WHERE test_no = 1")).intValue());
        assertEquals("http://logbook.example/run/42", db.value("SELECT url FROM test_weblinks WHERE test_no = 1"));
        assertArrayEquals("raw bytes".getBytes(),
                          (byte[]) db.value("SELECT raw_data FROM test_rawdata WHERE filename = 'run42.raw' AND test_no = 1"));
        assertEquals("Front", db.value("SELECT title FROM test_images WHERE name = 'module.png' AND test_no = 1"));
        assertArrayEquals("V I\n150 2e-9\n".getBytes(), (byte[]) db.value("SELECT raw_data FROM tstdetivs WHERE test_no = 1"));
        assertEquals(3, ((Number) db.value("SELECT dose_rate FROM tstdetivs")).intValue());
        // No anneal time was given, so the column is expected to be NULL rather than zero.
        assertNull(db.value("SELECT annealtime FROM tstdetivs"));
    }

    /** n values, 16 a line. */
    static String values(int n) {
        // A line ends after every sixteenth value and after the last one. For n = 20, the first
        // line holds 1 to 16 and the second holds 17 to 20.
        StringBuilder b = new StringBuilder();
        for (int k = 1; k <= n; k++)
            b.append(k).append(k % 16 == 0 || k == n ? "\n" : " ");
        return b.toString();
    }

    double number(StandIn db, String sql) throws Exception {
        return ((Number) db.value(sql)).doubleValue();
    }

    @Test
    void uploadsTheVectorSections() throws Exception {
        StandIn db = new StandIn(dir);
        upload(db, TEST + "%SCANINFO\nPOINT_TYPE : threshold\nN_POINTS : 16\n" + values(16)
               + "%ABCD\nMACHINENAME : pc1\nONLINESOFTREV : 3.1\nOFFLINESOFTREV : 2.0\nFIRMWAREREV : 7\n"
               + "PRFFLG : 1\nDIGFLG : 0\nDPP : 12\n" + values(128)
               + "%ABCDCHAN\n0 0 1 55.5 12.5 1500 3.2 0.1\n1 0 1 56 12 1400 3.1 0.2\n"
               + "%BMZPROFILE\nFRONT 1.5 2.5\nBACK 3.5\n"
               + "%DAQINFO\nrun7 host:1 v2.3 ok\n");
        assertEquals("threshold", db.value("SELECT point_type FROM test_scaninfos WHERE test_no = 1 AND n_points = 16"));
        assertEquals("pc1", db.value("SELECT machinename FROM tstabcds WHERE test_no = 1 AND dpp = '12'"));
        // The 128 ABCD values 1 to 128 sum to 128 × 129 / 2 = 8256, and their positions run from 1
        // to 128.
        assertEquals(8256, number(db, "SELECT SUM(num_value) FROM test_values WHERE section = 'ABCD' AND test_no = 1"));
        assertEquals(128, number(db, "SELECT MAX(pos) FROM test_values WHERE section = 'ABCD'"));
        // Channel 1's line is 1 0 1 56 12 1400 3.1 0.2, and noise is its sixth value, 1400.
        assertEquals(1400, number(db, "SELECT noise FROM tstabcdchans WHERE channum = 1 AND test_no = 1"));
        // The sixteen SCANINFO values are expected as text, one str_value each, unlike the ABCD
        // values, which are summed as numbers.
        assertEquals(16, number(db, "SELECT COUNT(str_value) FROM test_values WHERE section = 'SCANINFO'"));
        // string first: the first value of each line is a string, the others are numbers
        assertEquals("BACK", db.value("SELECT str_value FROM test_values WHERE section = 'BMZPROFILE' AND pos = 2 AND str_value IS NOT NULL"));
        // Strings and numbers are counted apart, each from 1. From FRONT 1.5 2.5 and BACK 3.5,
        // BACK is string 2 and 3.5 is number 3, five rows in all.
        assertEquals(3.5, number(db, "SELECT num_value FROM test_values WHERE section = 'BMZPROFILE' AND pos = 3 AND num_value IS NOT NULL"));
        assertEquals(5, db.count("test_values WHERE section = 'BMZPROFILE'"));
        // The colon in host:1 does not make the DAQINFO line an attribute, and the whole token is
        // kept as the second value.
        assertEquals("host:1", db.value("SELECT str_value FROM test_values WHERE section = 'DAQINFO' AND pos = 2"));
    }

    @Test
    void rejectsAWrongNumberOfValuesOrChannelsWithoutAnABCD() throws Exception {
        StandIn db = new StandIn(dir);
        // One value, and three values split over two lines, must both fail OCBER2's mandatory
        // check. The complete COMMENT section before OCBER2 must not be written either.
        for (String ocber2 : new String[] { "1\n", "1 2\n3\n" }) {
            String file = upload(db, TEST + "%COMMENT\nCOMMENT : fine\n%OCBER2\n" + ocber2);
            assertTrue(db.log(file).contains("OCBER2: mandatory attribut is missing !"));
        }
        // ABCDCHAN comes first, so no ABCD section exists yet to hold its channel.
        String file = upload(db, TEST + "%ABCDCHAN\n0 0 1 55.5 12.5 1500 3.2 0.1\n%ABCD\nMACHINENAME : pc1\n");
        assertTrue(db.log(file).contains("An ABCD section must come before it."));
        assertEquals(0, db.count("tests"));
        assertEquals(0, db.count("test_comments"));
        assertEquals(0, db.count("test_values"));
    }

    @Test
    void uploadsTheDetectorAndModuleSections() throws Exception {
        StandIn db = new StandIn(dir);
        upload(db, TEST + "%DET_MFR\nTEMPERATURE : 21\nIL150 : 1.5\nIL350 : 2.5\nSUBSTRORIGIN : Wacker\nTHICKNESS : 285\n"
               + "%DET_ALSTRR\nALSTRR_SD : 0.4\nALSTRR : 15.2\nRADDOSE : 3e14\n"
               + "%MOD_Z\nZAVEF : 0.1\nZAVEB : 0.2\nZMAXF : 0.3\nZMINF : -0.3\nZMAXB : 0.4\nZMINB : -0.4\n"
               + "ZRMSF : 0.05\nZRMSB : 0.06\nMACHINE : CMM-2\nZARRAY : 0.1 0.2 0.15\nTEMPERATURE : 21.5\n");
        // Attributes absent from the file, such as VDEP here and TEMPERATURE in DET_ALSTRR, are
        // expected to be stored as NULL.
        assertEquals("Wacker", db.value("SELECT substrorigin FROM tstdetmfrs WHERE test_no = 1 AND thickness = 285 AND il350 = 2.5"));
        assertNull(db.value("SELECT vdep FROM tstdetmfrs"));
        // ALSTRR_SD comes before ALSTRR, yet each value must land in its own column, so the longer
        // attribute name has to win over its prefix.
        assertEquals(15.2, number(db, "SELECT alstrr FROM tstdetalstrrs WHERE test_no = 1 AND alstrr_sd = 0.4 AND raddose = 3e14"));
        assertNull(db.value("SELECT temperature FROM tstdetalstrrs"));
        // The spaces inside the ZARRAY value are kept, so the three numbers come back as one text
        // value.
        assertEquals("0.1 0.2 0.15", db.value("SELECT zarray FROM tstmodzs WHERE test_no = 1 AND machine = 'CMM-2' AND zminb = -0.4"));
    }

    @Test
    void rejectsAMissingValueOrAnUnknownAttributeOfADetectorSection() throws Exception {
        StandIn db = new StandIn(dir);
        // DET_ILEAK is complete, yet the incomplete DET_VDEP after it means nothing from the file
        // is stored.
        String file = upload(db, TEST + "%DET_ILEAK\nILEAK : 3e-6\n%DET_VDEP\nTEMPERATURE : 20\n");
        assertTrue(db.log(file).contains("DET_VDEP: mandatory attribut is missing !"));
        file = upload(db, TEST + "%DET_FLATV\nFLATV : -2.5\nFLAT_BAND : 3\n");
        // FLAT_BAND names no attribute of DET_FLATV, and the error is expected to quote the whole
        // line.
        assertTrue(db.log(file).contains("DET_FLATV Section : Error ! Attribut name unknown : FLAT_BAND : 3"));
        assertEquals(0, db.count("tests"));
        assertEquals(0, db.count("tstdetileaks"));
    }

    @Test
    void aMissingMandatoryAttributeCommitsNothing() throws Exception {
        StandIn db = new StandIn(dir);
        String file = upload(db, TEST + "%COMMENT\nCOMMENT : fine\n%DEFECT\nDEFECT_NAME : Noisy\nCHAN_1ST : 12\n");
        assertTrue(db.log(file).contains("DEFECT: mandatory attribut is missing !"));
        assertEquals(0, db.count("tests"));
        assertEquals(0, db.count("test_comments"));
        // Only the query's own session remains, so the failed upload must have closed its
        // connection.
        assertEquals(1, db.count("INFORMATION_SCHEMA.SESSIONS"));
    }

    @Test
    void rejectsAFileWithoutExactlyOneTestSection() throws Exception {
        StandIn db = new StandIn(dir);
        // The %test section is repeated without the header line, which gives two TEST sections.
        // The second file below has none.
        String file = upload(db, TEST + TEST.substring(TEST.indexOf('%')));
        assertTrue(db.log(file).contains("A test must be defined once !"));
        file = upload(db, "%COMMENT\nCOMMENT : no test\n");
        assertTrue(db.log(file).contains("A test must be defined once !"));
        assertEquals(0, db.count("tests"));
    }

    @Test
    void rejectsAnUnknownSectionBeforeConnecting() throws Exception {
        StandIn db = new StandIn(dir);
        String file = upload(db, TEST + "%NOISE\n1 2 3\n");
        String log = db.log(file);
        assertTrue(log.contains("Section name unknown !!%NOISE"));
        // The connection message must be absent, so an unknown section has to stop the upload
        // while the file is still being read. NOISE does not match HYBNOISE, because names are
        // matched from their start.
        assertTrue(!log.contains("Connection to the DB established."));
        assertEquals(0, db.count("tests"));
    }
}
