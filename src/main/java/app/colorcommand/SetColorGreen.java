/*
 * A single shared setColorGreen command: the private constructor passes GreenSetter.instance to
 * SetCommand, and commandName reports the name.
 */
package app.colorcommand;

public final class SetColorGreen extends SetCommand {
    public final static SetColorGreen instance = new SetColorGreen();

    private static final String name = "setColorGreen";

    private SetColorGreen() {
        super(GreenSetter.instance);
    }

    @Override
    public String commandName() {
        return name;
    }
    
}
