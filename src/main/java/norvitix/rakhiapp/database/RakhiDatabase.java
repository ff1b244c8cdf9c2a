/*
 * Keeps the app's local SQLite store: a catalogue of rakhis, chocolates, boxes, prepacks and
 * shipping countries that is seeded when the database is created, plus a shopping basket and an
 * order history. The basket is the MasterTable row whose orderStatus is 'basket'; its lines live
 * in MyOrders and point back to it through masterId, and insert_item and DeleteCartData keep that
 * row's running totalAmount in step with the lines. At checkout, update_status copies session
 * values such as orderId onto the basket row; update_transaction_status and update_tracking_id
 * then find the row by that orderId, and the 'Success' status moves it into the history read by
 * GetMyOrderItem and GetMyOrderList. Most read methods share the cursor field c and turn cursor
 * rows into lists or LinkedHashMaps whose key names callers depend on.
 */
package norvitix.rakhiapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * SQLiteOpenHelper subclass, so the database file is opened lazily on the first
 * getReadableDatabase or getWritableDatabase call. At that point onCreate runs for a missing file
 * and onUpgrade runs for a file stored with an older version. All columns are TEXT, so prices, ids
 * and flags are stored as strings and are parsed with Integer.valueOf or Float.valueOf, or
 * compared with CAST, at the point where they are read.
 */
public class RakhiDatabase extends SQLiteOpenHelper{

/**
 * The file name under the app's database directory. Changing it makes the helper create a fresh,
 * freshly seeded database and leaves the old file and its orders behind.
 */
static final String DATABASE_NAME = "RakhiAppDB.db";
	
	/**
	 * Table names used by the query methods. onCreate spells the same names as literals, so a
	 * rename here must also be made in every CREATE and INSERT string in onCreate, or the queries
	 * would target tables that were never created.
	 */
	private static final String TABLE_ITEM_LIST = "ItemList";
	private static final String TABLE_RAKHI_TYPE = "RakhiTypeTable";
	private static final String TABLE_MY_ORDER = "MyOrders";
	private static final String TABLE_MASTER_TABLE = "MasterTable";
	
	/**
	 * Lookup tables that only onCreate fills; no method here writes to them afterwards. onUpgrade
	 * does not drop them, so their seed rows stay as first created.
	 */
	private static final String TABLE_CHOCOLATE="ChocolateTable";
	private static final String TABLE_BOX="BoxTable";
	private static final String TABLE_PREPACK="PrepackTable";
	private static final String TABLE_COUNTRY="CountryTable";
	
	/**
	 * Holds the same string as COL_CHOCOLATE_ID below. The two constants are used interchangeably
	 * for the chocolateId column of both ChocolateTable and MyOrders.
	 */
	private static final String COL_CHOCOLOATE_ID="chocolateId";
	private static final String COL_CHOCOLATE_NAME="chocolateName";
	private static final String COL_CHOCOLATE_PRICE="chocolatePrice";
	private static final String COL_CHOCOLATE_URL="chocolateUrl";
	
	/**
	 * The value "contryId" must stay exactly as the CountryTable DDL spells it. get_country_list
	 * reads it with getColumnIndexOrThrow, which throws if the spelling differs.
	 */
	private static final String COL_COUNTRY_ID="contryId";
	private static final String COL_COUNTRY_NAME="countryName";
	/**
	 * Names a column in both CountryTable and MasterTable. In MasterTable it is set to "0" for a
	 * new basket and overwritten by update_status with the delivery cost.
	 */
	private static final String COL_SHIPPING_CHARGES="shippingCharges";
	
	
	/**
	 * BoxTable column names. boxId and boxPrice are also columns of MyOrders, so the same
	 * constants address a basket line's box fields.
	 */
	private static final String COL_BOX_ID="boxId";
	private static final String COL_BOX_NAME="boxName";
	private static final String COL_BOX_PRICE="boxPrice";
	private static final String COL_BOX_URL="boxUrl";
	
	/**
	 * Prepack column names, shared by PrepackTable and MyOrders. A basket line with a non-empty
	 * prepackId is treated as a prepack line by insert_item.
	 */
	private static final String COL_PREPACK_ID="prepackId";
	private static final String COL_PREPACK_NAME="prepackName";
	private static final String COL_PREPACK_PRICE="prepackPrice";
	
	/**
	 * The INTEGER PRIMARY KEY AUTOINCREMENT column of every table. For MasterTable it is the
	 * basket or order id that MyOrders.masterId refers to and that several methods return as
	 * master_id.
	 */
	private static final String COL_ID="id";
	/**
	 * Links each MyOrders line to its MasterTable row. Lines are written with the master id as a
	 * string, and queries bind it back as a string parameter.
	 */
	private static final String COL_MASTER_ID="masterId";
	private static final String COL_RAKHI_ID="rakhiId";
	private static final String COL_CHOCOLATE_ID="chocolateId";
	private static final String COL_RAKHI_PRICE="rakhiPrice";
	
	
	/**
	 * MasterTable columns. orderId starts as "0" for a new basket and is replaced by
	 * update_status. It is the key that update_tracking_id and update_transaction_status match on,
	 * while other lookups use the local id column.
	 */
	private static final String COL_ORDER_ID="orderId";
	private static final String COL_PAYMENT_ID="paymentId";
	private static final String COL_TRACKING_ID="trackingId";
	private static final String COL_ORDER_DATE="orderDate";
	/**
	 * The code here writes only two values to orderStatus: 'basket' for the single open cart, and
	 * 'Success' after update_transaction_status. Queries match these strings exactly, including
	 * case.
	 */
	private static final String COL_ORDER_STATUS="orderStatus";
	private static final String COL_TOTAL_AMOUNT="totalAmount";
	private static final String COL_ORDER_AMOUNT="orderAmount";
	private static final String COL_CURRENCY="currency";
	/**
	 * Stored as given by update_discount_flag and handed back as "discount" or "Discount" by
	 * GetBasketItem and get_tracking_details. No arithmetic here depends on it.
	 */
	private static final String COL_DISCOUNT_FLAG="discountFlag";
	/**
	 * Every seeded item row stores "1" here. The value is passed through unparsed to GridItem, so
	 * callers decide what it means.
	 */
	private static final String COL_OUT_OF_STOCK="outOfStock";
	/**
	 * Column holding each catalogue item's code. getrakhiCode and GetImageOfItemId read it back.
	 */
	private static final String COL_CODE="Code";
	/**
	 * Scratch fields that only DeleteCartData assigns, one set per MyOrders row it reads. Because
	 * they are instance fields, they keep the last deleted line's prices between calls.
	 */
	private String rakhiprice,chocolateprice,boxprice,prepackprice;
	
	/**
	 * SQLiteOpenHelper compares this value with the version stored in the file. Raising it makes
	 * every installed database with a lower version run onUpgrade once on its next open.
	 */
	static final int DATABASE_VERSION = 5;
        
