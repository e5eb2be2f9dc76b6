/*
 * Cleaner whose key is the constant parentsExtraHolder.
 */
package app.metadata;

final class ParentsExtraHolderKey implements Cleaner {
	@Override // app.metadata.Cleaner
	public final String getKey() {
		return "parentsExtraHolder";
	}
}
