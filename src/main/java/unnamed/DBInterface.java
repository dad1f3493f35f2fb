/*
 * Holds constants that build an Oracle thin JDBC URL from a host, port 1521 and an instance name.
 */
package unnamed;

public   interface DBInterface
{

    String HostDB_Server="dbhost.example";
    String DB_InstanceName="acaprd";
    String connectionName="jdbc:oracle:thin:@"+HostDB_Server+":1521:"+DB_InstanceName;

}
