// Stand-in for the Play Games internal callbacks base.
package games.callbacks;

public abstract class GamesCallbacks {
}
