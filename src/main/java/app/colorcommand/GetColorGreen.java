/*
 * A single shared getColorGreen command: the private constructor passes GreenGetter.instance to
 * GetCommand, and commandName reports the name.
 */
package app.colorcommand;

public final class GetColorGreen extends GetCommand {
    public final static GetColorGreen instance = new GetColorGreen();

    private static final String name = "getColorGreen";

    private GetColorGreen() { 
        super(GreenGetter.instance);
    }

    @Override
    public String commandName() {
        return name;
    }
    
}
