/*
 * Shows the entries of the collage_sizes array in a list. Tapping one starts the photo picker in
 * MULTI mode with that entry as its cap. An OK result forwards the selected paths to
 * CollageActivity as "multi".
 */
package com.ixvato.fotos365.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.chinhnguyen.photopicker.intent.PhotoPickerIntent;
import com.ixvato.fotopgrid.R;

/** Lists the collage sizes; a choice opens the multi picker for that many photos at most. */
public class ListCollageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] sizes = getResources().getStringArray(R.array.collage_sizes);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sizes));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.a(com.chinhnguyen.photopicker.c.MULTI);
            // Each entry must parse as an integer, or the tap throws NumberFormatException.
            intent.a(Integer.parseInt(sizes[position]));
            startActivityForResult(intent, 1000);
        });
        setContentView(listView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result here is taken as the picker's
        // selection.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(this, CollageActivity.class);
            intent.putStringArrayListExtra("multi", data.getStringArrayListExtra("select_result"));
            startActivity(intent);
        }
    }
}
