/*
 * Drives MenuActivity under Robolectric and checks what it shows on start, the rotating promoted
 * app, the store links, the storage permission gate on the photo buttons, swipe toggling and the
 * rate prompt timing. The rate prompt checks read and write the same "pager_helper" preferences
 * that PagerHelper uses, so they depend on its key names.
 */
package com.ixvato.fotos365.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static com.ixvato.fotos365.activity.Helpers.click;
import static com.ixvato.fotos365.activity.Helpers.clickWithoutStore;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvato.fotopgrid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * setup runs create, start, resume and visible. Anything done on start, such as the permission
     * request or the rate prompt, has therefore happened when this returns.
     */
    static MenuActivity start() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
    }

    @Test
    public void startShowsFirstAppAndMiddleSlideAndAsksForStorage() {
        MenuActivity menu = start();
        // A fresh menu shows the first promoted app, the middle of three slides and a storage
        // permission request.
        assertEquals("PicColor", menu.mTvAdsMyApp.getText().toString());
        assertEquals(1, menu.pager.getCurrentItem());
        assertEquals(3, menu.indicator.getChildCount());
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE},
                shadowOf(menu).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void promotedAppRotatesAndWrapsAndItsTapOpensTheOneShown() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        // Each 4 seconds of looper time moves to the next app. The fifth step returns to PicColor,
        // so five apps are in the cycle.
        for (String title : new String[]{"Fotos Grid", "PLCollage", "Lullaby", "Ghost Sound", "PicColor"}) {
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertEquals(title, menu.mTvAdsMyApp.getText().toString());
        }
        click(menu.mIvOtherApp);
        assertEquals("market://details?id=com.ixvato.piccolor", shadowOf(menu).getNextStartedActivity().getDataString());
        clickWithoutStore(menu.mIvOtherApp);
        // After destroy, another 4 seconds leave the title unchanged, which shows that the
        // rotation stops with the screen.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("PicColor", menu.mTvAdsMyApp.getText().toString());
    }

    @Test
    public void likeOpensThisAppsStorePage() {
        MenuActivity menu = start();
        click(menu.findViewById(R.id.menu_bt_like));
        assertEquals("market://details?id=com.ixvato.fotopgrid", shadowOf(menu).getNextStartedActivity().getDataString());
        clickWithoutStore(menu.findViewById(R.id.menu_bt_like));
    }

    @Test
    public void photoFlowsOnlyAskForStorageUntilItIsGranted() {
        MenuActivity menu = start();
        ShadowActivity shadow = shadowOf(menu);
        // The permission request made on start is recorded as a started activity. Each loop first
        // answers the previous request with a denial.
        Intent asked = shadow.getNextStartedActivity();
        for (int button : new int[]{R.id.menu_bt_iCollage, R.id.menu_bt_single}) {
            shadow.receiveResult(asked, Activity.RESULT_CANCELED, null);
            click(menu.findViewById(button));
            asked = shadow.getNextStartedActivity();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
            // Only the permission request was started, not the flow behind the button.
            assertNull(shadow.getNextStartedActivity());
        }
        grantStorage();
        click(menu.findViewById(R.id.menu_bt_iCollage));
        assertEquals(ListCollageActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipeCanBeTurnedOffAndOn() {
        MenuActivity menu = start();
        menu.setSwipeEnabled(false);
        assertEquals(View.GONE, menu.indicator.getVisibility());
        swipe(menu);
        assertEquals(1, menu.pager.getCurrentItem());
        menu.setSwipeEnabled(true);
        assertEquals(View.VISIBLE, menu.indicator.getVisibility());
        swipe(menu);
        assertEquals(2, menu.pager.getCurrentItem());
    }

    /**
     * Synthesises a right-to-left drag from width - 10 to 10 in 20-pixel moves 10 ms apart. It
     * then idles one second so the page can finish settling.
     */
    private static void swipe(MenuActivity menu) {
        long time = SystemClock.uptimeMillis();
        int width = menu.pager.getWidth();
        menu.pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width - 10, 50, 0));
        for (int x = width - 30; x > 10; x -= 20) {
            menu.pager.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        menu.pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 10, 50, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Moves the first start three days back if age, starts the menu and returns its rate prompt. */
    private static AlertDialog startAged(boolean age) {
        if (age) {
            // Subtracts 259,200,000 ms, which is three days. Each start then counts as one more
            // launch.
            prefs().edit().putLong("first_start", prefs().getLong("first_start", 0) - 3 * 24 * 3600 * 1000L).apply();
        }
        // Clears the recorded dialog, so a null result means this start showed no prompt.
        ShadowAlertDialog.reset();
        start();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and this is the same file PagerHelper reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pager_helper", 0);
    }

    @Test
    public void ratePromptWaitsForThreeDaysAndThreeStartsAndHonoursTheAnswer() {
        grantStorage();
        // Three starts reach the launch threshold, but the first start is not yet three days old,
        // so no prompt appears.
        assertNull(startAged(false));
        assertNull(startAged(false));
        assertNull(startAged(false));
        // On the fourth, aged start the prompt shows. Cancelling it resets the count and the first
        // start, and idling runs the cancel listener.
        startAged(true).cancel();
        ShadowLooper.idleMainLooper();
        // Launch counts 1 and 2 after the reset give no prompt. The third still lies three days
        // after the aged time, so it prompts again.
        assertNull(startAged(true));
        assertNull(startAged(false));
        click(startAged(false).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.ixvato.fotopgrid",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // A stored yes ends the asking, even for an aged start.
        assertNull(startAged(true));

        // With fresh preferences the third start, aged, prompts, and a no ends the asking just as
        // a yes does.
        prefs().edit().clear().apply();
        startAged(false);
        startAged(false);
        click(startAged(true).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(startAged(true));

        prefs().edit().clear().apply();
        startAged(false);
        startAged(false);
        // Yes with activity checking on must not throw when no store handles the link.
        clickWithoutStore(startAged(true).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
