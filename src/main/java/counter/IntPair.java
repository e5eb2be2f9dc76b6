/*
 * Holds a pair of ints where only y changes after construction, by shifting or setting; x stays
 * fixed.
 */
package counter;

public class IntPair {
	private int x;
	private int y;

	public IntPair(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void shiftY(int v) {
		this.y += v;
	}

	/**
	 * Subtracts, so unshiftY(v) undoes shiftY(v).
	 */
	public void unshiftY(int y) {
		this.y -= y;
	}
	
	public int getX() {
		return this.x;
	}
	
	public int getY() {
		return this.y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
