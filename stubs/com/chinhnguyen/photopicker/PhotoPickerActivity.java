package com.chinhnguyen.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Photo picker library replacement: lists the photos under DCIM and Pictures; returns the picks. */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_SELECTED = "selected";

    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        boolean multi = getIntent().getSerializableExtra(EXTRA_MODE) == c.MULTI;
        int max = getIntent().getIntExtra(EXTRA_MAX, Integer.MAX_VALUE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, paths));
        if (multi) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
            if (selected != null) {
                for (String path : selected) {
                    int position = paths.indexOf(path);
                    if (position >= 0) {
                        listView.setItemChecked(position, true);
                    }
                }
            }
            Button done = new Button(this);
            done.setId(android.R.id.button1);
            done.setText("Done");
            done.setOnClickListener(view -> {
                ArrayList<String> checked = new ArrayList<>();
                SparseBooleanArray positions = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (positions.get(i)) {
                        checked.add(paths.get(i));
                    }
                }
                finishWith(checked);
            });
            root.addView(done);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (!multi) {
                finishWith(new ArrayList<>(paths.subList(position, position + 1)));
            } else if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
        });
        root.addView(listView);
        setContentView(root);
    }

    private void findImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                findImages(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                paths.add(file.getPath());
            }
        }
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
