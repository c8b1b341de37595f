/*
 * Recycles 64 KiB byte buffers: getBytes takes a pooled buffer or allocates a new one, and
 * releaseBytes returns it to the pool. The queue is guarded by synchronizing on the queue itself.
 */
package app.util.cache;

import android.util.Log;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class ByteArrayPool {
    private static final String TAG = "ByteArrayPool";

    public static final ByteArrayPool INSTANCE = new ByteArrayPool();

    public static ByteArrayPool getInstance() {
        return INSTANCE;
    }

    public final Queue<byte[]> pool = Util.createQueue(0);

    public byte[] getBytes() {
        byte[] result;
        synchronized (pool) {
            result = pool.poll();
        }

        if (result == null) {
            // Buffers are not cleared, so a reused buffer still holds its earlier contents.
            result = new byte[65536];
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Created temp bytes");
            }
        }

        return result;
    }

    public boolean releaseBytes(byte[] bytes) {
        // Arrays of any other length are refused, and at most 32 buffers (2 MiB) are kept. A
        // refused buffer returns false.
        if (bytes.length != 65536) {
            return false;
        }

        boolean accepted = false;
        synchronized (pool) {
            if (pool.size() < 32) {
                accepted = true;
                pool.offer(bytes);
            }
        }

        return accepted;
    }
}
