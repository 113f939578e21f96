package com.chinhnguyen.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.chinhnguyen.photopicker.PhotoPickerActivity;
import com.chinhnguyen.photopicker.c;

import java.util.ArrayList;

/** Photo picker library replacement: the intent that opens PhotoPickerActivity. */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void a(c mode) {
        putExtra(PhotoPickerActivity.EXTRA_MODE, mode);
    }

    public void a(int max) {
        putExtra(PhotoPickerActivity.EXTRA_MAX, max);
    }

    public void a(ArrayList<String> selected) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED, selected);
    }
}
