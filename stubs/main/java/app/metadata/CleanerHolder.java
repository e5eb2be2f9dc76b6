// Stand-in for the Drive holder of the parents-extra cleaner.
package app.metadata;

final class CleanerHolder {
    static final Cleaner cleaner = new ParentsExtraHolderKey();
}
