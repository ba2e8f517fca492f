/*
 * Bundles a list of CartItem id and SAP number pairs with an employee id for Gson under the keys
 * cart_items and emp_id. The list is stored and returned by reference.
 */
package com.talbezo.quotation.westernquotation.model.send_sap_number;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendSAPRequest {

    public List<CartItem> getCartItems() {
        return mCartItems;
    }

    public void setCartItems(List<CartItem> mCartItems) {
        this.mCartItems = mCartItems;
    }

    @SerializedName("cart_items")
    private List<CartItem> mCartItems;

    @SerializedName("emp_id")
    private String mEmp_id;

    /**
     * The accessor names keep the field's m prefix, but the JSON key is still emp_id.
     */
    public String getmEmp_id() {
        return mEmp_id;
    }

    public void setmEmp_id(String mEmp_id) {
        this.mEmp_id = mEmp_id;
    }


}
