package com;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list of fonts, each row a sample written in its font: the font files of assets/fonts under
 * their names, or given typefaces under one sample word.
 */
public class FontListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Typeface> typefaces = new ArrayList<>();
    public final ArrayList<String> samples = new ArrayList<>();

    public FontListAdapter(Context context, String[] fontNames) {
        this.context = context;
        for (String name : fontNames) {
            typefaces.add(Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
            samples.add(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        }
    }

    public FontListAdapter(Context context, ArrayList<Typeface> typefaces, String sample) {
        this.context = context;
        this.typefaces.addAll(typefaces);
        for (int i = 0; i < typefaces.size(); i++) {
            samples.add(sample);
        }
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setPadding(24, 24, 24, 24);
        text.setTextSize(20);
        text.setTextColor(0xFF000000);
        text.setTypeface(typefaces.get(position));
        text.setText(samples.get(position));
        return text;
    }
}
