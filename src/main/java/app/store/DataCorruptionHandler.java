/*
 * Handles a CorruptionException in Kotlin suspend style: a trailing Continuation and an Object
 * result.
 */
package app.store;

public interface DataCorruptionHandler {
   Object handleCorruption(CorruptionException corruptionException, kotlin.coroutines.Continuation continuation);
}
