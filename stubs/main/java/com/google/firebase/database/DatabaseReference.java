// Stand-in for Firebase's DatabaseReference: reads and writes one path of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        // Leading or doubled slashes become empty keys here; the real database drops such
        // segments.
        this.keys = path.split("/");
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(db, String.join("/", keys) + "/" + path);
    }

    public Task<Void> setValue(Object value) {
        synchronized (db) {
            Map<String, Object> node = db.root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            Object stored = copy(value);
            if (stored == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], stored);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            child(e.getKey()).setValue(e.getValue());
        }
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Delivered at once on this thread; real Firebase calls back later.
        listener.onDataChange(new DataSnapshot(read()));
    }

    public void runTransaction(Transaction.Handler handler) {
        Transaction.Result result;
        synchronized (db) {
            MutableData data = new MutableData(read());
            // One call and no retry; real Firebase may call doTransaction again, first with local
            // or null data.
            result = handler.doTransaction(data);
            if (result.success) {
                setValue(data.value);
            }
        }
        handler.onComplete(null, result.success, new DataSnapshot(read()));
    }

    private Object read() {
        synchronized (db) {
            Object node = db.root;
            for (String key : keys) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return copy(node);
        }
    }

    /** Copies a value the way the database stores it: whole numbers as Long, maps as HashMap. */
    private static Object copy(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = copy(e.getValue());
                if (v != null) {
                    map.put(e.getKey().toString(), v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        return value;
    }
}
