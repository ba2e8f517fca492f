/*
 * Declares the quotation app's backend calls as a Retrofit interface: each method maps to one POST
 * path, resolved against the base URL of whichever Retrofit instance creates it, and returns an
 * unexecuted Call that the caller must run with execute() or enqueue(). Several paths share one
 * request type, so the path alone picks the server action: the two quantity updates, the product
 * list and placed orders, and the two mail sends. No call declares a header or token parameter, so
 * anything that identifies the user travels inside each request body.
 */
package com.talbezo.quotation.westernquotation.webservice;

import com.talbezo.quotation.westernquotation.model.company_details.CompanyDetailsRequest;
import com.talbezo.quotation.westernquotation.model.company_details.CompanyDetailsResponse;
import com.talbezo.quotation.westernquotation.model.delete_product.DeleteProductRequest;
import com.talbezo.quotation.westernquotation.model.login.LoginRequest;
import com.talbezo.quotation.westernquotation.model.login.LoginResponse;
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartRequest;
import com.talbezo.quotation.westernquotation.model.online_cart.OnlineCartResponse;
import com.talbezo.quotation.westernquotation.model.save_product.SaveProductRequest;
import com.talbezo.quotation.westernquotation.model.save_product.SaveProductResponse;
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailRequest;
import com.talbezo.quotation.westernquotation.model.send_mail.SendMailResponse;
import com.talbezo.quotation.westernquotation.model.send_sap_number.SendSAPRequest;
import com.talbezo.quotation.westernquotation.model.update_actual_price.UpdateActualPriceRequest;
import com.talbezo.quotation.westernquotation.model.update_quantity.UpdateQuantityRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The quotation backend's calls. Each posts its request as JSON and reads the JSON answer; the
 * calls that change a cart answer the employee's carts as they now stand.
 */
public interface ApiInterface {

    /**
     * Login is the one call whose answer is a LoginResponse; every later call here takes its own
     * request body and nothing is carried between calls by the interface itself.
     */
    @POST("login")
    Call<LoginResponse> postLogin(@Body LoginRequest request);

    @POST("company_details")
    Call<CompanyDetailsResponse> postCompanyDetails(@Body CompanyDetailsRequest request);

    @POST("product_list")
    Call<OnlineCartResponse> postProductList(@Body OnlineCartRequest request);

    /**
     * Takes the same UpdateQuantityRequest as postUpdateQuantityWithBatch below; the two differ
     * only in path (update_quantity versus update_quantity_batch), so the caller's choice of
     * method alone decides which server action runs.
     */
    @POST("update_quantity")
    Call<OnlineCartResponse> postUpdateQuantity(@Body UpdateQuantityRequest request);

    @POST("update_quantity_batch")
    Call<OnlineCartResponse> postUpdateQuantityWithBatch(@Body UpdateQuantityRequest request);

    @POST("update_actual_price")
    Call<OnlineCartResponse> postUpdateActualPrice(@Body UpdateActualPriceRequest request);

    @POST("delete_product")
    Call<OnlineCartResponse> postDeleteProduct(@Body DeleteProductRequest request);

    @POST("save_product")
    Call<SaveProductResponse> postSaveProduct(@Body SaveProductRequest request);

    /**
     * postSendMail and postOrderSendMail take the same SendMailRequest and answer
     * SendMailResponse; only the path differs.
     */
    @POST("send_mail")
    Call<SendMailResponse> postSendMail(@Body SendMailRequest request);

    @POST("order_send_mail")
    Call<SendMailResponse> postOrderSendMail(@Body SendMailRequest request);

    @POST("send_sap_number")
    Call<OnlineCartResponse> postSendSapNumber(@Body SendSAPRequest request);

    /**
     * Reuses OnlineCartRequest and OnlineCartResponse from postProductList, so placed orders come
     * back in the same cart shape as the product list.
     */
    @POST("my_placed_orders")
    Call<OnlineCartResponse> postMyPlacedOrders(@Body OnlineCartRequest request);
}
