/*
 * Holds one box option: an id, a name, an image string and a price, with plain getters and
 * setters.
 */
package norvitix.rakhiapp.database;

public class BoxList {
    int  Boxid;
    String BoxName, BoxImage;
    Float BoxPrice;


    /**
     * Arguments come as image, price, id, name, which differs from the field order. The float
     * price is boxed into the Float field, so it is null only if setBoxPrice is given null.
     */
    public BoxList(String BoxImage,float BoxPrice,int Boxid,String BoxName){
        this.Boxid=Boxid;
        this.BoxName=BoxName;
        this.BoxPrice=BoxPrice;
        this.BoxImage=BoxImage;

    }

    public int getBoxid() {
        return Boxid;
    }

    public void setBoxid(int boxid) {
        Boxid = boxid;
    }

    public String getBoxName() {
        return BoxName;
    }

    public void setBoxName(String boxName) {
        BoxName = boxName;
    }

    public Float getBoxPrice() {
        return BoxPrice;
    }

    public void setBoxPrice(Float boxPrice) {
        BoxPrice = boxPrice;
    }

    public String getBoxImage() {
        return BoxImage;
    }

    public void setBoxImage(String boxImage) {
        BoxImage = boxImage;
    }
}
