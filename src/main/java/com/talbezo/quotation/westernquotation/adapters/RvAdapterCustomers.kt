/*
 * Shows customers in a RecyclerView, narrows them by a text filter on name or id, and opens
 * CustomerProductsActivity with the chosen CUST plus a SelectedCustomer describing who the quote
 * is for. Row positions always index filteredCUSTList, which binding, clicks and the filter share.
 * For the row named "ONE TIME ACCOUNT", the add-products button first loads cart rows and one-time
 * account history on a background task. If that customer already has cart rows, a list of their
 * distinct names is shown; otherwise an entry form opens. The form's history button can refill it
 * from earlier one-time accounts.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.activity.CustomerProductsActivity
import com.talbezo.quotation.westernquotation.activity.CustomersActivity
import com.talbezo.quotation.westernquotation.custom.CustomCustomerDialogList
import com.talbezo.quotation.westernquotation.custom.CustomHistoryCustomerDialog
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.CART
import com.talbezo.quotation.westernquotation.db.entity.CUST
import com.talbezo.quotation.westernquotation.db.entity.OneTimeAccount
import com.talbezo.quotation.westernquotation.model.SelectedCustomer
import com.talbezo.quotation.westernquotation.utility.AppContants
import com.talbezo.quotation.westernquotation.utility.Utils

/**
 * allCUST is the full source list that filtering searches; filteredCUSTList is what the
 * RecyclerView actually shows and counts.
 */
class RvAdapterCustomers(val context: Context, var allCUST: ArrayList<CUST>): RecyclerView.Adapter<RvAdapterCustomers.CustomerViewHolder>(),Filterable {

    var filteredCUSTList:ArrayList<CUST>
    init {
        // Assignment shares the reference, so until the first filter result is published both
        // properties point at the same list object.
        this.filteredCUSTList = allCUST
    }

    inner class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvId: TextView = itemView.findViewById(R.id.tvNo)
        val tvArea: TextView = itemView.findViewById(R.id.tvArea)
        val tvEmail: TextView = itemView.findViewById(R.id.tvEmail)
        val tvCreditLimit: TextView = itemView.findViewById(R.id.tvCreditLimit)

        val tvContactPerson: TextView = itemView.findViewById(R.id.tvContactPerson)
        val tvContactNumber: TextView = itemView.findViewById(R.id.tvContactNumber)

        init {
            // Both the whole row and the add-products button call onClick, but only the button's
            // id has a branch, so tapping elsewhere on the row does nothing.
            itemView.setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btnAddProducts).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when(v!!.id){

                    R.id.btnAddProducts ->{
                        // The name check is exact and case-sensitive; any other spelling takes the
                        // regular-customer path below.
                        if (filteredCUSTList[adapterPosition].name=="ONE TIME ACCOUNT"){
                            checkUserExistInCart(filteredCUSTList[adapterPosition])
                        }else{
                            val intent = Intent(context, CustomerProductsActivity::class.java)
                            intent.putExtra(AppContants.mSELECTEDCUSTOMER, filteredCUSTList[adapterPosition])

                            val sCust = SelectedCustomer()
                            sCust.customer_name = filteredCUSTList[adapterPosition].name
                            // Regular customers get blank contact details and oneTimeAccount
                            // false; only name, email, area and credit limit come from the CUST
                            // row.
                            sCust.customer_contact_number = ""
                            sCust.customer_contact_person = ""
                            sCust.email = filteredCUSTList[adapterPosition].email
                            sCust.area = filteredCUSTList[adapterPosition].area
                            sCust.creditLimit = filteredCUSTList[adapterPosition].creditLimit

                            sCust.oneTimeAccount = false

                            intent.putExtra(AppContants.mSELECTEDCUSTOMERDATA,sCust)
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when the
                            // adapter's context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }

                    }

            }
        }

