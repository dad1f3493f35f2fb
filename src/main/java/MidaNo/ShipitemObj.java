/*
 * Holds one shipped item's shipment number, received flag and serial number, and marks each field
 * as set when its setter runs, so that CheckMandatory can report whether all three have been
 * given.
 */
package MidaNo;

class ShipitemObj{
    // Ship_items ATTRIBUTS:
    private int ship_no;          //M
    private String recvd="";    //M
    private long ser_no;          //M
    
    //Set mandatories attributes true: 
    private boolean Mship_no=false;
    private boolean Mrecvd=false;
    private boolean Mser_no=false;
    
    //Set+Get functions: 
    void setship_no(int s) {
        Mship_no=true;
        ship_no=s;
    }
    void setrecvd(String r) {
        Mrecvd=true;
        recvd=r;
    }
    void setser_no(long s) { 
        Mser_no=true;
        ser_no=s;	
    }
    int getship_no() {
        return(ship_no);
    }
    String getrecvd() {
        return(recvd);
    }
    long getser_no() {
        return(ser_no);
    }
    
    // Mandatories:
    boolean CheckMandatory() {
        // This only records that each setter has been called; a value of zero or an empty string
        // still counts as set.
        if(Mship_no && Mrecvd && Mser_no) return(true);
        return(false);
    }	
}
