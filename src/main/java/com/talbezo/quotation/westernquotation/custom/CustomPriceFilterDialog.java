/*
 * A dialog that shows the custom filter layout, with start and end range text fields and submit,
 * cancel and clear filter buttons. The views are looked up once the dialog is created.
 */
package com.talbezo.quotation.westernquotation.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.talbezo.quotation.westernquotation.R;

public class CustomPriceFilterDialog extends Dialog {

    EditText etStartRange;
    EditText etEndRange;
    Button btnSubmit;
    Button btnCancel;
    Button btnClearFilter;
    /**
     * Holds the context passed to the constructor, separate from the one the base Dialog keeps.
     */
    Context context;

    public CustomPriceFilterDialog(Context context)
    {
        super(context);
        this.context = context;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_filter_dialog);
        initViews();
    }

    /**
     * This must run after setContentView, because findViewById only searches the inflated layout.
     * Called earlier, every field would stay null.
     */
    private void initViews()
    {
        etStartRange = findViewById(R.id.etStartRange);
        etEndRange = findViewById(R.id.etEndRange);
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnClearFilter = findViewById(R.id.btnClearFilter);
    }
}