        private fun checkUserExistInCart(customer: CUST) {
            // The database reads run in doInBackground off the main thread; the dialogs open from
            // onPostExecute, which runs back on the main thread.
            AsyncTaskGetAllCartCustomers(customer).execute()
        }

        inner class AsyncTaskGetAllCartCustomers(val customer: CUST) : AsyncTask<String, String, String>() {

            /**
             * Both lateinit lists are filled in doInBackground and read only in onPostExecute,
             * which runs after it.
             */
            lateinit var cartCustomers:ArrayList<CART>
            lateinit var historyCustomerData:ArrayList<OneTimeAccount>

            override fun doInBackground(vararg params: String?): String {
                cartCustomers = DatabaseClient.getInstance(context).appDatabase
                    .taskDao().allCART as ArrayList<CART>

                historyCustomerData = DatabaseClient.getInstance(context).appDatabase
                    .taskDao().allOneTimeAccount as ArrayList<OneTimeAccount>
                // The returned string carries nothing; onPostExecute works only from the two
                // fields.
                return ""
            }
            override fun onPostExecute(result: String?) {
                super.onPostExecute(result)
                var existing = false
                for (i in 0 until cartCustomers.size ){
                    // Cart rows store customer_id as text, so it is parsed with toInt here; text
                    // that is not a number throws NumberFormatException.
                    if (cartCustomers[i].customer_id.toInt() == customer.customer_id){

                        // On the first match the list is cut down to this customer's rows and the
                        // loop stops, e.g. cart ids "5","7","5" with customer 5 leave two rows.
                        cartCustomers = cartCustomers.filter { it.customer_id.equals(customer.customer_id.toString())} as ArrayList<CART>

                        listAllOneTimeCustomers(cartCustomers,customer,historyCustomerData)

                        existing = true
                        break
                    }
                }
                // No cart row belongs to this customer, so an empty entry form is shown instead of
                // a list.
                if (!existing){
                    showNewCartUserDialog(customer,historyCustomerData)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.customer_list_single,parent,false)
        return CustomerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, so after a filter the adapter reports only the
        // matches.
        return filteredCUSTList.size
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.tvName.text = filteredCUSTList[position].name
        holder.tvEmail.text = filteredCUSTList[position].email
        // customer_id and area are converted with toString before display, while name, email and
        // creditLimit are set as they are.
        holder.tvId.text = filteredCUSTList[position].customer_id.toString()
        holder.tvArea.text = filteredCUSTList[position].area.toString()
        holder.tvCreditLimit.text = filteredCUSTList[position].creditLimit

        // Contact fields are cleared on every bind so a recycled row never keeps text from an
        // earlier one.
        holder.tvContactPerson.text = ""
        holder.tvContactNumber.text = ""

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A customer matches when the lowercased text is a substring of its lowercased name or
             * id, e.g. "12" matches id 1203 and the name "Shop 12".
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charString = constraint.toString()
                // Built apart from the shown list, which publishResults replaces on the main thread
                val matches: ArrayList<CUST>
                if (constraint.toString().isEmpty())
                    // An empty constraint restores the full list itself, not a copy.
                    matches = allCUST
                else {
                    matches = ArrayList()
                    for (i in 0 until allCUST.size) {
                        if (allCUST[i].name.toLowerCase().contains(charString.toLowerCase()) || (allCUST[i].customer_id.toString().toLowerCase().contains(charString.toLowerCase()))) {
                            matches.add(allCUST[i])
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults?) {
                // A null result keeps the current list; notifyDataSetChanged then rebinds every
                // visible row.
                filteredCUSTList = if (results != null)
                    results.values as ArrayList<CUST>
                else
                    filteredCUSTList
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Dedupes history by customer_name, keeping the first record seen for each name, and shows the
     * result in a picker whose choice fills mDialogView's form.
     */
    private fun listAllOneTimeHistoryCustomers(
        historyCustomerData: ArrayList<OneTimeAccount>,
        mDialogView: View
    ) {
        val distinctNames = HashSet<String>()
        val distinctAccounts = ArrayList<OneTimeAccount>()
        historyCustomerData.forEach {
                oneTimeAccount ->
            if (distinctNames.add(oneTimeAccount.customer_name)) {
                distinctAccounts.add(oneTimeAccount)
            }
        }

        // With no history at all the picker is not opened and only a toast is shown.
        if (distinctAccounts.size>0){
            val customCustomerDialogList = CustomHistoryCustomerDialog(context, distinctAccounts)
            customCustomerDialogList.show()

            customCustomerDialogList.listView.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    // The dialog was built from distinctAccounts, so position indexes that list.
                    // Choosing an entry overwrites all six form fields.
                    mDialogView.findViewById<EditText>(R.id.dialogNameEt).setText(distinctAccounts[position].customer_name)
                    mDialogView.findViewById<EditText>(R.id.dialogNumberEt).setText(distinctAccounts[position].contact_number)
                    mDialogView.findViewById<EditText>(R.id.dialogContactPersonEt).setText(distinctAccounts[position].contact_person)
                    mDialogView.findViewById<EditText>(R.id.dialogEmailEt).setText(distinctAccounts[position].email)
                    mDialogView.findViewById<EditText>(R.id.dialogAreaEt).setText(distinctAccounts[position].area)
                    mDialogView.findViewById<EditText>(R.id.dialogCreditLimitEt).setText(distinctAccounts[position].credit_limit)
                    customCustomerDialogList.dismiss()
                }

            // Cancelling closes only the picker; the entry form underneath stays open with its
            // current text.
            customCustomerDialogList.btnCancel.setOnClickListener {
                customCustomerDialogList.dismiss()
            }

        }else{
            Utils.toast(context,"No Data found")
        }
    }

    private fun showNewCartUserDialog(customer: CUST,oneTimeAccountHistoryList: ArrayList<OneTimeAccount>) {

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.cart_new_user_dialog,null)
        val mBuilder = AlertDialog.Builder(context).setView(mDialogView).setTitle("Enter Details")
        val mAlertDialog = mBuilder.show()
        // Resizing the window keeps the form fields visible above the soft keyboard.
        mAlertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The dialog cannot be dismissed by back or outside taps; only the submit, cancel and
        // history flows act on it.
        mAlertDialog.setCancelable(false)
        mAlertDialog.setCanceledOnTouchOutside(false)

        mDialogView.findViewById<EditText>(R.id.dialogNameEt).setText("")
        mDialogView.findViewById<EditText>(R.id.dialogNumberEt).setText("")
        mDialogView.findViewById<EditText>(R.id.dialogContactPersonEt).setText("")
        // Credit limit and area are prefilled from the selected CUST row; name, number and contact
        // person start blank.
        mDialogView.findViewById<EditText>(R.id.dialogCreditLimitEt).setText(customer.creditLimit)

        // An email value of "0" is treated as no email and shown as an empty field.
        if (customer.email != "0"){
            mDialogView.findViewById<EditText>(R.id.dialogEmailEt).setText(customer.email)
        }else{
            mDialogView.findViewById<EditText>(R.id.dialogEmailEt).setText("")
        }
        mDialogView.findViewById<EditText>(R.id.dialogAreaEt).setText(customer.area)

        //submit button click of custom layout
        mDialogView.findViewById<Button>(R.id.dialogSubmitBtn).setOnClickListener {
            //hide keyboard
            Utils.hideSoftKeyboard(context as CustomersActivity)

            // The cast to CustomersActivity just above throws ClassCastException if this adapter
            // was given any other context.
            val name = mDialogView.findViewById<EditText>(R.id.dialogNameEt).text.toString()
            val contactNo = mDialogView.findViewById<EditText>(R.id.dialogNumberEt).text.toString()
            val contactPerson = mDialogView.findViewById<EditText>(R.id.dialogContactPersonEt).text.toString()
            val email = mDialogView.findViewById<EditText>(R.id.dialogEmailEt).text.toString()
            val area = mDialogView.findViewById<EditText>(R.id.dialogAreaEt).text.toString()
            val creditLimit = mDialogView.findViewById<EditText>(R.id.dialogCreditLimitEt).text.toString()

            // Credit limit is not among the required fields, so it may be submitted empty; if any
            // required field is blank the dialog stays open and a toast is shown.
            if (name.isNotEmpty() && contactNo.isNotEmpty() && contactPerson.isNotEmpty()
                && email.isNotEmpty() && area.isNotEmpty()){
                mAlertDialog.dismiss()

                val intent = Intent(context, CustomerProductsActivity::class.java)
                // The intent carries the original one-time CUST row plus the typed details, marked
                // with oneTimeAccount true.
                intent.putExtra(AppContants.mSELECTEDCUSTOMER, customer)

                val sCust = SelectedCustomer()

                sCust.customer_name = name
                sCust.customer_contact_number = contactNo
                sCust.customer_contact_person = contactPerson
                sCust.email = email
                sCust.area = area
                sCust.creditLimit = creditLimit

                sCust.oneTimeAccount = true

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(AppContants.mSELECTEDCUSTOMERDATA,sCust)
                context.startActivity(intent)

            }else{
                Utils.toast(context,"Please fill all fields")
            }
        }

        //cancel button click of custom layout
        mDialogView.findViewById<Button>(R.id.dialogCancelBtn).setOnClickListener {
            //dismiss dialog
            mAlertDialog.dismiss()
        }
        //history button click of custom layout
        mDialogView.findViewById<Button>(R.id.dialogHistoryBtn).setOnClickListener {
            // Picking a history entry overwrites all six form fields, including anything already
            // typed.
            listAllOneTimeHistoryCustomers(oneTimeAccountHistoryList,mDialogView)
        }

    }

    /**
     * Shows this customer's cart rows deduplicated by customer_name; picking one opens the
     * products screen with that row's details, and the add button falls back to the new entry
     * form.
     */
    private fun listAllOneTimeCustomers(cartCustomers: ArrayList<CART>, customer: CUST,oneTimeAccountHistoryList: ArrayList<OneTimeAccount>) {

        val distinctNames = HashSet<String>()
        val distinctCart = ArrayList<CART>()
        cartCustomers.forEach {
                cartRow ->
            if (distinctNames.add(cartRow.customer_name)) {
                distinctCart.add(cartRow)
            }
        }

        // The list dialog is built from distinctCart, so the click position below indexes that
        // same list.
        val customCustomerDialogList = CustomCustomerDialogList(context, distinctCart)
        customCustomerDialogList.show()

        customCustomerDialogList.listView.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->

                    val intent = Intent(context, CustomerProductsActivity::class.java)
                    intent.putExtra(AppContants.mSELECTEDCUSTOMER, customer)

                    val sCust = SelectedCustomer()

                    // Details come from the chosen cart row rather than the CUST row, and
                    // oneTimeAccount is left unset here.
                    sCust.customer_name = distinctCart[position].customer_name
                    sCust.customer_contact_number = distinctCart[position].contact_no
                    sCust.customer_contact_person = distinctCart[position].contact_person
                    sCust.email = distinctCart[position].email
                    sCust.area = distinctCart[position].area
                    sCust.creditLimit = distinctCart[position].credit_limit

                    intent.putExtra(AppContants.mSELECTEDCUSTOMERDATA,sCust)

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    // The picker is dismissed only after the new activity has been started.
                    customCustomerDialogList.dismiss()
                }

        // Opens a blank entry form for a further one-time customer and then closes the list; both
        // dialogs reuse the same history list.
        customCustomerDialogList.ivAddNew.setOnClickListener {
            showNewCartUserDialog(customer,oneTimeAccountHistoryList)
            customCustomerDialogList.dismiss()
        }
    }

}
