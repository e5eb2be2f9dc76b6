package app.callbacks;

import functions.FunctionType;

/**
 * Description: Generic callback for 5 parameters.
 */

public interface Handler5 extends FunctionType {
    Object apply(Object input1, Object input2,
                 Object input3, Object input4,
                 Object input5);
}
