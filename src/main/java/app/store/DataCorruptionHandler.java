package app.store;

public interface DataCorruptionHandler {
   /**
    * Receives the CorruptionException raised when a read fails, as readFrom declares.
    */
   Object handleCorruption(CorruptionException corruptionException, o6.d_2 continuation);
}
