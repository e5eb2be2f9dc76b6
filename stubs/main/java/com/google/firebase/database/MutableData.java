// Stand-in for Firebase's MutableData: the value a transaction reads and replaces.
package com.google.firebase.database;

public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        if (value instanceof Number && type == Integer.class) {
            return type.cast(((Number) value).intValue());
        }
        // A plain cast, so asking for Double from a Long throws here; real Firebase converts
        // numbers.
        return type.cast(value);
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
