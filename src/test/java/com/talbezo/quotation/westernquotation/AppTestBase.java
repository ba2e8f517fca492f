package com.talbezo.quotation.westernquotation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talbezo.quotation.westernquotation.activity.HomeActivity;
import com.talbezo.quotation.westernquotation.activity.LoginActivity;
import com.talbezo.quotation.westernquotation.db.DatabaseClient;
import com.talbezo.quotation.westernquotation.db.dao.TaskDao;
import com.talbezo.quotation.westernquotation.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.StandInServers;

/** Tests that run the app against the stand-in servers, each with a fresh install. */
public abstract class AppTestBase {

    protected StandInServers servers;

    @Before
    public void freshInstall() throws Exception {
        forgetDatabase();
        // the file provider keeps its roots, and each test has other storage folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        servers = AppHost.startServers();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    /** Drops the database that DatabaseClient keeps, so that the next call opens this test's. */
    public static void forgetDatabase() throws ReflectiveOperationException {
        Field instance = DatabaseClient.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static TaskDao dao() {
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().taskDao();
    }

    /** Room refuses queries on the main thread. */
    public static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    protected static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** The row at this position, laid out so that it can be clicked. */
    protected static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    protected static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Opens Login and submits the stand-in's salesman. */
    protected static LoginActivity submitLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etEmployeeId, "7001");
        type(login, R.id.etPassword, "quote2026");
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Logs in as the stand-in's salesman and returns Home once the data is synced. */
    protected static HomeActivity login() throws Exception {
        submitLogin();
        Activity home = AppHost.follow(30000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        AppHost.run(1000);
        return (HomeActivity) home;
    }
}
