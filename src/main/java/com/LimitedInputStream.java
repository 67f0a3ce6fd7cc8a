package com;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A class for filtering an input stream without going past the given maximum number of bytes.
 */
public class LimitedInputStream extends FilterInputStream {
  /**
   * Integer.MIN_VALUE means no cap. Any other value is the number of bytes still allowed since the
   * last mark.
   */
  public int limit = Integer.MIN_VALUE;

  /**
   * Constructs a {@link LimitedInputStream}.
   *
   * @param in The {@link InputStream} to wrap.
   */
  public LimitedInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {
    // Never reports more than the bytes left under the cap.
    return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
  }

  @Override
  public void mark(int readLimit) {
    super.mark(readLimit);
    // After mark(100), at most 100 bytes can be read or skipped. Past that, reads return -1, so
    // the stream cannot go beyond what reset can return to.
    limit = readLimit;
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == -1) {
      return -1;
    }

    int current = super.read();
    consumeLimit(1);
    return current;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int toRead = (int) clampToLimit(byteCount);
    if (toRead == -1) {
      return -1;
    }

    int read = super.read(buffer, byteOffset, toRead);
    consumeLimit(read);
    return read;
  }

  @Override
  public void reset() throws IOException {
    super.reset();
    // Clears the cap, so reads are unbounded again.
    limit = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long toSkip = clampToLimit(byteCount);
    // An exhausted cap skips nothing; skip never reports end of stream.
    if (toSkip == -1) {
      return 0;
    }

    long skipped = super.skip(toSkip);
    consumeLimit(skipped);
    return skipped;
  }

  public final long clampToLimit(long byteCount) {
    // An exhausted cap reports end of stream as -1.
    if (limit == 0) {
      return -1;
    } else if (limit != Integer.MIN_VALUE && byteCount > limit) {
      return limit;
    } else {
      return byteCount;
    }
  }

  public final void consumeLimit(long bytesRequested) {
    // A -1 from the wrapped stream means end of stream and is not counted against the cap.
    if (limit != Integer.MIN_VALUE && bytesRequested != -1) {
      limit -= bytesRequested;
    }
  }
}
