/*
 * Passes reads through to another stream while counting bytes. It turns an early end of stream
 * into an IOException when fewer bytes arrived than expectedLength.
 */
package app.util.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {

    public final long expectedLength;

    public int bytesRead;


    public static InputStream obtain(InputStream other, long expectedLength) {
        return new ExpectedLengthInputStream(other, expectedLength);
    }

    public ExpectedLengthInputStream(InputStream other, long expectedLength) {
        super(other);
        this.expectedLength = expectedLength;
    }


    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the inner stream says it has.
        // With 100 expected, 40 read and 10 available, this returns 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    /**
     * Adds a non-negative count to bytesRead. A negative count (end of stream) throws while bytes
     * are still owed: with 100 expected and 60 read, a -1 throws with "expected: 100, but read:
     * 60".
     */
    public final int updateBytesRead(int numBytesRead) throws IOException {
        if (numBytesRead >= 0) {
            bytesRead += numBytesRead;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength + ", but read: " + bytesRead);
        }

        return numBytesRead;
    }

    @Override
    public synchronized int read() throws IOException {
        // The single-byte read returns the byte's value, so one byte (or end of stream) is counted.
        int value = super.read();
        updateBytesRead(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0 /*offset*/, buffer.length /*byteCount*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        return updateBytesRead(super.read(buffer, offset, byteCount));
    }
}
