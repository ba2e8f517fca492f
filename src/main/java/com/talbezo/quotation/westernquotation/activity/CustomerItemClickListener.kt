/*
 * Picks out one customer's cart rows when a customer name is chosen from a list. It hides the
 * keyboard, copies the matching rows into the activity's selection and shows them through setCart.
 */
package com.talbezo.quotation.westernquotation.activity

import android.view.View
import android.widget.AdapterView

import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.utility.Utils

import java.util.ArrayList

class CustomerItemClickListener(private val task: CartActivity.AsyncTaskGetAllCartCustomers) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Each item in the adapter must be a String; any other type makes this cast throw.
        val selection = parent.getItemAtPosition(position) as String
        Utils.hideSoftKeyboard(task.activity)
        // A new list replaces any earlier selection, and a name that matches no rows gives an
        // empty cart.
        task.activity.selectedCustomerCartList = task.activity.cartCustomers.filterTo(ArrayList<CART>()) { it.customer_name.equals(selection) }
        task.activity.llCartList.visibility = View.VISIBLE
        task.activity.setCart(task.activity.selectedCustomerCartList)
    }
}
