/*
 * Holds one catalogue row, fixed at construction. The fields are package-visible, so code in the
 * database package can read them directly, while other code uses the getters.
 */
package norvitix.rakhiapp.database;

/**
 * One catalogue row as the grids show it.
 */
public class GridItem {
	String image, description, info, code, outOfStock;
	int typeid, itemid;
	/**
	 * The grids print this after "Rs.".
	 */
	float price;

	public GridItem(String image, int typeid, int itemid, float price, String description, String info, String code, String outOfStock) {
		this.image = image;
		this.typeid = typeid;
		this.itemid = itemid;
		this.price = price;
		this.description = description;
		this.info = info;
		this.code = code;
		this.outOfStock = outOfStock;
	}

	public String getImage() {
		return image;
	}

	public int getItemid() {
		return itemid;
	}

	public float getPrice() {
		return price;
	}

	public String getInfo() {
		return info;
	}

	public String getDescription() {
		return description;
	}

	public String getCode() {
		return code;
	}

	/**
	 * This is text, not a flag; the tests put an item in stock by setting its column to '0'.
	 */
	public String getOutOfStock() {
		return outOfStock;
	}
}
