/*
 * Converts values to and from streams in suspend style: readFrom may throw CorruptionException,
 * writeTo may throw IOException, and getDefaultValue is a plain call.
 */
package app.store;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface DataSerializer {
   Object getDefaultValue();
   
   Object readFrom(InputStream input, kotlin.coroutines.Continuation continuation) throws CorruptionException;
   
   Object writeTo(Object value, OutputStream output, kotlin.coroutines.Continuation continuation) throws IOException;
}
