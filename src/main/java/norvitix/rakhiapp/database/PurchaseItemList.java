/*
 * Holds one purchased item's id, status and purchase date, all as strings kept exactly as given.
 */
package norvitix.rakhiapp.database;

public class PurchaseItemList {
    public String purchaseitemid;
    public   String status;
    public  String dateofpurchase;
/**
 * Parameter order is id, status, date. The fields are public, so the setters are not the only way
 * to change them.
 */
public PurchaseItemList(String purchaseitemid, String status,String dateofpurchase){
    this.purchaseitemid=purchaseitemid;
    this.status=status;
    this.dateofpurchase=dateofpurchase;
}
    public String getDateofpurchase() {
        return dateofpurchase;
    }
    public void setDateofpurchase(String dateofpurchase) {
        this.dateofpurchase = dateofpurchase;
    }
    public String getPurchaseitemid() {
        return purchaseitemid;
    }

    public void setPurchaseitemid(String purchaseitemid) {
        this.purchaseitemid = purchaseitemid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
