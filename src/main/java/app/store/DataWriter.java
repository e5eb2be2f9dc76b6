package app.store;

import app.callbacks.p_2;

public interface DataWriter {
   /**
    * Takes a transform function to apply, not the finished value to write.
    */
   Object write(p_2 transformFunction, o6.d_2 continuation);
}
