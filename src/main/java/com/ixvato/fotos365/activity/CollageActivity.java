/*
 * Paints the photo paths from the "multi" extra into one square bitmap and lets the user save it
 * or go back. onCreate passes the list to drawCollage, which decodes each path with
 * ImageUtils.decodeFile and draws it into its grid cell. The bitmap stays in the collage field for
 * save, which writes it as a JPEG and passes the file path to ShareActivity as "Path".
 */
package com.ixvato.fotos365.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.ixvato.fotopgrid.R;
import com.ixvato.fotos365.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Draws the "multi" photos into one square collage. Save writes it and opens ShareActivity;
 * Back returns RESULT_OK, which reopens MenuActivity's picker.
 */
public class CollageActivity extends BaseActivity {

    /**
     * Edge in pixels of the square output; cell sizes are this value divided by the column and row
     * counts.
     */
    static final int SIZE = 1024;

    /**
     * Stays null when the intent carries no paths, and then save does nothing.
     */
    Bitmap collage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);

        List<String> paths = getIntent().getStringArrayListExtra("multi");
        if (paths != null && !paths.isEmpty()) {
            collage = drawCollage(paths);
            ((ImageView) findViewById(R.id.collage_iv)).setImageBitmap(collage);
        }

        findViewById(R.id.collage_bt_back).setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.collage_bt_save).setOnClickListener(view -> save());
    }

    /** A grid of ceil(sqrt(n)) columns; each photo is scaled to cover its cell and cropped. */
    static Bitmap drawCollage(List<String> paths) {
        int columns = (int) Math.ceil(Math.sqrt(paths.size()));
        // Ceiling division. For 5 photos there are 3 columns and (5 + 2) / 3 = 2 rows, so cells
        // are 341 by 512 and the last row has one empty white cell. Integer division also leaves
        // 1024 - 3 * 341 = 1 white pixel column on the right.
        int rows = (paths.size() + columns - 1) / columns;
        int cellWidth = SIZE / columns;
        int cellHeight = SIZE / rows;
        Bitmap collage = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < paths.size(); i++) {
            Bitmap photo = ImageUtils.decodeFile(paths.get(i));
            if (photo == null) {
                continue;
            }
            // The larger ratio makes the photo cover the whole cell, and the source rectangle is
            // the cell's shape in photo pixels, centred. For a 525 by 250 photo in a 1024 cell,
            // scale = 4.096, width = height = 250, left = 137 and top = 0.
            float scale = Math.max((float) cellWidth / photo.getWidth(), (float) cellHeight / photo.getHeight());
            int width = Math.round(cellWidth / scale);
            int height = Math.round(cellHeight / scale);
            int left = (photo.getWidth() - width) / 2;
            int top = (photo.getHeight() - height) / 2;
            int x = i % columns * cellWidth;
            int y = i / columns * cellHeight;
            canvas.drawBitmap(photo, new Rect(left, top, left + width, top + height),
                    new Rect(x, y, x + cellWidth, y + cellHeight), null);
            // Each decoded photo is freed right after drawing, so only one is held at a time.
            photo.recycle();
        }
        return collage;
    }

    private void save() {
        if (collage == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, "collage_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            collage.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("Path", file.getPath());
        startActivity(intent);
    }
}
