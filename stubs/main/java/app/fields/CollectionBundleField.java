// Stand-in for a Drive collection metadata field base.
package app.fields;

import java.util.Collection;

public abstract class CollectionBundleField extends BundleField {
    protected CollectionBundleField(String name, Collection fields, Collection extra, int version) { super(name, fields, extra, version); }
}
