/*
 * Declares a six-argument function type whose invoke method returns Object, typed as a Kotlin
 * Function.
 */
package app.callbacks;

import kotlin.Function;

/**
 * Description: Generic callback for 6 parameters.
 */

public interface Invoker6 extends Function {
    Object invoke(Object input1, Object input2,
                  Object input3, Object input4,
                  Object input5, Object input6);
}
