/*
 * A Room DAO for the app's local tables: SMAN, ART, PRICE, CUST, CART, COMPANY, OneTimeAccount and
 * ErrorSAPCart. Room generates the implementation at build time. Every entity has an insert that
 * replaces on conflict and a query that returns all rows. All except PRICE also have a query that
 * empties the whole table. A few tables have filtered queries, keyed on matn, company or kunnr.
 */
package com.talbezo.quotation.westernquotation.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.talbezo.quotation.westernquotation.db.entity.ART;
import com.talbezo.quotation.westernquotation.db.entity.CART;
import com.talbezo.quotation.westernquotation.db.entity.COMPANY;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.db.entity.ErrorSAPCart;
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount;
import com.talbezo.quotation.westernquotation.db.entity.PRICE;
import com.talbezo.quotation.westernquotation.db.entity.SMAN;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface TaskDao {


    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites that row instead
     * of failing. Each insert here therefore also acts as an upsert.
     */
    @Insert(onConflict = REPLACE)
    void insertSMAN(SMAN sman);

    @Delete
    void deleteSMAN(SMAN sman);

    @Update
    void updateSMAN(SMAN sman);

    @Query("DELETE FROM SMAN_TABLE")
    void deleteTableSMAN();

    @Query("SELECT * FROM SMAN_TABLE")
    List<SMAN> getAllSMAN();


    @Insert(onConflict = REPLACE)
    void insertART(ART art);

    @Insert(onConflict = REPLACE)
    void insertPrice(PRICE price);

    @Delete
    void deleteART(ART art);

    /**
     * Sets batch on every ART row with the given matn. If no row has that matn, nothing changes.
     * Parameters are bound by name, so the method's argument order does not need to match the SQL.
     */
    @Query("UPDATE ART_TABLE SET batch = :batch WHERE matn = :matn")
    void updateARTBatch(String batch,String matn);

    @Query("DELETE FROM ART_TABLE")
    void deleteTableART();

    @Query("DELETE FROM PRICE_TABLE")
    void deleteTablePrice();

    @Query("SELECT * FROM ART_TABLE")
    List<ART> getAllART();

    @Query("SELECT * FROM PRICE_TABLE")
    List<PRICE> getAllPrice();


    /**
     * Without ORDER BY, LIMIT 1 gives an unspecified row when several rows share the same company
     * and matn. If none matches, Room returns null for this single-entity result.
     */
    @Query("SELECT * FROM PRICE_TABLE WHERE company=:company  and  matn =:matnr LIMIT 1")
    PRICE getPriceforArticle( String matnr,String company);



    @Insert(onConflict = REPLACE)
    void insertCUST(CUST cust);

    @Delete
    void deleteCUST(CUST cust);

    @Update
    void updateCUST(CUST cust);

    @Query("DELETE FROM CUST_TABLE")
    void deleteTableCUST();

    @Query("SELECT * FROM CUST_TABLE")
    List<CUST> getAllCUST();


    @Insert(onConflict = REPLACE)
    void insertCART(CART bookmark);

    @Delete
    void deleteCART(CART bookmark);

    @Update
    void updateCART(CART bookmark);

    @Query("SELECT * FROM CART_TABLE")
    List<CART> getAllCART();

    @Query("DELETE FROM CART_TABLE")
    void deleteTableCART();

    /**
     * Deletes only the cart rows for one kunnr. A null customer matches nothing, because SQL
     * equality with NULL is never true.
     */
    @Query("DELETE FROM CART_TABLE WHERE kunnr =:customer")
    void deleteCARTCustomer(String customer);


    @Insert(onConflict = REPLACE)
    void insertCompany(COMPANY company);

    @Query("SELECT * FROM COMPANY_TABLE")
    List<COMPANY> getAllCompany();

    @Query("DELETE FROM COMPANY_TABLE")
    void deleteTableCompany();


    @Insert(onConflict = REPLACE)
    void insertOneTimeAccount(OneTimeAccount oneTimeAccount);

    @Delete
    void deleteOneTimeAccount(OneTimeAccount oneTimeAccount);

    @Update
    void updateOneTimeAccount(OneTimeAccount oneTimeAccount);

    @Query("SELECT * FROM OneTimeAccount_TABLE")
    List<OneTimeAccount> getAllOneTimeAccount();

    @Query("DELETE FROM OneTimeAccount_TABLE")
    void deleteTableOneTimeAccount();
    /**
     * Deletes only the OneTimeAccount rows whose kunnr matches, under the same null rule as the
     * cart version.
     */
    @Query("DELETE FROM OneTimeAccount_TABLE WHERE kunnr =:customer")
    void deleteOneTimeAccountCustomer(String customer);


    @Insert(onConflict = REPLACE)
    void insertErrorSAPCart(ErrorSAPCart errorSAPCart);

    @Delete
    void deleteErrorSAPCart(ErrorSAPCart errorSAPCart);

    @Update
    void updateErrorSAPCart(ErrorSAPCart errorSAPCart);

    @Query("SELECT * FROM ERROR_SAP_CART_TABLE")
    List<ErrorSAPCart> getAllErrorSAPCart();

    @Query("DELETE FROM ERROR_SAP_CART_TABLE")
    void deleteTableErrorSAPCart();
    /**
     * Deletes only the error cart rows whose kunnr matches. The rest of the table is kept.
     */
    @Query("DELETE FROM ERROR_SAP_CART_TABLE WHERE kunnr =:customer")
    void deleteErrorSAPCartCustomer(String customer);



}
