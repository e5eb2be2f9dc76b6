/*
 * Base for buffers backed by a DataHolder. The count comes from the holder, iteration reads
 * elements through get(position) via DataBufferIterator, and close and release both close the
 * holder.
 */
package app.data;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
 
    protected final DataHolder holder;
 
    protected AbstractDataBuffer(DataHolder dataHolder) {
        this.holder = dataHolder;
    }
 
    @Override
    public final void close() {
        release();
    }
 
    @Override
    public int getCount() {
        // A null holder reads as an empty buffer, so iteration yields nothing.
        return holder == null ? 0 : holder.getCount();
    }
 
    @Override
    public Iterator<T> iterator() {
        return new DataBufferIterator<>(this);
    }
 
    @Override
    public void release() {
        if (holder != null) {
            holder.close();
        }
    }
}
