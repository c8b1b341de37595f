/*
 * Caps how far the caller can read after mark. mark(n) sets a remaining allowance of n bytes,
 * reads and skips are trimmed to it, and they report end of stream once it reaches zero. reset
 * lifts the cap.
 */
package app.util.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LengthLimitingInputStream extends FilterInputStream {
  /**
   * Integer.MIN_VALUE means no cap is in force.
   */
  public int limit = Integer.MIN_VALUE;

  public LengthLimitingInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int read() throws IOException {
    if (getAvailable(1) == -1) {
      return -1;
    }

    int value = super.read();
    consume(1);

    return value;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long toSkip = getAvailable(byteCount);
    if (toSkip == -1) {
      return -1;
    }

    long skipped = super.skip(toSkip);
    consume(skipped);

    return skipped;
  }

  @Override
  public int available() throws IOException {
    if (limit == Integer.MIN_VALUE) {
      return super.available();
    } else {
      return Math.min(limit, super.available());
    }
  }

  @Override
  public void mark(int readLimit) {
    super.mark(readLimit);
    limit = readLimit;
  }

  @Override
  public void reset() throws IOException {
    super.reset();
    limit = Integer.MIN_VALUE;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int toRead = (int) getAvailable(byteCount);
    if (toRead == -1) {
      return -1;
    }

    int read = super.read(buffer, byteOffset, toRead);
    consume(read);

    return read;
  }

  /**
   * Returns -1 when the allowance is spent, otherwise the request trimmed to the allowance. After
   * mark(10) and 4 bytes read, limit is 6, so a 20-byte read asks the inner stream for 6.
   */
  public final long getAvailable(long request) {
    if (limit == 0) {
      return -1;
    } else if (limit == Integer.MIN_VALUE) {
      return request;
    } else {
      return request > limit ? (long) limit : request;
    }
  }

  public final void consume(long consumed) {
    // A -1 result (end of stream) leaves the allowance unchanged.
    if (limit != Integer.MIN_VALUE && consumed != -1) {
      limit -= (int) consumed;
    }
  }
}
