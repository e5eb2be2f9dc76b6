// Stand-in for the DivKit colour getter function base.
package app.colorcommand;

public abstract class GetCommand {
    GetCommand(Object getter) {}

    public abstract String commandName();
}
