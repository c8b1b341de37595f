/*
 * Checks the single-byte read of ExpectedLengthInputStream. Reading exactly the expected length of
 * zero bytes must end with -1, not an error. A source that ends one byte short must throw
 * IOException on the read that finds its end.
 */
package app.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExpectedLengthInputStreamTest {

    @Test
    public void byteByByteReadsCountBytesNotTheirValues() throws IOException {
        // a whole stream of zero bytes ends without an error
        InputStream whole = ExpectedLengthInputStream.obtain(new ByteArrayInputStream(new byte[]{0, 0}), 2);
        assertEquals(0, whole.read());
        assertEquals(0, whole.read());
        assertEquals(-1, whole.read());
        // a short one fails at its end
        InputStream cut = ExpectedLengthInputStream.obtain(new ByteArrayInputStream(new byte[]{100}), 2);
        // One of the two expected bytes has arrived and the source is now empty, so the next read
        // must throw instead of returning -1.
        assertEquals(100, cut.read());
        try {
            cut.read();
            fail("a stream one byte short passed");
        } catch (IOException expected) {
        }
    }
}
