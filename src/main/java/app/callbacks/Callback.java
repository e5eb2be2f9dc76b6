package app.callbacks;

import kotlin.Function;

/**
 * Description: Generic callback.
 */

public interface Callback extends Function {
}
