/*
 * Holds the four integers of an AREA line, read from its first four words in x, y, width, height
 * order. A missing or non-numeric word throws while parsing.
 */
package leveldata;

/**
 * A board sub-region in cells, from a level line "AREA x y width height".
 */
public class Area
{
	private int x, y, width, height;

	public Area(DataLine line)
	{
		x = line.getInt(0);
		y = line.getInt(1);
		width = line.getInt(2);
		height = line.getInt(3);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
