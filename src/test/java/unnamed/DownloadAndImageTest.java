/*
 * Checks that the download programs write stored BLOB bytes to a file unchanged, and that the
 * image upload programs store a file's bytes together with its name and option text. It also
 * checks that each of the four programs exits with status 1 when its input file or row is missing.
 * Each test builds a fresh H2 database in its own temporary folder through StandIn, so no state
 * passes between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DownloadAndImageTest {

    /**
     * Holds a zero byte and 0xff, so a download that treated the data as text or stopped at a zero
     * would fail the byte-for-byte comparison.
     */
    static final byte[] DATA = { 'r', 'a', 'w', 0, 1, 2, (byte) 0xff };

    @TempDir Path dir;

    /**
     * Runs the insert over the admin connection with DATA bound to its only placeholder, so the
     * SQL given must contain exactly one question mark.
     */
    void insert(StandIn db, String sql) throws Exception {
        try (Connection c = db.admin(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setBytes(1, DATA);
            ps.execute();
        }
    }

    @Test
    void downloadsRawDataByFileNameAndTestNumber() throws Exception {
        StandIn db = new StandIn(dir);
        insert(db, "INSERT INTO test_rawdata VALUES (7, 'run.raw', ?)");
        String out = dir.resolve("copy.raw").toString();
        DownloadRawData.main(new String[] { "7", "run.raw", "alice", "secret", out });
        assertArrayEquals(DATA, Files.readAllBytes(Path.of(out)));
    }

    @Test
    void downloadsDetectorIVRawDataByTestNumber() throws Exception {
        StandIn db = new StandIn(dir);
        insert(db, "INSERT INTO tstdetivs (test_no, raw_data) VALUES (8, ?)");
        String out = dir.resolve("iv.dat").toString();
        TestDetIVDownloadRawData.main(new String[] { "8", out, "alice", "secret" });
        assertArrayEquals(DATA, Files.readAllBytes(Path.of(out)));
    }

    @Test
    void uploadsAnItemImage() throws Exception {
        StandIn db = new StandIn(dir);
        String image = db.file("front.png", "PNG data");
        Upload_ItemImage.main(new String[] { "alice", "secret", "20220050000001", image, "-T", "Front" });
        // The stored title is expected to start with a space before the text given after -T, and
        // the URL in the next test likewise.
        assertEquals(" Front", db.value("SELECT title FROM item_images WHERE name = 'front.png' AND ser_no = 20220050000001"));
        assertArrayEquals("PNG data".getBytes(), (byte[]) db.value("SELECT data FROM item_images"));
    }

    @Test
    void uploadsATestImage() throws Exception {
        StandIn db = new StandIn(dir);
        String image = db.file("plot.png", "PNG plot");
        Upload_TestImage.main(new String[] { "alice", "secret", "12", image, "-U", "http://img.example/p" });
        assertEquals(" http://img.example/p", db.value("SELECT url FROM test_images WHERE name = 'plot.png' AND test_no = 12"));
        assertArrayEquals("PNG plot".getBytes(), (byte[]) db.value("SELECT data FROM test_images"));
    }

    /** Runs a program in a JVM of its own, as its user does, and returns its exit status. */
    int run(String program, String... args) throws Exception {
        // The child JVM gets this class path and the database folder as a -D option, because the
        // property StandIn sets exists only in this JVM. A separate process lets the exit status
        // be read without ending the test run itself.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "-Doracle.standin.dir=" + dir, "unnamed." + program));
        command.addAll(List.of(args));
        return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }

    @Test
    void aFailedUploadOrDownloadExitsWithStatusOne() throws Exception {
        new StandIn(dir);
        String missing = dir.resolve("missing.png").toString();
        assertEquals(1, run("Upload_ItemImage", "alice", "secret", "20220050000001", missing));
        assertEquals(1, run("Upload_TestImage", "alice", "secret", "12", missing));
        assertEquals(1, run("DownloadRawData", "7", "none.raw", "alice", "secret"));
        assertEquals(1, run("TestDetIVDownloadRawData", "8", "none.dat", "alice", "secret"));
    }
}
