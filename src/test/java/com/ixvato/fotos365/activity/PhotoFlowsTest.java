/*
 * Walks the photo flows end to end with real JPEGs in the DCIM directory. It covers the
 * single-photo pick, the collage-size list capping a multi pick, the menu reopening the picker
 * after the collage's Back, and saving a collage to the share screen. Each activity is built
 * separately, so results are passed between them by hand through receiveResult, and pixel colours
 * of the drawn collage are checked against the photos' colours.
 */
package com.ixvato.fotos365.activity;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.os.Environment.DIRECTORY_DCIM;
import static com.ixvato.fotos365.activity.Helpers.click;
import static com.ixvato.fotos365.activity.Helpers.photo;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chinhnguyen.photopicker.PhotoPickerActivity;
import com.chinhnguyen.photopicker.c;
import com.ixvato.fotopgrid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoFlowsTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The picker's own list, where item taps select photos.
     */
    static ListView list(Activity picker) {
        return picker.findViewById(android.R.id.list);
    }

    static void assertColor(int expected, int actual) {
        // Compares the blue, green and red channels (shifts 0, 8 and 16) within 8 each and ignores
        // alpha, to allow for JPEG loss.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(expected >> shift & 255, actual >> shift & 255, 8);
        }
    }

    @Test
    public void singlePhotoIsPickedAndShownAsACollage() throws Exception {
        String path = photo(DIRECTORY_DCIM, "a.jpg", Color.RED);
        MenuActivityTest.grantStorage();
        MenuActivity menu = MenuActivityTest.start();
        click(menu.findViewById(R.id.menu_bt_single));
        IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        // Request code 1004 marks the single pick.
        assertEquals(1004, pick.requestCode);
        Activity picker = open(PhotoPickerActivity.class, pick.intent);
        list(picker).performItemClick(null, 0, 0);
        // Feeds the picker's own result code and intent back to the menu, which then starts
        // CollageActivity.
        shadowOf(menu).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent collage = shadowOf(menu).getNextStartedActivity();
        assertEquals(List.of(path), collage.getStringArrayListExtra("multi"));
        // One photo fills the whole 1024 square, so its centre pixel is the photo's red.
        assertColor(Color.RED, open(CollageActivity.class, collage).collage.getPixel(512, 512));
    }

    @Test
    public void collageSizeCapsTheMultiPickAndOpensTheCollage() throws Exception {
        for (int i = 0; i < 5; i++) {
            photo(DIRECTORY_DCIM, i + ".jpg", Color.GREEN);
        }
        ListCollageActivity sizes = open(ListCollageActivity.class, null);
        // ListCollageActivity sets a bare ListView as its content, so the list is the content
        // frame's first child.
        ListView list = (ListView) ((ViewGroup) sizes.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, list.getCount());
        list.performItemClick(null, 2, 0);
        IntentForResult pick = shadowOf(sizes).getNextStartedActivityForResult();
        assertEquals(c.MULTI, pick.intent.getSerializableExtra("mode"));
        Activity picker = open(PhotoPickerActivity.class, pick.intent);
        for (int i = 0; i < 5; i++) {
            list(picker).performItemClick(null, i, 0);
        }
        // Five taps check only four items, so the third size entry caps the pick at four.
        assertEquals(4, list(picker).getCheckedItemCount());
        click(picker.findViewById(android.R.id.button1));
        shadowOf(sizes).receiveResult(pick.intent, RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(4, shadowOf(sizes).getNextStartedActivity().getStringArrayListExtra("multi").size());
    }

    @Test
    public void multiLoopReopensThePickerWithTheSamePhotosUntilAResultIsNotOk() throws Exception {
        ArrayList<String> paths = new ArrayList<>(List.of(photo(DIRECTORY_DCIM, "a.jpg", Color.RED),
                photo(DIRECTORY_DCIM, "b.jpg", Color.BLUE)));
        photo(DIRECTORY_DCIM, "c.jpg", Color.GREEN);
        MenuActivityTest.grantStorage();
        MenuActivity menu = MenuActivityTest.start();
        // Calls the menu directly, as if a multi pick with request code 1000 had returned two of
        // the three photos.
        menu.onActivityResult(1000, RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        IntentForResult edit = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(1002, edit.requestCode);
        CollageActivity collage = open(CollageActivity.class, edit.intent);
        click(collage.findViewById(R.id.collage_bt_back));
        assertTrue(collage.isFinishing());
        // The collage's RESULT_OK from Back makes the menu reopen the picker with a cap of 10 and
        // the two earlier photos pre-checked.
        shadowOf(menu).receiveResult(edit.intent, shadowOf(collage).getResultCode(), null);
        IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(10, pick.intent.getIntExtra("max", 0));
        Activity picker = open(PhotoPickerActivity.class, pick.intent);
        assertEquals(2, list(picker).getCheckedItemCount());
        // Cleared so that the check below sees only what the cancelled pick starts.
        shadowOf(menu).clearNextStartedActivities();
        shadowOf(menu).receiveResult(pick.intent, RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void saveWritesEveryPhotoIntoTheGridAndOpensTheShareScreen() throws Exception {
        // With no intent extras, collage stays null, so save starts nothing.
        CollageActivity empty = open(CollageActivity.class, null);
        click(empty.findViewById(R.id.collage_bt_save));
        assertNull(shadowOf(empty).getNextStartedActivity());

        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        ArrayList<String> paths = new ArrayList<>();
        for (int color : colors) {
            // Files are named by the colour int, for example -65536.jpg for Color.RED.
            paths.add(photo(DIRECTORY_DCIM, color + ".jpg", color));
        }
        CollageActivity collage = open(CollageActivity.class, new Intent().putStringArrayListExtra("multi", paths));
        click(collage.findViewById(R.id.collage_bt_save));
        Intent share = shadowOf(collage).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap jpeg = BitmapFactory.decodeFile(share.getStringExtra("Path"));
        for (int i = 0; i < 4; i++) {
            // Four photos make a 2 by 2 grid of 512-pixel cells. Photo i's centre is at x = 256 +
            // i % 2 * 512 and y = 256 + i / 2 * 512, so blue (i = 2) is at 256, 768.
            assertColor(colors[i], jpeg.getPixel(256 + i % 2 * 512, 256 + i / 2 * 512));
        }
    }
}
