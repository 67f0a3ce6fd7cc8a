/*
 * Handles a tap on an image tile. While fewer than 8 images are selected and the tile shows a
 * drawable, it adds the item to the application's selection list, increments its count, refreshes
 * that tile and passes the click to the adapter's listener. Otherwise it shows a toast.
 */
package com;

import android.view.View;
import android.widget.Toast;

public class ImageTileClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;
    public final ImageSelectAdapter.Holder holder;
    public final ImageItem item;

    public ImageTileClickListener(ImageSelectAdapter imageAdapter, int position, ImageSelectAdapter.Holder holder, ImageItem imageItem) {
        this.adapter = imageAdapter;
        this.position = position;
        this.holder = holder;
        this.item = imageItem;
    }

    @Override
    public void onClick(View view) {
        if (adapter.application.selectedImages.size() < 8) {
            // The selected position is recorded even when the tile has no drawable and nothing is
            // added.
            adapter.selectedPosition = position;
            if (holder.imageView.getDrawable() == null) {
                Toast.makeText(adapter.application, "Image currpted or not support.", Toast.LENGTH_LONG).show();
            } else {
                if (adapter.application.selectedImages.size() < 8) {
                    adapter.application.selectedImages.add(item);
                    // Incremented on every add of this item, so repeated taps on the same image
                    // raise it each time.
                    item.selectedCount++;
                } else {
                    Toast.makeText(adapter.application.getApplicationContext(), "Max 8 Images", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyItemChanged(position);
                // The listener is optional; with none set, the tile is still refreshed.
                if (adapter.listener != null) {
                    adapter.listener.onItemClick(view, item);
                }
            }
        } else {
            Toast.makeText(adapter.application, "Select Max 8 Images", Toast.LENGTH_SHORT).show();
        }
    }
}
