/*
 * Reads the temp folder once in onCreate and keeps the files whose names start with zim, sorted by
 * name, in one list. The grid and the tap handler share that list and the marked index. A first
 * tap marks a photo; a second tap swaps it with the marked one, and tapping the marked photo again
 * only clears the mark. Done rewrites the output files from the list and then starts
 * SelectLyricsActivity; an I/O error shows a toast and the screen stays open.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.graphics.Color;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseActivity;
import com.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the copied photos (zimN.jpg) in order; tapping two photos swaps them. Done writes them to
 * the temp folder as d1.jpg, d2.jpg... in the arranged order and goes on to the songs.
 */
public class ArrangeImageActivity extends BaseActivity {
    /**
     * The last created instance, stored by onCreate in a static field.
     */
    public static Activity activity;
    /**
     * The photos in display order. Swaps reorder this list, and writeArranged copies the photos in
     * this order.
     */
    public final ArrayList<File> images = new ArrayList<>();
    /**
     * Index of the first photo tapped, or -1 when none is marked.
     */
    public int pickedPosition = -1;
    public File tempFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_image);
        activity = this;
        tempFolder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/" + getString(R.string.temp_folder));
        File[] files = tempFolder.listFiles();
        // listFiles gives null when the folder is missing or can't be read, which leaves the grid
        // empty.
        if (files != null) {
            // File names compare as strings, so zim10.jpg sorts before zim2.jpg.
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().startsWith("zim")) {
                    images.add(file);
                }
            }
        }
        final RecyclerView list = findViewById(R.id.arrangeList);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each cell is a square one third of the screen width, matching the three grid
                // columns, e.g. 360 px on a 1080 px screen.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                ImageView image = new ImageView(ArrangeImageActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(6, 6, 6, 6);
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                // The marked cell gets an opaque background colour, which shows through the 6 px
                // padding; the other cells are transparent.
                image.setBackgroundColor(position == pickedPosition ? 0xFFE91E63 : Color.TRANSPARENT);
                ImageLoader.getInstance().displayImage("file:///" + images.get(position).getAbsolutePath(), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the holder's current adapter position rather than the position the
                        // cell was bound with.
                        int position = holder.getAdapterPosition();
                        if (pickedPosition < 0) {
                            pickedPosition = position;
                        } else {
                            // Swaps the marked photo with the tapped one. If both are the same
                            // photo, the list is unchanged and only the mark is cleared.
                            Collections.swap(images, pickedPosition, position);
                            pickedPosition = -1;
                        }
                        // Rebinds every cell, so both swapped photos and the mark's background are
                        // redrawn.
                        list.getAdapter().notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        findViewById(R.id.dBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // SelectLyricsActivity starts only after writeArranged returns. On an
                    // IOException, the toast below is shown instead.
                    writeArranged();
                    startActivity(new Intent(ArrangeImageActivity.this, SelectLyricsActivity.class));
                } catch (IOException e) {
                    Toast.makeText(ArrangeImageActivity.this, "Save : Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Replaces the earlier dN.jpg files with the photos in their arranged order. */
    public void writeArranged() throws IOException {
        // Deletes each plain file in the temp folder whose name contains the letter d anywhere,
        // then writes the new copies.
        File[] old = tempFolder.listFiles();
        if (old != null) {
            for (File file : old) {
                if (file.isFile() && file.getName().contains("d")) {
                    file.delete();
                }
            }
        }
        // Numbering starts at 1, so images[0] becomes d1.jpg and images[2] becomes d3.jpg.
        for (int i = 0; i < images.size(); i++) {
            CommonUtils.copyStream(new FileInputStream(images.get(i)), new File(tempFolder, "d" + (i + 1) + ".jpg"));
        }
    }
}
