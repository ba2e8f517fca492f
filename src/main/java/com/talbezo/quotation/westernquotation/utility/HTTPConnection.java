/*
 * Runs the login-time data sync. In the background it downloads semicolon-delimited salesman,
 * customer, article and price files for each company from the file server, and fetches each
 * company's details through a REST call. The downloaded rows collect in finalList, one list per
 * file type. When the download ends, onPostExecute either shows the error toast or starts
 * AsyncTaskSaveToDB, which replaces the local SMAN, ART, CUST and PRICE tables. On success it
 * marks the user logged in and swaps the LoginActivity for HomeActivity, so the context passed in
 * must be that LoginActivity.
 */
package com.talbezo.quotation.westernquotation.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.talbezo.quotation.westernquotation.activity.HomeActivity;
import com.talbezo.quotation.westernquotation.activity.LoginActivity;
import com.talbezo.quotation.westernquotation.db.DatabaseClient;
import com.talbezo.quotation.westernquotation.db.entity.ART;
import com.talbezo.quotation.westernquotation.db.entity.COMPANY;
import com.talbezo.quotation.westernquotation.db.entity.CUST;
import com.talbezo.quotation.westernquotation.db.entity.PRICE;
import com.talbezo.quotation.westernquotation.db.entity.SMAN;
import com.talbezo.quotation.westernquotation.helper.WesternQuotationSP;
import com.talbezo.quotation.westernquotation.model.company_details.CompanyDetailsRequest;
import com.talbezo.quotation.westernquotation.model.company_details.CompanyDetailsResponse;
import com.talbezo.quotation.westernquotation.model.company_details.Data;
import com.talbezo.quotation.westernquotation.webservice.ApiClient;
import com.talbezo.quotation.westernquotation.webservice.ApiInterface;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.http.HttpResponse;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * doInBackground returns "error" on failure, otherwise the last file result ("no"), and
 * onPostExecute branches only on the string "error".
 */
public class HTTPConnection extends AsyncTask<Void, Void, String> {

    /**
     * Created in onPreExecute, updated through increment, and dismissed either by onPostExecute on
     * error or by AsyncTaskSaveToDB once saving ends.
     */
    private ProgressDialog dialog;
    /**
     * Cast to Activity in increment and in the save task's error path, and to LoginActivity on
     * success, so it must be that activity.
     */
    private Context context;
    /**
     * Result of the most recent file download, "no" when it completed; doInBackground returns the
     * value left here after the last company.
     */
    String error = "no";
    WesternQuotationSP quotationSP;
    BufferedReader reader;
    HttpClient httpClient;
    /**
     * Index 0 holds SMAN rows, 1 CUST, 2 ART and 3 PRICE, each merged across all companies; filled
     * by doInBackground and read by AsyncTaskSaveToDB.
     */
    List<List<String[]>> finalList = new ArrayList<List<String[]>>();

    /**
     * User id from preferences, used as the server folder holding this user's per-company SMAN and
     * CUST files.
     */
    String dirPath;
    /**
     * Company ids to sync, taken either from the constructor argument or from the server's
     * directory listing.
     */
    List<String> company;
    Date today;
    DateFormat dateFormat;
    FTPClient ftpClient = new FTPClient();
    String order_type;
    boolean value = false;
    int i = 0;
    String login = null;
    byte[] SalemanImage = null;
    /**
     * Text shown in the error toast when doInBackground returns "error".
     */
    String message = "";
    int length = 4;

    /**
     * Each SMAN and CUST name is prefixed with "<company>_" inside the user's folder, while ART
     * and PRICE are read unprefixed from ARTMAS/<company>/.
     */
    String smanFileName = "SMAN.txt";
    String custFileName = "CUST.txt";
    String artFileName = "ART.txt";
    String priceFileName = "PRICE.txt";
    boolean external_mc_permission = false;
    String price_request_send_id = "0";
    /**
     * Comma-separated company ids; an empty string or "0" makes doInBackground discover the ids
     * from the server listing instead.
     */
    String company_db;
    String external_managerid = "0";
    String external_mc;
    String cust_group_excluded = "0";

