/*
 * Marks each screen ready as soon as it is constructed.
 */
package app.base;

import element.Actor;

public abstract class BaseScreen extends Actor {

    public BaseScreen(){
        setReady(true);
    }

}
