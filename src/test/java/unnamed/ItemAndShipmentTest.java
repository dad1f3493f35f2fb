/*
 * Runs the item and shipment upload programs on small data files and checks the rows they leave.
 * It also checks the serial-number range and ownership rules, and the messages logged beside a
 * rejected file. Uploads run as the user at location 5 unless a test names the user at location 6.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemAndShipmentTest {

    /**
     * SER_NO is a placeholder that item() replaces, so each test can pick the serial number it
     * needs.
     */
    static final String ITEM =
        "%ITEM\nSERNO : SER_NO\nCTYPE : Module\nEDATE : 15/03/2004\nASSM : NO\nPASS : YES\n"
        + "INITLS : AB\nLOCNNAME : Geneva\nMFR : Hamamatsu\n";

    static final String SHIPMENT =
        "%SHIPMENT\nSHIP DATE : 22/03/2004\nSENDER PERSON : AB\nSENDER LOCATION : Geneva\n"
        + "DEST PERSON : CD\nDEST LOCATION : Oxford\nCARRIER NAME : DHL\nWEIGHT : 14\n"
        + "%SHIPITEM\n20220050000001\n";

    static String item(String serNo) {
        return ITEM.replace("SER_NO", serNo);
    }

    @TempDir Path dir;

    @Test
    void uploadsAnItemOwnedByTheUser() throws Exception {
        StandIn db = new StandIn(dir);
        UploadItemData.main(new String[] {
            db.file("items.txt", item("20220050000001") + "RDATE : 20/03/2004\n"),
            "alice", "secret" });
        assertEquals("ALICE", db.value("SELECT owner FROM items WHERE ser_no = 20220050000001"));
        assertEquals("Module", db.value("SELECT ctype FROM items"));
        // Only the first ten characters are compared, so the check holds whether the column comes
        // back as a date or as a timestamp.
        assertEquals("2004-03-20", db.value("SELECT receipt_date FROM items").toString().substring(0, 10));
    }

    @Test
    void uploadsAShipmentOfTheUsersItem() throws Exception {
        StandIn db = new StandIn(dir);
        UploadItemData.main(new String[] {
            db.file("items.txt", item("20220050000001")), "alice", "secret" });
        UploadShipData.main(new String[] { db.file("ship.txt", SHIPMENT), "alice", "secret" });
        assertEquals("Oxford", db.value("SELECT dest_locn_name FROM ship"));
        assertEquals("NO", db.value("SELECT recvd FROM ship_items WHERE ser_no = 20220050000001"));
    }

    @Test
    void rejectsASerialNumberOutsideTheUsersRange() throws Exception {
        StandIn db = new StandIn(dir);
        String file = db.file("items.txt", item("20220060000001"));
        // The location 5 user may upload only serial numbers in the range quoted by the log
        // message. 20220060000001 lies past its upper end of 20220059999999, so no item row is
        // written.
        UploadItemData.main(new String[] { file, "alice", "secret" });
        assertEquals(0, db.count("items"));
        assertTrue(db.log(file).contains("not allowed ! (20220050000000-20220059999999)"));
    }

    @Test
    void rejectsShippingAnItemOfAnotherUser() throws Exception {
        StandIn db = new StandIn(dir);
        UploadItemData.main(new String[] {
            db.file("items.txt", item("20220050000001")), "alice", "secret" });
        String file = db.file("ship.txt", SHIPMENT);
        // The item belongs to the location 5 user, so a shipment of it by the location 6 user is
        // refused and the log says why.
        UploadShipData.main(new String[] { file, "bob", "secret" });
        assertEquals(0, db.count("ship"));
        assertTrue(db.log(file).contains("You are NOT the owner of the Item !"));
        // the uploads ended their sessions: only the query's own is left
        assertEquals(1, db.count("INFORMATION_SCHEMA.SESSIONS"));
    }
}
