// Stand-in for Play services DataHolder (not served).
package com.google.android.gms.common.data;

/**
 * This stub holds no rows; the real DataHolder reads its cursor windows.
 */
public class DataHolder {
    public int getCount() { return 0; }
    public void close() {}
    public boolean getBoolean(String column, int row, int window) { return false; }
    public float getFloat(String column, int row, int window) { return 0; }
    public int getInteger(String column, int row, int window) { return 0; }
    public long getLong(String column, int row, int window) { return 0; }
    public String getString(String column, int row, int window) { return null; }
    public boolean hasColumn(String column) { return false; }
    public boolean hasNull(String column, int row, int window) { return true; }
    public int getWindowIndex(int row) { return 0; }
}
