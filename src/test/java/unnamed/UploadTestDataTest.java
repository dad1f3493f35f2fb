package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UploadTestDataTest {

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
        upload(db, TEST + "BLOB : " + blob + "\n"
               + "%COMMENT\n# a comment line\nCOMMENT : Leakage   low: see run 42\n"
               + "%DEFECT\nDEFECT_NAME : Noisy\nCHAN_1ST : 12\nCHAN_LAST : 14\n"
               + "%WEBLINK\nDESCRIPTION : Logbook\nURL : http://logbook.example/run/42\n"
               + "%RAWDATA\nFILE_NAME : " + raw + "\n"
               + "%IMAGE\nFILE_NAME : " + image + "\nTITLE : Front\n"
               + "%DET_IV\nTEMPERATURE : 20.5\nIL150 : 1.2e-6\nIL350 : 2.5e-6\nDOSE_RATE : 3\n");
        Object testNo = db.value("SELECT test_no FROM tests WHERE test_name = 'DetIV' AND passed = 'YES'");
        assertEquals(1, ((Number) testNo).intValue());
        assertEquals("Leakage low: see run 42", db.value("SELECT comments FROM test_comments WHERE test_no = 1"));
        assertEquals(14, ((Number) db.value("SELECT chan_last FROM test_defects WHERE test_no = 1")).intValue());
        assertEquals("http://logbook.example/run/42", db.value("SELECT url FROM test_weblinks WHERE test_no = 1"));
        assertArrayEquals("raw bytes".getBytes(),
                          (byte[]) db.value("SELECT raw_data FROM test_rawdata WHERE filename = 'run42.raw' AND test_no = 1"));
        assertEquals("Front", db.value("SELECT title FROM test_images WHERE name = 'module.png' AND test_no = 1"));
        assertArrayEquals("V I\n150 2e-9\n".getBytes(), (byte[]) db.value("SELECT raw_data FROM tstdetivs WHERE test_no = 1"));
        assertEquals(3, ((Number) db.value("SELECT dose_rate FROM tstdetivs")).intValue());
        assertNull(db.value("SELECT annealtime FROM tstdetivs"));
    }

    @Test
    void aMissingMandatoryAttributeCommitsNothing() throws Exception {
        StandIn db = new StandIn(dir);
        String file = upload(db, TEST + "%COMMENT\nCOMMENT : fine\n%DEFECT\nDEFECT_NAME : Noisy\nCHAN_1ST : 12\n");
        assertTrue(db.log(file).contains("DEFECT: mandatory attribut is missing !"));
        assertEquals(0, db.count("tests"));
        assertEquals(0, db.count("test_comments"));
    }

    @Test
    void rejectsAFileWithoutExactlyOneTestSection() throws Exception {
        StandIn db = new StandIn(dir);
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
        assertTrue(!log.contains("Connection to the DB established."));
        assertEquals(0, db.count("tests"));
    }
}
