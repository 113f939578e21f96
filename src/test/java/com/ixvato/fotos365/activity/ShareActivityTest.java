/*
 * Checks ShareActivity, which opens with an image path in the "Path" extra. It covers the decoded
 * image and ads the screen shows, the interstitial rhythm kept in ShareCounter, the share chooser
 * built from image apps, the navigation buttons and the cleanup on destroy.
 */
package com.ixvato.fotos365.activity;

import static android.os.Environment.DIRECTORY_PICTURES;
import static com.ixvato.fotos365.activity.Helpers.click;
import static com.ixvato.fotos365.activity.Helpers.clickWithoutStore;
import static com.ixvato.fotos365.activity.Helpers.photo;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.fotopgrid.R;
import com.ixvato.fotos365.model.ShareCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    static ActivityController<ShareActivity> open(String path) {
        // setup drives the activity from create through resume. A null path is allowed and is used
        // where the image does not matter.
        return Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("Path", path)).setup();
    }

    @Test
    public void showsTheImageTheBannerAndTheNativeAd() throws Exception {
        ShareActivity share = open(photo(DIRECTORY_PICTURES, "s.jpg", Color.RED)).get();
        // A 2100-pixel-wide photo sampled by 4 decodes to 525 pixels wide.
        assertEquals(525, share.bitmap.getWidth());
        assertNotNull(share.mIvImage.getDrawable());
        assertEquals(1, ((ViewGroup) share.findViewById(R.id.adViewArea)).getChildCount());
        for (int id : new int[]{R.id.nativeAdTitle, R.id.nativeAdBody, R.id.nativeAdCallToAction}) {
            assertNotEquals("", ((TextView) share.nativeAdContainer.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void interstitialShowsOnEverySecondVisit() {
        // The count is static and outlives activities, so it is reset first. Shown toasts
        // accumulate across visits, and only the second visit adds one.
        ShareCounter.setCount(0);
        for (int shown : new int[]{0, 1, 1}) {
            open(null);
            assertEquals(shown, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void shareOffersEveryImageAppWithTheFile() {
        ShareActivity share = open("/sdcard/s.jpg").get();
        click(share.findViewById(R.id.share_bt_share));
        // With no app handling image/jpeg sends, tapping share starts nothing.
        assertNull(shadowOf(share).getNextStartedActivity());
        for (String app : new String[]{"a", "b"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            shadowOf(share.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).setType("image/jpeg"), info);
        }
        click(share.findViewById(R.id.share_bt_share));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The first matching app goes into the chooser's main intent and the rest into its initial
        // intents. Each one carries the file URI as EXTRA_STREAM.
        assertEquals("a", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        Intent second = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("b", second.getPackage());
        assertEquals(Uri.fromFile(new File("/sdcard/s.jpg")), second.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void controlsOpenTheBannerAppAndTheMenuOrGoBack() {
        ShareActivity share = open(null).get();
        click(share.findViewById(R.id.slide_app));
        assertEquals("market://details?id=com.ixvato.photopiclens", shadowOf(share).getNextStartedActivity().getDataString());
        click(share.findViewById(R.id.title_right_area));
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), home.getComponent().getClassName());
        // Home clears the task, so MenuActivity becomes its only screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // The left title area and the edit button both just finish the screen.
        for (int id : new int[]{R.id.title_left_area, R.id.share_bt_edit}) {
            share = open(null).get();
            click(share.findViewById(id));
            assertTrue(share.isFinishing());
        }
        // With activity checking on, the banner app tap must not throw when no store is present.
        clickWithoutStore(share.findViewById(R.id.slide_app));
    }

    @Test
    public void leavingDestroysTheAdsAndRecyclesTheBitmap() throws Exception {
        ShareCounter.setCount(1);
        ActivityController<ShareActivity> controller = open(photo(DIRECTORY_PICTURES, "s.jpg", Color.RED));
        Bitmap bitmap = controller.get().bitmap;
        // Destroy must recycle the bitmap and clear the field, so nothing holds the bitmap
        // afterwards.
        controller.pause().stop().destroy();
        assertTrue(bitmap.isRecycled());
        assertNull(controller.get().bitmap);
    }
}
