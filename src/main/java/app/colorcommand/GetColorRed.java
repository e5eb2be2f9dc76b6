/*
 * A single shared getColorRed command: the private constructor passes RedGetter.instance to
 * GetCommand, and commandName reports the name.
 */
package app.colorcommand;

public final class GetColorRed extends GetCommand{
    public final static GetColorRed instance = new GetColorRed();

    private static final String name = "getColorRed";

    private GetColorRed() { 
        super(RedGetter.instance);
    }

    @Override
    public String commandName() {
        return name;
    }
    
}
