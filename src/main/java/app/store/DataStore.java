package app.store;

import app.callbacks.p_2;

public interface DataStore {
   /**
    * Data comes back as a kotlinx flow, not as a single value.
    */
   kotlinx.coroutines.flow.f_2 getData();
   
   Object updateData(p_2 transform, o6.d_2 continuation);
}
