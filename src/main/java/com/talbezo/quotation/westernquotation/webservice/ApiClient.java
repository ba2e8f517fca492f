package com.talbezo.quotation.westernquotation.webservice;

import android.os.Handler;
import android.os.Looper;

import com.talbezo.quotation.westernquotation.utility.AppContants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the quotation backend at AppContants.mBASEURL, and builds it again
 * when that setting has changed. Answers are delivered on the main thread, where the screens'
 * callbacks touch their views.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppContants.mBASEURL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppContants.mBASEURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
