// Stand-in for the Kotlin file read/write facade part (FilesKt__FileReadWriteKt).
package fileio;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.io.FilesKt;

abstract class FileReadWrite {
    static List readLines(File f, Charset cs, int mask, Object marker) { return FilesKt.readLines(f, cs); }
    static String readFileToString(File f, Charset cs, int mask, Object marker) { return FilesKt.readText(f, cs); }
    static void writeByteArrayToFile(File f, byte[] data) { FilesKt.writeBytes(f, data); }
    static void writeStringToFile(File f, String s, Charset cs, int mask, Object marker) { FilesKt.writeText(f, s, cs); }
}
