// Stand-in for Play services Releasable.
package lifecycle;

public interface Releasable {
    void release();
}
