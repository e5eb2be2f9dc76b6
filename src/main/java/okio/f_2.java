/*
 * Declares a byte source that is also an NIO ReadableByteChannel, offering reads of bytes, shorts,
 * ints and strings, a Charset-based read and an InputStream accessor; the fixed-width reads
 * declare EOFException.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface f_2 extends Source, ReadableByteChannel {
    byte[] E1(long count) throws EOFException;

    String G0(long count) throws EOFException;

    Buffer J();

    String a1(Charset charset);

    ByteString b0(long count) throws EOFException;

    void c2(long count) throws EOFException;

    long n2() throws EOFException;

    void q1(long count);

    InputStream q2();

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    byte[] s0();

    int u2(Options options);

    boolean w0();

    String y1() throws EOFException;
}
