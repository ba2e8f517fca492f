/*
 * Shows the signed-in user's profile and a sales summary for the current and previous month.
 * onCreate binds the views and then calls handleEvents. handleEvents fills the identity fields at
 * once from getSp() and starts AsyncTaskGetSMAN. That task loads SMAN rows from the database into
 * allSMAN on a worker thread, then writes month, target, sales and percentage text on the main
 * thread. The views must be bound before any text is set, and allSMAN is read only after
 * doInBackground has assigned it.
 */
package com.talbezo.quotation.westernquotation.activity

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.db.entity.SMAN

class MyProfileActivity : WesternQuatationBaseActivity() {

    lateinit var tvUserName                  : TextView
    lateinit var tvUserID                    : TextView
    lateinit var tvUserCompany               : TextView
    lateinit var tvUserType                  : TextView
    lateinit var tvUserCountry               : TextView
    lateinit var tvLastUpdated               : TextView
    lateinit var tvAppVersion                : TextView
    lateinit var tvCurrentMonthMTD           : TextView
    lateinit var tvPrevMonthMTD              : TextView
    lateinit var tvPrevMonthTotal            : TextView
    lateinit var tvCurrentMonthTargetMTD     : TextView
    lateinit var tvPrevTargetMTD             : TextView
    lateinit var tvPrevMonthTotalTarget              : TextView
    lateinit var tvCurrentMonthSalesMTD      : TextView
    lateinit var tvPrevSalesMTD              : TextView
    lateinit var tvPrevMonthTotalSales               : TextView
    lateinit var tvCurrentPercentAchievedMTD : TextView
    lateinit var tvPrevPercentAchievedMTD    : TextView
    lateinit var tvPrevMonthTotalPercentAchieved     : TextView
    /**
     * Assigned only in doInBackground and read in onPostExecute; reading it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var allSMAN : List<SMAN>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profile)
        if (supportActionBar != null)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val parentView:View = findViewById(R.id.parent)
        setupUI(parentView)
        // initViews must run before handleEvents, since handleEvents writes to the lateinit
        // TextViews and would throw if they were not yet bound.
        initViews()
        handleEvents()
    }

    private fun handleEvents(){
        // The task only starts here. The profile lines below are set at once, while the sales
        // fields stay at their layout text until onPostExecute runs.
        AsyncTaskGetSMAN().execute()
        tvUserName.text = getSp().getUserName()
        tvUserID.text = getSp().getUserId()
        tvUserCompany.text = getSp().getUserCompany()
        tvUserCountry.text = getSp().getUserCountry()
        tvUserType.text = getSp().getUserType()
        tvLastUpdated.text = getSp().getLastUpdatedOn()
        tvAppVersion.text = "2.6"
    }

    private fun initViews(){
        tvUserName = findViewById(R.id.tvUserName)
        tvUserID = findViewById(R.id.tvUserID)
        tvUserCompany = findViewById(R.id.tvUserCompany)
        tvUserType = findViewById(R.id.tvUserType)
        tvUserCountry = findViewById(R.id.tvUserCountry)
        tvLastUpdated = findViewById(R.id.tvLastUpdated)
        tvCurrentMonthMTD = findViewById(R.id.tvCurrentMonthMTD)
        tvPrevMonthMTD = findViewById(R.id.tvPrevMonthMTD)
        tvPrevMonthTotal = findViewById(R.id.tvPrevMonthTotal)
        tvCurrentMonthTargetMTD = findViewById(R.id.tvCurrentMonthTargetMTD)
        tvPrevTargetMTD = findViewById(R.id.tvPrevTargetMTD)
        tvPrevMonthTotalTarget = findViewById(R.id.tvPrevMonthTotalTarget)
        tvCurrentMonthSalesMTD = findViewById(R.id.tvCurrentMonthSalesMTD)
        tvPrevSalesMTD = findViewById(R.id.tvPrevSalesMTD)
        tvPrevMonthTotalSales = findViewById(R.id.tvPrevMonthTotalSales)
        tvCurrentPercentAchievedMTD = findViewById(R.id.tvCurrentPercentAchievedMTD)
        tvPrevPercentAchievedMTD = findViewById(R.id.tvPrevPercentAchievedMTD)
        tvPrevMonthTotalPercentAchieved = findViewById(R.id.tvPrevMonthTotalPercentAchieved)
        tvAppVersion = findViewById(R.id.tvAppVersion)
    }

    /**
     * The String type parameters carry nothing. The task returns an empty string and its only
     * output is the allSMAN field it sets.
     */
    inner class AsyncTaskGetSMAN : AsyncTask<String, String, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs off the main thread, so the DAO query does not block the UI.
         */
        override fun doInBackground(vararg params: String?): String {
            allSMAN =
                    DatabaseClient.getInstance(this@MyProfileActivity.applicationContext).getAppDatabase().taskDao().allSMAN
            return ""
        }


        override fun onPostExecute(result: String) {
            super.onPostExecute(result)

            // Only the first SMAN row is shown; before the first sync the table is empty and
            // nothing is shown.
            if (allSMAN.isEmpty()) return
            // Month and year are joined with a slash, so month "M" and year "Y" show as "M/Y".
            tvCurrentMonthMTD.text = allSMAN[0].current_month+"/"+allSMAN[0].current_month_year
            tvPrevMonthMTD.text = allSMAN[0].preavious_month+"/"+allSMAN[0].preavious_month_year
            // The same previous month/year text goes into both the MTD label and the full-month
            // label.
            tvPrevMonthTotal.text = allSMAN[0].preavious_month+"/"+allSMAN[0].preavious_month_year
            tvCurrentMonthTargetMTD.text = allSMAN[0].current_totalRequired
            // The previous-month target and total sales go through toString(), while
            // current_totalRequired is assigned as it is.
            tvPrevTargetMTD.text = allSMAN[0].preavious_totalRequired.toString()
            tvPrevMonthTotalTarget.text = allSMAN[0].preavious_totalRequired.toString()
            // Show the latest week of the current month that has non-zero sales
            if(!allSMAN[0].current_forthWeek_achived.equals("0")){
                tvCurrentMonthSalesMTD.text = allSMAN[0].current_forthWeek_achived
                tvCurrentPercentAchievedMTD.text = allSMAN[0].current_forthWeek_percentage
            }else if(!allSMAN[0].current_thirdWeek_achived.equals("0")){
                tvCurrentMonthSalesMTD.text = allSMAN[0].current_thirdWeek_achived
                tvCurrentPercentAchievedMTD.text = allSMAN[0].current_thirdWeek_percentage
            }else if(!allSMAN[0].current_secondWeek_achived.equals("0")){
                tvCurrentMonthSalesMTD.text = allSMAN[0].current_secondWeek_achived
                tvCurrentPercentAchievedMTD.text = allSMAN[0].current_secondWeek_percentage
            }else if(!allSMAN[0].current_firstWeek_achived.equals("0")){
                tvCurrentMonthSalesMTD.text = allSMAN[0].current_firstWeek_achived
                tvCurrentPercentAchievedMTD.text = allSMAN[0].current_firstWeek_percentage
            }
            // The previous-month fields are set whichever week branch ran above.
            tvPrevSalesMTD.text = allSMAN[0].preavious_mtd
            tvPrevMonthTotalSales.text = allSMAN[0].preavious_totalAchived.toString()
            tvPrevPercentAchievedMTD.text = allSMAN[0].preavious_mtd_per
            tvPrevMonthTotalPercentAchieved.text = allSMAN[0].preavious_percentage
        }

    }
}
