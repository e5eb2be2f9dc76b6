package app.store;

/**
 * Every method takes a continuation last and returns a plain Object.
 */
public interface DataMigration {
   Object cleanUp(o6.d_2 continuation);
   
   Object migrate(Object currentData, o6.d_2 continuation);
   
   Object shouldMigrate(Object currentData, o6.d_2 continuation);
}
