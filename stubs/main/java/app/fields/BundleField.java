// Stand-in for a Drive metadata field base.
package app.fields;

import android.os.Bundle;

import java.util.Collection;

public abstract class BundleField implements FieldDescriptor {
    private final String name;

    protected BundleField(String name, int version) { this.name = name; }

    protected BundleField(String name, Collection fields, Collection extra, int version) { this.name = name; }

    public final String getName() { return name; }

    protected abstract Object readValue(Bundle bundle);
}