    String grv_sender_id = "0,0";

    /**
     * Running total shown in the dialog; each step adds a share divided by the company count using
     * integer division.
     */
    int progressValue = 0;

    /**
     * Stores the inputs and reads the user id that names the server folder; nothing runs until
     * execute() is called.
     */
    public HTTPConnection(Context context, String login, String company) {
        this.context = context;
        this.login = login;
        this.company_db = company;
        quotationSP = new WesternQuotationSP(this.context);
        this.context.getSharedPreferences("com.westernsale", Context.MODE_PRIVATE);
        dirPath = quotationSP.getUserId();

    }


    @Override
    protected void onPreExecute() {
        // Lifts all StrictMode checks for the UI thread, which is the thread running onPreExecute.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (login != null) {
            if (login.equals("login")) {

            }
        }

        dialog = new ProgressDialog(context);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // A 0–100 horizontal bar that increment advances from the worker thread.
        dialog.setTitle("Please wait ...");
        dialog.setMessage("Reading data from the server...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgress(0);
        dialog.setMax(100);
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling only closes the dialog; nothing here stops the running task.
        dialog.setCancelable(true);
        dialog.show();
        super.onPreExecute();
    }

    protected void onProgressUpdate(String... a) {
    }

    /**
     * Last URL requested by readContentFromFilePathHttp, appended to the error message so a
     * failure names the file it happened on.
     */
    String fullepath_ = "";

    @Override
    protected String doInBackground(Void... params) {

        // The company table is emptied first and refilled only through the asynchronous
        // postCompanyDetails calls made for each company.
        DatabaseClient.getInstance(context).getAppDatabase()
                .taskDao().deleteTableCompany();

        try {

            // Reset so that the loop can rebuild the stored company list from scratch.
            quotationSP.setUserCompany("");
            // Example: "6000,7000" yields ["6000","7000"], while "" or "0" falls back to listing
            // the user's folder over HTTP.
            if (!(company_db.equals("")) && !(company_db.equals("0"))) {
                company = Arrays.asList(company_db.split(","));
            } else {
                company = readCompanyFilePathHttp(AppContants.mFILESERVERURL + dirPath);
            }


            if (company.size() > 0) {
                for (String com : company) {

                    // The id is replaced before it is stored, used in the URLs or sent in the
                    // details request, so company 6001 syncs 6000's files.
                    if (com.equals("6001"))
                        com = "6000";

                    // Each id is stored with a trailing comma, which is stripped after the loop.
                    quotationSP.setUserCompany(quotationSP.getUserCompany() + com + ",");
                    // Example with 3 companies: 10/3=3, 15/3=5, 20/3=6, 20/3=6 and 10/3=3 add 23
                    // per company, or 69 in total, plus 3 at the end for 72. One company reaches
                    // 85, and with 11 or more, 10/size adds 0.
                    progressValue += 10 / company.size();
                    increment(progressValue);

                    // The last argument is the finalList index. For the first company the calls
                    // must run in the order 0,1,2,3, because each one adds at that position.
                    error = readContentFromFilePathHttp(smanFileName, AppContants.mFILESERVERURL + dirPath + "/" + com + "_" + smanFileName, com, 0);

                    progressValue += 15 / company.size();
                    increment(progressValue);

                    error = readContentFromFilePathHttp(custFileName, AppContants.mFILESERVERURL + dirPath + "/" + com + "_" + custFileName, com, 1);

                    progressValue += 20 / company.size();
                    increment(progressValue);

                    // Articles and prices come from the shared ARTMAS folder per company, not from
                    // the user's own folder.
                    error = readContentFromFilePathHttp(artFileName, AppContants.mFILESERVERURL + "ARTMAS/" + com + "/" + artFileName, com, 2);


                    progressValue += 20 / company.size();
                    increment(progressValue);

                    error = readContentFromFilePathHttp(priceFileName, AppContants.mFILESERVERURL + "ARTMAS/" + com + "/" + priceFileName, com, 3);

                    progressValue += 10 / company.size();
                    increment(progressValue);
                    // Only enqueues the request, so company rows may be inserted after this task,
                    // or even the save task, has finished.
                    postCompanyDetails(com);
                }
                // Drops the final comma, e.g. "6000,7000," becomes "6000,7000"; the loop ran at
                // least once, so a comma is there to remove.
                quotationSP.setUserCompany(quotationSP.getUserCompany().substring(0, quotationSP.getUserCompany().length() - 1));

            } else {
                // Returning here avoids the division by company.size() further down when the list
                // is empty.
                message = "dirPath not exist";
                return "error";
            }

            progressValue += 10 / company.size();
            increment(progressValue);

        } catch (Exception e) {

            // Any exception, including a network failure or a bad index, ends the whole sync, and
            // the message names the last URL requested.
            message = e.toString() + "\n" + fullepath_;
            return "error";

        }

        return error;
    }

