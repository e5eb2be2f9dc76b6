/*
 * Keyed object; FieldRegistry indexes cleaners by the string getKey returns.
 */
package app.metadata;

public interface Cleaner {
	String getKey();
}
