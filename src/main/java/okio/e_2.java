/*
 * Declares a byte sink that is also an NIO WritableByteChannel; its write methods return e_2, so
 * calls can be chained.
 */
package okio;

import java.nio.channels.WritableByteChannel;

public interface e_2 extends Sink, WritableByteChannel {
    Buffer J();

    e_2 N1(ByteString data);

    e_2 V0(String text);

    @Override
    void flush();

    long i1(Source input);

    e_2 j1(long value);

    e_2 write(byte[] data);

    e_2 write(byte[] data, int offset, int count);

    e_2 writeByte(int value);

    e_2 writeInt(int value);

    e_2 writeShort(int value);
}
