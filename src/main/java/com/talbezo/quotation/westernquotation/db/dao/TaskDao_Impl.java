/*
 * Stores and loads eight kinds of rows (SMAN, CUST, ART, CART, ErrorSAPCart, COMPANY, PRICE and
 * OneTimeAccount) in a Room-managed SQLite database, as the implementation of TaskDao. The
 * constructor builds all of its SQL helpers once: an insertion adapter for each entity, key-based
 * delete and update adapters for some of them, and shared statements for whole-table deletes and a
 * few filtered writes. The public methods only drive those objects. Each write opens a transaction
 * on the shared RoomDatabase and marks it successful only after the statement returns. It then
 * ends the transaction in a finally block, so an exception rolls the write back. Each read binds
 * its arguments to a pooled RoomSQLiteQuery, copies every cursor row into a new entity through
 * setters, and closes the cursor and releases the query in finally.
 */
package com.talbezo.quotation.westernquotation.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbezo.quotation.westernquotation.db.entity.ART;
import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.db.entity.COMPANY;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.db.entity.ErrorSAPCart;
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount;
import com.talbezo.quotation.westernquotation.db.entity.PRICE;
import com.talbezo.quotation.westernquotation.db.entity.SMAN;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no mutable state of its own, because every field is final and set in the constructor.
 * Calls therefore share only the RoomDatabase and the reusable adapter and statement objects.
 * Keyed writes match SMAN, CUST, ART, ErrorSAPCart and OneTimeAccount rows on autoId, and CART
 * rows on id. COMPANY and PRICE rows can only be inserted, read or cleared as a whole table.
 */
public final class TaskDao_Impl implements TaskDao {
    /**
     * The database that every adapter, shared statement and query below runs against. Its
     * beginTransaction and endTransaction calls bracket each write method, and its query method
     * runs each read.
     */
    private final RoomDatabase __db;

