/*
 * Three suspend-style steps that each take a trailing Continuation; shouldMigrate and migrate also
 * receive the current data.
 */
package app.store;

public interface DataMigration {
   Object cleanUp(kotlin.coroutines.Continuation continuation);
   
   Object migrate(Object currentData, kotlin.coroutines.Continuation continuation);
   
   Object shouldMigrate(Object currentData, kotlin.coroutines.Continuation continuation);
}
