/*
 * Presents a settings screen whose four text rows share one click handler. The profile row opens
 * MyProfileActivity, logout resets the login state and restarts at login, and the content and
 * update rows run only while Utils.isInternetOn reports a connection. Updating content runs a
 * background task that deletes one-time accounts older than 30 days, then reopens LoginActivity
 * with the "UPDATE" extra, the same extra SplashActivity sends when the last update date is not
 * today.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.db.DatabaseClient
import com.talbezo.quotation.westernquotation.utility.Utils

import java.text.SimpleDateFormat
import java.util.Locale

class SettingsActivity : WesternQuatationBaseActivity(),View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        val actionbar = supportActionBar

        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
        }

       setupUI(findViewById(R.id.parent))

        handleEvents()



    }


    private fun handleEvents() {
        findViewById<TextView>(R.id.tvMyProfile).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUpdateContent).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCheckForUpdates).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLogout).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click does nothing; the
        // same holds for any id not listed.
        when (v?.getId()) {
            R.id.tvMyProfile -> {
                val intent = Intent(applicationContext, MyProfileActivity::class.java)
                startActivity(intent)
            }
            R.id.tvUpdateContent -> {
                if (Utils.isInternetOn(applicationContext)){
                    updateContent()
                }
            }
            R.id.tvCheckForUpdates -> {
                if (Utils.isInternetOn(applicationContext)){
                    checkForUpdates()
                }
            }
            R.id.tvLogout -> {
                // Login fields are reset before the next screen starts, and finishAffinity then
                // closes this activity and those below it in the task that share its affinity, so
                // back cannot return to the signed-in screens.
                sp.setIsloggedIn(false)
                sp.setUserId("")
                sp.setUserName("")
                val intent = Intent(getApplicationContext(), LoginActivity::class.java)
                startActivity(intent)
                finishAffinity()
            }

        }
    }

    private fun checkForUpdates() {


    }

    private fun updateContent() {

        AsyncTaskUpdateOneTimeCustomer().execute()

    }

    inner class AsyncTaskUpdateOneTimeCustomer : AsyncTask<String, String, String>() {


        override fun doInBackground(vararg params: String?): String? {

            val db = DatabaseClient.getInstance(getApplicationContext()).appDatabase

            val oneTimeAccounts = db.taskDao().getAllOneTimeAccount()

            // Delete one-time accounts created more than 30 days ago
            for (j in oneTimeAccounts.indices) {


                // The stored created_date and the text from Utils.getDate are both parsed with the
                // same dd-MM-yyyy pattern, so the two Dates are compared on one calendar basis.
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val createdDate = sdf.parse(oneTimeAccounts[j].created_date)
                val today = sdf.parse(Utils.getDate())

                val daysBetween = Utils.daysBetweenDates(createdDate, today)

                // The test is strict: a result of 31 from Utils.daysBetweenDates deletes the row,
                // while exactly 30 keeps it.
                if (daysBetween > 30) {
                    db.taskDao().deleteOneTimeAccount(oneTimeAccounts[j])
                }

            }

            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)


            // Connectivity is checked again after the delete pass; when offline the task ends with
            // no navigation and the user stays on this screen.
            if (Utils.isInternetOn(applicationContext)) {

                val intent = Intent(getApplicationContext(), LoginActivity::class.java)
                intent.putExtra("UPDATE", "UPDATE")
                startActivity(intent)
            }


        }
    }


}
