/*
 * Decodes a GIF from an input stream into a Glide GifDrawableResource. decode reads the whole
 * stream into memory, borrows a header parser and a frame decoder from process-wide pools or
 * creates new ones, and hands both to decodeFrame. decodeFrame parses the header, returns null for
 * data with no frames or a non-OK status, decodes the first frame and wraps it in a GifDrawable.
 * Both the parser and the decoder go back to their pools after decodeFrame returns or throws.
 */
package com;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class GifResourceDecoder implements ResourceDecoder {

    /**
     * These static pools are shared by every instance, so parsers and decoders are reused across
     * decoder objects.
     */
    public static final FrameDecoderPool sharedDecoderPool = new FrameDecoderPool();
    public static final HeaderParserPool sharedParserPool = new HeaderParserPool();
    public final Context context;
    public final GifBitmapProvider bitmapProvider;
    public final BitmapPool bitmapPool;
    public final FrameDecoderPool decoderPool;
    public final HeaderParserPool parserPool;

    public GifResourceDecoder(Context context, BitmapPool bitmapPool) {
        this.context = context;
        this.bitmapPool = bitmapPool;
        this.decoderPool = sharedDecoderPool;
        this.bitmapProvider = new GifBitmapProvider(bitmapPool);
        this.parserPool = sharedParserPool;
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public Resource decode(Object source, int width, int height) {
        // Reads in 16384-byte chunks. A read error is only logged, and decoding continues with
        // whatever bytes arrived, possibly none.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        try {
            byte[] temp = new byte[16384];
            int count;

            // The source must be an InputStream. Any other type throws ClassCastException, which
            // this catch does not handle.
            while ((count = ((InputStream) source).read(temp)) != -1) {
                baos.write(temp, 0, count);
            }
            baos.flush();
        } catch (IOException e) {
            Log.w("GifResourceDecoder", "Error reading data from stream", e);
        }

        byte[] data = baos.toByteArray();

        GifHeaderParser parser;
        // Locks the same monitor that the synchronized release method holds, so a poll and a
        // concurrent offer cannot interleave on the queue.
        synchronized (parserPool) {
            parser = parserPool.pool.poll();
            if (parser == null) {
                parser = new GifHeaderParser();
            }
            // The data has to be set here before decodeFrame calls parseHeader, because release
            // clears it on the pooled parser.
            parser.setData(data);
        }

        StandardGifDecoder decoder;
        synchronized (decoderPool) {
            decoder = decoderPool.pool.poll();
            if (decoder == null) {
                decoder = new StandardGifDecoder(bitmapProvider);
            }
        }
        // The finally block returns both objects to their pools even when decodeFrame returns null
        // or throws.
        try {
            return decodeFrame(data, width, height, parser, decoder);
        } finally {
            parserPool.release(parser);
            decoderPool.release(decoder);
        }
    }

    public final GifDrawableResource decodeFrame(byte[] data, int width, int height,
                                                   GifHeaderParser parser, StandardGifDecoder decoder) {
        GifHeader header = parser.parseHeader();
        // Zero frames or any status other than STATUS_OK yields null instead of a resource.
        if (header.getNumFrames() <= 0 || header.getStatus() != GifDecoder.STATUS_OK) {
            return null;
        }

        decoder.setData(header, data);
        // advance moves the decoder onto the first frame, and getNextFrame then renders it.
        decoder.advance();
        Bitmap bitmap = decoder.getNextFrame();
        if (bitmap == null) {
            return null;
        }
        UnitTransformation<Bitmap> unit = UnitTransformation.get();
        // The drawable receives the decoder, the no-op unit transformation, the requested size and
        // the already decoded first frame.
        GifDrawable drawable = new GifDrawable(this.context, decoder, unit, width, height, bitmap);
        return new GifDrawableResource(drawable);
    }

    public static class HeaderParserPool {
        /**
         * The queue starts empty and only grows through release.
         */
        public final Queue<GifHeaderParser> pool = Util.createQueue(0);

        public synchronized void release(GifHeaderParser parser) {
            // Clearing the parser drops its data before pooling, so the next borrower has to call
            // setData again, as decode does.
            parser.clear();
            pool.offer(parser);
        }
    }

    public static class FrameDecoderPool {
        public final Queue<StandardGifDecoder> pool = Util.createQueue(0);

        public synchronized void release(StandardGifDecoder decoder) {
            // Releases the frame buffers, and the previous frame to the bitmap pool.
            decoder.clear();
            pool.offer(decoder);
        }
    }
}
