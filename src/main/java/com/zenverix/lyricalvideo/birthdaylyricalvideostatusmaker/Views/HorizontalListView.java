/*
 * Builds every item view from the adapter at once into one horizontal LinearLayout inside the
 * scroll view, and recycles nothing. Changes to the adapter's data show only when setAdapter is
 * called again.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of an adapter's items that scrolls sideways; a tap on an item is handed to the item click
 * listener with its position.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener listener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        row.removeAllViews();
        // Each setAdapter call clears the row and makes adapter.getCount() new views, passing null
        // as convertView.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after setAdapter still gets
                    // the clicks. Its AdapterView argument is null.
                    if (listener != null) {
                        // The id comes from the adapter's getItemId for the position captured when
                        // the item was built.
                        listener.onItemClick(null, view, position, HorizontalListView.this.adapter.getItemId(position));
                    }
                }
            });
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
