// Stand-in for an SDK value type (opaque).
package math;

public interface Vec2 {
}
