/*
 * Holds one level object: a type name, an integer grid position and a string attribute map, built
 * from a space-separated line or from explicit arguments.
 */
package level.spec;

import java.util.HashMap;

public class ObjectSpec
{
	private int posX;
	private int posY;
	private String type;
	private HashMap attributes = new HashMap();

	// Parses "TYPE x y [key value]..."; on malformed input the type becomes "NULL"
	public ObjectSpec(String input)
	{
		try
		{
			String[] data = input.split(" ");
			type = data[0];
			posX = Integer.parseInt(data[1]);
			posY = Integer.parseInt(data[2]);

			// Tokens after the position are read as key/value pairs; an unpaired trailing token is
			// dropped.
			for (int i = 3; i + 1 < data.length; i += 2)
			{
				attributes.put(data[i], data[1 + i]);
			}
		}
		catch (Exception e)
		{
			type = "NULL";
		}
	}

	public ObjectSpec(String type, int x, int y, String... attributev)
	{
		this.type = type;
		posX = x;
		posY = y;

		int i = 0;

		while (i + 1 < attributev.length)
		{
			attributes.put(attributev[i], attributev[i + 1]);
			i += 2;
		}
	}

	public String getType()
	{
		return type;
	}

	public String getAttribute(String key)
	{
		return (String) attributes.get(key);
	}

	/**
	 * A missing value and a non-numeric one both give 0.
	 */
	public int getIntAttribute(String key)
	{
		String val = getAttribute(key);

		if (val == null)return 0;

		try
		{
			return Integer.parseInt(val);
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public int getX()
	{
		return posX;
	}

	public int getY()
	{
		return posY;
	}
}
