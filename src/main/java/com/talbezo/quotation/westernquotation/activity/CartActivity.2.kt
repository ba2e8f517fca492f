package com.talbezo.quotation.westernquotation.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterCart
import com.talbezo.quotation.westernquotation.adapters.RvAdapterOnlineCart
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.interfaces.RemoveProduct
import com.talbezo.quotation.westernquotation.interfaces.UpdateActualPrice
import com.talbezo.quotation.westernquotation.interfaces.UpdateQuantity

import org.jetbrains.anko.toast

/**
 * Views suffixed with 2 belong to the online cart, which uses RvAdapterOnlineCart on rvCart2.
 */
class CartActivity : WesternQuatationBaseActivity(), UpdateQuantity, View.OnClickListener, UpdateActualPrice, RemoveProduct {
    private fun handleEvents() {
        btnSendToServer.setOnClickListener(this)
        btnMail2.setOnClickListener(this)
        findViewById<Button>(R.id.btnSendToSAP2).setOnClickListener(this)
        tvOffline.setOnClickListener(this)
        tvOnline.setOnClickListener(this)
        tvVatAmountText.text = "Total VAT Amount(" + sp.userVATAmount + " %)"
        tvVatAmountText2.text = "Total VAT Amount(" + sp.userVATAmount + " %)"
        llCartList.visibility = View.GONE

        AsyncTaskGetAllCartCustomers().execute()

        etDiscount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // An empty or zero discount falls back to the full total rather than parsing a
                    // blank field.
                    if (s.toString() != "" && s.toString().toDouble() != 0.0)
                        // Each field reads the rounded text of the one before it, so this order
                        // matters. Total 100.00 with discount 10 gives 90.00, then 5% VAT gives
                        // 4.50, then net 94.50.
                        etTotalAmountAfterDiscount.setText("%.2f".format(etTotal.text.toString().toDouble() - etDiscount.text.toString().toDouble()))
                    else
                        etTotalAmountAfterDiscount.setText("%.2f".format(etTotal.text.toString().toDouble()))
                    etVATAmount.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() * sp.userVATAmount.toDouble() / 100))
                    etNetTotal.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() + etVATAmount.text.toString().toDouble()))
                } catch (ex: Exception) {
                    // Partial input such as "-" or "." fails to parse and only raises a toast.
                    // Fields already set by this pass keep their new values.
                    toast(ex.localizedMessage)
                }
            }
        })
    }

    lateinit var tvVatAmountText2: TextView

    lateinit var btnMail2: Button

    lateinit var btnSendToServer: Button

    lateinit var tvOffline: TextView

    lateinit var tvOnline: TextView

    lateinit var rvCart2: RecyclerView

    lateinit var llCartList2: LinearLayout

    lateinit var etCustomerName2: AutoCompleteTextView
    lateinit var etTotal2: EditText

    lateinit var etDiscount2: EditText

    lateinit var etTotalAmountAfterDiscount2: EditText

    lateinit var etVATAmount2: EditText

    lateinit var etNetTotal2: EditText
    private fun initViews() {
        rvCart = findViewById(R.id.rvCart)
        llCartList = findViewById(R.id.llCartList)


        etTotal = findViewById(R.id.etTotal)
        etDiscount = findViewById(R.id.etDiscount)
        etNetTotal = findViewById(R.id.etNetTotal)
        etVATAmount = findViewById(R.id.etVATAmount)
        etTotalAmountAfterDiscount = findViewById(R.id.etTotalAmountAfterDiscount)
        etCustomerName = findViewById(R.id.etCustomerName)
        tvVatAmountText = findViewById(R.id.tvVatAmountText)
        btnSendToServer = findViewById(R.id.btnSendToServer)

        tvOffline = findViewById(R.id.tvOffline)
        tvOnline = findViewById(R.id.tvOnline)

        etCustomerName2 = findViewById(R.id.etCustomerName2)
        llCartList2 = findViewById(R.id.llCartList2)
        rvCart2 = findViewById(R.id.rvCart2)
        etTotal2 = findViewById(R.id.etTotal2)
        etDiscount2 = findViewById(R.id.etDiscount2)
        etTotalAmountAfterDiscount2 = findViewById(R.id.etTotalAmountAfterDiscount2)
        tvVatAmountText2 = findViewById(R.id.tvVatAmountText2)
        etVATAmount2 = findViewById(R.id.etVATAmount2)
        etNetTotal2 = findViewById(R.id.etNetTotal2)
        btnMail2 = findViewById(R.id.btnMail2)


    }

    lateinit var rvCart: RecyclerView

    lateinit var llCartList: LinearLayout

    lateinit var etTotal: EditText

    lateinit var etDiscount: EditText

    lateinit var etTotalAmountAfterDiscount: EditText

    lateinit var etVATAmount: EditText

    lateinit var etNetTotal: EditText

    lateinit var etCustomerName: AutoCompleteTextView

    lateinit var tvVatAmountText: TextView

    lateinit var cartCustomers: ArrayList<CART>
    internal fun setCart(cart: ArrayList<CART>) {
        // An empty cart hides the list, and no adapter or swipe handler is attached.
        if (cart.size > 0) {
            llCartList.visibility = View.VISIBLE
            val adapter = RvAdapterCart(this, cart, this)
            rvCart.layoutManager = LinearLayoutManager(applicationContext)
            rvCart.adapter = adapter
            setTotal(cart)
            enableSwipe(adapter)
        } else llCartList.visibility = View.GONE
    }

    /**
     * The total is the sum of each line's price less that line's own discount. The cart-wide
     * discount in etDiscount is subtracted afterwards.
     */
    private fun setTotal(cart: ArrayList<CART>) {
        var pricetotal = 0.0
        for (i in 0..cart.size - 1) {
            pricetotal += cart[i].price.toDouble()
            pricetotal -= cart[i].discount.toDouble()
        }
        etTotal.setText("%.2f".format(pricetotal))
        etTotalAmountAfterDiscount.setText("%.2f".format(pricetotal - etDiscount.text.toString().toDouble()))
        // VAT is taken from the two-decimal text, not the unrounded sum, so the displayed VAT and
        // net always agree with the displayed fields.
        etVATAmount.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() * sp.userVATAmount.toDouble() / 100))
        etNetTotal.setText("%.2f".format(etTotalAmountAfterDiscount.text.toString().toDouble() + etVATAmount.text.toString().toDouble()))
    }

    private fun enableSwipe(adapter: RvAdapterCart) {
        // Drag flags are 0, so rows only swipe and never reorder. LEFT and RIGHT are distinct
        // bits, so adding them equals or-ing them.
        val swipe = EnableSwipeCallback(this, adapter, 0, ItemTouchHelper.LEFT + ItemTouchHelper.RIGHT)
        ItemTouchHelper(swipe).attachToRecyclerView(rvCart)
    }

    private fun enableSwipe2(adapter: RvAdapterOnlineCart) {
        val swipe = EnableSwipe2Callback(this, adapter, 0, ItemTouchHelper.LEFT + ItemTouchHelper.RIGHT)
        ItemTouchHelper(swipe).attachToRecyclerView(rvCart2)
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            // The drawable's own backing bitmap is returned, so changes to it show in the
            // drawable.
            return drawable.bitmap
        }
        // Non-bitmap drawables are rendered at their intrinsic size, which must be positive
        // because createBitmap rejects zero or negative dimensions.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds must cover the canvas, because draw only paints inside the drawable's bounds.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