    /**
     * Progress updates from the worker thread are posted to the UI thread, because the dialog may
     * only be touched there.
     */
    private void increment(final int value) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setProgress(value);
            }
        });

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Saving runs on another AsyncTask, so the dialog stays open until AsyncTaskSaveToDB
        // finishes.
        if (!(result.equals("error"))) {
            new AsyncTaskSaveToDB().execute();
        } else {
            dialog.dismiss();
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reads the whole response one byte at a time into a growable buffer. It returns null on any
     * exception, with the error logged.
     */
    private byte[] getLogoImage(String url) {
        try {
            URL imageUrl = new URL(url);
            URLConnection ucon = imageUrl.openConnection();
            InputStream is = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current = 0;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            bis.close();
            is.close();
            return baf.toByteArray();
        } catch (Exception e) {
            Log.d("ImageManager", "Error: " + e.toString());
            return null;
        }
    }

    /**
     * Reads a file from the FTP client's current connection into memory. It returns null when the
     * server provides no stream or an IOException occurs.
     */
    private byte[] readImage(String inputPath) {
        try {
            InputStream inputStream = ftpClient.retrieveFileStream(inputPath);

            if (inputStream == null) {

                return null;
            } else {

                BufferedInputStream bis = new BufferedInputStream(inputStream);
                ByteArrayBuffer baf = new ByteArrayBuffer(500);
                int current = 0;
                while ((current = bis.read()) != -1) {
                    baf.append((byte) current);
                }
                bis.close();
                inputStream.close();
                // commons-net requires this call after a retrieveFileStream transfer is closed
                // before the client can issue further commands.
                ftpClient.completePendingCommand();
                return baf.toByteArray();

            }
        } catch (IOException e) {

            e.printStackTrace();
            return null;
        }

    }

    /**
     * Fetches the HTML listing at the given URL and derives company ids from the names of the
     * linked SMAN files.
     */
    private List<String> readCompanyFilePathHttp(String location) throws IOException {
        HttpResponse response;
        httpClient = new DefaultHttpClient();

        // The parent context answers null to every lookup, so only attributes set during this
        // request are visible.
        HttpContext localContext = new BasicHttpContext(new HttpContext() {
            @Override
            public Object getAttribute(String s) {
                return null;
            }

            @Override
            public Object removeAttribute(String s) {
                return null;
            }

            @Override
            public void setAttribute(String s, Object o) {

            }
        });
        HttpGet httpGet = new HttpGet(location);
        // Sends preemptive Basic authentication, with the credentials encoded as UTF-8, for a
        // server rather than a proxy.
        httpGet.addHeader(BasicScheme.authenticate(
                new UsernamePasswordCredentials(AppContants.mFILESERVERUSER, AppContants.mFILESERVERPASSWORD),
                "UTF-8", false));

        List<String> companyname = new ArrayList<>();

        try {
            response = httpClient.execute(httpGet, localContext);

            String html = EntityUtils.toString(response.getEntity());
            Document doc = Jsoup.parse(html);

            Elements links = doc.getElementsByAttribute("href");

            // the directory listing's first link is skipped; company ids prefix the SMAN file names
            for (int i = 1; i < links.size(); i++) {
                Element link = links.get(i);
                Elements file = link.getElementsByAttribute("href");
                String name = file.text();

                // Example: "6000_SMAN.txt" yields "6000"; a plain "SMAN.txt" is skipped, because
                // its text before "_" still contains "SMAN".
                if (name.contains("SMAN")) {
                    if (!(name.split("_")[0].contains("SMAN"))) {
                        companyname.add(name.split("_")[0]);
                    }

                }
            }
        } finally {
            // The client is created per call, so it is shut down even when the request or the
            // parsing throws.
            httpClient.getConnectionManager().shutdown();
        }

        return companyname;
    }


    /**
     * Returns a new array one longer than the input with the element at the end, e.g. ["a","b"]
     * plus "6000" gives ["a","b","6000"].
     */
    static <T> T[] appendElement(T[] array, T element) {
        final int N = array.length;
        array = Arrays.copyOf(array, N + 1);
        array[N] = element;
        return array;
    }



    /**
     * Downloads one delimited file, splits each line on ";" and adds the rows to finalList at
     * index count, merging with rows that earlier companies put there.
     */
    private String readContentFromFilePathHttp(String filename, String location, String comid, int count) throws Exception {
        // Recorded before the request, so the catch in doInBackground can report which file
        // failed.
        fullepath_ = location;
        HttpResponse response;
        httpClient = new DefaultHttpClient();

        HttpContext localContext = new BasicHttpContext(new HttpContext() {
            @Override
            public Object getAttribute(String s) {
                return null;
            }

            @Override
            public Object removeAttribute(String s) {
                return null;
            }

            @Override
            public void setAttribute(String s, Object o) {

            }
        });
        HttpGet httpGet = new HttpGet(location);
        httpGet.addHeader(BasicScheme.authenticate(
                new UsernamePasswordCredentials(AppContants.mFILESERVERUSER, AppContants.mFILESERVERPASSWORD),
                "UTF-8", false));


        response = httpClient.execute(httpGet, localContext);

        // Only a 404 counts as a missing file. It still makes sure that index count exists, so
        // later indices and the save task find a list there.
        if (response.getStatusLine().getStatusCode() == 404) {
            if (finalList.size() > count) {

            } else {
                // List.add(index, …) throws unless count is at most the current size, which is why
                // the first company must request indices in ascending order.
                finalList.add(count, new ArrayList<String[]>());

            }
            httpClient.getConnectionManager().shutdown();
            return "no";
        }


        String[] record = {};

        reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
        List<String[]> records = new ArrayList<>();
        String line = "";

        // Rows are tagged with the company id unless the id is "0", in which case lines are stored
        // as split.
        if (!(comid.equals("0"))) {
            // String.split drops trailing empty fields, so a line ending in empty columns yields a
            // shorter array and the appended id lands at a lower index.
            while ((line = reader.readLine()) != null) {
                // each record gets the company id appended as its last field
                record = appendElement(line.split(";"), comid);
                records.add(record);
            }
            // For UK users each company's customer list gets a fixed one-time account row. It has
            // 26 fields, indices 0 to 25, matching what the CUST save loop reads, and its company
            // field is empty.
            if ((filename.contains("CUST"))) {
                if ((quotationSP.getUserCountry()).equals("UK")) {
                    records.add(new String[]{"0", "0050000441", "ONE TIME ACCOUNT", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", ""});
                }
            }
        } else {
            while ((line = reader.readLine()) != null) {
                records.add(line.split(";"));
            }
        }

        // records of further companies are merged into the list at the same index
        if (finalList.size() > count) {
            // The same list object is extended in place.
            List<String[]> existing = finalList.get(count);
            existing.addAll(records);
            // Removing and reinserting at count puts that list back at the same position, so the
            // other types' indices do not shift.
            finalList.remove(count);
            finalList.add(count, existing);

        } else {

            finalList.add(count, records);

        }

        // A successful read reports "no", the value doInBackground returns when nothing failed.
        error = "no";
        reader.close();

        httpClient.getConnectionManager().shutdown();

        return error;


    }


    /**
     * Requests one company's details through Retrofit and saves them when the reply reports
     * success.
     */
    private void postCompanyDetails(final String companyId) {
        CompanyDetailsRequest request = new CompanyDetailsRequest();
        request.setCompanyId(companyId);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<CompanyDetailsResponse> call = apiService.postCompanyDetails(request);
        // enqueue returns at once and Retrofit delivers the callbacks on the Android main thread,
        // so the database insert is handed to another AsyncTask.
        call.enqueue(new Callback<CompanyDetailsResponse>() {
            @Override
            public void onResponse(Call<CompanyDetailsResponse> call, Response<CompanyDetailsResponse> response) {
                if (response.isSuccessful()) {
                    // Only a status of 1 in the reply body leads to an insert; unsuccessful
                    // responses and failures are ignored.
                    if (response.body().getStatus() == 1) {
                        new AsyncTaskSaveCompany(response.body().getData()).execute();
                    }
                } else {
                }

            }

            @Override
            public void onFailure(Call<CompanyDetailsResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Copies the REST company data field by field into a COMPANY entity and inserts it off the
     * main thread.
     */
    private class AsyncTaskSaveCompany extends AsyncTask<String, String, String> {
        Data data_;

        private AsyncTaskSaveCompany(Data data) {
            data_ = data;
        }

        @Override
        protected String doInBackground(String... strings) {
            COMPANY company = new COMPANY();
            company.setCompany_id(data_.getCompanyId());
            company.setCountry_id(data_.getCountryId());
            company.setDriver_group_id(data_.getDriverGroupId());
            company.setCompany_name(data_.getCompanyName());
            company.setCompany_details(data_.getCompanyDetails());
            company.setSite(data_.getSite());
            company.setSale_org(data_.getSaleOrg());
            company.setParent_company(data_.getParentCompany());
            company.setVat_amount(data_.getVatAmount());
            company.setCompany_phone(data_.getCompanyPhone());
            company.setCompany_fax(data_.getCompanyFax());
            company.setCompany_email(data_.getCompanyEmail());
            company.setCompany_address(data_.getCompanyAddress());
            company.setThree_digit(data_.getThreeDigit());
            company.setIs_active(data_.getIsActive());
            company.setLast_updated_date(data_.getLastUpdatedDate());
            DatabaseClient.getInstance(context).getAppDatabase()
                    .taskDao().insertCompany(company);
            return null;
        }
    }

    /**
     * Replaces the local SMAN, ART, CUST and PRICE tables from finalList. It returns "error" on
     * any exception, which leaves the user logged out.
     */
    private class AsyncTaskSaveToDB extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Each table is cleared just before its own inserts. A failure midway leaves earlier
            // tables refreshed, the current one partly filled, and later ones with their old rows.
            try {
                ///////////////////// SMAN

                DatabaseClient.getInstance(context).getAppDatabase()
                        .taskDao().deleteTableSMAN();

                // Rows 0 to 2 come from the first company whose SMAN file existed. If no SMAN file
                // existed, the list is empty, get(0) throws, and the catch reports the error.
                List<String[]> sman = finalList.get(0);
                String[] sman_info = sman.get(0);
                SMAN sman_tbl = new SMAN();
                // The salesman name from the first row is also saved as the user name in
                // preferences.
                quotationSP.setUserName(sman_info[1]);

                sman_tbl.setId(Integer.parseInt(sman_info[0]));// id
                sman_tbl.setName(sman_info[1]);//name
                sman_tbl.setCurrency(sman_info[2]); //currency
                // The leader column is optional; if the row is too short, the exception is
                // swallowed and the leader stays unset.
                try {
                    sman_tbl.setLeader(sman_info[3]);
                } catch (Exception e) {
                }

                // previous month figures
                sman_info = sman.get(1);
                // Year, required and achieved must be whole numbers, or parseInt throws and the
                // whole save fails.
                sman_tbl.setPreavious_month_year(Integer.parseInt(sman_info[0]));
                sman_tbl.setPreavious_month(sman_info[1]);
                sman_tbl.setPreavious_totalRequired(Integer.parseInt(sman_info[2]));
                sman_tbl.setPreavious_totalAchived(Integer.parseInt(sman_info[3]));
                sman_tbl.setPreavious_percentage(sman_info[4]);
                sman_tbl.setPreavious_mtd(sman_info[5]);
                sman_tbl.setPreavious_mtd_per(sman_info[6]);

                // current month figures
                sman_info = sman.get(2);

                // Current-month figures are stored as text, without parsing, in columns 0 to 10.
                sman_tbl.setCurrent_month_year((sman_info[0]));
                sman_tbl.setCurrent_month((sman_info[1]));
                sman_tbl.setCurrent_totalRequired((sman_info[2]));
                sman_tbl.setCurrent_firstWeek_achived((sman_info[3]));
                sman_tbl.setCurrent_firstWeek_percentage((sman_info[4]));
                sman_tbl.setCurrent_secondWeek_achived((sman_info[5]));
                sman_tbl.setCurrent_secondWeek_percentage((sman_info[6]));
                sman_tbl.setCurrent_thirdWeek_achived((sman_info[7]));
                sman_tbl.setCurrent_thirdWeek_percentage((sman_info[8]));
                sman_tbl.setCurrent_forthWeek_achived((sman_info[9]));
                sman_tbl.setCurrent_forthWeek_percentage((sman_info[10]));


                // saving the salesman to the local SQLite
                DatabaseClient.getInstance(context).getAppDatabase()
                        .taskDao().insertSMAN(sman_tbl);

                /////////////////////////////////// saving of art table
                DatabaseClient.getInstance(context).getAppDatabase()
                        .taskDao().deleteTableART();
                // One ART row is inserted per downloaded article line across all companies.
                for (int i = 0; i < finalList.get(2).size(); i++) {
                    String[] art_info = finalList.get(2).get(i);
                    ART art = new ART();

                    // Columns 0 to 26 and 29 to 32 are mapped; 27 and 28 are not read. Rows
                    // shorter than 33 fields throw and fail the save.
                    art.setArticle(art_info[0]);
                    art.setArticleDiscription(art_info[1]);
                    art.setUOM(art_info[2]);
                    art.setTable_(art_info[3]);
                    art.setSalType(art_info[4]);
                    art.setCustomer_id(art_info[5]);
                    art.setCustGroup(art_info[6]);
                    art.setSaleDst(art_info[7]);
                    art.setValFromDt(art_info[8]);
                    art.setValToDt(art_info[9]);
                    art.setSellPrice(art_info[10]);
                    art.setCurrency(art_info[11]);
                    art.setMc(art_info[12]);
                    art.setDevision(art_info[13]);
                    art.setBatch(art_info[14]);
                    art.setMc_min_qty(art_info[15]);
                    art.setMc_foc_qty(art_info[16]);
                    art.setMc_uom(art_info[17]);
                    art.setMc_foc_uom(art_info[18]);
                    art.setMc_foc_item(art_info[19]);
                    art.setBatch_qty(art_info[20]);
                    art.setMc_selection(art_info[21]);
                    art.setCountry(art_info[22]);

                    art.setBarcode(art_info[24]);

                    art.setExternalMC(art_info[23]);
                    art.setOd_price(art_info[25]);
                    art.setMap(art_info[26]);

                    art.setCategory(art_info[29]);
                    art.setSub_category(art_info[30]);
                    art.setOne_carton_equals(art_info[31]);
                    // Index 32 is where the company id appended during download lands when the
                    // file line has 32 fields.
                    art.setCompany(art_info[32]);

                    DatabaseClient.getInstance(context).getAppDatabase()
                            .taskDao().insertART(art);

                }////////////////////////////// end of art insert

                /////////////////////////////// saving of cust table

                DatabaseClient.getInstance(context).getAppDatabase()
                        .taskDao().deleteTableCUST();
                // One CUST row per customer line; rows need at least 26 fields.
                for (int j = 0; j < finalList.get(1).size(); j++) {
                    String[] cust_info = finalList.get(1).get(j);
                    CUST cust = new CUST();

                    // Employee and customer ids must parse as int; leading zeros are dropped, e.g.
                    // "0050000441" becomes 50000441.
                    cust.setEmployee_id(Integer.parseInt(cust_info[0]));
                    cust.setCustomer_id(Integer.parseInt(cust_info[1]));
                    cust.setName(cust_info[2]);
                    cust.setCreditLimit(cust_info[3]);
                    cust.setCurrency(cust_info[4]);
                    cust.setCreditDays(cust_info[5]);

                    // a trailing minus sign is moved to the front
                    if (cust_info[6].endsWith("-")) {
                        // Example: "150.00-" becomes "-150.00". Every minus sign in the value is
                        // removed before one is put in front.
                        String newNumbet = "-" + cust_info[6].replace("-", "");
                        cust.setTotalOutstanding(newNumbet);
                    } else {
                        cust.setTotalOutstanding(cust_info[6]);
                    }

                    cust.setGroup_(cust_info[7]);
                    cust.setPdc(cust_info[8]);
                    cust.setCustomersale(cust_info[9]);
                    cust.setSaleDst(cust_info[10]);
                    cust.setPricelist(cust_info[11]);
                    cust.setExposure(cust_info[12]);
                    cust.setCountry(cust_info[13]);
                    cust.setEmail(cust_info[14]);
                    cust.setArea(cust_info[15]);
                    cust.setRemOrderValue(cust_info[16]);
                    cust.setDuecreditdays(cust_info[17]);
                    cust.setGroup_name(cust_info[18]);
                    cust.setSalesOrderlimit(cust_info[19]);
                    cust.setPmSale(cust_info[20]);
                    cust.setType_code(cust_info[21]);
                    cust.setType(cust_info[22]);
                    cust.setTeamleader(cust_info[23]);
                    cust.setManager(cust_info[24]);
                    cust.setCompany(cust_info[25]);


                    DatabaseClient.getInstance(context).getAppDatabase()
                            .taskDao().insertCUST(cust);
                }
                /////////////////////////////// end of cust insert
                DatabaseClient.getInstance(context).getAppDatabase()
                        .taskDao().deleteTablePrice();

                // Price rows need four fields, with the company id, appended during download, at
                // index 3.
                for (int j = 0; j < finalList.get(3).size(); j++) {
                    String[] cust_info = finalList.get(3).get(j);
                    PRICE price = new PRICE();


                    price.setArticle(cust_info[0]);
                    price.setPallet_price(cust_info[1]);
                    price.setPromotion_price(cust_info[2]);
                    // Read from index 3, which holds the appended company id when the file line
                    // has three fields.
                    price.setCompany(cust_info[3]);


                    DatabaseClient.getInstance(context).getAppDatabase()
                            .taskDao().insertPrice(price);
                }


            } catch (final Exception e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast is posted to the UI thread because this catch runs on the
                        // background thread.
                        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                return "error";
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closes the dialog opened by the outer task whether or not saving succeeded.
            dialog.dismiss();
            // tables that could not be filled leave the user logged out, on the login screen
            if ("error".equals(result)) {
                quotationSP.setIsloggedIn(false);
                return;
            }
            // Success marks the user logged in, opens HomeActivity and finishes the LoginActivity
            // that was passed as the context.
            quotationSP.setIsloggedIn(true);
            Intent in = new Intent(context, HomeActivity.class);
            context.startActivity(in);
            ((LoginActivity) context).finish();
        }
    }

}
