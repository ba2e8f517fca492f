/*
 * Shows a splash layout for 2000 ms, then routes by saved login state and date, and closes itself.
 * A logged-in user goes to HomeActivity when the last-updated date equals Utils.getDate(), and
 * otherwise to LoginActivity with the "UPDATE" extra; a logged-out user goes to LoginActivity only
 * when online.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.utility.Utils
import org.jetbrains.anko.toast

class SplashActivity : WesternQuatationBaseActivity() {

    val SPLASH_DISPLAY_LENGTH = 2000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setupUI(findViewById(R.id.container))

        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {

                if (sp.getIsLoggedIn()) {
                    // Dates are compared as strings, so the stored value must match the text of
                    // Utils.getDate() exactly.
                    if (sp.getLastUpdatedOn().equals(Utils.getDate())){
                        val mainIntent = Intent(applicationContext, HomeActivity::class.java)
                        startActivity(mainIntent)
                    }else{
                            val intent = Intent(applicationContext, LoginActivity::class.java)
                            intent.putExtra("UPDATE", "UPDATE")
                            startActivity(intent)

                    }

                } else {
                    if (Utils.isInternetOn(applicationContext)) {
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        startActivity(intent)
                    } else {
                        toast("Login needs an internet connection")
                    }
                }


                // finish runs on every branch, so an offline, logged-out user sees the toast and
                // the splash still closes.
                finish()
                handler.removeCallbacks(this)
            }
        }, SPLASH_DISPLAY_LENGTH.toLong())


    }
}
