/*
 * Wraps a private item list. drainItems checks the type of the last element with Casts.checkCast,
 * and only when the list is not empty.
 */
package ui.resources;

import casting.Casts;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

final class PendingQueue {
    private final ArrayList items = new ArrayList();

    public PendingQueue() {}

    public final void drainItems() {
        // getLastIndex gives size minus 1, which is -1 for an empty list.
        int j = CollectionsKt.getLastIndex(this.items);
        if (-1 < j) {
            Casts.checkCast(this.items.get(j));
            throw null;
        }
    }
}
