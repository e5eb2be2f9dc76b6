// Stand-in for a Drive value metadata field base.
package app.fields;

public abstract class ValueBundleField extends BundleField {
    protected ValueBundleField(String name, int version) { super(name, version); }
}
