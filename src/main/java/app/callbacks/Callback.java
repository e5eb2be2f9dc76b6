package app.callbacks;

import functions.FunctionType;

/**
 * Description: Generic callback.
 */

public interface Callback extends FunctionType {
}
