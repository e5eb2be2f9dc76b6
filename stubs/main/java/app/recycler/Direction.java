// Stand-in for the DivKit scroll direction.
package app.recycler;

public enum Direction { PREVIOUS, NEXT }
