/*
 * STAND-IN, not Oracle's driver: no Oracle server can be had here. It takes the thin URL
 * jdbc:oracle:thin:@host:port:SID and opens, with the caller's user and password, the H2 database
 * <dir>/<SID> in Oracle mode, where <dir> is the system property oracle.standin.dir (default: the
 * working directory). It creates no database, and the host and port are never contacted.
 * stubs/oracle.sql binds the server-side calls of the code to the static methods below.
 */
package oracle.jdbc.driver;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {

    static final String PREFIX = "jdbc:oracle:thin:@";

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        String sid = url.substring(url.lastIndexOf(':') + 1);
        File db = new File(System.getProperty("oracle.standin.dir", "."), sid);
        return new org.h2.Driver().connect("jdbc:h2:" + db.getAbsolutePath()
                                           + ";MODE=Oracle;IFEXISTS=TRUE", info);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX)
            && url.substring(PREFIX.length()).split(":").length == 3;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() { return 1; }

    public int getMinorVersion() { return 0; }

    public boolean jdbcCompliant() { return false; }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /** DBMS_SESSION.SET_ROLE: changes nothing; a user's rights come from GRANTs. */
    public static void setRole(String role) {
    }

    /** O$DEGEN: hands its argument back unchanged; it decodes nothing. */
    public static String degen(String value) {
        return value;
    }
}
