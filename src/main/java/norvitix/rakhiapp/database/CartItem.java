/*
 * Bundles the four parts of one cart entry: prepack, rakhi, box and chocolate. Each part has an
 * icon string, an int id and a float price, and every field has a getter and a setter.
 */
package norvitix.rakhiapp.database;

public class CartItem {
    String chocolateicon,rakhiicon,prepackicon,boxicon;
    int prepackid,rakhiid,boxid,chocolateid;
    /**
     * Prices are primitive floats, so every part always carries a number even when no value is
     * meaningful.
     */
    float prepackprice,rakhiprice,boxprice,chocolateprice;

    /**
     * The twelve arguments are grouped as icons, then ids, then prices, each group in prepack,
     * rakhi, box, chocolate order. Neighbouring parameters share a type, so swapped arguments at a
     * call site compile without error and store values in the wrong fields.
     */
    public CartItem(String prepackicon,String rakhiicon,String boxicon,String chocolateicon,int prepackid,int rakhiid,int boxid,int chocolateid,float prepackprice,float rakhiprice,float boxprice,float chocolateprice){
        this.prepackicon=prepackicon;
        this.rakhiicon=rakhiicon;
        this.chocolateicon=chocolateicon;
        this.boxicon=boxicon;
        this.prepackid=prepackid;
        this.rakhiid=rakhiid;
        this.rakhiicon=rakhiicon;
        this.boxid=boxid;
        this.prepackprice=prepackprice;
        this.chocolateid=chocolateid;
        this.rakhiprice=rakhiprice;
        this.boxprice=boxprice;
        this.chocolateprice=chocolateprice;

    }

    public String getRakhiicon() {
        return rakhiicon;
    }

    public void setRakhiicon(String rakhiicon) {
        this.rakhiicon = rakhiicon;
    }

    public String getChocolateicon() {
        return chocolateicon;
    }

    public void setChocolateicon(String chocolateicon) {
        this.chocolateicon = chocolateicon;
    }

    public String getPrepackicon() {
        return prepackicon;
    }

    public void setPrepackicon(String prepackicon) {
        this.prepackicon = prepackicon;
    }

    public int getPrepackid() {
        return prepackid;
    }

    public void setPrepackid(int prepackid) {
        this.prepackid = prepackid;
    }

    public float getPrepackprice() {
        return prepackprice;
    }

    public void setPrepackprice(float prepackprice) {
        this.prepackprice = prepackprice;
    }

    public String getBoxicon() {
        return boxicon;
    }

    public void setBoxicon(String boxicon) {
        this.boxicon = boxicon;
    }

    public int getRakhiid() {
        return rakhiid;
    }

    public void setRakhiid(int rakhiid) {
        this.rakhiid = rakhiid;
    }

    public int getBoxid() {
        return boxid;
    }

    public void setBoxid(int boxid) {
        this.boxid = boxid;
    }

    public int getChocolateid() {
        return chocolateid;
    }

    public void setChocolateid(int chocolateid) {
        this.chocolateid = chocolateid;
    }

    public float getRakhiprice() {
        return rakhiprice;
    }

    public void setRakhiprice(float rakhiprice) {
        this.rakhiprice = rakhiprice;
    }

    public float getBoxprice() {
        return boxprice;
    }

    public void setBoxprice(float boxprice) {
        this.boxprice = boxprice;
    }

    public float getChocolateprice() {
        return chocolateprice;
    }

    public void setChocolateprice(float chocolateprice) {
        this.chocolateprice = chocolateprice;
    }
}