	/**
	 * Column names for ItemList and RakhiTypeTable. onUpgrade builds its DDL from these constants
	 * while onCreate uses literals, so both must keep producing the same schema.
	 */
	private static final String itemid = "ItemID";
    private static final String typeid = "TypeID";
	private static final String name = "Name";
	private static final String price = "Price";
	private static final String image = "Image";
	private static final String description = "Description";
	private static final String dollarprice = "DollarPrice";
	private static final String status = "Status";
	private static final String rakhitype = "RakhiType";
	private static final String purchaseitemid = "PurchaseItemId";
	private static final String info = "Info";
	private static final String dateofpurchase = "DateOfPurchase";
	
	
	/**
	 * Passes a null CursorFactory, so cursors are the default SQLiteCursor. No database work
	 * happens until a method asks for a database handle.
	 */
	public RakhiDatabase(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	/**
	 * Runs only when the database file does not exist yet. SQLiteOpenHelper wraps it in a
	 * transaction, so if any statement throws, nothing is committed, the version is not recorded,
	 * and the next open runs onCreate again from scratch.
	 */
	public void onCreate(SQLiteDatabase db) {		
		// Info, DollarPrice and RakhiType are created but never filled by the seed inserts below,
		// so they are NULL for seeded rows. Only InsertRakhiData sets them.
		db.execSQL("CREATE TABLE IF NOT EXISTS ItemList (id INTEGER PRIMARY KEY AUTOINCREMENT,TypeID TEXT,ItemID TEXT,Price TEXT,Image TEXT,Description TEXT,Info TEXT,DollarPrice Text,RakhiType Text,Code Text,outOfStock TEXT);");
		// RakhiType holds the category key '1' to '4' that matches ItemList.TypeID. Name holds the
		// label shown for that key.
		db.execSQL("CREATE TABLE IF NOT EXISTS RakhiTypeTable (id INTEGER PRIMARY KEY AUTOINCREMENT,RakhiType TEXT,Name TEXT);");
		// One row per basket or order line. Each component id and price is a separate column, and
		// empty strings mark a component that the line lacks.
		db.execSQL("CREATE TABLE IF NOT EXISTS MyOrders(id INTEGER PRIMARY KEY AUTOINCREMENT,masterId TEXT,rakhiId TEXT,boxId TEXT,chocolateId TEXT,prepackId TEXT,rakhiPrice TEXT,boxPrice TEXT,chocolatePrice TEXT,prepackPrice TEXT)");
		// One row per basket or finished order. totalAmount is kept as the running sum of the line
		// prices, and orderAmount and shippingCharges stay "0" until update_status copies session
		// values in.
		db.execSQL("CREATE TABLE IF NOT EXISTS MasterTable(id INTEGER PRIMARY KEY AUTOINCREMENT,orderId TEXT,paymentId TEXT,trackingId TEXT,orderDate TEXT,orderStatus TEXT,totalAmount TEXT,shippingCharges TEXT,orderAmount TEXT,currency TEXT,discountFlag TEXT);");
		
		// Catalogue tables for add-ons, read back whole by GetAllChocolateData and GetAllBoxData.
		// The url columns are passed on as the image argument.
		db.execSQL("CREATE TABLE IF NOT EXISTS ChocolateTable (id INTEGER PRIMARY KEY AUTOINCREMENT,chocolateId TEXT,chocolateName TEXT,chocolatePrice TEXT,chocolateUrl TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS BoxTable (id INTEGER PRIMARY KEY AUTOINCREMENT,boxId TEXT,boxName TEXT,boxPrice TEXT,boxUrl TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS PrepackTable (id INTEGER PRIMARY KEY AUTOINCREMENT,prepackId TEXT,prepackPrice TEXT,prepackName TEXT);");
		// Country id and flat shipping charge per destination, read by get_country_list as a name
		// to "id_charge" map.
		db.execSQL("CREATE TABLE IF NOT EXISTS CountryTable (id INTEGER PRIMARY KEY AUTOINCREMENT,contryId TEXT,countryName TEXT,shippingCharges TEXT);");
		
		// Four prepack rows, each with prepackId '1'. Each insert passes its second value into
		// prepackPrice and its third into prepackName, in the column order listed.
		db.execSQL("INSERT INTO PrepackTable (prepackId,prepackPrice,prepackName) VALUES ('1','Silver','325')");
		db.execSQL("INSERT INTO PrepackTable (prepackId,prepackPrice,prepackName) VALUES ('1','Gold','390')");
		db.execSQL("INSERT INTO PrepackTable (prepackId,prepackPrice,prepackName) VALUES ('1','Platinum','586')");
		db.execSQL("INSERT INTO PrepackTable (prepackId,prepackPrice,prepackName) VALUES ('1','Diamond','686')");
		
		// Two chocolate rows. chocolateId is parsed with Integer.valueOf and chocolatePrice with
		// Float.valueOf, so both must stay numeric text.
		db.execSQL("INSERT INTO ChocolateTable (chocolateId,chocolateName,chocolatePrice,chocolateUrl) VALUES ('1', 'Kitkat','18.00','kitkat')");
		db.execSQL("INSERT INTO ChocolateTable (chocolateId,chocolateName,chocolatePrice,chocolateUrl) VALUES ('2', 'Snikers','25.00','Snikers')");
		
		// Four box rows with ids 1 to 4. boxPrice must stay numeric text for GetAllBoxData.
		db.execSQL("INSERT INTO BoxTable (boxId,boxName,boxPrice,boxUrl) VALUES ('1', 'Simple White DTDC Box','15.00','kitkat')");
		db.execSQL("INSERT INTO BoxTable (boxId,boxName,boxPrice,boxUrl) VALUES ('2', 'Red & Gold Paper Box','264.00','Snikers')");
		db.execSQL("INSERT INTO BoxTable (boxId,boxName,boxPrice,boxUrl) VALUES ('3', 'Wooden Box','352.00','kitkat')");
		db.execSQL("INSERT INTO BoxTable (boxId,boxName,boxPrice,boxUrl) VALUES ('4', 'Ethnic Box','396.00','Snikers')");
		
		// Thirty destinations with contryId 1 to 30. get_country_list keys its map by countryName,
		// so two rows with the same name would collapse into one entry.
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('1','BAHRAIN','684.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('2','BANGLADESH','1571.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('3','BELGIUM','1100.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('4','BHUTAN','350.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('5','CANADA','1325.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('6','DENMARK','1250.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('7','FRANCE','1100.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('8','GERMANY','790.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('9','HONG KONG','380.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('10','ITALY','1250.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('11','KENYA','710.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('12','KUWAIT','800.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('13','LUXEMBOURG','1250.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('14','MALAYSIA','1100.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('15','NEPAL','210.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('16','NETHERLANDS','1100.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('17','POLAND','1100.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('18','PORTUGAL','1250.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('19','QATAR','720.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('20','ROMANIA','1250.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('21','SINGAPORE','370.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('22','SOUTH AFRICA','950.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('23','SRI LANKA','371.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('24','SWEDEN','1250.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('25','SWITZERLAND','1250.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('26','THAILAND','1100.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('27','TURKEY','1100.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('28','UNITED ARAB EMIRATES','280.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('29','UNITED KINGDOM','850.00')");
		db.execSQL("INSERT INTO CountryTable (contryId,countryName,shippingCharges)  VALUES ('30','UNITED STATES','950.00')");
		
		
		
		
		// Category keys '1' to '4'. Each key matches the TypeID that GetRakhiData and
		// GetSpecificRakhiData filter on.
		db.execSQL("INSERT INTO RakhiTypeTable (RakhiType,Name) VALUES ('1', 'Ethnic')");
		db.execSQL("INSERT INTO RakhiTypeTable (RakhiType,Name) VALUES ('2', 'Fancy')");
		db.execSQL("INSERT INTO RakhiTypeTable (RakhiType,Name) VALUES ('3', 'Premium')");
		db.execSQL("INSERT INTO RakhiTypeTable (RakhiType,Name) VALUES ('4', 'Auspicious')");
		
		
		
		
		
		// Category 1 items with ItemID 1 to 15. Across all categories ItemID is unique and runs 1
		// to 15 and then 20 to 99, because getrakhiCode and GetImageOfItemId look items up by
		// ItemID alone.
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','1','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/11.jpg','Heart Look Designer Zardosi Brother Rakhi','DR165','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','2','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/22.jpg','Swastik Purple Pearls Rakhi','AU175','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','3','169.00','http://203.0.113.10/rakhi_images/Category-Ethnic/33.jpg','Dimond Oval Swastik','AU167','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','4','160.00','http://203.0.113.10/rakhi_images/Category-Ethnic/44.jpg','Lambodara Rakhi','AU138','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','5','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/55.jpg','Binding Relations with Love','ZZRT16','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','6','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/66.jpg','Blooming Love Expressions','ZZRT14','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','7','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/77.jpg','Alloyed with Love Thread Rakhi','ZZRT12','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','8','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/88.jpg','Glass bead thread rakhi','ZZRT10','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','9','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/99.jpg','Golden Beads Thread Rakhi','RT121','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','10','155.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1010.jpg','Beads Symbol Thread Rakhi','RT132','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','11','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1111.jpg','Alloyed with Lov','ZZRT13','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','12','169.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1212.jpg','Gold Stone Beads Natural Rudraksh','AU129','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','13','160.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1313.jpg','Fabulous Kalash Rakhi','AU135','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','14','155.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1414.jpg','Classy Art Thread Rakhi','RT122','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','15','165.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1515.jpg','Anokha Bandhan Moli work Rakhi','RT123','1')");
		
		
		// Three category 3 items with ItemID 20 to 22, inserted ahead of the second category 1
		// block. This has no effect on results, since queries filter by TypeID.
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','20','890.00','http://203.0.113.10/rakhi_images/Category-Premium/5.jpg','Jewel rakhi','MPRIS57653741410','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','21','750.00','http://203.0.113.10/rakhi_images/Category-Premium/6.jpg','AMERCIAN DIAMOND RAKHI','MFASH67635391810','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','22','800.00','http://203.0.113.10/rakhi_images/Category-Premium/7.jpg','Designer handmade rakhi','MASHI80533558950','1')");
		
		
		// Further category 1 items, ItemID 23 to 35, all at 267.00. Category 1 totals 28 rows.
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','23','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c1.jpg','Blessed Rudraksha Rakhi','AU115','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','24','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c2.jpg','Auspicious OM Moli Rakhi','AU131','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','25','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c3.jpg','Enticing Beauty Thread','ZZRT15','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','26','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c4.jpg','Big Om Auspicious Rakhi','AU130','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','27','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c5.jpg','Elegant Rudra Rakhi','AU137','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','28','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c6.jpg','Ik Onkar Rakhi','AU144','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','29','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c7.jpg','Rudraksha Designer Rakhi','RT120','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','30','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c8.jpg','Sudarshan Rudraksha Rakhi','RT118','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','31','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c9.jpg','Sky Blue Bead Rakhi','RT113','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','32','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c10.jpg','Purple Fashion Thread','RT111','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','33','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c11.jpg','Sudarshan Rudraksha Designer Rakhi','RT119','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','34','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c12.jpg','Red Bead Rakhi Thread','RT110','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('1','35','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c13.jpg','Admirable Om Rakhi','ZR134','1')");
		
		// Category 2 items, ItemID 36 to 66, priced 343.00 to 442.00.
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','36','350.00','http://203.0.113.10/rakhi_images/Category-Fancy/a1.jpg','Auspicious Ganesha Rakhi for Brother','ZZRT87','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','37','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a2.jpg','HanumanJi Kids Rakhi','KD171','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','38','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a3.jpg','Renowned Brother Rakhi','RB137','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','39','350.00','http://203.0.113.10/rakhi_images/Category-Fancy/a4.jpg','Auspicious OM Blessings','ZZRT25','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','40','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a5.jpg','Beautiful Rajasthani Lumba Rakhi','LB122','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','41','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a6.jpg','Flower Design Stone Rakhi','DM139','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','42','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a7.jpg','Fantastic Stone Rakhi','DM138','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','43','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a8.jpg','Dazzling Stone Rakhi','DM136','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','44','350.00','http://203.0.113.10/rakhi_images/Category-Fancy/a9.jpg','Excellent Stone Rakhi','DM145','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','45','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a10.jpg','Bandhan Magic Stone Rakhi','DM140','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','46','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a11.jpg','Rajasthani Work Zari  Rakhi','ZR145','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','47','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a12.jpg','Ethnic Colored Zari Rakhi','ZR148','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','48','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a13.jpg','Admirable Resham Rakhi','ZR143','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','49','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a14.jpg','Inspiring Bond Brother Rakhi','RB139','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','50','427.00','http://203.0.113.10/rakhi_images/Category-Fancy/a15.jpg','Excellence Designer Rakhi','RB157','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','51','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a16.jpg','Auspicious Krishan Rakhi','ZZRB40','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','52','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a17.jpg','Swastik Kundan Diamond Rakhi','AU159','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','53','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a18.jpg','Amazing Peacock Jewel Rakhi','DR146','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','54','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a19.jpg','Kundan Meenakari Diamond Rakhi','DR141','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','55','427.00','http://203.0.113.10/rakhi_images/Category-Fancy/a20.jpg','Artistic Kundan Beaded Rakhi','DR156','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','56','439.00','http://203.0.113.10/rakhi_images/Category-Fancy/a21.jpg','Festive Lumba Rakhi','LB111','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','57','442.00','http://203.0.113.10/rakhi_images/Category-Fancy/a22.jpg','Pearl and Glass Drops Lumba Rakhi','LB127','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','58','439.00','http://203.0.113.10/rakhi_images/Category-Fancy/a23.jpg','Marvellous Lumba for Bhabhi','ZZLB27','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','59','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a24.jpg','Auspicious Shree Shyam Designer Rakhi','AU141','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','60','442.00','http://203.0.113.10/rakhi_images/Category-Fancy/a25.jpg','Kundan Kalash Rakhi','AU122','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','61','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a26.jpg','Swastik diamond work Rakhi','AU124','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','62','439.00','http://203.0.113.10/rakhi_images/Category-Fancy/a27.jpg','Om Colourful Magic Rakhi','AU169','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','63','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a28.jpg','The Rich Kundan Diamond Rakhi','DM134','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','64','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a29.jpg','Unique Zardosi Rakhi','ZR149','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','65','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a30.jpg','Ganesha Zardozi Work Rakhi','ZR107','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('2','66','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a31.jpg','Golden Pearls Stylish Zari Rakhi','ZR108','1')");
		
		// Further category 3 items, ItemID 67 to 94, priced 535.00 to 763.00. Together with the
		// earlier three, category 3 holds 31 rows.
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','67','763.00','http://203.0.113.10/rakhi_images/Category-Premium/b1.jpg','2 Rakhi Set for Brothers','RP0070','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','68','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b2.jpg','Designer Peacock Bhaiya Bhabhi Rakhi','BB150','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','69','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b3.jpg','Designer Diamond Petal Bhaiya Bhabhi  Rakhi','BB148','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','70','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b4.jpg','Stylish Lotus Pearl Bhaiya Bhabhi Rakhi','BB144','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','71','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b5.jpg','Designer Flower Petal Bhaiya Bhabhi Rakhi','BB147','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','72','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b6.jpg','Sparkling Petal Bhaiya Bhabhi Rakhi','BB151','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','73','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b7.jpg','Stylish Fern and Petal Bhaiya Bhabhi Rakhi','BB143','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','74','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b8.jpg','Designer Fern and Petal Bhaiya Bhabhi Rakhi','BB146','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','75','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b9.jpg','Designer Beads Petal Bhaiya Bhabhi Rakhi','BB149','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','76','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b10.jpg','Colourful Pearl  Bhaiya Bhabhi Rakhi','BB145','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','77','541.00','http://203.0.113.10/rakhi_images/Category-Premium/b11.jpg','Marvelous Moment Pair','BB111','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','78','556.00','http://203.0.113.10/rakhi_images/Category-Premium/b12.jpg','Gentle Couple Rakhi Pair','BB127','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','79','571.00','http://203.0.113.10/rakhi_images/Category-Premium/b13.jpg','Bright Rays Pair','BB128','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','80','608.00','http://203.0.113.10/rakhi_images/Category-Premium/b14.jpg','Gorgeous Pearl Beads Pair','BB125','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','81','596.00','http://203.0.113.10/rakhi_images/Category-Premium/b15.jpg','Decent Affection Pair','BB126','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','82','564.00','http://203.0.113.10/rakhi_images/Category-Premium/b16.jpg','Traditional Pearl Art Pair','BB112','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','83','556.00','http://203.0.113.10/rakhi_images/Category-Premium/b17.jpg','Silver Fancy Zardosi Pair','BB114','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','84','608.00','http://203.0.113.10/rakhi_images/Category-Premium/b18.jpg','Rich Handcrafted Zardosi Pair','BB108','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','85','571.00','http://203.0.113.10/rakhi_images/Category-Premium/b19.jpg','Unique Zari Bhaiya Bhabhi Rakhi','BB113','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','86','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b20.jpg','Pearl Beads and Zardosi Pair','BB109','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','87','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b21.jpg','Peacock Designer Diamond','DR122','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','88','602.00','http://203.0.113.10/rakhi_images/Category-Premium/b22.jpg','Raj Rani Keri Pearls Pair','BB142','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','89','571.00','http://203.0.113.10/rakhi_images/Category-Premium/b23.jpg','Zardosi Rakhi Lumba Pair','BB140','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','90','602.00','http://203.0.113.10/rakhi_images/Category-Premium/b24.jpg','Exclusive Royal Grace Long Pearl Pair','BB141','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','91','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b25.jpg','3 Auspicious Rakhi Set','RP0021','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','92','602.00','http://203.0.113.10/rakhi_images/Category-Premium/b26.jpg','Shivling Jewel Rakhi','AU179','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','93','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b27.jpg','Ik Onkar Designer Rakhi','DR115','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('3','94','587.00','http://203.0.113.10/rakhi_images/Category-Premium/b28.jpg','Prestigious Art Work Pair','BB132','1')");
		
		
		// Category 4 items, ItemID 95 to 99. The two 150.00 prices sit on the boundary of a 150
		// price band in GetSpecificRakhiData.
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('4','95','150.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image1.jpg','Sparkling Rakhi','SKU001','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('4','96','215.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image2.jpg','Emerald Pearl Rakhi','SKU002','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('4','97','150.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image3.jpg','Beautiful ZardosiRakhi','SKU003','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('4','98','185.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image4.jpg','TilakKundan Diamond Rakhi','SKU004','1')");
		db.execSQL("INSERT INTO ItemList (TypeID,ItemID,Price,Image,Description,Code,outOfStock) VALUES ('4','99','250.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image5.jpg','Peacock Designer Diamond','SKU005','1')");
		
	}
	
	/**
	 * Adds one catalogue row with the given strings and always returns 0, whatever db.insert
	 * reports. Code and outOfStock are left NULL. GetRakhiData calls toString on Code, so rows
	 * added this way must get a Code before they are listed there.
	 */
	public int InsertRakhiData(String typeid1, String itemid1, String price1, String image1, String description1, String info1,String dollarprice1,String rakhitype1)
	{
		// getReadableDatabase normally returns the same writable handle as getWritableDatabase,
		// which is why insert and update work through it throughout this class.
		SQLiteDatabase db = this.getReadableDatabase();
		ContentValues initialvalues1 = new ContentValues();
		initialvalues1.put(itemid, itemid1);
		initialvalues1.put(typeid, typeid1);
		initialvalues1.put(price, price1);
		initialvalues1.put(image, image1);
		initialvalues1.put(description, description1);
		initialvalues1.put(info, info1);
		initialvalues1.put(dollarprice, dollarprice1);
		initialvalues1.put(rakhitype, rakhitype1);
		
		// db.insert returns -1 on failure instead of throwing, and that result is discarded here.
		db.insert(TABLE_ITEM_LIST, null, initialvalues1);
		return 0;
	}
	
	/**
	 * Shared cursor that most query methods assign and read. A method that stores a new query in c
	 * replaces whatever an earlier call left there, so methods that nest queries use local cursors
	 * such as c1 and c2 instead.
	 */
	Cursor c;	
	/**
	 * Counts every ItemList row by running a full SELECT and asking the cursor for its row count.
	 * A freshly created database holds 95 rows.
	 */
	public int CountRakhiData()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String querytogetuserdata = "SELECT * FROM "+TABLE_ITEM_LIST;
		c = db.rawQuery(querytogetuserdata, null);
		int count = c.getCount();
		return count;
	}
	
	
	/**
	 * Lists the items of one category in the order the cursor returns them. An unknown category,
	 * or one with no rows, gives an empty list.
	 */
	public ArrayList<GridItem> GetRakhiData(String rakhitype1)
	{
		ArrayList<GridItem> RakhiItemArray = new ArrayList<GridItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		// The category is bound as a parameter and compared with the TEXT column TypeID, so
		// callers pass it as a string such as "2".
		String querytogetrakhidata = "SELECT * FROM "+TABLE_ITEM_LIST+" where "+typeid+"=?";
		c = db.rawQuery(querytogetrakhidata, new String[]{rakhitype1});
		if(c.moveToFirst())
		{
			do
			{
				// TypeID, ItemID, Price, Image, Description and Code are dereferenced for every
				// row, so each must be non-NULL. Only outOfStock may be NULL.
				String typeid=c.getString(c.getColumnIndexOrThrow("TypeID")).toString().trim();
				String itemid=c.getString(c.getColumnIndexOrThrow("ItemID")).trim();
				String price=c.getString(c.getColumnIndexOrThrow("Price")).toString().trim();
				String image=c.getString(c.getColumnIndexOrThrow("Image")).toString().trim();
				String description=c.getString(c.getColumnIndexOrThrow("Description")).toString().trim();
				// info is read from Description, not from the Info column, so seeded rows with a
				// NULL Info still load.
				String info=c.getString(c.getColumnIndexOrThrow("Description")).toString().trim();
				// outOfStock is passed on untrimmed and may be NULL, which getString returns
				// without throwing.
				String str_OutOfStock = c.getString(c.getColumnIndexOrThrow(COL_OUT_OF_STOCK));
				String code=c.getString(c.getColumnIndexOrThrow(COL_CODE)).toString().trim();
				// Integer.valueOf throws NumberFormatException on text such as "1.0", so TypeID
				// and ItemID must hold plain integers. Float.valueOf accepts "149.00" and yields
				// 149.0.
				int inttypeid=Integer.valueOf(typeid);
				int intitemid=Integer.valueOf(itemid);
				float floatprice=Float.valueOf(price);
				
				
				GridItem newgriditemobject = new GridItem(image, inttypeid, intitemid, floatprice, description, info, code,str_OutOfStock);
				RakhiItemArray.add(newgriditemobject);
				
			}
			while(c.moveToNext());
		}
		
		return RakhiItemArray;
	}
	
	
	/**
	 * Same mapping as GetRakhiData, restricted to a price band. The band excludes minPrice and
	 * includes maxPrice. With min 0, max 150 and type "4", the two 150.00 items are returned and
	 * the 185.00 one is not; with min 150 they drop out.
	 */
	public ArrayList<GridItem> GetSpecificRakhiData(int minPrice,int maxPrice,String rakhitype1)
	{
		ArrayList<GridItem> RakhiItemArray = new ArrayList<GridItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		// CAST to real compares prices numerically instead of as text, where "1000.00" would sort
		// before "149.00". The second CAST names the column "price", which still works because
		// SQLite column names are case-insensitive. The two ints are concatenated directly into
		// the SQL.
		String querytogetrakhidata = "SELECT * FROM "+TABLE_ITEM_LIST+" where  CAST(Price as real)>"+minPrice+" and CAST(price as real)<="+maxPrice+" and  TypeID=?";
		c = db.rawQuery(querytogetrakhidata, new String[]{rakhitype1});
		if(c.moveToFirst())
		{
			do
			{
				String typeid=c.getString(c.getColumnIndexOrThrow("TypeID")).toString().trim();
				String itemid=c.getString(c.getColumnIndexOrThrow("ItemID")).trim();
				String price=c.getString(c.getColumnIndexOrThrow("Price")).toString().trim();
				String image=c.getString(c.getColumnIndexOrThrow("Image")).toString().trim();
				String description=c.getString(c.getColumnIndexOrThrow("Description")).toString().trim();
				String info=c.getString(c.getColumnIndexOrThrow("Description")).toString().trim();
				String code=c.getString(c.getColumnIndexOrThrow(COL_CODE)).toString().trim();
				String str_OutOfStock = c.getString(c.getColumnIndexOrThrow(COL_OUT_OF_STOCK));
				int inttypeid=Integer.valueOf(typeid);
				int intitemid=Integer.valueOf(itemid);
				float floatprice=Float.valueOf(price);
				
				// Builds GridItem with the same argument order as GetRakhiData, so both lists can
				// feed the same consumer.
				GridItem newgriditemobject = new GridItem(image, inttypeid, intitemid, floatprice, description, info, code,str_OutOfStock);
				RakhiItemArray.add(newgriditemobject);
				
			}
			while(c.moveToNext());
		}
		
		return RakhiItemArray;
	}
	
	/**
	 * Reads every ChocolateTable row into a ChocolateList. An empty table gives an empty list. The
	 * seed yields two entries, with ids 1 and 2.
	 */
	public ArrayList<ChocolateList> GetAllChocolateData()
	{
		ArrayList<ChocolateList> ChocolateItemArray = new ArrayList<ChocolateList>();
		SQLiteDatabase db = this.getReadableDatabase();
		String querytogetrakhidata = "SELECT * FROM "+TABLE_CHOCOLATE;
		c = db.rawQuery(querytogetrakhidata, null);
		if(c.moveToFirst())
		{
			do
			{
				String itemid=c.getString(c.getColumnIndexOrThrow(COL_CHOCOLOATE_ID)).trim();
				String price=c.getString(c.getColumnIndexOrThrow(COL_CHOCOLATE_PRICE)).toString().trim();
				String image=c.getString(c.getColumnIndexOrThrow(COL_CHOCOLATE_URL)).toString().trim();
				String name=c.getString(c.getColumnIndexOrThrow(COL_CHOCOLATE_NAME)).toString().trim();
				int intitemid=Integer.valueOf(itemid);
				Float floatprice=Float.valueOf(price);
				
				
				// ChocolateList takes image, price, id and name in that order, which differs from
				// the order GridItem uses.
				ChocolateList newchocolateitemarray = new ChocolateList(image, floatprice, intitemid, name);
				ChocolateItemArray.add(newchocolateitemarray);
				
			}
			while(c.moveToNext());
		}
		
		return ChocolateItemArray;
	}
	
	
	/**
	 * Reads every BoxTable row into a BoxList, mirroring GetAllChocolateData. With the seed data
	 * this yields four boxes.
	 */
	public ArrayList<BoxList> GetAllBoxData()
	{
		ArrayList<BoxList> BoxItemArray = new ArrayList<BoxList>();
		SQLiteDatabase db = this.getReadableDatabase();
		String querytogetrakhidata = "SELECT * FROM "+TABLE_BOX;
		c = db.rawQuery(querytogetrakhidata, null);
		if(c.moveToFirst())
		{
			do
			{
				String itemid=c.getString(c.getColumnIndexOrThrow(COL_BOX_ID)).trim();
				String price=c.getString(c.getColumnIndexOrThrow(COL_BOX_PRICE)).toString().trim();
				String image=c.getString(c.getColumnIndexOrThrow(COL_BOX_URL)).toString().trim();
				String name=c.getString(c.getColumnIndexOrThrow(COL_BOX_NAME)).toString().trim();
				int intitemid=Integer.valueOf(itemid);
				Float floatprice=Float.valueOf(price);
				BoxList newboxlistmarray = new BoxList(image, floatprice, intitemid, name);
				BoxItemArray.add(newboxlistmarray);
				
			}
			while(c.moveToNext());
		}
		
		return BoxItemArray;
	}
	
	
	
	
	/**
	 * Returns the basket as a list. Element 0 is a header map with master_id and order_amount, and
	 * each later element is one line's rakhiId, chocolateId, boxId and prepackId. With no basket
	 * row, the list is empty; with a basket but no lines, it holds only the header.
	 */
	public ArrayList<LinkedHashMap<String, String>> getOrderFromBasket()
	{
		 ArrayList<LinkedHashMap<String, String>> data = new ArrayList<LinkedHashMap<String, String>>();
		 LinkedHashMap<String, String> lhm = new LinkedHashMap<String, String>();
		SQLiteDatabase db = this.getReadableDatabase();
		// The status is bound as a parameter instead of being written as a literal, which gives
		// the same result as the 'basket' literals used elsewhere.
		String sqlId = "SELECT id,"+COL_ORDER_AMOUNT+" FROM "+TABLE_MASTER_TABLE+" WHERE "+COL_ORDER_STATUS+"=?";
		Cursor c1 = db.rawQuery(sqlId, new String[]{"basket"});
		RakhiApp.log("sqlId", sqlId);
		RakhiApp.log("sqlIdCount", c1.getCount()+"");
		
		if(c1.getCount()>0)
		{
			// Only the first basket row is used. insert_item reuses an existing basket instead of
			// creating a second, which keeps at most one such row in normal use.
			c1.moveToFirst();
			String str_master_id = c1.getString(c1.getColumnIndexOrThrow(COL_ID));
			String str_order_amount = c1.getString(c1.getColumnIndexOrThrow(COL_ORDER_AMOUNT));
			
			String sqlOrder  ="SELECT * FROM "+TABLE_MY_ORDER+" WHERE "+COL_MASTER_ID+"=?";
			RakhiApp.log("master_id", str_master_id);
			Cursor c2 = db.rawQuery(sqlOrder, new String[]{str_master_id});
			RakhiApp.log("sqlOrde", sqlOrder);
			RakhiApp.log("sqlIdCount", c2.getCount()+"");
			
			// order_amount is "0" for a basket built by insert_item until update_status writes the
			// session value over it.
			lhm.put("master_id", str_master_id);
			lhm.put("order_amount", str_order_amount);
			data.add(lhm);
			RakhiApp.log("BasketData", ""+data);
			
			// Line maps are built in cursor order. A basket with no lines produces no entries
			// after the header.
			if(c2.getCount()>0)
			{
				c2.moveToFirst();
	            do
	            {
	            	LinkedHashMap<String, String> lhm1 = new LinkedHashMap<String, String>();
	            	lhm1.put("rakhiId", c2.getString(c2.getColumnIndexOrThrow(COL_RAKHI_ID)));
	            	lhm1.put("chocolateId", c2.getString(c2.getColumnIndexOrThrow(COL_CHOCOLATE_ID)));
	            	lhm1.put("boxId", c2.getString(c2.getColumnIndexOrThrow(COL_BOX_ID)));
	            	lhm1.put("prepackId", c2.getString(c2.getColumnIndexOrThrow(COL_PREPACK_ID)));
	            	data.add(lhm1);
	            	
				}while(c2.moveToNext());
	        }
			// c2 and c1 are closed here, unlike queries stored in the shared field c, because they
			// are locals that nothing else can reach.
			c2.close();
		}
		c1.close();
		RakhiApp.log("BasketOrder", ""+data);
		return data;
		
	}
	
	
	
	
	
	/**
	 * Runs once whenever the stored version is below DATABASE_VERSION, whatever that older version
	 * was. It rebuilds RakhiTypeTable, ItemList and PrepackTable from the same seed as onCreate.
	 * MasterTable, MyOrders, ChocolateTable, BoxTable and CountryTable are kept, so order history
	 * survives an upgrade.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("old", ""+oldVersion);
		Log.i("newVersion", ""+newVersion);
		
	
		// Dropping before creating makes CREATE IF NOT EXISTS build the table fresh, so the
		// inserts that follow cannot duplicate old rows.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_RAKHI_TYPE);
		db.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_RAKHI_TYPE+" (id INTEGER PRIMARY KEY AUTOINCREMENT,"+rakhitype+" TEXT,"+name+" TEXT);");
		db.execSQL("INSERT INTO "+TABLE_RAKHI_TYPE+" ("+rakhitype+","+name+") VALUES ('1', 'Ethnic')");
		db.execSQL("INSERT INTO "+TABLE_RAKHI_TYPE+" ("+rakhitype+","+name+") VALUES ('2', 'Fancy')");
		db.execSQL("INSERT INTO "+TABLE_RAKHI_TYPE+" ("+rakhitype+","+name+") VALUES ('3', 'Premium')");
		db.execSQL("INSERT INTO "+TABLE_RAKHI_TYPE+" ("+rakhitype+","+name+") VALUES ('4', 'Auspicious')");
		
		
		// Recreating ItemList also removes any rows added through InsertRakhiData. The schema
		// built from the constants must match the literal DDL in onCreate.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_ITEM_LIST);
		db.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_ITEM_LIST+" (id INTEGER PRIMARY KEY AUTOINCREMENT,"+typeid+" TEXT,"+itemid+" TEXT,"+price+" TEXT,"+image+" TEXT,"+description+" TEXT,"+info+" TEXT,"+dollarprice+" Text,"+rakhitype+" Text,"+COL_CODE+" Text,"+COL_OUT_OF_STOCK+" TEXT);");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','1','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/11.jpg','Heart Look Designer Zardosi Brother Rakhi','DR165','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','2','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/22.jpg','Swastik Purple Pearls Rakhi','AU175','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','3','169.00','http://203.0.113.10/rakhi_images/Category-Ethnic/33.jpg','Dimond Oval Swastik','AU167','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','4','160.00','http://203.0.113.10/rakhi_images/Category-Ethnic/44.jpg','Lambodara Rakhi','AU138','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','5','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/55.jpg','Binding Relations with Love','ZZRT16','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','6','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/66.jpg','Blooming Love Expressions','ZZRT14','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','7','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/77.jpg','Alloyed with Love Thread Rakhi','ZZRT12','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','8','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/88.jpg','Glass bead thread rakhi','ZZRT10','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','9','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/99.jpg','Golden Beads Thread Rakhi','RT121','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','10','155.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1010.jpg','Beads Symbol Thread Rakhi','RT132','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','11','149.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1111.jpg','Alloyed with Lov','ZZRT13','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','12','169.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1212.jpg','Gold Stone Beads Natural Rudraksh','AU129','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','13','160.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1313.jpg','Fabulous Kalash Rakhi','AU135','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','14','155.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1414.jpg','Classy Art Thread Rakhi','RT122','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','15','165.00','http://203.0.113.10/rakhi_images/Category-Ethnic/1515.jpg','Anokha Bandhan Moli work Rakhi','RT123','1')");
		
		
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','20','890.00','http://203.0.113.10/rakhi_images/Category-Premium/5.jpg','Jewel rakhi','MPRIS57653741410','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','21','750.00','http://203.0.113.10/rakhi_images/Category-Premium/6.jpg','AMERCIAN DIAMOND RAKHI','MFASH67635391810','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','22','800.00','http://203.0.113.10/rakhi_images/Category-Premium/7.jpg','Designer handmade rakhi','MASHI80533558950','1')");
		
		
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','23','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c1.jpg','Blessed Rudraksha Rakhi','AU115','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','24','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c2.jpg','Auspicious OM Moli Rakhi','AU131','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','25','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c3.jpg','Enticing Beauty Thread','ZZRT15','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','26','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c4.jpg','Big Om Auspicious Rakhi','AU130','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','27','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c5.jpg','Elegant Rudra Rakhi','AU137','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','28','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c6.jpg','Ik Onkar Rakhi','AU144','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','29','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c7.jpg','Rudraksha Designer Rakhi','RT120','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','30','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c8.jpg','Sudarshan Rudraksha Rakhi','RT118','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','31','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c9.jpg','Sky Blue Bead Rakhi','RT113','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','32','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c10.jpg','Purple Fashion Thread','RT111','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','33','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c11.jpg','Sudarshan Rudraksha Designer Rakhi','RT119','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','34','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c12.jpg','Red Bead Rakhi Thread','RT110','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('1','35','267.00','http://203.0.113.10/rakhi_images/Category-Ethnic/c13.jpg','Admirable Om Rakhi','ZR134','1')");
		
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','36','350.00','http://203.0.113.10/rakhi_images/Category-Fancy/a1.jpg','Auspicious Ganesha Rakhi for Brother','ZZRT87','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','37','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a2.jpg','HanumanJi Kids Rakhi','KD171','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','38','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a3.jpg','Renowned Brother Rakhi','RB137','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','39','350.00','http://203.0.113.10/rakhi_images/Category-Fancy/a4.jpg','Auspicious OM Blessings','ZZRT25','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','40','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a5.jpg','Beautiful Rajasthani Lumba Rakhi','LB122','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','41','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a6.jpg','Flower Design Stone Rakhi','DM139','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','42','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a7.jpg','Fantastic Stone Rakhi','DM138','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','43','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a8.jpg','Dazzling Stone Rakhi','DM136','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','44','350.00','http://203.0.113.10/rakhi_images/Category-Fancy/a9.jpg','Excellent Stone Rakhi','DM145','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','45','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a10.jpg','Bandhan Magic Stone Rakhi','DM140','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','46','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a11.jpg','Rajasthani Work Zari  Rakhi','ZR145','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','47','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a12.jpg','Ethnic Colored Zari Rakhi','ZR148','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','48','343.00','http://203.0.113.10/rakhi_images/Category-Fancy/a13.jpg','Admirable Resham Rakhi','ZR143','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','49','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a14.jpg','Inspiring Bond Brother Rakhi','RB139','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','50','427.00','http://203.0.113.10/rakhi_images/Category-Fancy/a15.jpg','Excellence Designer Rakhi','RB157','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','51','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a16.jpg','Auspicious Krishan Rakhi','ZZRB40','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','52','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a17.jpg','Swastik Kundan Diamond Rakhi','AU159','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','53','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a18.jpg','Amazing Peacock Jewel Rakhi','DR146','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','54','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a19.jpg','Kundan Meenakari Diamond Rakhi','DR141','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','55','427.00','http://203.0.113.10/rakhi_images/Category-Fancy/a20.jpg','Artistic Kundan Beaded Rakhi','DR156','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','56','439.00','http://203.0.113.10/rakhi_images/Category-Fancy/a21.jpg','Festive Lumba Rakhi','LB111','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','57','442.00','http://203.0.113.10/rakhi_images/Category-Fancy/a22.jpg','Pearl and Glass Drops Lumba Rakhi','LB127','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','58','439.00','http://203.0.113.10/rakhi_images/Category-Fancy/a23.jpg','Marvellous Lumba for Bhabhi','ZZLB27','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','59','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a24.jpg','Auspicious Shree Shyam Designer Rakhi','AU141','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','60','442.00','http://203.0.113.10/rakhi_images/Category-Fancy/a25.jpg','Kundan Kalash Rakhi','AU122','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','61','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a26.jpg','Swastik diamond work Rakhi','AU124','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','62','439.00','http://203.0.113.10/rakhi_images/Category-Fancy/a27.jpg','Om Colourful Magic Rakhi','AU169','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','63','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a28.jpg','The Rich Kundan Diamond Rakhi','DM134','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','64','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a29.jpg','Unique Zardosi Rakhi','ZR149','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','65','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a30.jpg','Ganesha Zardozi Work Rakhi','ZR107','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('2','66','434.00','http://203.0.113.10/rakhi_images/Category-Fancy/a31.jpg','Golden Pearls Stylish Zari Rakhi','ZR108','1')");
		
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','67','763.00','http://203.0.113.10/rakhi_images/Category-Premium/b1.jpg','2 Rakhi Set for Brothers','RP0070','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','68','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b2.jpg','Designer Peacock Bhaiya Bhabhi Rakhi','BB150','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','69','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b3.jpg','Designer Diamond Petal Bhaiya Bhabhi  Rakhi','BB148','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','70','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b4.jpg','Stylish Lotus Pearl Bhaiya Bhabhi Rakhi','BB144','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','71','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b5.jpg','Designer Flower Petal Bhaiya Bhabhi Rakhi','BB147','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','72','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b6.jpg','Sparkling Petal Bhaiya Bhabhi Rakhi','BB151','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','73','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b7.jpg','Stylish Fern and Petal Bhaiya Bhabhi Rakhi','BB143','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','74','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b8.jpg','Designer Fern and Petal Bhaiya Bhabhi Rakhi','BB146','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','75','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b9.jpg','Designer Beads Petal Bhaiya Bhabhi Rakhi','BB149','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','76','762.00','http://203.0.113.10/rakhi_images/Category-Premium/b10.jpg','Colourful Pearl  Bhaiya Bhabhi Rakhi','BB145','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','77','541.00','http://203.0.113.10/rakhi_images/Category-Premium/b11.jpg','Marvelous Moment Pair','BB111','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','78','556.00','http://203.0.113.10/rakhi_images/Category-Premium/b12.jpg','Gentle Couple Rakhi Pair','BB127','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','79','571.00','http://203.0.113.10/rakhi_images/Category-Premium/b13.jpg','Bright Rays Pair','BB128','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','80','608.00','http://203.0.113.10/rakhi_images/Category-Premium/b14.jpg','Gorgeous Pearl Beads Pair','BB125','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','81','596.00','http://203.0.113.10/rakhi_images/Category-Premium/b15.jpg','Decent Affection Pair','BB126','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','82','564.00','http://203.0.113.10/rakhi_images/Category-Premium/b16.jpg','Traditional Pearl Art Pair','BB112','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','83','556.00','http://203.0.113.10/rakhi_images/Category-Premium/b17.jpg','Silver Fancy Zardosi Pair','BB114','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','84','608.00','http://203.0.113.10/rakhi_images/Category-Premium/b18.jpg','Rich Handcrafted Zardosi Pair','BB108','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','85','571.00','http://203.0.113.10/rakhi_images/Category-Premium/b19.jpg','Unique Zari Bhaiya Bhabhi Rakhi','BB113','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','86','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b20.jpg','Pearl Beads and Zardosi Pair','BB109','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','87','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b21.jpg','Peacock Designer Diamond','DR122','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','88','602.00','http://203.0.113.10/rakhi_images/Category-Premium/b22.jpg','Raj Rani Keri Pearls Pair','BB142','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','89','571.00','http://203.0.113.10/rakhi_images/Category-Premium/b23.jpg','Zardosi Rakhi Lumba Pair','BB140','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','90','602.00','http://203.0.113.10/rakhi_images/Category-Premium/b24.jpg','Exclusive Royal Grace Long Pearl Pair','BB141','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','91','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b25.jpg','3 Auspicious Rakhi Set','RP0021','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','92','602.00','http://203.0.113.10/rakhi_images/Category-Premium/b26.jpg','Shivling Jewel Rakhi','AU179','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','93','535.00','http://203.0.113.10/rakhi_images/Category-Premium/b27.jpg','Ik Onkar Designer Rakhi','DR115','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('3','94','587.00','http://203.0.113.10/rakhi_images/Category-Premium/b28.jpg','Prestigious Art Work Pair','BB132','1')");
		
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('4','95','150.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image1.jpg','Sparkling Rakhi','SKU001','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('4','96','215.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image2.jpg','Emerald Pearl Rakhi','SKU002','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('4','97','150.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image3.jpg','Beautiful ZardosiRakhi','SKU003','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('4','98','185.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image4.jpg','TilakKundan Diamond Rakhi','SKU004','1')");
		db.execSQL("INSERT INTO "+TABLE_ITEM_LIST+" ("+typeid+","+itemid+","+price+","+image+","+description+","+COL_CODE+","+COL_OUT_OF_STOCK+") VALUES ('4','99','250.00','http://203.0.113.10/rakhi_images/Category-Auspicious/Image5.jpg','Peacock Designer Diamond','SKU005','1')");
		
		// PrepackTable is rebuilt with the same four rows that onCreate inserts.
		db.execSQL("DROP TABLE IF EXISTS  "+TABLE_PREPACK);
		db.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_PREPACK+" (id INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_PREPACK_ID+" TEXT,"+COL_PREPACK_PRICE+" TEXT,"+COL_PREPACK_NAME+" TEXT);");
		db.execSQL("INSERT INTO "+TABLE_PREPACK+" ("+COL_PREPACK_ID+","+COL_PREPACK_PRICE+","+COL_PREPACK_NAME+") VALUES ('1','Silver','325')");
		db.execSQL("INSERT INTO "+TABLE_PREPACK+" ("+COL_PREPACK_ID+","+COL_PREPACK_PRICE+","+COL_PREPACK_NAME+") VALUES ('1','Gold','390')");
		db.execSQL("INSERT INTO "+TABLE_PREPACK+" ("+COL_PREPACK_ID+","+COL_PREPACK_PRICE+","+COL_PREPACK_NAME+") VALUES ('1','Platinum','586')");
		db.execSQL("INSERT INTO "+TABLE_PREPACK+" ("+COL_PREPACK_ID+","+COL_PREPACK_PRICE+","+COL_PREPACK_NAME+") VALUES ('1','Diamond','686')");
		
		// drop the pending basket order, since its items refer to the replaced catalogue
		String sqlId = "SELECT id FROM "+TABLE_MASTER_TABLE+" WHERE "+COL_ORDER_STATUS+"=?";
		// Uses the db handed to onUpgrade, because calling getReadableDatabase from inside
		// onUpgrade would re-enter the helper while it is still opening the database.
		Cursor c1 = db.rawQuery(sqlId, new String[]{"basket"});
		RakhiApp.log("sqlId", sqlId);
		RakhiApp.log("sqlIdCount", c1.getCount()+"");
		
		// Only the first basket row found is removed, along with its lines. Completed orders are
		// left alone because their status is no longer 'basket'.
		if(c1.getCount()>0)
		{
			c1.moveToFirst();
			String str_master_id = c1.getString(c1.getColumnIndexOrThrow(COL_ID));
			// The master row and its lines are deleted by the same id, so no MyOrders rows are
			// left pointing at a missing basket.
			db.delete(TABLE_MASTER_TABLE, COL_ID+"= ?", new String[]{str_master_id});
			db.delete(TABLE_MY_ORDER, COL_MASTER_ID+"= ?", new String[]{str_master_id});
		}
	}
	
	
	
	/**
	 * Adds one line to the basket, creating the basket row first if none exists, and always
	 * returns 1. A non-empty prepack id makes it a prepack line priced by str_prepack_price alone.
	 * Otherwise rakhi and box prices are required and a chocolate price is added only when a
	 * chocolate id is given. No argument may be null, since each id has toString or length called
	 * on it.
	 */
	public int insert_item(String str_prepack_id,String str_prepack_price,String str_rakhi_id,String str_rakhi_price,String str_box_id,String str_box_price,String str_chocolate_id,String str_chocolate_price)
	{
		
		SQLiteDatabase db = this.getReadableDatabase();
		// The component prices are floats but hold rounded whole numbers from Math.round.
		// Components that do not apply stay 0.0.
		float int_prepack_price = 0.0F,int_rakhi_price = 0.0F,int_box_price = 0.0F,int_chocolate_price = 0.0F,int_total_amount;
		
		// Fetches the existing basket id and its running total, so the new line can be added to
		// that total instead of starting a second basket.
		String sqlId = "SELECT "+COL_ID+","+COL_TOTAL_AMOUNT+" from "+TABLE_MASTER_TABLE+" where "+COL_ORDER_STATUS+"=?";
		Cursor c1 = db.rawQuery(sqlId, new String[]{"basket"});
		RakhiApp.log("sqlId", sqlId);
		RakhiApp.log("sqlIdCount", c1.getCount()+"");
		
		// The prepack branch skips the rakhi, box and chocolate strings entirely, so those may be
		// empty for prepack lines without Float.valueOf throwing.
		if(str_prepack_id.toString().length()>0)
		{
			// Each price is parsed and rounded on its own: "149.50" becomes 150.0 and "149.49"
			// becomes 149.0. The line row still stores the original string.
			int_prepack_price = Math.round(Float.valueOf(str_prepack_price));
		}
		else
		{
			// On the non-prepack path, rakhi and box prices must parse as numbers. An empty string
			// here throws NumberFormatException before anything is written.
			int_rakhi_price = Math.round(Float.valueOf(str_rakhi_price));
			int_box_price = Math.round(Float.valueOf(str_box_price));
			if(str_chocolate_id.toString().length()>0)
			{
				int_chocolate_price = Math.round(Float.valueOf(str_chocolate_price));
			}
			
		}
		String str_master_id;
		// Existing-basket path: the new line's rounded prices are added to the stored total, the
		// line is inserted, and the total is written back.
		if( c1.getCount()>0)
		{
			c1.moveToFirst();
			 str_master_id = c1.getString(c1.getColumnIndex(COL_ID));
			String str_total_amount =  c1.getString(c1.getColumnIndexOrThrow(COL_TOTAL_AMOUNT));
			if(str_prepack_id.toString().length()>0)
			{
				// Example: stored total "182.0" plus a rakhi at 343.00 and a box at 264.00 with no
				// chocolate gives 343 + 264 + 182 = 789.0. The stored total is itself rounded
				// before the sum.
				int_total_amount = int_prepack_price+Math.round(Float.valueOf(str_total_amount));
			}else{
				int_total_amount = int_rakhi_price+int_box_price+Math.round(Float.valueOf(str_total_amount));
				if(str_chocolate_id.toString().length()>0)
				{
					int_total_amount = int_total_amount+int_chocolate_price;
				}
			}
			
	
			// The line stores every id and raw price string as given, including empty ones.
			// DeleteCartData depends on those empty strings to know which components to skip.
			ContentValues cv =  new ContentValues();
			cv.put(COL_MASTER_ID, str_master_id);
			cv.put(COL_PREPACK_ID, str_prepack_id);
			cv.put(COL_PREPACK_PRICE, str_prepack_price);
			cv.put(COL_RAKHI_ID, str_rakhi_id);
			cv.put(COL_RAKHI_PRICE, str_rakhi_price);
			cv.put(COL_BOX_ID, str_box_id);
			cv.put(COL_BOX_PRICE, str_box_price);
			cv.put(COL_CHOCOLATE_ID, str_chocolate_id);
			cv.put(COL_CHOCOLATE_PRICE, str_chocolate_price);
			System.out.println("1:"+cv);
			// The line is inserted before the total is updated. If the insert fails, it returns -1
			// and the total is still raised.
			db.insert(TABLE_MY_ORDER, null, cv);
			
			ContentValues cv1 =  new ContentValues();
			cv1.put(COL_TOTAL_AMOUNT, ""+int_total_amount);
			System.out.println("2:"+cv1);
			// The total is written as the string form of a float, such as "789.0". Later calls
			// parse it back with Float.valueOf.
			db.update(TABLE_MASTER_TABLE, cv1, COL_ID+"=?  ",new String[]{str_master_id});
			
		}
		else
		{
			// New-basket path: the master row must exist first, because its generated id becomes
			// the new line's masterId.
			ContentValues cv =  new ContentValues();
			cv.put(COL_ORDER_STATUS, "basket");
		
			if(str_prepack_id.toString().length()>0){
				int_total_amount = int_prepack_price;
				
			}else{
				int_total_amount = int_rakhi_price+int_box_price;
				if(str_chocolate_id.toString().length()>0)
				{
					int_total_amount = int_total_amount+int_chocolate_price;
				}
			}
			// The starting total is just this line's rounded sum. Example: rakhi 149.00, box 15.00
			// and chocolate 18.00 give 182.0.
			cv.put(COL_TOTAL_AMOUNT, ""+int_total_amount);
			// orderAmount, shippingCharges, orderId and discountFlag start as "0". Float.valueOf
			// in GetMyOrderItem can parse these, and update_status overwrites all but discountFlag
			// at checkout.
			cv.put(COL_ORDER_AMOUNT, "0");
			cv.put(COL_SHIPPING_CHARGES, "0");
			cv.put(COL_ORDER_ID, "0");
			cv.put(COL_DISCOUNT_FLAG, "0");
			// db.insert returns the new rowid, which equals the INTEGER PRIMARY KEY id. A failed
			// insert returns -1, which would become the line's masterId.
			long row_id = db.insert(TABLE_MASTER_TABLE, null, cv);
			str_master_id = String.valueOf(row_id);
			
			// Same line contents as the existing-basket branch, tied to the row just created.
			ContentValues cv1 =  new ContentValues();
			cv1.put(COL_MASTER_ID, str_master_id);
			cv1.put(COL_PREPACK_ID, str_prepack_id);
			cv1.put(COL_PREPACK_PRICE, str_prepack_price);
			cv1.put(COL_RAKHI_ID, str_rakhi_id);
			cv1.put(COL_RAKHI_PRICE, str_rakhi_price);
			cv1.put(COL_BOX_ID, str_box_id);
			cv1.put(COL_BOX_PRICE, str_box_price);
			cv1.put(COL_CHOCOLATE_ID, str_chocolate_id);
			cv1.put(COL_CHOCOLATE_PRICE, str_chocolate_price);
			
			db.insert(TABLE_MY_ORDER, null, cv1);
		}
		c1.close();
		RakhiApp.log("master_id", str_master_id);
		// The return value does not reflect whether any insert succeeded.
		return 1;
	}	
	
	/**
	 * Lists completed orders, meaning master rows whose status is exactly 'Success', as
	 * MyOrderList objects. With none, the list is empty.
	 */
	public ArrayList<MyOrderList> GetMyOrderItem()
	{
		ArrayList<MyOrderList> MyOrderItemArray = new ArrayList<MyOrderList>();
		SQLiteDatabase db = this.getReadableDatabase();
		// 'Success' is the value update_transaction_status writes. Basket rows never match it.
		String querytogetrakhidata = "SELECT * FROM "+TABLE_MASTER_TABLE+" where "+COL_ORDER_STATUS+"='Success'";
		c = db.rawQuery(querytogetrakhidata, null);
		
		if(c.getCount()>0)
		{
			if(c.moveToFirst())
			{
				do
				{
					// The value passed as orderId is the local id column, not the orderId column.
					// It is the same key that GetDetailsDataOfOrder and get_tracking_details
					// accept.
					String orderId=c.getString(c.getColumnIndexOrThrow(COL_ID));
					String paymentId=c.getString(c.getColumnIndexOrThrow(COL_PAYMENT_ID));
					String trackingId=c.getString(c.getColumnIndexOrThrow(COL_TRACKING_ID));
					String orderDate=c.getString(c.getColumnIndexOrThrow(COL_ORDER_DATE));
					String orderStatus=c.getString(c.getColumnIndexOrThrow(COL_ORDER_STATUS));
					String totalAmount=c.getString(c.getColumnIndexOrThrow(COL_TOTAL_AMOUNT));
					String shippingCharges=c.getString(c.getColumnIndexOrThrow(COL_SHIPPING_CHARGES));
					String discountFlag=c.getString(c.getColumnIndexOrThrow(COL_DISCOUNT_FLAG));
					String orderAmount=c.getString(c.getColumnIndexOrThrow(COL_ORDER_AMOUNT));
					// totalAmount, shippingCharges and orderAmount must all be numeric text.
					// update_status stores session values into the latter two, and a non-numeric
					// one would throw here.
					Float ftotalAmount=Float.valueOf(totalAmount);
					Float fshippingCharges=Float.valueOf(shippingCharges);
					Float forderAmount=Float.valueOf(orderAmount);
					
					// MyOrderList takes orderStatus before orderDate, the reverse of the cursor
					// read order above.
					MyOrderList myorderlistobject = new MyOrderList(orderId, paymentId, trackingId, orderStatus, orderDate, ftotalAmount, fshippingCharges, forderAmount);
					MyOrderItemArray.add(myorderlistobject);
					
				}
				while(c.moveToNext());
			}
		}
		
		
		return MyOrderItemArray;
	}
	
	
	/**
	 * Flattens every line of one order into a single delimited string, in cursor order. An order
	 * with no lines gives "". orderid is the MasterTable id, as stored in MyOrders.masterId.
	 */
	public String GetDetailsDataOfOrder(String orderid)
	{
		
		SQLiteDatabase db = this.getReadableDatabase();
		// Unlike GetBasketItem, this does not check the order's status, so it works for baskets
		// and completed orders alike.
		String querytogetrakhidata = "SELECT * FROM "+TABLE_MY_ORDER+" where "+COL_MASTER_ID+"=?";
		RakhiApp.log("query", querytogetrakhidata);
		c = db.rawQuery(querytogetrakhidata, new String[]{orderid});
		// Example: a line with rakhi 1 at 149.00, box 1 at 15.00 and no chocolate or prepack
		// becomes "1?149.00???1?15.00???!". Every field is followed by '?', so each row has
		// exactly eight '?' before its '!', and empty fields show up as consecutive '?'.
		// String.split drops trailing empty strings unless given the limit -1, as RakhiStatus
		// does. A stored value containing '?' or '!' would shift the fields.
		String stringlist = "";
		// Each of the eight columns is trimmed, so each must be non-NULL. insert_item writes every
		// one of them, empty or not.
		if(c.moveToFirst())
		{
				do
					{
						// The trimmed value is what goes into the string, so surrounding spaces in
						// stored ids or prices do not appear in the output.
						String rakhiid=c.getString(c.getColumnIndexOrThrow(COL_RAKHI_ID)).toString().trim();
						String rakhiprice=c.getString(c.getColumnIndexOrThrow(COL_RAKHI_PRICE)).trim();
						String chocolateid=c.getString(c.getColumnIndexOrThrow(COL_CHOCOLOATE_ID)).toString().trim();
						String chocolateprice=c.getString(c.getColumnIndexOrThrow(COL_CHOCOLATE_PRICE)).toString().trim();
						String boxid=c.getString(c.getColumnIndexOrThrow(COL_BOX_ID)).toString().trim();
						String boxprice=c.getString(c.getColumnIndexOrThrow(COL_BOX_PRICE)).toString().trim();
						String prepackId=c.getString(c.getColumnIndexOrThrow(COL_PREPACK_ID)).toString().trim();
						String prepackPrice=c.getString(c.getColumnIndexOrThrow(COL_PREPACK_PRICE)).toString().trim();
						
						// fields of a row are separated by '?', each row ends with '!'
						stringlist=stringlist.concat(rakhiid).concat("?").concat(rakhiprice).concat("?").concat(chocolateid).concat("?")
						.concat(chocolateprice).concat("?").concat(boxid).concat("?").concat(boxprice).concat("?")
						.concat(prepackId).concat("?").concat(prepackPrice).concat("?").concat("!");
							
					}
				while(c.moveToNext());
				}
			RakhiApp.log("stringlist", stringlist);
			return stringlist;
	}
	
	
	
	
	/**
	 * Looks up an item by ItemID and returns its Image value, then "~~", then its Code. For item
	 * "1" the part after "~~" is DR165. Returns null when no row matches, so callers must check
	 * before splitting on "~~".
	 */
	public String GetImageOfItemId(String itemid1)
	{
		ArrayList<String> imagelist = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String querytogetrakhidata = "SELECT * FROM "+TABLE_ITEM_LIST+" where "+itemid+"=?";
		c = db.rawQuery(querytogetrakhidata, new String[]{itemid1});
		String image=null;
		
		if(c.moveToFirst())
		{
				
						// Only the first matching row is read. ItemID is unique in the seed data,
						// so a lookup there matches at most one row.
						image=c.getString(c.getColumnIndexOrThrow("Image")).toString().trim()+"~~"+c.getString(c.getColumnIndexOrThrow(COL_CODE)).toString();
						
			}
			// A NULL Code would throw on toString, so items read here need a Code.
			return image;
	}
		
	
	/**
	 * Returns the basket for display. Element 0 is a header with master_id, total_amount and
	 * discount. Each later element is a line with its own row id, all component ids and prices,
	 * and the rakhi's catalogue code. With no basket row, the list is empty.
	 */
	public ArrayList<LinkedHashMap<String, String>> GetBasketItem()
	{
		ArrayList<LinkedHashMap<String, String>> cartArray = new ArrayList<LinkedHashMap<String, String>>();
		LinkedHashMap<String, String> lhm = new LinkedHashMap<String, String>();
		SQLiteDatabase db = this.getReadableDatabase();
		// The header is taken from the first basket row only, the same row that insert_item adds
		// to.
		String sqlId = "SELECT "+COL_ID+","+COL_TOTAL_AMOUNT+","+COL_DISCOUNT_FLAG+" FROM "+TABLE_MASTER_TABLE+" where "+COL_ORDER_STATUS+"='basket'";
		c = db.rawQuery(sqlId, null);
		RakhiApp.log("sqlIdCount", c.getCount()+"");
		if(c.getCount()>0)
		{
			c.moveToFirst();
			String str_master_id = c.getString(c.getColumnIndexOrThrow(COL_ID));
			String str_total_amount = c.getString(c.getColumnIndexOrThrow(COL_TOTAL_AMOUNT));
			String str_discount_flag = c.getString(c.getColumnIndexOrThrow(COL_DISCOUNT_FLAG));
			lhm.put("master_id", str_master_id);
			lhm.put("total_amount", str_total_amount);
			lhm.put("discount", str_discount_flag);
			RakhiApp.log("master_id", str_master_id);
			RakhiApp.log("total_amount", str_total_amount);
			
			// The header is added before any lines, so callers can read element 0 as the basket
			// summary even when the basket has no lines.
			cartArray.add(lhm);
				
			String sqlData = "SELECT * FROM "+TABLE_MY_ORDER+" where "+COL_MASTER_ID+"=?";
			// Lines are read through the local cursor c1 while the field c still holds the basket
			// row. getrakhiCode also uses its own local cursor, so calling it inside this loop
			// leaves both untouched.
			Cursor c1 = db.rawQuery(sqlData, new String[]{str_master_id});
			RakhiApp.log("sqlDataCount", c1.getCount()+"");
			if(c1.getCount()>0)
			{
				c1.moveToFirst();
	            do
	            {
					LinkedHashMap<String, String> lhm1 = new LinkedHashMap<String, String>();
					
					
					// The line's own id is kept as "id". It is the rowId that DeleteCartData needs
					// to remove exactly this line.
					String id = c1.getString(c1.getColumnIndexOrThrow(COL_ID)).toString();
					String rakhiid = c1.getString(c1.getColumnIndexOrThrow(COL_RAKHI_ID));
					String rakhiprice = c1.getString(c1.getColumnIndexOrThrow(COL_RAKHI_PRICE));
					String chocolateid = c1.getString(c1.getColumnIndexOrThrow(COL_CHOCOLATE_ID));
					String chocolateprice = c1.getString(c1.getColumnIndexOrThrow(COL_CHOCOLATE_PRICE));
					String boxid = c1.getString(c1.getColumnIndexOrThrow(COL_BOX_ID));
					String boxprice = c1.getString(c1.getColumnIndexOrThrow(COL_BOX_PRICE));
					String prepackId = c1.getString(c1.getColumnIndexOrThrow(COL_PREPACK_ID));
					String prepackPrice = c1.getString(c1.getColumnIndexOrThrow(COL_PREPACK_PRICE));
					// One extra query per line. A line whose rakhiId matches no ItemID, such as a
					// prepack line with an empty rakhi id, gets an empty rakhiCode.
					String rakhiCode = getrakhiCode(rakhiid);
					
					lhm1.put("id",  id);
					lhm1.put("rakhiId",  rakhiid);
					lhm1.put("rakhiPrice",  rakhiprice);
					lhm1.put("chocolateId",  chocolateid);
					lhm1.put("chocolatePrice",  chocolateprice);
					lhm1.put("boxId",  boxid);
					lhm1.put("boxPrice",  boxprice);
					lhm1.put("prepackId",  prepackId);
					lhm1.put("prepackPrice",  prepackPrice);
					lhm1.put("rakhiCode",  rakhiCode);
					
					cartArray.add(lhm1);
				}while(c1.moveToNext());
	        }
			c1.close();
		}
		c.close();
		System.out.println("cartArray:"+cartArray);
		return cartArray;
		
	}
	/**
	 * Returns the Code of the first item whose ItemID equals rakhiId, or "" when none matches.
	 * Uses a local cursor so callers iterating their own cursors are not disturbed.
	 */
	public String getrakhiCode(String rakhiId)
	{
		 SQLiteDatabase db = this.getReadableDatabase();
		 String str_code = "";
		 String sqlId = "SELECT "+COL_CODE+" FROM "+TABLE_ITEM_LIST+" where "+itemid+"=?";
		 Cursor c1 = db.rawQuery(sqlId, new String[]{rakhiId});
		 RakhiApp.log("sqlIdCount", c1.getCount()+"");
			if(c1.getCount()>0)
			{
				c1.moveToFirst();
				// getColumnIndex is safe here because Code is the only selected column.
				str_code = c1.getString(c1.getColumnIndex(COL_CODE));
			}
		 c1.close();
		return str_code;
	}

	
	/**
	 * Copies the checkout values stored in the session, under the keys deliveryCost, orderAmount
	 * and orderId, together with the current date onto every basket row, and clears trackingId.
	 * The status is left as 'basket'. This must run before update_transaction_status and
	 * update_tracking_id, which find the row by the orderId written here.
	 */
	public void update_status()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		
		ContentValues cv =  new ContentValues();
		
		// trackingId is set to "" instead of being left NULL, so get_tracking_details returns an
		// empty string until update_tracking_id fills it in.
		cv.put(COL_TRACKING_ID, "");
		cv.put(COL_SHIPPING_CHARGES, RakhiApp.get_session("deliveryCost"));
		cv.put(COL_ORDER_AMOUNT, RakhiApp.get_session("orderAmount"));
		cv.put(COL_ORDER_ID, RakhiApp.get_session("orderId"));
		cv.put(COL_ORDER_DATE, RakhiApp.get_current_date());
		// Every row with basket status is updated. In normal use that is the single open basket.
		db.update(TABLE_MASTER_TABLE, cv, COL_ORDER_STATUS+"=?  ",new String[]{"basket"});
	}		
	/**
	 * Stores the flag on the basket row as given. Neither the total nor the line prices are
	 * changed.
	 */
	public void update_discount_flag(String str_discount_flag)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		
		ContentValues cv =  new ContentValues();
	
		cv.put(COL_DISCOUNT_FLAG, str_discount_flag);
		db.update(TABLE_MASTER_TABLE, cv, COL_ORDER_STATUS+"=?  ",new String[]{"basket"});
	}
	
	/**
	 * Returns the id of the first basket row as a string, or null when there is no basket. It
	 * stores its query in the field c and closes it, so callers must not rely on c across this
	 * call.
	 */
	public String GetColIDOfBasketStatus()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String sqlId = "SELECT "+COL_ID+","+COL_TOTAL_AMOUNT+" FROM "+TABLE_MASTER_TABLE+" where "+COL_ORDER_STATUS+"='basket'";
		c = db.rawQuery(sqlId, null);
		RakhiApp.log("sqlIdCount", c.getCount()+"");
		String colid=null;
		if(c.getCount()>0)
		{
			c.moveToFirst();
			colid=c.getString(c.getColumnIndex(COL_ID));
		}
		c.close();
		return colid;
					
	}
	
	
	
	/**
	 * Returns the number of lines in the first basket as a string, or "0" when there is no basket
	 * or it has no lines.
	 */
	public String getCartCount()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String sqlCount;
		String s;
		String sqlMasterId="SELECT "+COL_ID+" FROM "+TABLE_MASTER_TABLE+" where "+COL_ORDER_STATUS+"='basket'";
		c=db.rawQuery(sqlMasterId, null);
		if(c.getCount()>0)
		{
			if(c.moveToFirst())
            {
               // The basket id comes from the database's own INTEGER column, so it is a number
               // when concatenated into the SQL. The first cursor is closed before c is
               // reassigned, so it is not lost.
               sqlCount="SELECT * FROM "+TABLE_MY_ORDER+" where "+COL_MASTER_ID+"="+c.getString(c.getColumnIndexOrThrow(COL_ID));
               c.close();
               c=db.rawQuery(sqlCount, null);
               if(c.getCount()>0)
               {
               		s=String.valueOf(c.getCount());
               }
               else
               {
            	   s="0";
               }
               
        	}
            else
            {
            	s="0";
            }
		}
		else
		{
			s="0";
		}
        	
		
		
		c.close();
		return s;
	}
	
	/**
	 * Removes one basket line by its MyOrders id and subtracts that line's non-empty prices from
	 * the basket total. It then stores the remaining line count in the session under "cartcount"
	 * and deletes the basket row once no lines remain. A basket row must exist, because its
	 * totalAmount is parsed unconditionally.
	 */
	public void DeleteCartData(int rowId)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		
		String querytogetrakhidata2 = "SELECT * FROM "+TABLE_MASTER_TABLE+" where "+COL_ORDER_STATUS+"='basket'";
		c = db.rawQuery(querytogetrakhidata2, null);
		String Totalprice = null;
		
		// Reads the total of the first basket row. With no basket, Totalprice stays null and the
		// parse below throws.
		if(c.moveToFirst())
		{
				
						
				Totalprice=c.getString(c.getColumnIndexOrThrow(COL_TOTAL_AMOUNT));
		}
		c.close();
		// Example: a stored total of "789.0" becomes 789.0f.
		Float fTotalprice =Float.valueOf(Totalprice.toString().trim());
		
		
		// rowId is an int, so only digits reach the SQL. Since id is the primary key, at most one
		// row comes back.
		String querytogetrakhidata = "SELECT * FROM "+TABLE_MY_ORDER+" where "+COL_ID+"="+rowId;
		c = db.rawQuery(querytogetrakhidata, null);
		Log.i("data", " ttfirst ="+fTotalprice);
		if(c.moveToFirst())
		{
	           do
	            {
	            	rakhiprice = c.getString(c.getColumnIndexOrThrow(COL_RAKHI_PRICE));
	                chocolateprice = c.getString(c.getColumnIndexOrThrow(COL_CHOCOLATE_PRICE));
	                boxprice=c.getString(c.getColumnIndexOrThrow(COL_BOX_PRICE));
	                prepackprice = c.getString(c.getColumnIndexOrThrow(COL_PREPACK_PRICE));
	                
	                // Each price column must be non-NULL, because isEmpty is called on it. Empty
	                // strings mark the components insert_item left unset. Example: 789.0 minus
	                // rakhi 343.00 and box 264.00, with empty chocolate and prepack prices, leaves
	                // 182.0.
	                if(!rakhiprice.isEmpty()){
	    				Float fRakhiprice = Float.valueOf((rakhiprice.toString().trim()));
	    				Log.i("data", " r ="+fRakhiprice);
	                	fTotalprice=fTotalprice-fRakhiprice;
	    			}
	                if(!chocolateprice.isEmpty()){
		    				Float fChocolateprice = Float.valueOf(chocolateprice.toString().trim());
		    				Log.i("data", " c ="+fChocolateprice);
		                	fTotalprice=fTotalprice-fChocolateprice;
		    			}
	                if(!boxprice.isEmpty()){
		    				Float fBoxprice = Float.valueOf(boxprice.toString().trim());
		    				Log.i("data", " b ="+fBoxprice);
		                	fTotalprice=fTotalprice-fBoxprice;
		    			}
	                if(!prepackprice.isEmpty()){
		    				Float fPrepackprice = Float.valueOf(prepackprice.toString().trim());
		    				Log.i("data", " p ="+fPrepackprice);
		                	fTotalprice=fTotalprice-fPrepackprice;
		    			}
	    		
	            
	                
	            }
				while(c.moveToNext());
		}
		c.close();
		Log.i("data", " ttfinal ="+fTotalprice);
		// The line is deleted after its prices have been subtracted. A rowId that matches nothing
		// deletes nothing and leaves the total unchanged.
		db.delete(TABLE_MY_ORDER, COL_ID+"="+rowId, null);
		ContentValues cv1 =  new ContentValues();
		cv1.put(COL_TOTAL_AMOUNT, ""+fTotalprice);
		// The new total is written as a float string such as "182.0", which insert_item can parse
		// back later.
		db.update(TABLE_MASTER_TABLE, cv1, COL_ORDER_STATUS+" = ?", new String[]{"basket"});
		String querytogetrakhidata1 = "SELECT * FROM "+TABLE_MY_ORDER+" where "+COL_MASTER_ID+"=?";
		// GetColIDOfBasketStatus runs while the arguments are evaluated, before c is reassigned,
		// so its own use and closing of c does not affect the cursor stored here.
		c = db.rawQuery(querytogetrakhidata1, new String[]{GetColIDOfBasketStatus()});
		// The session count is refreshed from the remaining lines, so it matches getCartCount
		// after the delete.
		RakhiApp.set_session("cartcount", String.valueOf(c.getCount()));
		if(c.getCount()==0)
		{
			
			// An empty basket row is removed, so the next insert_item starts a new basket with a
			// fresh total instead of reusing a total of "0.0".
			db.delete(TABLE_MASTER_TABLE, COL_ORDER_STATUS+" = ?", new String[]{"basket"});
		}
		c.close();
	}
	
	
	
	
	/**
	 * Maps each country name to "contryId_shippingCharges", for example BHUTAN to "4_350.00", in
	 * the order the cursor returns the rows. Callers split on "_" to get the id and the charge
	 * back. An empty table gives an empty map.
	 */
	public LinkedHashMap<String, String> get_country_list()
	{
		LinkedHashMap<String, String> lhm = new LinkedHashMap<String, String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String sqlCountry = "SELECT * FROM "+TABLE_COUNTRY;
		c=db.rawQuery(sqlCountry, null);
		if(c.getCount()>0)
		{
			c.moveToFirst();
			do{
				// A repeated countryName overwrites the earlier entry but keeps its original
				// position in the LinkedHashMap.
				lhm.put(c.getString(c.getColumnIndexOrThrow(COL_COUNTRY_NAME)), c.getString(c.getColumnIndexOrThrow(COL_COUNTRY_ID))+"_"+c.getString(c.getColumnIndexOrThrow(COL_SHIPPING_CHARGES)));
			}while(c.moveToNext());
		}
		System.out.println("Country:"+lhm);		
		return lhm;
	}
	
	
	/**
	 * Lists every master row whose status is not 'basket', one map per order. In SQL a NULL status
	 * fails the != test, so rows with no status are left out.
	 */
	public ArrayList<LinkedHashMap<String, String>> GetMyOrderList()
	{
		ArrayList<LinkedHashMap<String, String>> MyOrderItemArray = new ArrayList<LinkedHashMap<String, String>>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Unlike GetMyOrderItem, this includes any non-basket status, not only 'Success'.
		String querytogetrakhidata = "SELECT * FROM "+TABLE_MASTER_TABLE+" where "+COL_ORDER_STATUS+"!='basket'";
		c = db.rawQuery(querytogetrakhidata, null);
		
		if(c.getCount()>0)
		{
			if(c.moveToFirst())
			{
				do
				{
					LinkedHashMap<String, String> lhm = new LinkedHashMap<String, String>();
					String masterId=c.getString(c.getColumnIndexOrThrow(COL_ID));
					String orderId=c.getString(c.getColumnIndexOrThrow(COL_ORDER_ID));
					String paymentId=c.getString(c.getColumnIndexOrThrow(COL_PAYMENT_ID));
					String trackingId=c.getString(c.getColumnIndexOrThrow(COL_TRACKING_ID));
					String orderDate=c.getString(c.getColumnIndexOrThrow(COL_ORDER_DATE));
					String orderStatus=c.getString(c.getColumnIndexOrThrow(COL_ORDER_STATUS));
					String totalAmount=c.getString(c.getColumnIndexOrThrow(COL_TOTAL_AMOUNT));
					String shippingCharges=c.getString(c.getColumnIndexOrThrow(COL_SHIPPING_CHARGES));
					String orderAmount=c.getString(c.getColumnIndexOrThrow(COL_ORDER_AMOUNT));
					
					
					// master_id is the local id that get_tracking_details and
					// GetDetailsDataOfOrder take. orderId is the value update_status copied from
					// the session. totalAmount and shippingCharges are read but not put in the
					// map.
					lhm.put("master_id",  masterId);
					lhm.put("orderId",  orderId);
					lhm.put("paymentId",  paymentId);
					lhm.put("trackingId",  trackingId);
					lhm.put("orderDate",  orderDate);
					lhm.put("orderStatus",  orderStatus);
					lhm.put("orderAmount",  orderAmount);
					
					
					
					MyOrderItemArray.add(lhm);
					
				}
				while(c.moveToNext());
			}
		}
		System.out.println("MyOrderList:"+MyOrderItemArray);		
		
		return MyOrderItemArray;
	}	
	
	/**
	 * Sets trackingId on every master row whose orderId matches. Until update_status has run, a
	 * basket's orderId is still "0" and will not match the real order id.
	 */
	public void update_tracking_id(String orderId,String trackingId)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		
		ContentValues cv1 =  new ContentValues();
	
		cv1.put(COL_TRACKING_ID, trackingId);
		// Matches on the orderId column, not the local id. Rows with a different orderId,
		// including baskets still at "0", are untouched.
		db.update(TABLE_MASTER_TABLE, cv1, COL_ORDER_ID+"=?  ",new String[]{orderId});
		
	}
		
	/**
	 * Marks the rows with this orderId as 'Success'. This takes them out of every basket query and
	 * into GetMyOrderItem and GetMyOrderList.
	 */
	public void update_transaction_status(String orderId,String status)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		
		ContentValues cv1 =  new ContentValues();
	
		// Once its status changes, the row no longer counts as the basket, so the next insert_item
		// creates a fresh basket row.
		cv1.put(COL_ORDER_STATUS, "Success");
		db.update(TABLE_MASTER_TABLE, cv1, COL_ORDER_ID+"=?  ",new String[]{orderId});
		
	}
	
	/**
	 * Returns tracking and amount fields for one master row, found by its local id, under the keys
	 * TrackingNo, TotalAmount, Discount, ShippingCharges and OrderAmount. When no row matches, the
	 * map is empty.
	 */
	public LinkedHashMap<String, String> get_tracking_details(String masterId) {
		SQLiteDatabase db = this.getReadableDatabase();
		LinkedHashMap<String, String> lhm = new LinkedHashMap<String, String>();
		String sql = "SELECT * FROM "+TABLE_MASTER_TABLE+" where "+COL_ID+"=?";
		c = db.rawQuery(sql, new String[]{masterId});
		// Values are returned as stored, unparsed. A column that is still NULL comes back as a
		// null map value.
		if(c.getCount()>0)
		{
			c.moveToFirst();
			lhm.put("TrackingNo",c.getString(c.getColumnIndexOrThrow(COL_TRACKING_ID)) );
			lhm.put("TotalAmount", c.getString(c.getColumnIndexOrThrow(COL_TOTAL_AMOUNT)));
			lhm.put("Discount", c.getString(c.getColumnIndexOrThrow(COL_DISCOUNT_FLAG)));
			lhm.put("ShippingCharges", c.getString(c.getColumnIndexOrThrow(COL_SHIPPING_CHARGES)));
			lhm.put("OrderAmount", c.getString(c.getColumnIndexOrThrow(COL_ORDER_AMOUNT)));
			
		}
		System.out.println("get_tracking_details:"+lhm);
		return lhm;
	}
	
	
}
