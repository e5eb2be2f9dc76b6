// Stand-in for the Kotlin file utils facade part (FilesKt__UtilsKt).
package fileio;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

public abstract class FileUtilsBase {
    static File copyDirectory(File src, File dest, boolean overwrite, int bufferSize, int mask, Object marker) throws IOException {
        // Mask and marker are ignored here; Kotlin's default-argument form uses the mask bits to
        // apply defaults.
        return FilesKt.copyTo(src, dest, overwrite, bufferSize);
    }

    static File resolveFile(File base, String name) { return FilesKt.resolve(base, name); }
}
