// Stand-in for the DivKit colour setter function base.
package app.colorcommand;

public abstract class SetCommand {
    SetCommand(Object setter) {}

    public abstract String commandName();
}
