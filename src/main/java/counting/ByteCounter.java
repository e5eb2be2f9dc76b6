/*
 * Discards written bytes and only tallies them, so output size can be measured by writing here and
 * reading getCount.
 */
package counting;

import java.io.OutputStream;

final class ByteCounter extends OutputStream {
    private long count = 0;

    long getCount() { return count; }

    @Override
    public void write(byte[] b, int off, int len) {
        // Checks the range first; off + len < 0 catches int overflow.
        if (off < 0 || off > b.length || len < 0 ||
                off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }

    @Override
    public void write(int b) { count++; }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }
}
