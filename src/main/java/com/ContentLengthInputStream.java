/*
 * Wraps an InputStream and passes every read, skip, close, mark and reset straight to it.
 * available() is the one exception: it reports the length given at construction.
 */
package com;

import java.io.IOException;
import java.io.InputStream;

public class ContentLengthInputStream extends InputStream {
    public final InputStream stream;
    /**
     * Read only by available(); no other method changes or uses it.
     */
    public final int length;

    public ContentLengthInputStream(InputStream stream, int length) {
        this.stream = stream;
        this.length = length;
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return stream.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream.read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return stream.skip(n);
    }

    @Override
    public int available() {
        // The wrapped stream's own available() is never called, and reads do not lower this value,
        // so it stays the constructor's length.
        return length;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }
}
