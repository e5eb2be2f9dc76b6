// Stand-in for the DivKit size unit.
package units;

public enum Unit { PX, SP, DP }
