/*
 * Declares a five-argument function type that returns Object and can be used wherever a Kotlin
 * Function is expected.
 */
package app.callbacks;

import kotlin.Function;

/**
 * Description: Generic callback for 5 parameters.
 */

public interface Handler5 extends Function {
    Object apply(Object input1, Object input2,
                 Object input3, Object input4,
                 Object input5);
}
