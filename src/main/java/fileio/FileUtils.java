/*
 * Static helpers that pass each call on with its arguments unchanged. Reading and writing go to
 * FileReadWrite, and directory copying and path resolution go to FileUtilsBase. The helpers return
 * those results and let their exceptions pass through.
 */
package fileio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public abstract class FileUtils extends FileUtilsBase {

	public static List readLines(File f, Charset charset, int startRange, Object endRange) throws FileNotFoundException {
		return FileReadWrite.readLines(f, charset, startRange, endRange);
	}

	public static String readFileToString(File file, Charset charset, int startRange, Object endRange) {
		return FileReadWrite.readFileToString(file, charset, startRange, endRange);
	}

	public static void writeByteArrayToFile(File file, byte[] data) throws IOException {
		FileReadWrite.writeByteArrayToFile(file, data);
	}

	public static void writeStringToFile(File file, String data, Charset charset, int startRange, Object endRange) throws IOException {
		FileReadWrite.writeStringToFile(file, data, charset, startRange, endRange);
	}

	/**
	 * The FileUtilsBase qualifier matters here. An unqualified call with these arguments would
	 * resolve to this class's own copyDirectory and recurse into itself.
	 */
	public static File copyDirectory(File src, File dest, boolean overwrite, int bufferSize, int flags, Object o) throws IOException {
		return FileUtilsBase.copyDirectory(src, dest, overwrite, bufferSize, flags, o);
	}

	public static File resolveFile(File baseFile, String fileName) {
		return FileUtilsBase.resolveFile(baseFile, fileName);
	}
}
