/*
 * Holds one chocolate option: an id, a name, an image string and a price, with plain getters and
 * setters.
 */
package norvitix.rakhiapp.database;

public class ChocolateList {
    int  Chocolateid;
    String ChocolateName, ChocolateImage;
    Float ChocolatePrice;


    /**
     * Arguments come as image, price, id, name, which differs from the field order. Swapping the
     * two string arguments at a call site compiles but stores the image as the name. The float
     * price is boxed into the Float field.
     */
    public ChocolateList(String ChocolateImage,float ChocolatePrice,int Chocolateid,String ChocolateName){
        this.Chocolateid=Chocolateid;
        this.ChocolateName=ChocolateName;
        this.ChocolatePrice=ChocolatePrice;
        this.ChocolateImage=ChocolateImage;

    }

    public int getChocolateid() {
        return Chocolateid;
    }

    public void setChocolateid(int chocolateid) {
        Chocolateid = chocolateid;
    }

    public String getChocolateName() {
        return ChocolateName;
    }

    public void setChocolateName(String chocolateName) {
        ChocolateName = chocolateName;
    }

    public Float getChocolatePrice() {
        return ChocolatePrice;
    }

    public void setChocolatePrice(Float chocolatePrice) {
        ChocolatePrice = chocolatePrice;
    }

    public String getChocolateImage() {
        return ChocolateImage;
    }

    public void setChocolateImage(String chocolateImage) {
        ChocolateImage = chocolateImage;
    }
}
