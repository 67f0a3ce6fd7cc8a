/*
 * Builds the song list from the .txt files in assets/lyrics. A tap copies that lyrics file, plus
 * the mp3 with the same base name from assets/songs, into the app's files/lyrics folder. It then
 * stores both paths in SelectLyricsActivity's static fields and opens its lyrics dialog. A loading
 * dialog covers the copy, and a read or copy error dismisses it and shows a toast instead.
 */
package com;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the shipped songs (assets lyrics/NAME.txt with songs/NAME.mp3). A pick copies the pair to
 * app storage, sets SelectLyricsActivity.selectedLyrics and videoPath and opens the song dialog.
 */
public class LyricsListFragment extends Fragment {
    public final ArrayList<String> names = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lyrics, container, false);
        // A fragment's view can be created more than once, so the list is cleared to keep songs
        // from appearing twice.
        names.clear();
        try {
            // list gives bare file names; if it throws, the list stays empty.
            for (String name : getActivity().getAssets().list("lyrics")) {
                if (name.endsWith(".txt")) {
                    names.add(name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ListView list = view.findViewById(R.id.lyricsList);
        list.setAdapter(new LyricsAdapter(getActivity(), names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                pick(names.get(position));
            }
        });
        return view;
    }

    public void pick(String name) {
        // replace removes every ".txt", not just the ending: "a.txt.txt" gives "a".
        String base = name.replace(".txt", "");
        SelectLyricsActivity.loadingDialog.show();
        try {
            File folder = new File(getActivity().getFilesDir(), "lyrics");
            folder.mkdirs();
            // The files are copied out of assets so they have real paths, which the video export
            // opens as a File.
            File lyrics = CommonUtils.copyStream(getActivity().getAssets().open("lyrics/" + name), new File(folder, name));
            File song = CommonUtils.copyStream(getActivity().getAssets().open("songs/" + base + ".mp3"), new File(folder, base + ".mp3"));
            SelectLyricsActivity.selectedLyrics = lyrics.getAbsolutePath();
            SelectLyricsActivity.videoPath = song.getAbsolutePath();
        } catch (IOException e) {
            SelectLyricsActivity.loadingDialog.dismiss();
            Toast.makeText(getActivity(), "Song not found", Toast.LENGTH_SHORT).show();
            return;
        }
        SelectLyricsActivity.loadingDialog.dismiss();
        // The dialog opens after the loading dialog closes and receives the base name, for example
        // "song" for song.txt.
        SelectLyricsActivity.showLyricsDialog(base);
    }
}
