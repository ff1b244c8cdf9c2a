/*
 * Carries one order's summary: order, payment and tracking ids, status and purchase date as
 * strings, and three float costs. The fields are public, so callers can read and change them
 * directly as well as through the getters and setters.
 */
package norvitix.rakhiapp.database;

public class MyOrderList {
    public String orderid;
    public String paymentid;
    public String trackingid;

    public String orderstatus;
    public String dateofpurchase;

    /**
     * The three costs are stored exactly as given; nothing here checks that the total equals
     * shipping plus order cost.
     */
    public float totolcost;
    public float shippingcost;
    public float ordercost;

    /**
     * Argument order is the three ids, status, date, then total, shipping and order cost; the
     * totlacost parameter is stored in totolcost. The date stays as the caller's string and is not
     * parsed, so any format passes through unchanged.
     */
    public MyOrderList(String orderid, String paymentid,String trackingid,String orderstatus, String dateofpurchase,float totlacost, float shippingcost,float ordercost) {
        this.orderid = orderid;
        this.paymentid = paymentid;
        this.trackingid = trackingid;

        this.orderstatus = orderstatus;
        this.dateofpurchase = dateofpurchase;

        this.totolcost = totlacost;
        this.shippingcost = shippingcost;
        this.ordercost = ordercost;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public String getTrackingid() {
        return trackingid;
    }

    public void setTrackingid(String trackingid) {
        this.trackingid = trackingid;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getDateofpurchase() {
        return dateofpurchase;
    }

    public void setDateofpurchase(String dateofpurchase) {
        this.dateofpurchase = dateofpurchase;
    }

    public float getTotolcost() {
        return totolcost;
    }

    public void setTotolcost(float totolcost) {
        this.totolcost = totolcost;
    }

    public float getShippingcost() {
        return shippingcost;
    }

    public void setShippingcost(float shippingcost) {
        this.shippingcost = shippingcost;
    }

    public float getOrdercost() {
        return ordercost;
    }

    public void setOrdercost(float ordercost) {
        this.ordercost = ordercost;
    }
}
