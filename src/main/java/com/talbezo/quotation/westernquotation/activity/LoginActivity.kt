/*
 * Signs a user in against the web service and caches the returned profile in sp. Either the button
 * or an incoming intent with extras calls login, which checks both fields before postLogin sends a
 * LoginRequest through Retrofit. On success status, the first userData entry is copied into sp,
 * with fallback codes for empty order types, and an HTTPConnection task tagged "login" then runs
 * on the thread-pool executor. Every other outcome dismisses the progress indicator and shows a
 * toast.
 */
package com.talbezo.quotation.westernquotation.activity

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.model.login.LoginRequest
import com.talbezo.quotation.westernquotation.model.login.LoginResponse
import com.talbezo.quotation.westernquotation.utility.HTTPConnection
import com.talbezo.quotation.westernquotation.utility.Utils
import com.talbezo.quotation.westernquotation.webservice.ApiClient
import com.talbezo.quotation.westernquotation.webservice.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : WesternQuatationBaseActivity(), View.OnClickListener {
    lateinit var etEmployeeId: TextInputEditText
    lateinit var etPassword: TextInputEditText
    lateinit var btnLogin: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        setupUI(findViewById(R.id.parent))

        initViews()
        handleEvents()

        val intent = intent
        // When the activity is started with any extras, the saved credentials are put back into
        // the fields and login starts without a tap; what the extras contain is not read.
        if (intent.extras != null) {
            etEmployeeId.setText(sp.userId)
            etPassword.setText(sp.userPassword)
            login()
        }
    }

    private fun handleEvents() {
        btnLogin.setOnClickListener(this)
    }

    private fun initViews() {
        etEmployeeId = findViewById(R.id.etEmployeeId)
        etPassword = findViewById(R.id.etPassword)
        btnLogin = findViewById(R.id.btnLogin)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> login()
        }
    }

    private fun login() {
        // The nested checks stop at the first field that fails, so the password is validated only
        // once the employee ID passes.
        if (Utils.validateEditText(etEmployeeId, applicationContext))
            if (Utils.validateEditText(etPassword, applicationContext))
                postLogin()
    }

    private fun postLogin() {
        // With no connection, the method returns without sending a request or showing progress.
        if (Utils.isInternetOn(applicationContext)) {
            showProgress()
            val ai = ApiClient.getClient().create<ApiInterface>(ApiInterface::class.java)
            val loginRequest = LoginRequest()
            loginRequest.userName = etEmployeeId.text.toString()
            loginRequest.password = etPassword.text.toString()
            loginRequest.deviceType = "1"
            loginRequest.fcmId = sp.fcmId
            loginRequest.systemId = Utils.getUniqueID(applicationContext)
            loginRequest.updateDate = Utils.getDate()
            loginRequest.version = "2.6"
            val call = ai.postLogin(loginRequest)
            call.enqueue(object : Callback<LoginResponse> {
                // Retrofit delivers this callback on the main thread, so the views and sp can be
                // used directly.
                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        // Only status 1 counts as success; any other status shows the body's msg,
                        // and a null body passes null to the toast.
                        if (response.body() != null && response.body()?.status == 1) {
                            sp.userId = response.body()!!.userData[0].userCode
                            sp.userName = response.body()!!.userData[0].firstName + " " + response.body()!!.userData[0].lastName
                            sp.userVATAmount = response.body()!!.userData[0].vatAmount
                            sp.lastUpdatedOn = Utils.getDate()

                            // The saved password is trimmed, but the request sent the text as
                            // typed: " pw " goes out with its spaces and is stored as "pw".
                            sp.userPassword = etPassword.text.toString().trim()

                            // An empty order type from the server is replaced by a fixed default
                            // code, so this path never stores an empty value for either type.
                            if (response.body()!!.userData[0].orderTypeNormal.isNotEmpty()) {
                                sp.userTypeNormal = response.body()!!.userData[0].orderTypeNormal
                            } else {
                                sp.userTypeNormal = "ZWIO"
                            }

                            if (response.body()!!.userData[0].orderTypeLiq.isNotEmpty()) {
                                sp.userTypeLiquidation = response.body()!!.userData[0].orderTypeLiq
                            } else {
                                sp.userTypeLiquidation = "ZWLS"
                            }

                            sp.userChannel = response.body()!!.userData[0].channel
                            // Country is cleared first so that an earlier user's value does not
                            // carry over; it becomes UK whenever companyId contains 4200 anywhere,
                            // so "14200" matches too.
                            sp.userCountry = ""
                            if (response.body()!!.userData[0].companyId.contains("4200")) {
                                sp.userCountry = "UK"
                            }
                            // Group IDs other than 7 or 8 leave the userType stored earlier
                            // unchanged.
                            if (response.body()!!.userData[0].userGroupId == "7") {
                                sp.userType = "Executive"
                            } else if (response.body()!!.userData[0].userGroupId == "8") {
                                sp.userType = "Manager"
                            }
                            // The follow-up task runs on the shared thread pool instead of
                            // AsyncTask's serial executor, so it can run alongside other
                            // AsyncTasks.
                            HTTPConnection(this@LoginActivity, "login", "0").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        } else {
                            Utils.toast(applicationContext, response.body()?.msg)
                        }
                    } else {
                        // A non-2xx HTTP reply shows the HTTP status message, because no parsed
                        // body is used.
                        Utils.toast(applicationContext, response.message())
                    }
                }

                // Network and conversion errors end here; progress is dismissed just as in
                // onResponse.
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    dismissProgress()
                    Utils.toast(applicationContext, t.localizedMessage)
                }
            })
        }
    }
}
