/*
 * Runs off the main thread to turn the numbered JPEG frames into an MP4. Each frame is decoded,
 * converted from RGB to the encoder's colour space, H.264-encoded and muxed with timestamps from
 * the exact frame rate. Then the song's MP3 frames up to the video's length are added as an audio
 * track. The output is written under a temporary name and renamed only when complete, so a failed
 * run leaves no half-written video. onPostExecute, back on the main thread, closes the progress
 * dialog and then either shows a toast or opens the player and finishes the editor.
 */
package com;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.Share.PlaySaveVideoActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.containers.mp4.Brand;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Encodes the rendered frames temp/temp/anim0.jpg, anim1.jpg... at the given rate (frames per
 * second, e.g. "0.26" or "9") into H.264, adds the chosen MP3 song cut to the video's length and
 * writes Video/NAME.mp4. Then it opens the saved video.
 */
public class FinalizeVideoTask extends AsyncTask<Void, Void, String> {
    public final VideoEditActivity activity;
    public final String frameRate;

    public FinalizeVideoTask(VideoEditActivity activity, String frameRate) {
        this.activity = activity;
        this.frameRate = frameRate;
    }

    @Override
    public String doInBackground(Void... params) {
        // Frames are read from the temp folder and the video goes to the Video folder, both under
        // the app-named folder on external storage, with folder names taken from string resources.
        File base = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        File frames = new File(base, activity.getString(R.string.temp_folder) + "/temp");
        File dir = new File(base, "Video");
        dir.mkdirs();
        File tmp = new File(dir, "temp_" + System.currentTimeMillis() + ".mp4");
        // Path separators in the chosen name become underscores, which keeps the output inside the
        // Video folder: "a/b" gives a_b.mp4.
        File out = new File(dir, activity.videoName.replace(File.separatorChar, '_') + ".mp4");
        SeekableByteChannel channel = null;
        try {
            // The rate as an exact fraction num/den frames per second: "0.26" is 13/50.
            BigDecimal rate = new BigDecimal(frameRate);
            // A negative scale, as in "9E+1", is clamped to 0, so den is 1 and num is 90. For
            // "0.26": scale 2, den 100, num 26, gcd 2, giving 13/50. Any parse or conversion error
            // is caught below and makes the export fail.
            int scale = Math.max(0, rate.scale());
            int den = BigInteger.TEN.pow(scale).intValue();
            int num = rate.movePointRight(scale).intValueExact();
            int gcd = BigInteger.valueOf(num).gcd(BigInteger.valueOf(den)).intValue();
            num /= gcd;
            den /= gcd;
            channel = NIOUtils.writableChannel(tmp);
            MP4Muxer muxer = MP4Muxer.createMP4Muxer(channel, Brand.MP4);
            H264Encoder encoder = H264Encoder.createH264Encoder();
            // The encoder's first colour space is used both for the RGB conversion and for the
            // track metadata, so the two always agree.
            ColorSpace yuv = encoder.getSupportedColorSpaces()[0];
            Transform transform = ColorUtil.getTransform(ColorSpace.RGB, yuv);
            MuxerTrack video = null;
            int count = 0;
            // Frames are read in order from anim0.jpg up to the first missing number, so a gap
            // ends the video: with anim0, anim1 and anim3, only two frames are used.
            for (File frame; (frame = new File(frames, "anim" + count + ".jpg")).exists(); count++) {
                Bitmap bitmap = BitmapFactory.decodeFile(frame.getAbsolutePath());
                // Odd sizes are rounded down to even ones (721 becomes 720), which drops the last
                // column or row; getPixels then copies just that w by h area with stride w.
                int w = bitmap.getWidth() & ~1;
                int h = bitmap.getHeight() & ~1;
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                bitmap.recycle();
                Picture rgb = Picture.create(w, h, ColorSpace.RGB);
                byte[] data = rgb.getPlaneData(0);
                // jcodec keeps each sample as its value less 128.
                for (int i = 0, k = 0; i < pixels.length; i++) {
                    // Each int is ARGB: alpha is dropped, and red, green and blue fill three
                    // consecutive bytes of the single packed RGB plane.
                    data[k++] = (byte) (((pixels[i] >> 16) & 255) - 128);
                    data[k++] = (byte) (((pixels[i] >> 8) & 255) - 128);
                    data[k++] = (byte) ((pixels[i] & 255) - 128);
                }
                Picture picture = Picture.create(w, h, yuv);
                transform.transform(rgb, picture);
                // The track is created on the first frame, so its metadata carries that frame's
                // size only.
                if (video == null) {
                    video = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(w, h), yuv));
                }
                // The output buffer has room for w*h*3 bytes, the size of an uncompressed RGB
                // frame, and a new one is allocated for every frame.
                VideoEncoder.EncodedFrame encoded = encoder.encodeFrame(picture, ByteBuffer.allocate(w * h * 3));
                // The timescale is num and each frame lasts den ticks, so at 13/50 fps a frame
                // spans 50/13, about 3.85 s, and frame 2 starts at 100/13, about 7.69 s.
                video.addFrame(Packet.createPacket(encoded.getData(), (long) count * den, num, den, count,
                        encoded.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
            }
            if (count == 0) {
                throw new IllegalStateException("no frames in " + frames);
            }
            // Video length in seconds: 10 frames at 13/50 fps give 10*50/13, about 38.5 s.
            double seconds = (double) count * den / num;
            // The song is optional here: a missing file or any read or mux error is only logged,
            // and the export goes on with what has been written so far.
            try {
                MPEGAudioDemuxer song = new MPEGAudioDemuxer(NIOUtils.readableChannel(new File(SelectLyricsActivity.videoPath)));
                MuxerTrack audio = muxer.addCompressedAudioTrack(song.getMeta().getCodec(), song.getMeta().getAudioCodecMeta().getFormat());
                // Audio frames are copied until one starts at or after the video's end, so a long
                // song is cut off and a short one simply ends early.
                for (Packet packet; (packet = song.nextFrame()) != null && (double) packet.getPts() / packet.getTimescale() < seconds; ) {
                    audio.addFrame(packet);
                }
                song.close();
            } catch (Exception e) {
                Log.e("FinalizeVideoTask", "song not added", e);
            }
            // The muxer is finished and the channel closed before the rename, so the file moved
            // into place is complete.
            muxer.finish();
            NIOUtils.closeQuietly(channel);
            // An earlier video with the same name is replaced.
            if (out.exists()) {
                out.delete();
            }
            if (!tmp.renameTo(out)) {
                throw new IllegalStateException("can't rename " + tmp);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e("FinalizeVideoTask", "export failed", e);
            NIOUtils.closeQuietly(channel);
            tmp.delete();
            return null;
        }
    }

    @Override
    public void onPostExecute(String path) {
        SharedState.imageSelected = true;
        if (activity.progressTimer != null) {
            activity.progressTimer.cancel();
        }
        // The bar is set to 100% before the dialog is dismissed, and the field is cleared so the
        // block runs once for each dialog.
        if (activity.proDialog != null) {
            activity.txt_pro.setText("100%");
            activity.proSeekBar.setProgress(100);
            activity.proDialog.dismiss();
            activity.proDialog = null;
        }
        if (path == null) {
            Toast.makeText(activity, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The player receives the saved path in the "outpath" extra, and the editor is finished so
        // that going back does not return to it.
        activity.startActivity(new Intent(activity, PlaySaveVideoActivity.class).putExtra("outpath", path));
        activity.finish();
    }
}
