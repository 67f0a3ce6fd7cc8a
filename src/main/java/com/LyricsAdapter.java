/*
 * Feeds a list of file names to an AdapterView. Each row shows a name with ".txt" stripped, in a
 * typeface loaded once from assets. Item and id are both simply the position.
 */
package com;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

import java.util.ArrayList;

public class LyricsAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> names;
    public ArrayList<String> namesCopy;
    public LayoutInflater inflater = null;

    public Typeface typeface;


    public LyricsAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
        namesCopy = new ArrayList<>();
        namesCopy.addAll(names);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Loaded once in the constructor and shared by every row, rather than read from assets for
        // each row.
        typeface = Typeface.createFromAsset(this.context.getAssets(), "Montserrat-Regular_0.otf");
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the name, so callers must read the text from names themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as is; only a missing row is inflated, with no parent, so no
        // parent layout params are applied.
        if (convertView == null) {
            row = inflater.inflate(R.layout.lyrics_adapter, null);
        }

        TextView text = row.findViewById(R.id.song_name);
        text.setTypeface(typeface);
        // Every ".txt" occurrence is removed, e.g. "song.txt" shows as "song".
        text.setText(names.get(position).replace(".txt", ""));
        return row;
    }


}
