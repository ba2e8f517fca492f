package com.talbezo.quotation.westernquotation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP;
import com.talbezo.quotation.westernquotation.utility.Utils;

/**
 * Base of every screen: the stored user settings (sp), hiding the keyboard on touches outside text
 * fields, a "Please wait" progress dialog that any thread may show or dismiss, and an Up arrow that
 * does what Back does on the screen.
 */
public class WesternQuatationBaseActivity extends AppCompatActivity {

    private WesternQuotationSP sp;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = new WesternQuotationSP(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public WesternQuotationSP getSp() {
        return sp;
    }

    /** A touch on view, or on any view inside it that is not a text field, hides the keyboard. */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                Utils.hideSoftKeyboard(WesternQuatationBaseActivity.this);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUI(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void showProgress() {
        runOnUiThread(() -> {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            if (!isFinishing() && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        });
    }

    public void dismissProgress() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }
}
