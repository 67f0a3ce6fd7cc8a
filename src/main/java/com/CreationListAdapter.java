/*
 * Turns a list of saved video file paths into list rows. Each row shows the underlined file name,
 * its size, a duration read from media metadata and a Glide thumbnail, plus play, share and delete
 * buttons. getView builds every row from scratch and wires click listeners that capture the row
 * position. Play opens a chooser with a view intent, share sends a FileProvider content URI, and
 * delete asks for confirmation before handing the path to DeleteConfirmListener. selectedPosition
 * and inflater are static, so every instance shares them.
 */
package com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

import java.io.File;
import java.util.ArrayList;

public class CreationListAdapter extends BaseAdapter {
    /**
     * Set to the row whose delete button was last tapped. Because it is static, all adapters share
     * it.
     */
    public static int selectedPosition;
    public Context context;
    public ArrayList<String> filePaths;
    /**
     * One retriever serves every row, and each getView call points it at a new source before
     * reading the duration.
     */
    public MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    /**
     * Static and replaced by each constructor call, so all instances use the inflater of the
     * adapter built most recently.
     */
    public static LayoutInflater inflater = null;





    public CreationListAdapter(Activity context, ArrayList<String> filePaths) {

        // The list is stored by reference, so later changes to it by the caller show up here after
        // notifyDataSetChanged.
        this.filePaths = filePaths;
        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filePaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the path stored at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call, without reusing convertView.
        View itemView = inflater.inflate(R.layout.creation_item, null);
        TextView titleText = itemView.findViewById(R.id.txttitle);
        TextView timeText = itemView.findViewById(R.id.txtTime);
        TextView sizeText = itemView.findViewById(R.id.txtSize);
        ImageView thumbImage = itemView.findViewById(R.id.imageView1);
        ImageView shareButton = itemView.findViewById(R.id.btnShare);
        ImageView deleteButton = itemView.findViewById(R.id.btnDelete);
        ImageView playButton = itemView.findViewById(R.id.btnPlay);
        String path = filePaths.get(position);
        if (path != null) {
            int folderIndex = path.indexOf("/BirthdayLyricalVideoStatusMaker/");
            if (folderIndex != -1) {
                int startIndex = folderIndex + "/BirthdayLyricalVideoStatusMaker/".length();
                int endIndex = path.indexOf(".mp4", startIndex);
                if (endIndex != -1) {
                    // The extracted name is not used.
                    path.substring(startIndex, endIndex);
                }
            }
        }
        // Size in whole kilobytes by integer division. A 5,300,000-byte file gives 5175 KB, which
        // is over 1024, so the label shows 5175 / 1024 = "5MB". Exactly 1024 KB still shows
        // "1024KB", and a missing file has length 0 and shows "0KB".
        int size = (int) (new File(path).length() / 1024);
        sizeText.setText(size > 1024 ? (size / 1024) + "MB" : size + "KB");
        SpannableString spannableString = new SpannableString(new File(filePaths.get(position)).getName());
        // The underline covers the whole file name, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, new File(filePaths.get(position)).getName().length(), 0);
        titleText.setText(spannableString);
        titleText.setSelected(true);
        try {
            // The path string is parsed as a Uri. Any failure shows "unknown", whether it comes
            // from setting the source or from Long.parseLong, which throws when the duration
            // metadata is null.
            metadataRetriever.setDataSource(context, Uri.parse(filePaths.get(position)));
            timeText.setText(CommonUtils.formatDuration(Long.parseLong(
                    metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        } catch (Exception e) {
            timeText.setText("unknown");
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path comes from CommonUtils.getFilePaths at that position, not from filePaths,
                // so both lists must keep the same order.
                String videoPath = CommonUtils.getFilePaths("/BirthdayLyricalVideoStatusMaker/Video").get(position);
                // Raises MyCreationActivity's static itemClicked flag before handing off to the
                // player.
                MyCreationActivity.itemClicked = true;
                new Bundle().putString("key", videoPath);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(CommonUtils.getFilePaths("/BirthdayLyricalVideoStatusMaker/Video").get(position)));
                intent.setDataAndType(Uri.parse(videoPath), "video/*");
                CreationListAdapter.this.context.startActivity(Intent.createChooser(intent, "Play video"));
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreationListAdapter.this.notifyDataSetChanged();
                Context shareContext = CreationListAdapter.this.context;
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared for the app, or getUriForFile throws IllegalArgumentException.
                String authority = CreationListAdapter.this.context.getPackageName() + ".provider";
                File file = new File(CreationListAdapter.this.filePaths.get(position));
                Uri uri = FileProvider.getUriForFile(shareContext, authority, file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Grants the receiving app read access to the content URI for this share.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                CreationListAdapter.this.context.startActivity(Intent.createChooser(intent, "Share image using.."));
                CreationListAdapter.this.notifyDataSetChanged();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the tapped position in the shared static field before reading the path
                // through it.
                selectedPosition = position;
                String filePath = CreationListAdapter.this.filePaths.get(selectedPosition);
                AlertDialog.Builder builder = new AlertDialog.Builder(CreationListAdapter.this.context);
                builder.setTitle("Confirmation");
                builder.setMessage("Are you sure you want to delete this file ?");
                // The file is deleted only if the user taps Yes. DeleteConfirmListener receives
                // this adapter and the path captured now.
                builder.setPositiveButton("Yes", new DeleteConfirmListener(CreationListAdapter.this, filePath));
                builder.setNegativeButton("No", new DismissDialogListener(CreationListAdapter.this));
                builder.show();
            }
        });
        // Glide loads the thumbnail from the file path, shows the launcher icon until the load
        // finishes, then cross-fades in the result.
        Glide.with(context).load(filePaths.get(position)).centerCrop().placeholder(R.mipmap.ic_launcher)
                .transition(DrawableTransitionOptions.withCrossFade()).into(thumbImage);

        System.gc();
        return itemView;
    }
}
