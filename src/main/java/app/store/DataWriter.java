/*
 * A single suspend-style write that takes a Function2 transform and a trailing Continuation.
 */
package app.store;

import kotlin.jvm.functions.Function2;

public interface DataWriter {
   Object write(Function2 transformFunction, kotlin.coroutines.Continuation continuation);
}
