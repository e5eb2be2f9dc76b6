/*
 * Exposes data as a kotlinx Flow and updates it through a suspend-style Function2 transform.
 */
package app.store;

import kotlin.jvm.functions.Function2;

public interface DataStore {
   kotlinx.coroutines.flow.Flow getData();
   
   Object updateData(Function2 transform, kotlin.coroutines.Continuation continuation);
}
