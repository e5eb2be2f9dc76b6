/*
 * Wraps one row of a DataHolder. The constructor fixes the row and its window index through
 * setRow, and each typed getter passes both to the holder for the named column. Two rows are equal
 * when they share row, window index and the same holder instance.
 */
package app.data;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

import util.Checks;
import util.ObjectUtil;

/**
 * Base helper for wrapping a single row inside a {@link DataHolder}.
 */
public abstract class DataRow {
 
    protected int row;
    /**
     * Looked up once in setRow from holder.getWindowIndex and reused by every getter.
     */
    private int windowIndex;
    protected final DataHolder holder;
 
    public DataRow(DataHolder holder, int recordNumber) {
        this.holder = Checks.checkNotNull(holder);
        setRow(recordNumber);
    }
 
    protected boolean getBoolean(String column) {
        return holder.getBoolean(column, row, windowIndex);
    }
 
    protected float getFloat(String column) {
        return holder.getFloat(column, row, windowIndex);
    }
 
    protected int getInt(String column) {
        return holder.getInteger(column, row, windowIndex);
    }
 
    protected long getLong(String column) {
        return holder.getLong(column, row, windowIndex);
    }
 
    protected String getString(String column) {
        return holder.getString(column, row, windowIndex);
    }
 
    @Override
    public boolean equals(Object object) {
        if (object instanceof DataRow) {
            DataRow other = (DataRow) object;
            // The holder is compared by identity, so the same position in two distinct holders is
            // not equal; hashCode hashes the same three fields to stay consistent.
            if (ObjectUtil.equal(other.row, row) && ObjectUtil.equal(other.windowIndex, windowIndex) && other.holder == holder) {
                return true;
            }
        }
        return false;
    }
 
    public boolean hasColumn(String column) {
        return holder.hasColumn(column);
    }
 
    protected boolean isNull(String column) {
        return holder.hasNull(column, row, windowIndex);
    }
 
    protected Uri getUri(String column) {
        String uri = holder.getString(column, row, windowIndex);
        // A null stored string gives a null Uri without calling parse.
        return uri == null ? null : Uri.parse(uri);
    }
 
    @Override
    public int hashCode() {
        return ObjectUtil.hash(row, windowIndex, holder);
    }
 
    protected final void setRow(int row) {
        // Accepts 0 to getCount() minus 1; with 5 rows, index 5 is rejected before row or window
        // index change.
        Checks.checkArgument(row >= 0 && row < holder.getCount());
        this.row = row;
        this.windowIndex = holder.getWindowIndex(this.row);
    }
}
