// Stand-in for a Drive metadata field interface.
package app.fields;

public interface FieldDescriptor {
    String getName();
}
