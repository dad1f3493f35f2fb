package unnamed;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.h2.tools.RunScript;

/**
 * A new stand-in database in a folder, made as the README makes it: user ALICE (password secret)
 * at location 5 and user BOB at location 6. The programs reach it through oracle.standin.dir.
 */
class StandIn {

    final Path dir;

    StandIn(Path dir) throws Exception {
        this.dir = dir;
        System.setProperty("oracle.standin.dir", dir.toString());
        try (Connection c = admin(); Statement st = c.createStatement()) {
            RunScript.execute(c, new FileReader("stubs/oracle.sql"));
            RunScript.execute(c, new FileReader("sql/sctdb.sql"));
            for (String user : new String[] {"ALICE", "BOB"}) {
                st.execute("CREATE USER " + user + " PASSWORD 'secret'");
                st.execute("GRANT SELECT, INSERT, UPDATE ON SCHEMA PUBLIC TO " + user);
            }
            st.execute("INSERT INTO locns VALUES ('ALICE', 5)");
            st.execute("INSERT INTO locns VALUES ('BOB', 6)");
        }
    }

    Connection admin() throws Exception {
        return DriverManager.getConnection(
            "jdbc:h2:" + dir.resolve("acaprd").toAbsolutePath() + ";MODE=Oracle", "sa", "sa");
    }

    /** The first column of the first row of a query (a BLOB as bytes), or null when it has no row. */
    Object value(String sql) throws Exception {
        try (Connection c = admin(); Statement st = c.createStatement()) {
            ResultSet rs = st.executeQuery(sql);
            Object value = rs.next() ? rs.getObject(1) : null;
            return value instanceof Blob ? ((Blob) value).getBytes(1, (int) ((Blob) value).length()) : value;
        }
    }

    long count(String table) throws Exception {
        return ((Number) value("SELECT COUNT(*) FROM " + table)).longValue();
    }

    /** Writes a file in the folder and returns its path. */
    String file(String name, String text) throws Exception {
        return Files.writeString(dir.resolve(name), text).toString();
    }

    /** What an upload program logged for a data file it could not upload (the file stays put). */
    String log(String dataFile) throws Exception {
        return Files.readString(Path.of(dataFile + ".log"));
    }
}
