/*
 * Tests the PFL image screen for an article and its share button. view() launches the screen for
 * an article and runs it long enough for the image to load. The tests then read the pager, the
 * share button and the intents it starts. The nested ContentProvider is registered under the
 * MediaStore authority just before sharing, so media inserts and file opens made while sharing
 * land in cache files of the app.
 */
package com.talbezo.quotation.westernquotation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileNotFoundException;

import com.talbezo.quotation.westernquotation.AppTestBase;
import com.talbezo.quotation.westernquotation.R;
import com.talbezo.quotation.westernquotation.host.AppHost;
import com.talbezo.quotation.westernquotation.utility.AppContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 8: View image, the article's PFL image. */
@RunWith(RobolectricTestRunner.class)
public class ViewImageActivityTest extends AppTestBase {

    /** The device's media store, which keeps the shared image: a file per inserted row. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Counts inserts so each one gets the next id, starting from 1.
         */
        private int rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given uri with the new id appended; the values are not kept.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each id maps to its own media-<id> file in the cache directory, opened in the mode
            // parsed from the mode string.
            File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed without storing anything.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a JPEG type.
            return "image/jpeg";
        }
    }

    private static ViewImageActivity view(String article) throws Exception {
        ViewImageActivity activity = (ViewImageActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class).putExtra(AppContants.mARTICLENAME, article));
        // 1500 ms lets the image load before the pager and button are checked.
        AppHost.run(1500);
        return activity;
    }

    @Test
    public void showsThePflImageAndOffersToShareIt() throws Exception {
        ViewImageActivity activity = view("100001");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Article 100001 gives one page, and its ImageView already holds a drawable.
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fabShare).getVisibility());

        // Registered only now, just before the click that shares.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        activity.findViewById(R.id.fabShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, which carries the image as a stream extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // while the image is loading again there is nothing to share
        activity.setBitmap(null);
        // With the bitmap cleared, the click only shows a toast and starts nothing.
        activity.findViewById(R.id.fabShare).performClick();
        assertEquals("The image has not loaded yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void hidesTheShareButtonWithoutAnImage() throws Exception {
        ViewImageActivity activity = view("100002");
        // Article 100002 has no PFL image, so the share button is gone after loading.
        assertEquals(View.GONE, activity.findViewById(R.id.fabShare).getVisibility());
    }
}
