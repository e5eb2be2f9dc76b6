/*
 * Declares no members of its own; everything it provides comes from Vec2.
 */
package tls.api;

import math.Vec2;

public interface TlsPlatformApi extends Vec2 {
}
