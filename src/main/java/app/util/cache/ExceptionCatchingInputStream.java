/*
 * Wraps an InputStream so that read and skip do not throw. An IOException is stored, and the call
 * reports end of stream (-1) or zero bytes skipped. Callers obtain an instance from a shared pool,
 * read from it, and check getException to tell a real end of stream from a failure. They then
 * release the instance back to the pool.
 */
package app.util.cache;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class ExceptionCatchingInputStream extends InputStream {
    /**
     * Accessed only inside blocks synchronized on the queue itself.
     */
    public static final Queue<ExceptionCatchingInputStream> POOL = Util.createQueue(0);

    public static ExceptionCatchingInputStream obtain(InputStream toWrap) {
        ExceptionCatchingInputStream result;
        synchronized (POOL) {
            result = POOL.poll();
        }
        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }

        result.setWrapped(toWrap);
        return result;
    }

    public InputStream wrapped;
    /**
     * Set by the most recent failing read or skip and kept until release; a later successful read
     * does not clear it.
     */
    public IOException exception;

    public void setWrapped(InputStream toWrap) {
        this.wrapped = toWrap;
    }

    @Override
    public int read() {
        int result = -1;
        try {
            result = wrapped.read();
        } catch (IOException e) {
            this.exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int result = -1;
        try {
            result = wrapped.read(buffer);
        } catch (IOException e) {
            this.exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int result = -1;
        try {
            result = wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.exception = e;
        }
        return result;
    }

    @Override
    public long skip(long byteCount) {
        long result = 0;
        try {
            result = wrapped.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
        }
        return result;
    }

    /**
     * Unlike the read methods, available, close, mark and reset pass IOExceptions straight
     * through.
     */
    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    public IOException getException() {
        return exception;
    }

    /**
     * Clears the stored exception and drops the wrapped stream without closing it, then pools this
     * instance. It must not be used afterwards, because obtain may hand it to another caller.
     */
    public void release() {
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }
}