    /**
     * Insertion adapters, one per entity type. Each pairs an INSERT OR ABORT text with a bind
     * method that fills the placeholders in the same order as the column list. The adapter
     * prepares the statement from that text and calls bind once for each object passed to insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSMAN;

    private final EntityInsertionAdapter __insertionAdapterOfCUST;

    private final EntityInsertionAdapter __insertionAdapterOfART;

    private final EntityInsertionAdapter __insertionAdapterOfCART;

    private final EntityInsertionAdapter __insertionAdapterOfErrorSAPCart;

    private final EntityInsertionAdapter __insertionAdapterOfCOMPANY;

    private final EntityInsertionAdapter __insertionAdapterOfPRICE;

    private final EntityInsertionAdapter __insertionAdapterOfOneTimeAccount;

    /**
     * Deletion adapters remove one row per object by its key column and ignore every other field
     * of the object. There is none for COMPANY or PRICE, so rows of those two tables leave only
     * through deleteTableCompany and deleteTablePrice.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSMAN;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCUST;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfART;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCART;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfErrorSAPCart;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOneTimeAccount;

    /**
     * Update adapters overwrite every column of the row whose key equals the object's key. ART,
     * COMPANY and PRICE have none here, and the only in-place change to ART rows is updateARTBatch
     * through its shared statement.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSMAN;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCUST;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCART;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfErrorSAPCart;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfOneTimeAccount;

    /**
     * Shared statements hold SQL that has no entity to bind: whole-table deletes, and filtered
     * deletes or updates whose arguments come from method parameters. Each method acquires its
     * statement, runs it and releases it, so later calls can reuse the prepared statement instead
     * of compiling the text again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTableSMAN;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTableCUST;

    /**
     * Backs updateARTBatch. Its two placeholders are batch first and article second, which is the
     * reverse of the method's parameter order.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateARTBatch;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTableART;

    /**
     * Backs deleteCARTCustomer, which removes CART lines by matching customer_name rather than by
     * the id key.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCARTCustomer;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTableCART;

    /**
     * Backs deleteErrorSAPCartCustomer and, like the CART version, selects rows by customer_name
     * text instead of autoId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteErrorSAPCartCustomer;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTableErrorSAPCart;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTableCompany;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTablePrice;

    /**
     * Backs deleteOneTimeAccountCustomer, which removes every OneTimeAccount row that has the
     * given customer_name.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOneTimeAccountCustomer;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTableOneTimeAccount;

    /**
     * Builds every adapter and shared statement against the same database. None of them runs SQL
     * here: each only supplies query text, plus binding logic where values must be bound. The
     * placeholder count in each createQuery must equal the highest index its bind uses. If a
     * column is added to one side only, statements fail or write values into the wrong columns.
     */
    public TaskDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Writes an SMAN object into 24 columns. Column k of the list in createQuery receives bind
        // index k, so the list and the bind calls must change together.
        this.__insertionAdapterOfSMAN = new EntityInsertionAdapter<SMAN>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound autoId of 0 into NULL, so an object never stored
                // before lets SQLite choose its key, while a non-zero autoId is stored exactly as
                // given. OR ABORT makes a constraint clash end the statement with an exception,
                // and insertSMAN's transaction then rolls back.
                return "INSERT OR ABORT INTO `SMAN`(`autoId`,`id`,`name`,`currency`,`leader`,`preavious_month_year`,`preavious_month`,`preavious_totalRequired`,`preavious_totalAchived`,`preavious_percentage`,`preavious_mtd`,`preavious_mtd_per`,`current_month_year`,`current_month`,`current_totalRequired`,`current_firstWeek_achived`,`current_firstWeek_percentage`,`current_secondWeek_achived`,`current_secondWeek_percentage`,`current_thirdWeek_achived`,`current_thirdWeek_percentage`,`current_forthWeek_achived`,`current_forthWeek_percentage`,`company`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 24 placeholders from the object's getters. Each call binds every index
            // afresh, so no value from a previous object can carry over into the next row.
            @Override
            public void bind(SupportSQLiteStatement stmt, SMAN value) {
                // Indexes are 1-based and follow the column list. autoId goes to 1, where nullif
                // applies, and id goes to 2. Values bound directly with bindLong have no null
                // branch. Each string field binds SQL NULL when its getter returns null, so a
                // missing string is stored as NULL rather than as the text null.
                stmt.bindLong(1, value.getAutoId());
                stmt.bindLong(2, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCurrency());
                }
                if (value.getLeader() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLeader());
                }
                // preavious_month_year, preavious_totalRequired and preavious_totalAchived are
                // bound as numbers, while the matching current_* values are bound as strings.
                // getAllSMAN reads them back with getInt and getString in the same way, so
                // changing one side's type means changing the other.
                stmt.bindLong(6, value.getPreavious_month_year());
                if (value.getPreavious_month() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPreavious_month());
                }
                stmt.bindLong(8, value.getPreavious_totalRequired());
                stmt.bindLong(9, value.getPreavious_totalAchived());
                if (value.getPreavious_percentage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPreavious_percentage());
                }
                if (value.getPreavious_mtd() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPreavious_mtd());
                }
                if (value.getPreavious_mtd_per() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPreavious_mtd_per());
                }
                if (value.getCurrent_month_year() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCurrent_month_year());
                }
                if (value.getCurrent_month() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCurrent_month());
                }
                if (value.getCurrent_totalRequired() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCurrent_totalRequired());
                }
                if (value.getCurrent_firstWeek_achived() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCurrent_firstWeek_achived());
                }
                if (value.getCurrent_firstWeek_percentage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCurrent_firstWeek_percentage());
                }
                if (value.getCurrent_secondWeek_achived() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCurrent_secondWeek_achived());
                }
                if (value.getCurrent_secondWeek_percentage() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCurrent_secondWeek_percentage());
                }
                if (value.getCurrent_thirdWeek_achived() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCurrent_thirdWeek_achived());
                }
                if (value.getCurrent_thirdWeek_percentage() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCurrent_thirdWeek_percentage());
                }
                if (value.getCurrent_forthWeek_achived() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCurrent_forthWeek_achived());
                }
                if (value.getCurrent_forthWeek_percentage() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCurrent_forthWeek_percentage());
                }
                // company is the last column at index 24, which matches the 24 placeholders in the
                // INSERT text: one nullif for autoId and 23 plain question marks.
                if (value.getCompany() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCompany());
                }
            }
        };
        // Writes a CUST object into 27 columns, with the same nullif key rule for autoId as SMAN.
        // Amounts such as creditLimit, totalOutstanding and salesOrderlimit are bound as text, so
        // any arithmetic on them must parse the strings after reading.
        this.__insertionAdapterOfCUST = new EntityInsertionAdapter<CUST>(__db) {
            @Override
            public String createQuery() {
                // The column order here decides the index of every bind call below. For example,
                // email is the 16th column and is bound at index 16, and company is the 27th and
                // last.
                return "INSERT OR ABORT INTO `CUST`(`autoId`,`customer_id`,`employee_id`,`name`,`creditLimit`,`currency`,`creditDays`,`totalOutstanding`,`group_`,`pdc`,`customersale`,`saleDst`,`pricelist`,`exposure`,`country`,`email`,`area`,`remOrderValue`,`duecreditdays`,`group_name`,`salesOrderlimit`,`pmSale`,`type_code`,`type`,`teamleader`,`manager`,`company`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CUST value) {
                stmt.bindLong(1, value.getAutoId());
                // customer_id and employee_id are the only CUST values besides autoId that are
                // bound as numbers. Every field from name onwards is a nullable string.
                stmt.bindLong(2, value.getCustomer_id());
                stmt.bindLong(3, value.getEmployee_id());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getCreditLimit() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreditLimit());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCurrency());
                }
                if (value.getCreditDays() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreditDays());
                }
                if (value.getTotalOutstanding() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTotalOutstanding());
                }
                if (value.getGroup_() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGroup_());
                }
                if (value.getPdc() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPdc());
                }
                if (value.getCustomersale() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCustomersale());
                }
                if (value.getSaleDst() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSaleDst());
                }
                if (value.getPricelist() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPricelist());
                }
                if (value.getExposure() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExposure());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCountry());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEmail());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getArea());
                }
                if (value.getRemOrderValue() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getRemOrderValue());
                }
                if (value.getDuecreditdays() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDuecreditdays());
                }
                if (value.getGroup_name() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getGroup_name());
                }
                if (value.getSalesOrderlimit() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSalesOrderlimit());
                }
                if (value.getPmSale() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPmSale());
                }
                if (value.getType_code() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getType_code());
                }
                if (value.getType() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getType());
                }
                if (value.getTeamleader() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getTeamleader());
                }
                if (value.getManager() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getManager());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getCompany());
                }
            }
        };
        // Writes an ART object into 32 columns. Only autoId is bound as a number. Every other
        // value, including sellPrice, valFromDt, valToDt and the quantity fields, is stored as
        // text, and comparing those values needs parsing by the reader.
        this.__insertionAdapterOfART = new EntityInsertionAdapter<ART>(__db) {
            @Override
            public String createQuery() {
                // Each ART row keeps its own batch value. updateARTBatch can later overwrite it
                // for every row that shares the same article.
                return "INSERT OR ABORT INTO `ART`(`autoId`,`article`,`articleDiscription`,`UOM`,`table_`,`salType`,`customer_id`,`custGroup`,`saleDst`,`valFromDt`,`valToDt`,`sellPrice`,`currency`,`mc`,`devision`,`batch`,`mc_min_qty`,`mc_foc_qty`,`mc_uom`,`mc_foc_uom`,`mc_foc_item`,`batch_qty`,`mc_selection`,`country`,`barcode`,`externalMC`,`od_price`,`map`,`company`,`category`,`sub_category`,`one_carton_equals`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ART value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getArticle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArticle());
                }
                if (value.getArticleDiscription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArticleDiscription());
                }
                if (value.getUOM() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUOM());
                }
                if (value.getTable_() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTable_());
                }
                if (value.getSalType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSalType());
                }
                // ART's customer_id is bound with bindString, while CUST binds its customer_id
                // with bindLong. The two fields are not the same Java type, even though they share
                // a column name.
                if (value.getCustomer_id() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCustomer_id());
                }
                if (value.getCustGroup() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCustGroup());
                }
                if (value.getSaleDst() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSaleDst());
                }
                if (value.getValFromDt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getValFromDt());
                }
                if (value.getValToDt() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getValToDt());
                }
                if (value.getSellPrice() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSellPrice());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCurrency());
                }
                if (value.getMc() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMc());
                }
                if (value.getDevision() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDevision());
                }
                if (value.getBatch() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBatch());
                }
                if (value.getMc_min_qty() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getMc_min_qty());
                }
                if (value.getMc_foc_qty() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMc_foc_qty());
                }
                if (value.getMc_uom() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMc_uom());
                }
                if (value.getMc_foc_uom() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMc_foc_uom());
                }
                if (value.getMc_foc_item() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMc_foc_item());
                }
                if (value.getBatch_qty() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getBatch_qty());
                }
                if (value.getMc_selection() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getMc_selection());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCountry());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getBarcode());
                }
                if (value.getExternalMC() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getExternalMC());
                }
                if (value.getOd_price() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getOd_price());
                }
                if (value.getMap() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getMap());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getCompany());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCategory());
                }
                if (value.getSub_category() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getSub_category());
                }
                if (value.getOne_carton_equals() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getOne_carton_equals());
                }
            }
        };
        // Writes a CART line into 28 columns. Its key column is id rather than autoId, and
        // deleteCART and updateCART match rows on that same id.
        this.__insertionAdapterOfCART = new EntityInsertionAdapter<CART>(__db) {
            @Override
            public String createQuery() {
                // nullif applies to id here, the first column, so a cart line built with id 0
                // receives a key chosen by SQLite. A line whose id is already stored makes the
                // insert abort.
                return "INSERT OR ABORT INTO `CART`(`id`,`customer_id`,`customer_name`,`contact_no`,`contact_person`,`email`,`area`,`sale_type`,`article`,`article_description`,`uom`,`mc`,`quantity`,`price`,`price_for_one_item`,`selling_price_for_one_item`,`discount`,`vat_amount`,`company_id`,`credit_limit`,`isOneTimeAccount`,`one_uom_quantity`,`barcode`,`branch_stock`,`uae_stock`,`date`,`actual_price`,`batch`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CART value) {
                // id must stay at index 1, because that is the placeholder wrapped in nullif(?,
                // 0).
                stmt.bindLong(1, value.getId());
                if (value.getCustomer_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCustomer_id());
                }
                if (value.getCustomer_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomer_name());
                }
                if (value.getContact_no() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContact_no());
                }
                if (value.getContact_person() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContact_person());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArea());
                }
                if (value.getSale_type() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSale_type());
                }
                if (value.getArticle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getArticle());
                }
                if (value.getArticle_description() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getArticle_description());
                }
                if (value.getUom() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUom());
                }
                if (value.getMc() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMc());
                }
                if (value.getQuantity() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getQuantity());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPrice());
                }
                if (value.getPrice_for_one_item() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPrice_for_one_item());
                }
                if (value.getSelling_price_for_one_item() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSelling_price_for_one_item());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDiscount());
                }
                if (value.getVat_amount() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getVat_amount());
                }
                if (value.getCompany_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCompany_id());
                }
                if (value.getCredit_limit() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCredit_limit());
                }
                // SQLite has no boolean type, so isOneTimeAccount is stored as the integer 1 for
                // true and 0 for false. getAllCART turns it back into a boolean by testing for a
                // non-zero value.
                final int _tmp;
                _tmp = value.isOneTimeAccount() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                if (value.getOne_uom_quantity() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOne_uom_quantity());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBarcode());
                }
                if (value.getBranch_stock() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getBranch_stock());
                }
                if (value.getUae_stock() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getUae_stock());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDate());
                }
                if (value.getActual_price() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getActual_price());
                }
                if (value.getBatch() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getBatch());
                }
            }
        };
        // Writes an ErrorSAPCart row into 25 columns, keyed by autoId. Its separate id column
        // holds text, is bound at index 13, and is never used to find rows for delete or update.
        this.__insertionAdapterOfErrorSAPCart = new EntityInsertionAdapter<ErrorSAPCart>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ErrorSAPCart`(`autoId`,`reference_number`,`customer_id`,`customer_name`,`actual_price`,`added_date`,`article`,`article_description`,`barcode`,`branch_stock`,`company_code`,`created_date`,`id`,`item_discount`,`one_uom_quantity`,`price_for_each`,`quantity`,`quotation_customer_id`,`sale_type`,`sap_number`,`selling_price_for_each`,`total_price`,`uae_stock`,`uom`,`mc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ErrorSAPCart value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getReference_number() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReference_number());
                }
                if (value.getCustomer_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomer_id());
                }
                if (value.getCustomer_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCustomer_name());
                }
                if (value.getActualPrice() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActualPrice());
                }
                if (value.getAddedDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddedDate());
                }
                if (value.getArticle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArticle());
                }
                if (value.getArticleDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getArticleDescription());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBarcode());
                }
                if (value.getBranchStock() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBranchStock());
                }
                if (value.getCompanyCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCompanyCode());
                }
                if (value.getCreatedDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreatedDate());
                }
                // getId here returns text and gets a null check like any other string field,
                // unlike CART's id, which is bound straight as a number and serves as the key.
                if (value.getId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getId());
                }
                if (value.getItemDiscount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getItemDiscount());
                }
                if (value.getOneUomQuantity() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOneUomQuantity());
                }
                if (value.getPriceForEach() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPriceForEach());
                }
                if (value.getQuantity() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getQuantity());
                }
                if (value.getQuotationCustomerId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getQuotationCustomerId());
                }
                if (value.getSaleType() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSaleType());
                }
                if (value.getSapNumber() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSapNumber());
                }
                if (value.getSellingPriceForEach() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSellingPriceForEach());
                }
                if (value.getTotalPrice() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTotalPrice());
                }
                if (value.getUaeStock() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getUaeStock());
                }
                if (value.getUom() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUom());
                }
                if (value.getMc() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getMc());
                }
            }
        };
        // Writes a COMPANY row into 17 columns. Every field after autoId, including vat_amount,
        // three_digit and is_active, is bound as a string.
        this.__insertionAdapterOfCOMPANY = new EntityInsertionAdapter<COMPANY>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `COMPANY`(`autoId`,`company_id`,`country_id`,`driver_group_id`,`company_name`,`company_details`,`site`,`sale_org`,`parent_company`,`vat_amount`,`company_phone`,`company_fax`,`company_email`,`company_address`,`three_digit`,`is_active`,`last_updated_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, COMPANY value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getCompany_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCompany_id());
                }
                if (value.getCountry_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountry_id());
                }
                if (value.getDriver_group_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDriver_group_id());
                }
                if (value.getCompany_name() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompany_name());
                }
                if (value.getCompany_details() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompany_details());
                }
                if (value.getSite() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSite());
                }
                if (value.getSale_org() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSale_org());
                }
                if (value.getParent_company() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getParent_company());
                }
                if (value.getVat_amount() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVat_amount());
                }
                if (value.getCompany_phone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCompany_phone());
                }
                if (value.getCompany_fax() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCompany_fax());
                }
                if (value.getCompany_email() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCompany_email());
                }
                if (value.getCompany_address() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCompany_address());
                }
                if (value.getThree_digit() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getThree_digit());
                }
                // is_active is stored as text, not as a 1/0 integer like CART's isOneTimeAccount.
                // Readers get back whatever string was inserted and must interpret it themselves.
                if (value.getIs_active() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIs_active());
                }
                if (value.getLast_updated_date() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLast_updated_date());
                }
            }
        };
        // Writes a PRICE row, made of autoId plus article, pallet_price, promotion_price and
        // company, with those four bound as text.
        this.__insertionAdapterOfPRICE = new EntityInsertionAdapter<PRICE>(__db) {
            @Override
            public String createQuery() {
                // getPriceforArticle later filters on article and company, so those two columns
                // together form the lookup pair for a price row.
                return "INSERT OR ABORT INTO `PRICE`(`autoId`,`article`,`pallet_price`,`promotion_price`,`company`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PRICE value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getArticle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArticle());
                }
                if (value.getPallet_price() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPallet_price());
                }
                if (value.getPromotion_price() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromotion_price());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompany());
                }
            }
        };
        // Writes a OneTimeAccount row into 9 columns. customer_id is text here, unlike the number
        // stored in CUST, and credit_limit and created_date are plain strings that are neither
        // formatted nor checked.
        this.__insertionAdapterOfOneTimeAccount = new EntityInsertionAdapter<OneTimeAccount>(__db) {
            @Override
            public String createQuery() {
                // autoId again goes through nullif, so a new account object with autoId 0 gets a
                // key from SQLite.
                return "INSERT OR ABORT INTO `OneTimeAccount`(`autoId`,`customer_id`,`customer_name`,`contact_number`,`contact_person`,`email`,`area`,`credit_limit`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OneTimeAccount value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getCustomer_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCustomer_id());
                }
                if (value.getCustomer_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomer_name());
                }
                if (value.getContact_number() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContact_number());
                }
                if (value.getContact_person() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContact_person());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArea());
                }
                if (value.getCredit_limit() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCredit_limit());
                }
                if (value.getCreated_date() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreated_date());
                }
            }
        };

        // Deletes the one SMAN row whose autoId equals the object's. All other fields are ignored,
        // so an object that has only the right autoId filled in is enough.
        this.__deletionAdapterOfSMAN = new EntityDeletionOrUpdateAdapter<SMAN>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SMAN` WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SMAN value) {
                // The key is read from the object when the call is made. insertSMAN does not write
                // the chosen key back into the object it was given, so an object that was inserted
                // and never reloaded still carries autoId 0 here.
                stmt.bindLong(1, value.getAutoId());
            }
        };
        this.__deletionAdapterOfCUST = new EntityDeletionOrUpdateAdapter<CUST>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CUST` WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CUST value) {
                stmt.bindLong(1, value.getAutoId());
            }
        };
        this.__deletionAdapterOfART = new EntityDeletionOrUpdateAdapter<ART>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ART` WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ART value) {
                stmt.bindLong(1, value.getAutoId());
            }
        };
        // CART rows are matched on id, the same column that the insert passes through nullif.
        this.__deletionAdapterOfCART = new EntityDeletionOrUpdateAdapter<CART>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CART` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CART value) {
                // Only the id is bound. Two CART objects with the same id but different contents
                // delete the same row.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfErrorSAPCart = new EntityDeletionOrUpdateAdapter<ErrorSAPCart>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ErrorSAPCart` WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ErrorSAPCart value) {
                stmt.bindLong(1, value.getAutoId());
            }
        };
        // Matches OneTimeAccount rows by autoId, not by customer_id or customer_name. To remove
        // accounts by name, use deleteOneTimeAccountCustomer instead.
        this.__deletionAdapterOfOneTimeAccount = new EntityDeletionOrUpdateAdapter<OneTimeAccount>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OneTimeAccount` WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OneTimeAccount value) {
                stmt.bindLong(1, value.getAutoId());
            }
        };
        // Rewrites all 24 SMAN columns of the row matched by autoId. Fields left null in the
        // object overwrite the stored values with NULL rather than being skipped, so an update
        // needs a fully populated object.
        this.__updateAdapterOfSMAN = new EntityDeletionOrUpdateAdapter<SMAN>(__db) {
            @Override
            public String createQuery() {
                // The SET list repeats the INSERT column order, and the extra 25th placeholder, in
                // the WHERE clause, takes the key that picks the row. If no row has that autoId,
                // the statement changes nothing and raises no error. OR ABORT acts only on
                // constraint clashes.
                return "UPDATE OR ABORT `SMAN` SET `autoId` = ?,`id` = ?,`name` = ?,`currency` = ?,`leader` = ?,`preavious_month_year` = ?,`preavious_month` = ?,`preavious_totalRequired` = ?,`preavious_totalAchived` = ?,`preavious_percentage` = ?,`preavious_mtd` = ?,`preavious_mtd_per` = ?,`current_month_year` = ?,`current_month` = ?,`current_totalRequired` = ?,`current_firstWeek_achived` = ?,`current_firstWeek_percentage` = ?,`current_secondWeek_achived` = ?,`current_secondWeek_percentage` = ?,`current_thirdWeek_achived` = ?,`current_thirdWeek_percentage` = ?,`current_forthWeek_achived` = ?,`current_forthWeek_percentage` = ?,`company` = ? WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SMAN value) {
                stmt.bindLong(1, value.getAutoId());
                stmt.bindLong(2, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCurrency());
                }
                if (value.getLeader() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLeader());
                }
                stmt.bindLong(6, value.getPreavious_month_year());
                if (value.getPreavious_month() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPreavious_month());
                }
                stmt.bindLong(8, value.getPreavious_totalRequired());
                stmt.bindLong(9, value.getPreavious_totalAchived());
                if (value.getPreavious_percentage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPreavious_percentage());
                }
                if (value.getPreavious_mtd() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPreavious_mtd());
                }
                if (value.getPreavious_mtd_per() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPreavious_mtd_per());
                }
                if (value.getCurrent_month_year() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCurrent_month_year());
                }
                if (value.getCurrent_month() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCurrent_month());
                }
                if (value.getCurrent_totalRequired() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCurrent_totalRequired());
                }
                if (value.getCurrent_firstWeek_achived() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCurrent_firstWeek_achived());
                }
                if (value.getCurrent_firstWeek_percentage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCurrent_firstWeek_percentage());
                }
                if (value.getCurrent_secondWeek_achived() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCurrent_secondWeek_achived());
                }
                if (value.getCurrent_secondWeek_percentage() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCurrent_secondWeek_percentage());
                }
                if (value.getCurrent_thirdWeek_achived() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCurrent_thirdWeek_achived());
                }
                if (value.getCurrent_thirdWeek_percentage() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCurrent_thirdWeek_percentage());
                }
                if (value.getCurrent_forthWeek_achived() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCurrent_forthWeek_achived());
                }
                if (value.getCurrent_forthWeek_percentage() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCurrent_forthWeek_percentage());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCompany());
                }
                // Index 25 binds autoId again for the WHERE clause. Index 1 sets autoId to the
                // same value, so the stored key itself never changes through this adapter.
                stmt.bindLong(25, value.getAutoId());
            }
        };
        // Same scheme as the SMAN update, over 27 CUST columns. Every column is overwritten,
        // including customer_id and employee_id.
        this.__updateAdapterOfCUST = new EntityDeletionOrUpdateAdapter<CUST>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CUST` SET `autoId` = ?,`customer_id` = ?,`employee_id` = ?,`name` = ?,`creditLimit` = ?,`currency` = ?,`creditDays` = ?,`totalOutstanding` = ?,`group_` = ?,`pdc` = ?,`customersale` = ?,`saleDst` = ?,`pricelist` = ?,`exposure` = ?,`country` = ?,`email` = ?,`area` = ?,`remOrderValue` = ?,`duecreditdays` = ?,`group_name` = ?,`salesOrderlimit` = ?,`pmSale` = ?,`type_code` = ?,`type` = ?,`teamleader` = ?,`manager` = ?,`company` = ? WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CUST value) {
                stmt.bindLong(1, value.getAutoId());
                stmt.bindLong(2, value.getCustomer_id());
                stmt.bindLong(3, value.getEmployee_id());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getCreditLimit() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreditLimit());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCurrency());
                }
                if (value.getCreditDays() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreditDays());
                }
                if (value.getTotalOutstanding() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTotalOutstanding());
                }
                if (value.getGroup_() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGroup_());
                }
                if (value.getPdc() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPdc());
                }
                if (value.getCustomersale() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCustomersale());
                }
                if (value.getSaleDst() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSaleDst());
                }
                if (value.getPricelist() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPricelist());
                }
                if (value.getExposure() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExposure());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCountry());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEmail());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getArea());
                }
                if (value.getRemOrderValue() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getRemOrderValue());
                }
                if (value.getDuecreditdays() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDuecreditdays());
                }
                if (value.getGroup_name() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getGroup_name());
                }
                if (value.getSalesOrderlimit() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSalesOrderlimit());
                }
                if (value.getPmSale() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPmSale());
                }
                if (value.getType_code() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getType_code());
                }
                if (value.getType() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getType());
                }
                if (value.getTeamleader() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getTeamleader());
                }
                if (value.getManager() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getManager());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getCompany());
                }
                // Index 28 is the WHERE key. It must stay last because all the SET placeholders
                // come first in the SQL text.
                stmt.bindLong(28, value.getAutoId());
            }
        };
        // Updates all 28 columns of a CART line matched on id, with id bound again at index 29.
        // Quantity and price strings are replaced as given, and nothing is recalculated here.
        this.__updateAdapterOfCART = new EntityDeletionOrUpdateAdapter<CART>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CART` SET `id` = ?,`customer_id` = ?,`customer_name` = ?,`contact_no` = ?,`contact_person` = ?,`email` = ?,`area` = ?,`sale_type` = ?,`article` = ?,`article_description` = ?,`uom` = ?,`mc` = ?,`quantity` = ?,`price` = ?,`price_for_one_item` = ?,`selling_price_for_one_item` = ?,`discount` = ?,`vat_amount` = ?,`company_id` = ?,`credit_limit` = ?,`isOneTimeAccount` = ?,`one_uom_quantity` = ?,`barcode` = ?,`branch_stock` = ?,`uae_stock` = ?,`date` = ?,`actual_price` = ?,`batch` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CART value) {
                stmt.bindLong(1, value.getId());
                if (value.getCustomer_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCustomer_id());
                }
                if (value.getCustomer_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomer_name());
                }
                if (value.getContact_no() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContact_no());
                }
                if (value.getContact_person() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContact_person());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArea());
                }
                if (value.getSale_type() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSale_type());
                }
                if (value.getArticle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getArticle());
                }
                if (value.getArticle_description() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getArticle_description());
                }
                if (value.getUom() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUom());
                }
                if (value.getMc() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMc());
                }
                if (value.getQuantity() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getQuantity());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPrice());
                }
                if (value.getPrice_for_one_item() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPrice_for_one_item());
                }
                if (value.getSelling_price_for_one_item() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSelling_price_for_one_item());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDiscount());
                }
                if (value.getVat_amount() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getVat_amount());
                }
                if (value.getCompany_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCompany_id());
                }
                if (value.getCredit_limit() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCredit_limit());
                }
                // The flag is written as 1 or 0 here too, so a line changed through updateCART
                // reads back exactly like one stored through insertCART.
                final int _tmp;
                _tmp = value.isOneTimeAccount() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                if (value.getOne_uom_quantity() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOne_uom_quantity());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBarcode());
                }
                if (value.getBranch_stock() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getBranch_stock());
                }
                if (value.getUae_stock() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getUae_stock());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDate());
                }
                if (value.getActual_price() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getActual_price());
                }
                if (value.getBatch() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getBatch());
                }
                // Index 29 selects the row. An id that is not stored leaves the table unchanged.
                stmt.bindLong(29, value.getId());
            }
        };
        // Updates an ErrorSAPCart row in 25 columns by autoId, which is bound again at index 26.
        // The text id at index 13 is overwritten like any other field.
        this.__updateAdapterOfErrorSAPCart = new EntityDeletionOrUpdateAdapter<ErrorSAPCart>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ErrorSAPCart` SET `autoId` = ?,`reference_number` = ?,`customer_id` = ?,`customer_name` = ?,`actual_price` = ?,`added_date` = ?,`article` = ?,`article_description` = ?,`barcode` = ?,`branch_stock` = ?,`company_code` = ?,`created_date` = ?,`id` = ?,`item_discount` = ?,`one_uom_quantity` = ?,`price_for_each` = ?,`quantity` = ?,`quotation_customer_id` = ?,`sale_type` = ?,`sap_number` = ?,`selling_price_for_each` = ?,`total_price` = ?,`uae_stock` = ?,`uom` = ?,`mc` = ? WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ErrorSAPCart value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getReference_number() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getReference_number());
                }
                if (value.getCustomer_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomer_id());
                }
                if (value.getCustomer_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCustomer_name());
                }
                if (value.getActualPrice() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActualPrice());
                }
                if (value.getAddedDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAddedDate());
                }
                if (value.getArticle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArticle());
                }
                if (value.getArticleDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getArticleDescription());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBarcode());
                }
                if (value.getBranchStock() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBranchStock());
                }
                if (value.getCompanyCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCompanyCode());
                }
                if (value.getCreatedDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreatedDate());
                }
                if (value.getId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getId());
                }
                if (value.getItemDiscount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getItemDiscount());
                }
                if (value.getOneUomQuantity() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOneUomQuantity());
                }
                if (value.getPriceForEach() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPriceForEach());
                }
                if (value.getQuantity() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getQuantity());
                }
                if (value.getQuotationCustomerId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getQuotationCustomerId());
                }
                if (value.getSaleType() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSaleType());
                }
                if (value.getSapNumber() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSapNumber());
                }
                if (value.getSellingPriceForEach() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSellingPriceForEach());
                }
                if (value.getTotalPrice() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTotalPrice());
                }
                if (value.getUaeStock() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getUaeStock());
                }
                if (value.getUom() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUom());
                }
                if (value.getMc() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getMc());
                }
                stmt.bindLong(26, value.getAutoId());
            }
        };
        // Updates all 9 columns of a OneTimeAccount row by autoId, which is bound again at index
        // 10. customer_name changes along with everything else, which affects later calls to
        // deleteOneTimeAccountCustomer.
        this.__updateAdapterOfOneTimeAccount = new EntityDeletionOrUpdateAdapter<OneTimeAccount>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `OneTimeAccount` SET `autoId` = ?,`customer_id` = ?,`customer_name` = ?,`contact_number` = ?,`contact_person` = ?,`email` = ?,`area` = ?,`credit_limit` = ?,`created_date` = ? WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OneTimeAccount value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getCustomer_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCustomer_id());
                }
                if (value.getCustomer_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomer_name());
                }
                if (value.getContact_number() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContact_number());
                }
                if (value.getContact_person() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContact_person());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArea());
                }
                if (value.getCredit_limit() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCredit_limit());
                }
                if (value.getCreated_date() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreated_date());
                }
                stmt.bindLong(10, value.getAutoId());
            }
        };

        // Clears every SMAN row. With no WHERE clause, nothing narrows the delete, and there is
        // nothing to bind.
        this.__preparedStmtOfDeleteTableSMAN = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM SMAN";
                return query;
            }
        };
        // Empties CUST as a whole. Individual customers are removed only through deleteCUST and
        // its autoId match.
        this.__preparedStmtOfDeleteTableCUST = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM CUST";
                return query;
            }
        };
        // Sets batch for every ART row that has the given article. Several rows can share one
        // article, and all of them receive the same batch.
        this.__preparedStmtOfUpdateARTBatch = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the new batch and the second is the article filter.
                // updateARTBatch binds them in that order, not in the order of its own parameters.
                String query = "UPDATE ART SET batch= ? WHERE article = ?";
                return query;
            }
        };
        // Empties ART completely. autoId values for later inserts are then chosen by SQLite from
        // what remains in the table.
        this.__preparedStmtOfDeleteTableART = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM ART";
                return query;
            }
        };
        // Deletes every CART line whose customer_name equals the bound text. That can be many
        // lines or none, and the match is an exact equality test, not a pattern.
        this.__preparedStmtOfDeleteCARTCustomer = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM CART WHERE customer_name=?";
                return query;
            }
        };
        // Empties CART for all customers at once. deleteCARTCustomer is the narrower choice when
        // only one customer's lines should go.
        this.__preparedStmtOfDeleteTableCART = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM CART";
                return query;
            }
        };

        // Removes all ErrorSAPCart rows for one customer_name. This can be several rows, since
        // nothing here restricts a name to a single row.
        this.__preparedStmtOfDeleteErrorSAPCartCustomer = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM ErrorSAPCart WHERE customer_name=?";
                return query;
            }
        };
        // Clears ErrorSAPCart completely, with no argument to bind.
        this.__preparedStmtOfDeleteTableErrorSAPCart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM ErrorSAPCart";
                return query;
            }
        };

        // The only way this class removes COMPANY rows, since COMPANY has no deletion adapter.
        this.__preparedStmtOfDeleteTableCompany = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM COMPANY";
                return query;
            }
        };

        // The only way this class removes PRICE rows. All prices go together, for every company at
        // once.
        this.__preparedStmtOfDeleteTablePrice = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM PRICE";
                return query;
            }
        };
        // Deletes every OneTimeAccount row whose customer_name equals the bound text.
        this.__preparedStmtOfDeleteOneTimeAccountCustomer = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM OneTimeAccount WHERE customer_name=?";
                return query;
            }
        };
        // Clears OneTimeAccount completely.
        this.__preparedStmtOfDeleteTableOneTimeAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM OneTimeAccount";
                return query;
            }
        };
    }

    /**
     * Inserts one SMAN row inside its own transaction. If the insert throws, for example on a
     * constraint clash under OR ABORT, setTransactionSuccessful is skipped, endTransaction rolls
     * back, and the exception reaches the caller.
     */
    @Override
    public void insertSMAN(SMAN file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfSMAN.insert(file);
            // Must come after the write and before endTransaction. Without it, endTransaction
            // would roll the insert back even when it worked.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether the insert succeeds or fails, so the transaction is never left open on
            // the shared database.
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertSMAN, for one CUST row. Inserting many customers by
     * calling this in a loop costs one transaction per row, since nothing here batches several
     * objects together.
     */
    @Override
    public void insertCUST(CUST file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfCUST.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one ART row. With autoId left at 0, inserting the same object twice gives two rows
     * with different keys, because nothing here checks whether the article is already stored.
     */
    @Override
    public void insertART(ART file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfART.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds one cart line. An id of 0 lets SQLite assign a new key, while an id that is already
     * stored aborts the insert and rolls back the transaction.
     */
    @Override
    public void insertCART(CART file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfCART.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds one ErrorSAPCart row in its own transaction. Its text id is stored as given and plays
     * no part in choosing the key.
     */
    @Override
    public void insertErrorSAPCart(ErrorSAPCart file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfErrorSAPCart.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds one COMPANY row. This class has no update or keyed delete for COMPANY, so stored
     * companies change only by clearing the table with deleteTableCompany and inserting again.
     */
    @Override
    public void insertCompany(COMPANY file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfCOMPANY.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds one PRICE row. As with COMPANY, replacing prices in this class means deleteTablePrice
     * followed by fresh inserts.
     */
    @Override
    public void insertPrice(PRICE file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfPRICE.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds one OneTimeAccount row inside a transaction, with autoId 0 resolved by SQLite through
     * nullif.
     */
    @Override
    public void insertOneTimeAccount(OneTimeAccount file) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfOneTimeAccount.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by autoId inside a transaction. handle returns the number of rows removed, but that
     * value is dropped here, so callers cannot tell whether any row matched.
     */
    @Override
    public void deleteSMAN(SMAN file) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfSMAN.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the CUST row with the object's autoId. A missing key changes nothing and throws
     * nothing.
     */
    @Override
    public void deleteCUST(CUST file) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfCUST.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes one ART row by autoId. Other rows with the same article stay in the table.
     */
    @Override
    public void deleteART(ART file) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfART.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes one cart line by its id, in a transaction of its own.
     */
    @Override
    public void deleteCART(CART file) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfCART.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes one ErrorSAPCart row by autoId. Its text id is not consulted.
     */
    @Override
    public void deleteErrorSAPCart(ErrorSAPCart file) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfErrorSAPCart.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes one OneTimeAccount row by autoId.
     */
    @Override
    public void deleteOneTimeAccount(OneTimeAccount file) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfOneTimeAccount.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites one SMAN row by autoId in a transaction. The object needs the stored key, for
     * example from getAllSMAN, because a fresh object with autoId 0 normally matches no stored row
     * and the update is then a no-op.
     */
    @Override
    public void updateSMAN(SMAN file) {
        __db.beginTransaction();
        try {
            // handle returns the count of updated rows, 0 or 1 for a key match. It is not returned
            // from this method.
            __updateAdapterOfSMAN.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites one CUST row by autoId. Null string fields become NULL in the table.
     */
    @Override
    public void updateCUST(CUST file) {
        __db.beginTransaction();
        try {
            __updateAdapterOfCUST.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites one cart line by id, including its isOneTimeAccount flag as 1 or 0.
     */
    @Override
    public void updateCART(CART file) {
        __db.beginTransaction();
        try {
            __updateAdapterOfCART.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites one ErrorSAPCart row matched by autoId.
     */
    @Override
    public void updateErrorSAPCart(ErrorSAPCart file) {
        __db.beginTransaction();
        try {
            __updateAdapterOfErrorSAPCart.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites one OneTimeAccount row matched by autoId.
     */
    @Override
    public void updateOneTimeAccount(OneTimeAccount file) {
        __db.beginTransaction();
        try {
            __updateAdapterOfOneTimeAccount.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Clears the SMAN table. The shared statement is acquired before the transaction and released
     * after it ends, inside finally, so it becomes available again even when the delete throws.
     */
    @Override
    public void deleteTableSMAN() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTableSMAN.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows. It is discarded here, so an
            // empty table and a full one look the same to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release follows endTransaction and happens once for each acquire, so the next call
            // can reuse the prepared statement.
            this.__preparedStmtOfDeleteTableSMAN.release(_stmt);
        }
    }

    /**
     * Clears CUST with the same acquire, transaction and release order as deleteTableSMAN.
     */
    @Override
    public void deleteTableCUST() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTableCUST.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteTableCUST.release(_stmt);
        }
    }

    /**
     * Sets batch on every ART row whose article equals the argument. The parameters arrive as
     * (article, batch) but are bound as (batch, article) because the SQL names batch first. For
     * example, updateARTBatch("A1", "B7") runs UPDATE ART SET batch = 'B7' WHERE article = 'A1'.
     */
    @Override
    public void updateARTBatch(String article, String batch) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateARTBatch.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null batch is stored as SQL NULL, which clears the batch of every matching row.
            if (batch == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, batch);
            }
            // A null article binds NULL, and article = NULL is never true in SQL, so no row
            // changes in that case.
            _argIndex = 2;
            if (article == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, article);
            }
            // Changes zero rows when no article matches, and that raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfUpdateARTBatch.release(_stmt);
        }
    }

    /**
     * Clears ART with the shared whole-table delete.
     */
    @Override
    public void deleteTableART() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTableART.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteTableART.release(_stmt);
        }
    }

    /**
     * Removes all cart lines for one customer_name inside one transaction. Either every matching
     * line goes, or, on failure, none do.
     */
    @Override
    public void deleteCARTCustomer(String customer_name) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCARTCustomer.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // null binds NULL, which no row equals. So deleteCARTCustomer(null) deletes nothing,
            // including lines whose customer_name is NULL.
            if (customer_name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, customer_name);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteCARTCustomer.release(_stmt);
        }
    }

    /**
     * Empties CART for every customer.
     */
    @Override
    public void deleteTableCART() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTableCART.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteTableCART.release(_stmt);
        }
    }

    /**
     * Removes every ErrorSAPCart row for one customer_name, all in one transaction.
     */
    @Override
    public void deleteErrorSAPCartCustomer(String customer_name) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteErrorSAPCartCustomer.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // As with CART, a null name matches no row, because equality with NULL is never true.
            if (customer_name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, customer_name);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteErrorSAPCartCustomer.release(_stmt);
        }
    }

    /**
     * Empties ErrorSAPCart.
     */
    @Override
    public void deleteTableErrorSAPCart() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTableErrorSAPCart.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteTableErrorSAPCart.release(_stmt);
        }
    }

    /**
     * Empties COMPANY, the only removal path for company rows in this class.
     */
    @Override
    public void deleteTableCompany() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTableCompany.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteTableCompany.release(_stmt);
        }
    }

    /**
     * Empties PRICE. getPriceforArticle returns null for every pair until new rows are inserted.
     */
    @Override
    public void deleteTablePrice() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTablePrice.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteTablePrice.release(_stmt);
        }
    }

    /**
     * Removes every OneTimeAccount row with the given customer_name in one transaction. A null
     * name removes nothing.
     */
    @Override
    public void deleteOneTimeAccountCustomer(String customer_name) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOneTimeAccountCustomer.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (customer_name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, customer_name);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteOneTimeAccountCustomer.release(_stmt);
        }
    }

    /**
     * Empties OneTimeAccount.
     */
    @Override
    public void deleteTableOneTimeAccount() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTableOneTimeAccount.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteTableOneTimeAccount.release(_stmt);
        }
    }

    /**
     * Reads every SMAN row into a new list, in the order the cursor yields them. With no ORDER BY,
     * that order is whatever SQLite returns. An empty table gives an empty list, never null. The
     * read runs without an explicit transaction.
     */
    @Override
    public List<SMAN> getAllSMAN() {
        // Selecting * means the mapping below depends on column names, not on their position in
        // the table.
        final String _sql = "SELECT * FROM SMAN";
        // Created with zero arguments because the SQL has no placeholders. The pooled query goes
        // back to the pool through release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor stays open until finally, so all reading must be done inside the try block.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException when a column is missing, so a renamed column fails here
            // instead of quietly filling the wrong field.
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
            final int _cursorIndexOfLeader = _cursor.getColumnIndexOrThrow("leader");
            final int _cursorIndexOfPreaviousMonthYear
                    = _cursor.getColumnIndexOrThrow("preavious_month_year");
            final int _cursorIndexOfPreaviousMonth
                    = _cursor.getColumnIndexOrThrow("preavious_month");
            final int _cursorIndexOfPreaviousTotalRequired
                    = _cursor.getColumnIndexOrThrow("preavious_totalRequired");
            final int _cursorIndexOfPreaviousTotalAchived
                    = _cursor.getColumnIndexOrThrow("preavious_totalAchived");
            final int _cursorIndexOfPreaviousPercentage
                    = _cursor.getColumnIndexOrThrow("preavious_percentage");
            final int _cursorIndexOfPreaviousMtd = _cursor.getColumnIndexOrThrow("preavious_mtd");
            final int _cursorIndexOfPreaviousMtdPer
                    = _cursor.getColumnIndexOrThrow("preavious_mtd_per");
            final int _cursorIndexOfCurrentMonthYear
                    = _cursor.getColumnIndexOrThrow("current_month_year");
            final int _cursorIndexOfCurrentMonth
                    = _cursor.getColumnIndexOrThrow("current_month");
            final int _cursorIndexOfCurrentTotalRequired
                    = _cursor.getColumnIndexOrThrow("current_totalRequired");
            final int _cursorIndexOfCurrentFirstWeekAchived
                    = _cursor.getColumnIndexOrThrow("current_firstWeek_achived");
            final int _cursorIndexOfCurrentFirstWeekPercentage
                    = _cursor.getColumnIndexOrThrow("current_firstWeek_percentage");
            final int _cursorIndexOfCurrentSecondWeekAchived
                    = _cursor.getColumnIndexOrThrow("current_secondWeek_achived");
            final int _cursorIndexOfCurrentSecondWeekPercentage
                    = _cursor.getColumnIndexOrThrow("current_secondWeek_percentage");
            final int _cursorIndexOfCurrentThirdWeekAchived
                    = _cursor.getColumnIndexOrThrow("current_thirdWeek_achived");
            final int _cursorIndexOfCurrentThirdWeekPercentage
                    = _cursor.getColumnIndexOrThrow("current_thirdWeek_percentage");
            final int _cursorIndexOfCurrentForthWeekAchived
                    = _cursor.getColumnIndexOrThrow("current_forthWeek_achived");
            final int _cursorIndexOfCurrentForthWeekPercentage
                    = _cursor.getColumnIndexOrThrow("current_forthWeek_percentage");
            final int _cursorIndexOfCompany
                    = _cursor.getColumnIndexOrThrow("company");
            // Sized from getCount so the list does not have to grow while it is filled.
            final List<SMAN> _result = new ArrayList<SMAN>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and the loop ends immediately on an empty result.
            while(_cursor.moveToNext()) {
                final SMAN _item;
                _item = new SMAN();
                _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                _item.setLeader(_cursor.getString(_cursorIndexOfLeader));
                // Columns that the insert bound with bindLong are read with getInt, and text
                // columns with getString, so each field keeps the same Java type on the way out as
                // on the way in.
                _item.setPreavious_month_year(_cursor.getInt(_cursorIndexOfPreaviousMonthYear));
                _item.setPreavious_month(_cursor.getString(_cursorIndexOfPreaviousMonth));
                _item.setPreavious_totalRequired(_cursor.getInt(_cursorIndexOfPreaviousTotalRequired));
                _item.setPreavious_totalAchived(_cursor.getInt(_cursorIndexOfPreaviousTotalAchived));
                _item.setPreavious_percentage(_cursor.getString(_cursorIndexOfPreaviousPercentage));
                _item.setPreavious_mtd(_cursor.getString(_cursorIndexOfPreaviousMtd));
                _item.setPreavious_mtd_per(_cursor.getString(_cursorIndexOfPreaviousMtdPer));
                _item.setCurrent_month_year(_cursor.getString(_cursorIndexOfCurrentMonthYear));
                _item.setCurrent_month(_cursor.getString(_cursorIndexOfCurrentMonth));
                _item.setCurrent_totalRequired(_cursor.getString(_cursorIndexOfCurrentTotalRequired));
                _item.setCurrent_firstWeek_achived(_cursor.getString(_cursorIndexOfCurrentFirstWeekAchived));
                _item.setCurrent_firstWeek_percentage(_cursor.getString(_cursorIndexOfCurrentFirstWeekPercentage));
                _item.setCurrent_secondWeek_achived(_cursor.getString(_cursorIndexOfCurrentSecondWeekAchived));
                _item.setCurrent_secondWeek_percentage(_cursor.getString(_cursorIndexOfCurrentSecondWeekPercentage));
                _item.setCurrent_thirdWeek_achived(_cursor.getString(_cursorIndexOfCurrentThirdWeekAchived));
                _item.setCurrent_thirdWeek_percentage(_cursor.getString(_cursorIndexOfCurrentThirdWeekPercentage));
                _item.setCurrent_forthWeek_achived(_cursor.getString(_cursorIndexOfCurrentForthWeekAchived));
                _item.setCurrent_forthWeek_percentage(_cursor.getString(_cursorIndexOfCurrentForthWeekPercentage));
                _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
                _result.add(_item);
            }
            // Returned before finally runs. The cursor is closed afterwards, which is fine because
            // every value has already been copied into entities.
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every CUST row with the same cursor pattern as getAllSMAN. customer_id and employee_id
     * come back through getInt, matching how the insert bound them as numbers.
     */
    @Override
    public List<CUST> getAllCUST() {
        final String _sql = "SELECT * FROM CUST";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
            final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
            final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
            final int _cursorIndexOfCreditDays = _cursor.getColumnIndexOrThrow("creditDays");
            final int _cursorIndexOfTotalOutstanding
                    = _cursor.getColumnIndexOrThrow("totalOutstanding");
            // The index variable drops the trailing underscore, but it still reads the group_
            // column and feeds setGroup_.
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group_");
            final int _cursorIndexOfPdc = _cursor.getColumnIndexOrThrow("pdc");
            final int _cursorIndexOfCustomersale = _cursor.getColumnIndexOrThrow("customersale");
            final int _cursorIndexOfSaleDst = _cursor.getColumnIndexOrThrow("saleDst");
            final int _cursorIndexOfPricelist = _cursor.getColumnIndexOrThrow("pricelist");
            final int _cursorIndexOfExposure = _cursor.getColumnIndexOrThrow("exposure");
            final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            final int _cursorIndexOfRemOrderValue = _cursor.getColumnIndexOrThrow("remOrderValue");
            final int _cursorIndexOfDuecreditdays = _cursor.getColumnIndexOrThrow("duecreditdays");
            final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
            final int _cursorIndexOfSalesOrderlimit
                    = _cursor.getColumnIndexOrThrow("salesOrderlimit");
            final int _cursorIndexOfPmSale = _cursor.getColumnIndexOrThrow("pmSale");
            final int _cursorIndexOfTypeCode = _cursor.getColumnIndexOrThrow("type_code");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTeamleader = _cursor.getColumnIndexOrThrow("teamleader");
            final int _cursorIndexOfManager = _cursor.getColumnIndexOrThrow("manager");
            final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
            final List<CUST> _result = new ArrayList<CUST>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CUST _item;
                _item = new CUST();
                _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                // getInt here mirrors the bindLong used when writing. Every field after
                // employee_id is read with getString.
                _item.setCustomer_id(_cursor.getInt(_cursorIndexOfCustomerId));
                _item.setEmployee_id(_cursor.getInt(_cursorIndexOfEmployeeId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setCreditLimit(_cursor.getString(_cursorIndexOfCreditLimit));
                _item.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                _item.setCreditDays(_cursor.getString(_cursorIndexOfCreditDays));
                _item.setTotalOutstanding(_cursor.getString(_cursorIndexOfTotalOutstanding));
                _item.setGroup_(_cursor.getString(_cursorIndexOfGroup));
                _item.setPdc(_cursor.getString(_cursorIndexOfPdc));
                _item.setCustomersale(_cursor.getString(_cursorIndexOfCustomersale));
                _item.setSaleDst(_cursor.getString(_cursorIndexOfSaleDst));
                _item.setPricelist(_cursor.getString(_cursorIndexOfPricelist));
                _item.setExposure(_cursor.getString(_cursorIndexOfExposure));
                _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setArea(_cursor.getString(_cursorIndexOfArea));
                _item.setRemOrderValue(_cursor.getString(_cursorIndexOfRemOrderValue));
                _item.setDuecreditdays(_cursor.getString(_cursorIndexOfDuecreditdays));
                _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
                _item.setSalesOrderlimit(_cursor.getString(_cursorIndexOfSalesOrderlimit));
                _item.setPmSale(_cursor.getString(_cursorIndexOfPmSale));
                _item.setType_code(_cursor.getString(_cursorIndexOfTypeCode));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setTeamleader(_cursor.getString(_cursorIndexOfTeamleader));
                _item.setManager(_cursor.getString(_cursorIndexOfManager));
                _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads all 32 columns of every ART row. No query in this class narrows ART by article or
     * customer, so any filtering is left to the caller.
     */
    @Override
    public List<ART> getAllART() {
        final String _sql = "SELECT * FROM ART";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
            final int _cursorIndexOfArticleDiscription = _cursor.getColumnIndexOrThrow("articleDiscription");
            final int _cursorIndexOfUOM = _cursor.getColumnIndexOrThrow("UOM");
            final int _cursorIndexOfTable = _cursor.getColumnIndexOrThrow("table_");
            final int _cursorIndexOfSalType = _cursor.getColumnIndexOrThrow("salType");
            final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
            final int _cursorIndexOfCustGroup = _cursor.getColumnIndexOrThrow("custGroup");
            final int _cursorIndexOfSaleDst = _cursor.getColumnIndexOrThrow("saleDst");
            final int _cursorIndexOfValFromDt = _cursor.getColumnIndexOrThrow("valFromDt");
            final int _cursorIndexOfValToDt = _cursor.getColumnIndexOrThrow("valToDt");
            final int _cursorIndexOfSellPrice = _cursor.getColumnIndexOrThrow("sellPrice");
            final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
            final int _cursorIndexOfMc = _cursor.getColumnIndexOrThrow("mc");
            final int _cursorIndexOfDevision = _cursor.getColumnIndexOrThrow("devision");
            final int _cursorIndexOfBatch = _cursor.getColumnIndexOrThrow("batch");
            final int _cursorIndexOfMcMinQty = _cursor.getColumnIndexOrThrow("mc_min_qty");
            final int _cursorIndexOfMcFocQty = _cursor.getColumnIndexOrThrow("mc_foc_qty");
            final int _cursorIndexOfMcUom = _cursor.getColumnIndexOrThrow("mc_uom");
            final int _cursorIndexOfMcFocUom = _cursor.getColumnIndexOrThrow("mc_foc_uom");
            final int _cursorIndexOfMcFocItem = _cursor.getColumnIndexOrThrow("mc_foc_item");
            final int _cursorIndexOfBatchQty = _cursor.getColumnIndexOrThrow("batch_qty");
            final int _cursorIndexOfMcSelection = _cursor.getColumnIndexOrThrow("mc_selection");
            final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfExternalMC = _cursor.getColumnIndexOrThrow("externalMC");
            final int _cursorIndexOfOdPrice = _cursor.getColumnIndexOrThrow("od_price");
            final int _cursorIndexOfMap = _cursor.getColumnIndexOrThrow("map");
            final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("sub_category");
            final int _cursorIndexOfOneCartonEquals = _cursor.getColumnIndexOrThrow("one_carton_equals");
            final List<ART> _result = new ArrayList<ART>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ART _item;
                _item = new ART();
                // Only autoId is read as a number. sellPrice and the other amounts come back as
                // the text they were stored as.
                _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
                _item.setArticleDiscription(_cursor.getString(_cursorIndexOfArticleDiscription));
                _item.setUOM(_cursor.getString(_cursorIndexOfUOM));
                _item.setTable_(_cursor.getString(_cursorIndexOfTable));
                _item.setSalType(_cursor.getString(_cursorIndexOfSalType));
                _item.setCustomer_id(_cursor.getString(_cursorIndexOfCustomerId));
                _item.setCustGroup(_cursor.getString(_cursorIndexOfCustGroup));
                _item.setSaleDst(_cursor.getString(_cursorIndexOfSaleDst));
                _item.setValFromDt(_cursor.getString(_cursorIndexOfValFromDt));
                _item.setValToDt(_cursor.getString(_cursorIndexOfValToDt));
                _item.setSellPrice(_cursor.getString(_cursorIndexOfSellPrice));
                _item.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                _item.setMc(_cursor.getString(_cursorIndexOfMc));
                _item.setDevision(_cursor.getString(_cursorIndexOfDevision));
                _item.setBatch(_cursor.getString(_cursorIndexOfBatch));
                _item.setMc_min_qty(_cursor.getString(_cursorIndexOfMcMinQty));
                _item.setMc_foc_qty(_cursor.getString(_cursorIndexOfMcFocQty));
                _item.setMc_uom(_cursor.getString(_cursorIndexOfMcUom));
                _item.setMc_foc_uom(_cursor.getString(_cursorIndexOfMcFocUom));
                _item.setMc_foc_item(_cursor.getString(_cursorIndexOfMcFocItem));
                _item.setBatch_qty(_cursor.getString(_cursorIndexOfBatchQty));
                _item.setMc_selection(_cursor.getString(_cursorIndexOfMcSelection));
                _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
                _item.setExternalMC(_cursor.getString(_cursorIndexOfExternalMC));
                _item.setOd_price(_cursor.getString(_cursorIndexOfOdPrice));
                _item.setMap(_cursor.getString(_cursorIndexOfMap));
                _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setSub_category(_cursor.getString(_cursorIndexOfSubCategory));
                _item.setOne_carton_equals(_cursor.getString(_cursorIndexOfOneCartonEquals));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every cart line for all customers, with no grouping or filtering in this method.
     */
    @Override
    public List<CART> getAllCART() {
        final String _sql = "SELECT * FROM CART";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
            final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
            final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("contact_no");
            final int _cursorIndexOfContactPerson = _cursor.getColumnIndexOrThrow("contact_person");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            final int _cursorIndexOfSaleType = _cursor.getColumnIndexOrThrow("sale_type");
            final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
            final int _cursorIndexOfArticleDescription = _cursor.getColumnIndexOrThrow("article_description");
            final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfMc = _cursor.getColumnIndexOrThrow("mc");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfPriceForOneItem = _cursor.getColumnIndexOrThrow("price_for_one_item");
            final int _cursorIndexOfSellingPriceForOneItem = _cursor.getColumnIndexOrThrow("selling_price_for_one_item");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
            final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("credit_limit");
            final int _cursorIndexOfIsOneTimeAccount = _cursor.getColumnIndexOrThrow("isOneTimeAccount");
            final int _cursorIndexOfOneUomQuantity = _cursor.getColumnIndexOrThrow("one_uom_quantity");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfBranchStock = _cursor.getColumnIndexOrThrow("branch_stock");
            final int _cursorIndexOfUaeStock = _cursor.getColumnIndexOrThrow("uae_stock");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfActualPrice = _cursor.getColumnIndexOrThrow("actual_price");
            final int _cursorIndexOfBatch = _cursor.getColumnIndexOrThrow("batch");
            final List<CART> _result = new ArrayList<CART>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CART _item;
                _item = new CART();
                // id is read with getInt, the same key that deleteCART and updateCART bind again
                // from the object.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setCustomer_id(_cursor.getString(_cursorIndexOfCustomerId));
                _item.setCustomer_name(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setContact_no(_cursor.getString(_cursorIndexOfContactNo));
                _item.setContact_person(_cursor.getString(_cursorIndexOfContactPerson));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setArea(_cursor.getString(_cursorIndexOfArea));
                _item.setSale_type(_cursor.getString(_cursorIndexOfSaleType));
                _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
                _item.setArticle_description(_cursor.getString(_cursorIndexOfArticleDescription));
                _item.setUom(_cursor.getString(_cursorIndexOfUom));
                _item.setMc(_cursor.getString(_cursorIndexOfMc));
                _item.setQuantity(_cursor.getString(_cursorIndexOfQuantity));
                _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
                _item.setPrice_for_one_item(_cursor.getString(_cursorIndexOfPriceForOneItem));
                _item.setSelling_price_for_one_item(_cursor.getString(_cursorIndexOfSellingPriceForOneItem));
                _item.setDiscount(_cursor.getString(_cursorIndexOfDiscount));
                _item.setVat_amount(_cursor.getString(_cursorIndexOfVatAmount));
                _item.setCompany_id(_cursor.getString(_cursorIndexOfCompanyId));
                _item.setCredit_limit(_cursor.getString(_cursorIndexOfCreditLimit));
                // Any non-zero stored value reads as true. A 1 written by insertCART or updateCART
                // therefore returns true, and a 0 returns false.
                final boolean _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOneTimeAccount) != 0;
                _item.setOneTimeAccount(_tmp);
                _item.setOne_uom_quantity(_cursor.getString(_cursorIndexOfOneUomQuantity));
                _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
                _item.setBranch_stock(_cursor.getString(_cursorIndexOfBranchStock));
                _item.setUae_stock(_cursor.getString(_cursorIndexOfUaeStock));
                _item.setDate(_cursor.getString(_cursorIndexOfDate));
                _item.setActual_price(_cursor.getString(_cursorIndexOfActualPrice));
                _item.setBatch(_cursor.getString(_cursorIndexOfBatch));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every ErrorSAPCart row with all 25 columns, in cursor order.
     */
    @Override
    public List<ErrorSAPCart> getAllErrorSAPCart() {
        // The table name is written ERRORSAPCART here but ErrorSAPCart elsewhere. SQLite matches
        // table names without regard to case, so both refer to the same table.
        final String _sql = "SELECT * FROM ERRORSAPCART";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfReferenceNumber = _cursor.getColumnIndexOrThrow("reference_number");
            final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
            final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
            final int _cursorIndexOfActualPrice = _cursor.getColumnIndexOrThrow("actual_price");
            final int _cursorIndexOfAddedDate = _cursor.getColumnIndexOrThrow("added_date");
            final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
            final int _cursorIndexOfArticleDescription = _cursor.getColumnIndexOrThrow("article_description");
            final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
            final int _cursorIndexOfBranchStock = _cursor.getColumnIndexOrThrow("branch_stock");
            final int _cursorIndexOfCompanyCode = _cursor.getColumnIndexOrThrow("company_code");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfItemDiscount = _cursor.getColumnIndexOrThrow("item_discount");
            final int _cursorIndexOfOneUomQuantity = _cursor.getColumnIndexOrThrow("one_uom_quantity");
            final int _cursorIndexOfPriceForEach = _cursor.getColumnIndexOrThrow("price_for_each");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfQuotationCustomerId = _cursor.getColumnIndexOrThrow("quotation_customer_id");
            final int _cursorIndexOfSaleType = _cursor.getColumnIndexOrThrow("sale_type");
            final int _cursorIndexOfSapNumber = _cursor.getColumnIndexOrThrow("sap_number");
            final int _cursorIndexOfSellingPriceForEach = _cursor.getColumnIndexOrThrow("selling_price_for_each");
            final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("total_price");
            final int _cursorIndexOfUaeStock = _cursor.getColumnIndexOrThrow("uae_stock");
            final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfMc = _cursor.getColumnIndexOrThrow("mc");
            final List<ErrorSAPCart> _result = new ArrayList<ErrorSAPCart>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ErrorSAPCart _item;
                _item = new ErrorSAPCart();
                _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                _item.setReference_number(_cursor.getString(_cursorIndexOfReferenceNumber));
                _item.setCustomer_id(_cursor.getString(_cursorIndexOfCustomerId));
                _item.setCustomer_name(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setActualPrice(_cursor.getString(_cursorIndexOfActualPrice));
                _item.setAddedDate(_cursor.getString(_cursorIndexOfAddedDate));
                _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
                _item.setArticleDescription(_cursor.getString(_cursorIndexOfArticleDescription));
                _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
                _item.setBranchStock(_cursor.getString(_cursorIndexOfBranchStock));
                _item.setCompanyCode(_cursor.getString(_cursorIndexOfCompanyCode));
                _item.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
                // id is read with getString because ErrorSAPCart stores it as text. autoId, read
                // above with getInt, is the field that delete and update use.
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setItemDiscount(_cursor.getString(_cursorIndexOfItemDiscount));
                _item.setOneUomQuantity(_cursor.getString(_cursorIndexOfOneUomQuantity));
                _item.setPriceForEach(_cursor.getString(_cursorIndexOfPriceForEach));
                _item.setQuantity(_cursor.getString(_cursorIndexOfQuantity));
                _item.setQuotationCustomerId(_cursor.getString(_cursorIndexOfQuotationCustomerId));
                _item.setSaleType(_cursor.getString(_cursorIndexOfSaleType));
                _item.setSapNumber(_cursor.getString(_cursorIndexOfSapNumber));
                _item.setSellingPriceForEach(_cursor.getString(_cursorIndexOfSellingPriceForEach));
                _item.setTotalPrice(_cursor.getString(_cursorIndexOfTotalPrice));
                _item.setUaeStock(_cursor.getString(_cursorIndexOfUaeStock));
                _item.setUom(_cursor.getString(_cursorIndexOfUom));
                _item.setMc(_cursor.getString(_cursorIndexOfMc));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every COMPANY row. This is the only read for COMPANY, so any choice of one company is
     * made from this list.
     */
    @Override
    public List<COMPANY> getAllCompany() {
        final String _sql = "SELECT * FROM COMPANY";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
            final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
            final int _cursorIndexOfDriverGroupId = _cursor.getColumnIndexOrThrow("driver_group_id");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("company_name");
            final int _cursorIndexOfCompanyDetails = _cursor.getColumnIndexOrThrow("company_details");
            final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
            final int _cursorIndexOfSaleOrg = _cursor.getColumnIndexOrThrow("sale_org");
            final int _cursorIndexOfParentCompany = _cursor.getColumnIndexOrThrow("parent_company");
            final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
            final int _cursorIndexOfCompanyPhone = _cursor.getColumnIndexOrThrow("company_phone");
            final int _cursorIndexOfCompanyFax = _cursor.getColumnIndexOrThrow("company_fax");
            final int _cursorIndexOfCompanyEmail = _cursor.getColumnIndexOrThrow("company_email");
            final int _cursorIndexOfCompanyAddress = _cursor.getColumnIndexOrThrow("company_address");
            final int _cursorIndexOfThreeDigit = _cursor.getColumnIndexOrThrow("three_digit");
            final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
            final List<COMPANY> _result = new ArrayList<COMPANY>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final COMPANY _item;
                _item = new COMPANY();
                _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                _item.setCompany_id(_cursor.getString(_cursorIndexOfCompanyId));
                _item.setCountry_id(_cursor.getString(_cursorIndexOfCountryId));
                _item.setDriver_group_id(_cursor.getString(_cursorIndexOfDriverGroupId));
                _item.setCompany_name(_cursor.getString(_cursorIndexOfCompanyName));
                _item.setCompany_details(_cursor.getString(_cursorIndexOfCompanyDetails));
                _item.setSite(_cursor.getString(_cursorIndexOfSite));
                _item.setSale_org(_cursor.getString(_cursorIndexOfSaleOrg));
                _item.setParent_company(_cursor.getString(_cursorIndexOfParentCompany));
                _item.setVat_amount(_cursor.getString(_cursorIndexOfVatAmount));
                _item.setCompany_phone(_cursor.getString(_cursorIndexOfCompanyPhone));
                _item.setCompany_fax(_cursor.getString(_cursorIndexOfCompanyFax));
                _item.setCompany_email(_cursor.getString(_cursorIndexOfCompanyEmail));
                _item.setCompany_address(_cursor.getString(_cursorIndexOfCompanyAddress));
                _item.setThree_digit(_cursor.getString(_cursorIndexOfThreeDigit));
                // is_active comes back as the stored string, with no conversion to a boolean.
                _item.setIs_active(_cursor.getString(_cursorIndexOfIsActive));
                _item.setLast_updated_date(_cursor.getString(_cursorIndexOfLastUpdatedDate));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every PRICE row across all companies. Use getPriceforArticle for a single article and
     * company pair.
     */
    @Override
    public List<PRICE> getAllPrice() {
        final String _sql = "SELECT * FROM PRICE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
            final int _cursorIndexOfPalletPrice = _cursor.getColumnIndexOrThrow("pallet_price");
            final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotion_price");
            final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
            final List<PRICE> _result = new ArrayList<PRICE>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PRICE _item;
                _item = new PRICE();
                _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
                _item.setPallet_price(_cursor.getString(_cursorIndexOfPalletPrice));
                _item.setPromotion_price(_cursor.getString(_cursorIndexOfPromotionPrice));
                _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the PRICE row for one article and company, or null when none matches. If several
     * rows share the pair, only the first one the cursor yields is returned, and without an ORDER
     * BY which one that is can vary.
     */
    @Override
    public PRICE getPriceforArticle(String article, String company) {
        final String _sql = "SELECT * FROM PRICE where article=? and company=?";
        // Two placeholders: article is bound at 1 and company at 2, matching their order in the
        // WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null article or company binds NULL, and = NULL never matches, so either null argument
        // makes the method return null.
        if (article == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, article);
        }
        _argIndex = 2;
        if (company == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, company);
        }
        // All arguments are bound before the query runs. The RoomSQLiteQuery carries them into
        // __db.query.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved even when no row matches. A missing column still throws
            // here before the empty result is noticed.
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
            final int _cursorIndexOfPalletPrice = _cursor.getColumnIndexOrThrow("pallet_price");
            final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotion_price");
            final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
            final PRICE _result;
            // moveToFirst returns false on an empty cursor, which leads to the null branch below.
            // Any rows after the first are never read.
            if(_cursor.moveToFirst()) {
                _result = new PRICE();
                _result.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                _result.setArticle(_cursor.getString(_cursorIndexOfArticle));
                _result.setPallet_price(_cursor.getString(_cursorIndexOfPalletPrice));
                _result.setPromotion_price(_cursor.getString(_cursorIndexOfPromotionPrice));
                _result.setCompany(_cursor.getString(_cursorIndexOfCompany));
            } else {
                // Callers must handle null. For example, getPriceforArticle("A1", "C1") returns
                // null when PRICE holds article A1 only under another company.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every OneTimeAccount row into a new list. An empty table gives an empty list.
     */
    @Override
    public List<OneTimeAccount> getAllOneTimeAccount() {
        final String _sql = "SELECT * FROM OneTimeAccount";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
            final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contact_number");
            final int _cursorIndexOfContactPerson = _cursor.getColumnIndexOrThrow("contact_person");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("credit_limit");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
            final List<OneTimeAccount> _result = new ArrayList<OneTimeAccount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OneTimeAccount _item;
                _item = new OneTimeAccount();
                // autoId is read back so that an object from this list can be passed directly to
                // updateOneTimeAccount or deleteOneTimeAccount, which match on it.
                _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
                _item.setCustomer_id(_cursor.getString(_cursorIndexOfCustomerId));
                _item.setCustomer_name(_cursor.getString(_cursorIndexOfCustomerName));
                _item.setContact_number(_cursor.getString(_cursorIndexOfContactNumber));
                _item.setContact_person(_cursor.getString(_cursorIndexOfContactPerson));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setArea(_cursor.getString(_cursorIndexOfArea));
                _item.setCredit_limit(_cursor.getString(_cursorIndexOfCreditLimit));
                _item.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
