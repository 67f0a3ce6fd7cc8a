/*
 * Backs a list of font samples in one of two modes, fixed by the constructor. With asset font file
 * names, each row loads its typeface from assets/fonts when it is drawn and shows the name without
 * its extension. With ready-made typefaces, every row shows the same sample text. Exactly one of
 * fontNames and typefaces is non-null, and getCount and getView choose the mode by checking it.
 */
package com;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list of fonts, each row a sample written in its font: the font files of assets/fonts under
 * their names, loaded when shown, or given typefaces under one sample word.
 */
public class FontListAdapter extends BaseAdapter {
    public final Context context;
    public final String[] fontNames;
    public final ArrayList<Typeface> typefaces;
    public final String sample;

    public FontListAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
        this.typefaces = null;
        this.sample = null;
    }

    public FontListAdapter(Context context, ArrayList<Typeface> typefaces, String sample) {
        this.context = context;
        this.fontNames = null;
        this.typefaces = typefaces;
        this.sample = sample;
    }

    @Override
    public int getCount() {
        return fontNames != null ? fontNames.length : typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is just its position; the font itself is held in fontNames or typefaces.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView, and padding, size and colour are set
        // again on every bind.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setPadding(24, 24, 24, 24);
        text.setTextSize(20);
        text.setTextColor(Color.BLACK);
        if (fontNames != null) {
            String name = fontNames[position];
            // The font file is read from assets each time a row is bound, because no typeface is
            // cached here.
            text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
            // Only the last extension is stripped: "Sans.ttf" shows "Sans", and "a.b.ttf" shows
            // "a.b".
            text.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        } else {
            text.setTypeface(typefaces.get(position));
            text.setText(sample);
        }
        return text;
    }
}
