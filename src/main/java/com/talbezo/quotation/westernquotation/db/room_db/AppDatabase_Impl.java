/*
 * Defines the Room database for the app's sales and quotation data: eight tables (salesman
 * targets, customers, articles, cart lines, failed cart lines, companies, prices and one-time
 * accounts). The open helper creates these tables on a fresh file, validates their shape after a
 * migration, and forwards create and open events to registered callbacks. A fixed row in
 * room_master_table holds the schema identity hash, which is checked on every open. The
 * invalidation tracker watches the same eight tables, clearAllTables empties them in one
 * transaction, and taskDao hands out one shared DAO built lazily.
 */
package com.talbezo.quotation.westernquotation.db.room_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talbezo.quotation.westernquotation.db.dao.TaskDao;
import com.talbezo.quotation.westernquotation.db.dao.TaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class. It keeps two lists of the same eight table names in step: the CREATE,
 * DROP and DELETE statements and the invalidation tracker list. A table added to one list but not
 * to the others is either never created, never cleared, or never reported to observers.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the single DAO instance once taskDao has built it. The field is volatile so that a
   * thread reading it outside the lock in taskDao sees a fully constructed object rather than a
   * half-published reference.
   */
  private volatile TaskDao _taskDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. The schema logic lives in a
   * RoomOpenHelper delegate. That delegate is wrapped in a SupportSQLiteOpenHelper configuration
   * carrying the database name, and the configured factory turns it into the helper returned here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. RoomOpenHelper compares it with the version stored in the file.
    // A new file gets createAllTables; an older one goes through the registered migrations and
    // then validateMigration. The two hash strings after the delegate are the current and legacy
    // identity hashes. On open, the value found in room_master_table must equal one of them, or
    // opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In SMAN, only autoId, id and the three preavious_* count columns are INTEGER NOT NULL.
        // All the current_* figures are nullable TEXT, so any arithmetic on them must parse the
        // text and handle null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SMAN` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `currency` TEXT, `leader` TEXT, `preavious_month_year` INTEGER NOT NULL, `preavious_month` TEXT, `preavious_totalRequired` INTEGER NOT NULL, `preavious_totalAchived` INTEGER NOT NULL, `preavious_percentage` TEXT, `preavious_mtd` TEXT, `preavious_mtd_per` TEXT, `current_month_year` TEXT, `current_month` TEXT, `current_totalRequired` TEXT, `current_firstWeek_achived` TEXT, `current_firstWeek_percentage` TEXT, `current_secondWeek_achived` TEXT, `current_secondWeek_percentage` TEXT, `current_thirdWeek_achived` TEXT, `current_thirdWeek_percentage` TEXT, `current_forthWeek_achived` TEXT, `current_forthWeek_percentage` TEXT, `company` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CUST` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `employee_id` INTEGER NOT NULL, `name` TEXT, `creditLimit` TEXT, `currency` TEXT, `creditDays` TEXT, `totalOutstanding` TEXT, `group_` TEXT, `pdc` TEXT, `customersale` TEXT, `saleDst` TEXT, `pricelist` TEXT, `exposure` TEXT, `country` TEXT, `email` TEXT, `area` TEXT, `remOrderValue` TEXT, `duecreditdays` TEXT, `group_name` TEXT, `salesOrderlimit` TEXT, `pmSale` TEXT, `type_code` TEXT, `type` TEXT, `teamleader` TEXT, `manager` TEXT, `company` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ART` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article` TEXT, `articleDiscription` TEXT, `UOM` TEXT, `table_` TEXT, `salType` TEXT, `customer_id` TEXT, `custGroup` TEXT, `saleDst` TEXT, `valFromDt` TEXT, `valToDt` TEXT, `sellPrice` TEXT, `currency` TEXT, `mc` TEXT, `devision` TEXT, `batch` TEXT, `mc_min_qty` TEXT, `mc_foc_qty` TEXT, `mc_uom` TEXT, `mc_foc_uom` TEXT, `mc_foc_item` TEXT, `batch_qty` TEXT, `mc_selection` TEXT, `country` TEXT, `barcode` TEXT, `externalMC` TEXT, `od_price` TEXT, `map` TEXT, `company` TEXT, `category` TEXT, `sub_category` TEXT, `one_carton_equals` TEXT)");
        // Unlike the other tables, CART uses id as its autoincrement key rather than autoId. Its
        // flag isOneTimeAccount is the only NOT NULL column besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CART` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` TEXT, `customer_name` TEXT, `contact_no` TEXT, `contact_person` TEXT, `email` TEXT, `area` TEXT, `sale_type` TEXT, `article` TEXT, `article_description` TEXT, `uom` TEXT, `mc` TEXT, `quantity` TEXT, `price` TEXT, `price_for_one_item` TEXT, `selling_price_for_one_item` TEXT, `discount` TEXT, `vat_amount` TEXT, `company_id` TEXT, `credit_limit` TEXT, `isOneTimeAccount` INTEGER NOT NULL, `one_uom_quantity` TEXT, `barcode` TEXT, `branch_stock` TEXT, `uae_stock` TEXT, `date` TEXT, `actual_price` TEXT, `batch` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorSAPCart` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reference_number` TEXT, `customer_id` TEXT, `customer_name` TEXT, `actual_price` TEXT, `added_date` TEXT, `article` TEXT, `article_description` TEXT, `barcode` TEXT, `branch_stock` TEXT, `company_code` TEXT, `created_date` TEXT, `id` TEXT, `item_discount` TEXT, `one_uom_quantity` TEXT, `price_for_each` TEXT, `quantity` TEXT, `quotation_customer_id` TEXT, `sale_type` TEXT, `sap_number` TEXT, `selling_price_for_each` TEXT, `total_price` TEXT, `uae_stock` TEXT, `uom` TEXT, `mc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `COMPANY` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company_id` TEXT, `country_id` TEXT, `driver_group_id` TEXT, `company_name` TEXT, `company_details` TEXT, `site` TEXT, `sale_org` TEXT, `parent_company` TEXT, `vat_amount` TEXT, `company_phone` TEXT, `company_fax` TEXT, `company_email` TEXT, `company_address` TEXT, `three_digit` TEXT, `is_active` TEXT, `last_updated_date` TEXT)");
        // Every PRICE column is NOT NULL, so inserting a row with any null field fails with a
        // constraint error. Other tables accept nulls in their text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PRICE` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article` TEXT NOT NULL, `pallet_price` TEXT NOT NULL, `promotion_price` TEXT NOT NULL, `company` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OneTimeAccount` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` TEXT, `customer_name` TEXT, `contact_number` TEXT, `contact_person` TEXT, `email` TEXT, `area` TEXT, `credit_limit` TEXT, `created_date` TEXT)");
        // Room's bookkeeping table records which schema the file was built with. It is created
        // here with the data tables, so a fresh file carries its hash from the start.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single row. Rebuilding after a
        // drop overwrites the hash instead of adding a second row. The string must match the
        // identity hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f6dfc480fbb8e09686cdbdd7b6e47246\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SMAN`");
        _db.execSQL("DROP TABLE IF EXISTS `CUST`");
        _db.execSQL("DROP TABLE IF EXISTS `ART`");
        _db.execSQL("DROP TABLE IF EXISTS `CART`");
        _db.execSQL("DROP TABLE IF EXISTS `ErrorSAPCart`");
        _db.execSQL("DROP TABLE IF EXISTS `COMPANY`");
        _db.execSQL("DROP TABLE IF EXISTS `PRICE`");
        _db.execSQL("DROP TABLE IF EXISTS `OneTimeAccount`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop. Callbacks added by a callback during this pass
          // are not run.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the tracker setup and any callback that goes back
        // to the database find it set.
        mDatabase = _db;
        // Sets up invalidation tracking on this connection before user callbacks run, so changes
        // they make can already be reported to observers of the eight tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count (24 for SMAN). Each Column takes name, SQL
        // type, notNull and primary key position. For example, autoId is INTEGER, not null, at
        // position 1, while name is TEXT, nullable, at position 0, meaning it is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsSMAN = new HashMap<String, TableInfo.Column>(24);
        _columnsSMAN.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsSMAN.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSMAN.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSMAN.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsSMAN.put("leader", new TableInfo.Column("leader", "TEXT", false, 0));
        _columnsSMAN.put("preavious_month_year", new TableInfo.Column("preavious_month_year", "INTEGER", true, 0));
        _columnsSMAN.put("preavious_month", new TableInfo.Column("preavious_month", "TEXT", false, 0));
        _columnsSMAN.put("preavious_totalRequired", new TableInfo.Column("preavious_totalRequired", "INTEGER", true, 0));
        _columnsSMAN.put("preavious_totalAchived", new TableInfo.Column("preavious_totalAchived", "INTEGER", true, 0));
        _columnsSMAN.put("preavious_percentage", new TableInfo.Column("preavious_percentage", "TEXT", false, 0));
        _columnsSMAN.put("preavious_mtd", new TableInfo.Column("preavious_mtd", "TEXT", false, 0));
        _columnsSMAN.put("preavious_mtd_per", new TableInfo.Column("preavious_mtd_per", "TEXT", false, 0));
        _columnsSMAN.put("current_month_year", new TableInfo.Column("current_month_year", "TEXT", false, 0));
        _columnsSMAN.put("current_month", new TableInfo.Column("current_month", "TEXT", false, 0));
        _columnsSMAN.put("current_totalRequired", new TableInfo.Column("current_totalRequired", "TEXT", false, 0));
        _columnsSMAN.put("current_firstWeek_achived", new TableInfo.Column("current_firstWeek_achived", "TEXT", false, 0));
        _columnsSMAN.put("current_firstWeek_percentage", new TableInfo.Column("current_firstWeek_percentage", "TEXT", false, 0));
        _columnsSMAN.put("current_secondWeek_achived", new TableInfo.Column("current_secondWeek_achived", "TEXT", false, 0));
        _columnsSMAN.put("current_secondWeek_percentage", new TableInfo.Column("current_secondWeek_percentage", "TEXT", false, 0));
        _columnsSMAN.put("current_thirdWeek_achived", new TableInfo.Column("current_thirdWeek_achived", "TEXT", false, 0));
        _columnsSMAN.put("current_thirdWeek_percentage", new TableInfo.Column("current_thirdWeek_percentage", "TEXT", false, 0));
        _columnsSMAN.put("current_forthWeek_achived", new TableInfo.Column("current_forthWeek_achived", "TEXT", false, 0));
        _columnsSMAN.put("current_forthWeek_percentage", new TableInfo.Column("current_forthWeek_percentage", "TEXT", false, 0));
        _columnsSMAN.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSMAN = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSMAN = new HashSet<TableInfo.Index>(0);
        // The expected schema must repeat the CREATE TABLE statement for SMAN column by column.
        // Changing a type or a NOT NULL in one place but not the other makes every migrated
        // database fail this check.
        final TableInfo _infoSMAN = new TableInfo("SMAN", _columnsSMAN, _foreignKeysSMAN, _indicesSMAN);
        // Reads the live column, foreign key and index definitions of SMAN from the open file.
        // These are compared with the expected schema on the next line.
        final TableInfo _existingSMAN = TableInfo.read(_db, "SMAN");
        // Any difference in a column's name, type, nullability or key position counts as a
        // mismatch. The exception stops the open so that code never runs against a table of the
        // wrong shape.
        if (! _infoSMAN.equals(_existingSMAN)) {
          throw new IllegalStateException("Migration didn't properly handle SMAN(com.talbezo.quotation.westernquotation.db.entity.SMAN).\n"
                  + " Expected:\n" + _infoSMAN + "\n"
                  + " Found:\n" + _existingSMAN);
        }
        // CUST has 27 columns. customer_id and employee_id are declared here as INTEGER with
        // notNull true to match their NOT NULL in createAllTables. Every other non-key column is
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCUST = new HashMap<String, TableInfo.Column>(27);
        _columnsCUST.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsCUST.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0));
        _columnsCUST.put("employee_id", new TableInfo.Column("employee_id", "INTEGER", true, 0));
        _columnsCUST.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCUST.put("creditLimit", new TableInfo.Column("creditLimit", "TEXT", false, 0));
        _columnsCUST.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsCUST.put("creditDays", new TableInfo.Column("creditDays", "TEXT", false, 0));
        _columnsCUST.put("totalOutstanding", new TableInfo.Column("totalOutstanding", "TEXT", false, 0));
        _columnsCUST.put("group_", new TableInfo.Column("group_", "TEXT", false, 0));
        _columnsCUST.put("pdc", new TableInfo.Column("pdc", "TEXT", false, 0));
        _columnsCUST.put("customersale", new TableInfo.Column("customersale", "TEXT", false, 0));
        _columnsCUST.put("saleDst", new TableInfo.Column("saleDst", "TEXT", false, 0));
        _columnsCUST.put("pricelist", new TableInfo.Column("pricelist", "TEXT", false, 0));
        _columnsCUST.put("exposure", new TableInfo.Column("exposure", "TEXT", false, 0));
        _columnsCUST.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsCUST.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCUST.put("area", new TableInfo.Column("area", "TEXT", false, 0));
        _columnsCUST.put("remOrderValue", new TableInfo.Column("remOrderValue", "TEXT", false, 0));
        _columnsCUST.put("duecreditdays", new TableInfo.Column("duecreditdays", "TEXT", false, 0));
        _columnsCUST.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        _columnsCUST.put("salesOrderlimit", new TableInfo.Column("salesOrderlimit", "TEXT", false, 0));
        _columnsCUST.put("pmSale", new TableInfo.Column("pmSale", "TEXT", false, 0));
        _columnsCUST.put("type_code", new TableInfo.Column("type_code", "TEXT", false, 0));
        _columnsCUST.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCUST.put("teamleader", new TableInfo.Column("teamleader", "TEXT", false, 0));
        _columnsCUST.put("manager", new TableInfo.Column("manager", "TEXT", false, 0));
        _columnsCUST.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCUST = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCUST = new HashSet<TableInfo.Index>(0);
        // As for SMAN, this expected shape must stay identical to the CREATE TABLE for CUST.
        final TableInfo _infoCUST = new TableInfo("CUST", _columnsCUST, _foreignKeysCUST, _indicesCUST);
        final TableInfo _existingCUST = TableInfo.read(_db, "CUST");
        if (! _infoCUST.equals(_existingCUST)) {
          throw new IllegalStateException("Migration didn't properly handle CUST(com.talbezo.quotation.westernquotation.db.entity.CUST).\n"
                  + " Expected:\n" + _infoCUST + "\n"
                  + " Found:\n" + _existingCUST);
        }
        // ART has 32 columns, all nullable TEXT apart from the autoId key. Even prices, quantities
        // and dates are stored as text.
        final HashMap<String, TableInfo.Column> _columnsART = new HashMap<String, TableInfo.Column>(32);
        _columnsART.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsART.put("article", new TableInfo.Column("article", "TEXT", false, 0));
        _columnsART.put("articleDiscription", new TableInfo.Column("articleDiscription", "TEXT", false, 0));
        _columnsART.put("UOM", new TableInfo.Column("UOM", "TEXT", false, 0));
        _columnsART.put("table_", new TableInfo.Column("table_", "TEXT", false, 0));
        _columnsART.put("salType", new TableInfo.Column("salType", "TEXT", false, 0));
        _columnsART.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0));
        _columnsART.put("custGroup", new TableInfo.Column("custGroup", "TEXT", false, 0));
        _columnsART.put("saleDst", new TableInfo.Column("saleDst", "TEXT", false, 0));
        _columnsART.put("valFromDt", new TableInfo.Column("valFromDt", "TEXT", false, 0));
        _columnsART.put("valToDt", new TableInfo.Column("valToDt", "TEXT", false, 0));
        _columnsART.put("sellPrice", new TableInfo.Column("sellPrice", "TEXT", false, 0));
        _columnsART.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsART.put("mc", new TableInfo.Column("mc", "TEXT", false, 0));
        _columnsART.put("devision", new TableInfo.Column("devision", "TEXT", false, 0));
        _columnsART.put("batch", new TableInfo.Column("batch", "TEXT", false, 0));
        _columnsART.put("mc_min_qty", new TableInfo.Column("mc_min_qty", "TEXT", false, 0));
        _columnsART.put("mc_foc_qty", new TableInfo.Column("mc_foc_qty", "TEXT", false, 0));
        _columnsART.put("mc_uom", new TableInfo.Column("mc_uom", "TEXT", false, 0));
        _columnsART.put("mc_foc_uom", new TableInfo.Column("mc_foc_uom", "TEXT", false, 0));
        _columnsART.put("mc_foc_item", new TableInfo.Column("mc_foc_item", "TEXT", false, 0));
        _columnsART.put("batch_qty", new TableInfo.Column("batch_qty", "TEXT", false, 0));
        _columnsART.put("mc_selection", new TableInfo.Column("mc_selection", "TEXT", false, 0));
        _columnsART.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsART.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsART.put("externalMC", new TableInfo.Column("externalMC", "TEXT", false, 0));
        _columnsART.put("od_price", new TableInfo.Column("od_price", "TEXT", false, 0));
        _columnsART.put("map", new TableInfo.Column("map", "TEXT", false, 0));
        _columnsART.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsART.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsART.put("sub_category", new TableInfo.Column("sub_category", "TEXT", false, 0));
        _columnsART.put("one_carton_equals", new TableInfo.Column("one_carton_equals", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysART = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesART = new HashSet<TableInfo.Index>(0);
        // ART's expected definition. Its table_ column and CUST's group_ column keep their
        // trailing underscore in both the CREATE statements and here, so the names must match
        // exactly.
        final TableInfo _infoART = new TableInfo("ART", _columnsART, _foreignKeysART, _indicesART);
        final TableInfo _existingART = TableInfo.read(_db, "ART");
        if (! _infoART.equals(_existingART)) {
          throw new IllegalStateException("Migration didn't properly handle ART(com.talbezo.quotation.westernquotation.db.entity.ART).\n"
                  + " Expected:\n" + _infoART + "\n"
                  + " Found:\n" + _existingART);
        }
        // CART has 28 entries. Its key is id at position 1, and isOneTimeAccount is the only other
        // notNull column, stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCART = new HashMap<String, TableInfo.Column>(28);
        _columnsCART.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCART.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0));
        _columnsCART.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsCART.put("contact_no", new TableInfo.Column("contact_no", "TEXT", false, 0));
        _columnsCART.put("contact_person", new TableInfo.Column("contact_person", "TEXT", false, 0));
        _columnsCART.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCART.put("area", new TableInfo.Column("area", "TEXT", false, 0));
        _columnsCART.put("sale_type", new TableInfo.Column("sale_type", "TEXT", false, 0));
        _columnsCART.put("article", new TableInfo.Column("article", "TEXT", false, 0));
        _columnsCART.put("article_description", new TableInfo.Column("article_description", "TEXT", false, 0));
        _columnsCART.put("uom", new TableInfo.Column("uom", "TEXT", false, 0));
        _columnsCART.put("mc", new TableInfo.Column("mc", "TEXT", false, 0));
        _columnsCART.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsCART.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsCART.put("price_for_one_item", new TableInfo.Column("price_for_one_item", "TEXT", false, 0));
        _columnsCART.put("selling_price_for_one_item", new TableInfo.Column("selling_price_for_one_item", "TEXT", false, 0));
        _columnsCART.put("discount", new TableInfo.Column("discount", "TEXT", false, 0));
        _columnsCART.put("vat_amount", new TableInfo.Column("vat_amount", "TEXT", false, 0));
        _columnsCART.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        _columnsCART.put("credit_limit", new TableInfo.Column("credit_limit", "TEXT", false, 0));
        _columnsCART.put("isOneTimeAccount", new TableInfo.Column("isOneTimeAccount", "INTEGER", true, 0));
        _columnsCART.put("one_uom_quantity", new TableInfo.Column("one_uom_quantity", "TEXT", false, 0));
        _columnsCART.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsCART.put("branch_stock", new TableInfo.Column("branch_stock", "TEXT", false, 0));
        _columnsCART.put("uae_stock", new TableInfo.Column("uae_stock", "TEXT", false, 0));
        _columnsCART.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsCART.put("actual_price", new TableInfo.Column("actual_price", "TEXT", false, 0));
        _columnsCART.put("batch", new TableInfo.Column("batch", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCART = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCART = new HashSet<TableInfo.Index>(0);
        // The expected shape for CART, compared against the file just like the tables before it.
        final TableInfo _infoCART = new TableInfo("CART", _columnsCART, _foreignKeysCART, _indicesCART);
        final TableInfo _existingCART = TableInfo.read(_db, "CART");
        if (! _infoCART.equals(_existingCART)) {
          throw new IllegalStateException("Migration didn't properly handle CART(com.talbezo.quotation.westernquotation.db.entity.CART).\n"
                  + " Expected:\n" + _infoCART + "\n"
                  + " Found:\n" + _existingCART);
        }
        // ErrorSAPCart has 25 columns. Its key is autoId. Its id column is ordinary nullable TEXT,
        // so duplicate or missing id values are allowed.
        final HashMap<String, TableInfo.Column> _columnsErrorSAPCart = new HashMap<String, TableInfo.Column>(25);
        _columnsErrorSAPCart.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsErrorSAPCart.put("reference_number", new TableInfo.Column("reference_number", "TEXT", false, 0));
        _columnsErrorSAPCart.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0));
        _columnsErrorSAPCart.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsErrorSAPCart.put("actual_price", new TableInfo.Column("actual_price", "TEXT", false, 0));
        _columnsErrorSAPCart.put("added_date", new TableInfo.Column("added_date", "TEXT", false, 0));
        _columnsErrorSAPCart.put("article", new TableInfo.Column("article", "TEXT", false, 0));
        _columnsErrorSAPCart.put("article_description", new TableInfo.Column("article_description", "TEXT", false, 0));
        _columnsErrorSAPCart.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsErrorSAPCart.put("branch_stock", new TableInfo.Column("branch_stock", "TEXT", false, 0));
        _columnsErrorSAPCart.put("company_code", new TableInfo.Column("company_code", "TEXT", false, 0));
        _columnsErrorSAPCart.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnsErrorSAPCart.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsErrorSAPCart.put("item_discount", new TableInfo.Column("item_discount", "TEXT", false, 0));
        _columnsErrorSAPCart.put("one_uom_quantity", new TableInfo.Column("one_uom_quantity", "TEXT", false, 0));
        _columnsErrorSAPCart.put("price_for_each", new TableInfo.Column("price_for_each", "TEXT", false, 0));
        _columnsErrorSAPCart.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsErrorSAPCart.put("quotation_customer_id", new TableInfo.Column("quotation_customer_id", "TEXT", false, 0));
        _columnsErrorSAPCart.put("sale_type", new TableInfo.Column("sale_type", "TEXT", false, 0));
        _columnsErrorSAPCart.put("sap_number", new TableInfo.Column("sap_number", "TEXT", false, 0));
        _columnsErrorSAPCart.put("selling_price_for_each", new TableInfo.Column("selling_price_for_each", "TEXT", false, 0));
        _columnsErrorSAPCart.put("total_price", new TableInfo.Column("total_price", "TEXT", false, 0));
        _columnsErrorSAPCart.put("uae_stock", new TableInfo.Column("uae_stock", "TEXT", false, 0));
        _columnsErrorSAPCart.put("uom", new TableInfo.Column("uom", "TEXT", false, 0));
        _columnsErrorSAPCart.put("mc", new TableInfo.Column("mc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorSAPCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorSAPCart = new HashSet<TableInfo.Index>(0);
        // Expected shape for ErrorSAPCart. A mismatch here names ErrorSAPCart in the exception
        // message.
        final TableInfo _infoErrorSAPCart = new TableInfo("ErrorSAPCart", _columnsErrorSAPCart, _foreignKeysErrorSAPCart, _indicesErrorSAPCart);
        final TableInfo _existingErrorSAPCart = TableInfo.read(_db, "ErrorSAPCart");
        if (! _infoErrorSAPCart.equals(_existingErrorSAPCart)) {
          throw new IllegalStateException("Migration didn't properly handle ErrorSAPCart(com.talbezo.quotation.westernquotation.db.entity.ErrorSAPCart).\n"
                  + " Expected:\n" + _infoErrorSAPCart + "\n"
                  + " Found:\n" + _existingErrorSAPCart);
        }
        // COMPANY has 17 columns. Every non-key value, including is_active and last_updated_date,
        // is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCOMPANY = new HashMap<String, TableInfo.Column>(17);
        _columnsCOMPANY.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsCOMPANY.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        _columnsCOMPANY.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0));
        _columnsCOMPANY.put("driver_group_id", new TableInfo.Column("driver_group_id", "TEXT", false, 0));
        _columnsCOMPANY.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0));
        _columnsCOMPANY.put("company_details", new TableInfo.Column("company_details", "TEXT", false, 0));
        _columnsCOMPANY.put("site", new TableInfo.Column("site", "TEXT", false, 0));
        _columnsCOMPANY.put("sale_org", new TableInfo.Column("sale_org", "TEXT", false, 0));
        _columnsCOMPANY.put("parent_company", new TableInfo.Column("parent_company", "TEXT", false, 0));
        _columnsCOMPANY.put("vat_amount", new TableInfo.Column("vat_amount", "TEXT", false, 0));
        _columnsCOMPANY.put("company_phone", new TableInfo.Column("company_phone", "TEXT", false, 0));
        _columnsCOMPANY.put("company_fax", new TableInfo.Column("company_fax", "TEXT", false, 0));
        _columnsCOMPANY.put("company_email", new TableInfo.Column("company_email", "TEXT", false, 0));
        _columnsCOMPANY.put("company_address", new TableInfo.Column("company_address", "TEXT", false, 0));
        _columnsCOMPANY.put("three_digit", new TableInfo.Column("three_digit", "TEXT", false, 0));
        _columnsCOMPANY.put("is_active", new TableInfo.Column("is_active", "TEXT", false, 0));
        _columnsCOMPANY.put("last_updated_date", new TableInfo.Column("last_updated_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCOMPANY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCOMPANY = new HashSet<TableInfo.Index>(0);
        // Expected shape for COMPANY, checked before PRICE.
        final TableInfo _infoCOMPANY = new TableInfo("COMPANY", _columnsCOMPANY, _foreignKeysCOMPANY, _indicesCOMPANY);
        final TableInfo _existingCOMPANY = TableInfo.read(_db, "COMPANY");
        if (! _infoCOMPANY.equals(_existingCOMPANY)) {
          throw new IllegalStateException("Migration didn't properly handle COMPANY(com.talbezo.quotation.westernquotation.db.entity.COMPANY).\n"
                  + " Expected:\n" + _infoCOMPANY + "\n"
                  + " Found:\n" + _existingCOMPANY);
        }
        // PRICE has 5 columns, and all of them have notNull true, matching the NOT NULL on every
        // column of its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPRICE = new HashMap<String, TableInfo.Column>(5);
        _columnsPRICE.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsPRICE.put("article", new TableInfo.Column("article", "TEXT", true, 0));
        _columnsPRICE.put("pallet_price", new TableInfo.Column("pallet_price", "TEXT", true, 0));
        _columnsPRICE.put("promotion_price", new TableInfo.Column("promotion_price", "TEXT", true, 0));
        _columnsPRICE.put("company", new TableInfo.Column("company", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPRICE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPRICE = new HashSet<TableInfo.Index>(0);
        // Expected shape for PRICE. A migration that adds these columns without NOT NULL fails
        // here.
        final TableInfo _infoPRICE = new TableInfo("PRICE", _columnsPRICE, _foreignKeysPRICE, _indicesPRICE);
        final TableInfo _existingPRICE = TableInfo.read(_db, "PRICE");
        if (! _infoPRICE.equals(_existingPRICE)) {
          throw new IllegalStateException("Migration didn't properly handle PRICE(com.talbezo.quotation.westernquotation.db.entity.PRICE).\n"
                  + " Expected:\n" + _infoPRICE + "\n"
                  + " Found:\n" + _existingPRICE);
        }
        // OneTimeAccount has 9 columns, all nullable TEXT except the autoId key. It is the last
        // table checked.
        final HashMap<String, TableInfo.Column> _columnsOneTimeAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsOneTimeAccount.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsOneTimeAccount.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0));
        _columnsOneTimeAccount.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsOneTimeAccount.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0));
        _columnsOneTimeAccount.put("contact_person", new TableInfo.Column("contact_person", "TEXT", false, 0));
        _columnsOneTimeAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsOneTimeAccount.put("area", new TableInfo.Column("area", "TEXT", false, 0));
        _columnsOneTimeAccount.put("credit_limit", new TableInfo.Column("credit_limit", "TEXT", false, 0));
        _columnsOneTimeAccount.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOneTimeAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOneTimeAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOneTimeAccount = new TableInfo("OneTimeAccount", _columnsOneTimeAccount, _foreignKeysOneTimeAccount, _indicesOneTimeAccount);
        final TableInfo _existingOneTimeAccount = TableInfo.read(_db, "OneTimeAccount");
        // Reaching the end of this chain without an exception means all eight tables match.
        if (! _infoOneTimeAccount.equals(_existingOneTimeAccount)) {
          throw new IllegalStateException("Migration didn't properly handle OneTimeAccount(com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount).\n"
                  + " Expected:\n" + _infoOneTimeAccount + "\n"
                  + " Found:\n" + _existingOneTimeAccount);
        }
      }
    }, "f6dfc480fbb8e09686cdbdd7b6e47246", "577fcf7b669de32fe221d343cec391c8");
    // Carries the context and file name from the Room configuration and attaches the callback
    // built above. Each create, upgrade and open of the file goes through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation used is decided
    // where the database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "SMAN","CUST","ART","CART","ErrorSAPCart","COMPANY","PRICE","OneTimeAccount");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes, checkpoint and VACUUM below
    // are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction, so a failure partway through leaves every table
      // as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SMAN`");
      _db.execSQL("DELETE FROM `CUST`");
      _db.execSQL("DELETE FROM `ART`");
      _db.execSQL("DELETE FROM `CART`");
      _db.execSQL("DELETE FROM `ErrorSAPCart`");
      _db.execSQL("DELETE FROM `COMPANY`");
      _db.execSQL("DELETE FROM `PRICE`");
      _db.execSQL("DELETE FROM `OneTimeAccount`");
      // Only this mark makes endTransaction commit. If any delete throws, this line is skipped and
      // the finally block rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases the connection whether the deletes committed or
      // failed.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves the committed deletions into the main file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction that is still open, the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back. Without it, the file
        // keeps its old size.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    // The fast path reads the volatile field without locking once the DAO exists.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      // Two threads can both see null above. The second check under the lock lets only the first
      // build a TaskDao_Impl, and the other returns that same instance.
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }
}
