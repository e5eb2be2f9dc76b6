/*
 * A single shared setColorRed command: the private constructor passes RedSetter.instance to
 * SetCommand, and commandName reports the name.
 */
package app.colorcommand;

public final class SetColorRed extends SetCommand  {
    public final static SetColorRed instance = new SetColorRed();

    private static final String name = "setColorRed";

    private SetColorRed() {
        super(RedSetter.instance);
    }

    @Override
    public String commandName() {
        return name;
    }
    
}
