package com.talbezo.quotation.westernquotation.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.talbezo.quotation.westernquotation.utility.AppContants;
import com.talbezo.quotation.westernquotation.webservice.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import standin.StandInServers;

/**
 * The app's host here, Robolectric, driven as Android would drive it: the stand-in servers with
 * every server setting pointed at them, activities started from the intents the app sends, the
 * main thread run while background work goes on, and screens saved as PNG.
 */
public class AppHost {

    /**
     * Starts the stand-in servers on a free port and points the app's server settings at them.
     * URL.getContent() answers the body's stream, whatever its type, as it does on Android.
     */
    public static StandInServers startServers() throws IOException {
        try {
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
            // the JVM keeps the first factory
        }
        StandInServers servers = StandInServers.start(0);
        AppContants.mBASEURL = servers.restUrl();
        AppContants.mFILESERVERURL = servers.fileServerUrl();
        AppContants.mSAPSTOCKURL = servers.stockUrl();
        AppContants.mSAPCREATESOURL = servers.createOrderUrl();
        AppContants.mIMAGEURL = servers.imageUrl();
        return servers;
    }

    /**
     * Runs the main thread, its delayed messages included, for at least this long while background
     * work goes on, and then until the app's background tasks and server calls are done (30 s at
     * most).
     */
    public static void run(long millis) {
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < start + millis || (busy() && System.currentTimeMillis() < start + 30000));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether an AsyncTask or a call to the REST backend is still under way. */
    private static boolean busy() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        return tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty() || calls.runningCallsCount() + calls.queuedCallsCount() > 0;
    }

    /**
     * Creates, starts and resumes the activity of this intent, as the system would: its window's
     * first frames (which make the options menu) come before the results of the background tasks
     * it started, as the system's frame barrier orders them.
     */
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        List<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(type, intent).setup();
            run(100);
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        tasks.forEach(AsyncTask.SERIAL_EXECUTOR::execute);
        return controller;
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return start(intent).get();
    }

    /** The activity that the app started next, launched; null when it started none. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /**
     * Runs the app until it starts another activity, and launches that; null if none started
     * within timeoutMillis.
     */
    public static Activity follow(long timeoutMillis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + timeoutMillis;
        Activity next;
        while ((next = next()) == null && System.currentTimeMillis() < end) {
            run(100);
        }
        return next;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
