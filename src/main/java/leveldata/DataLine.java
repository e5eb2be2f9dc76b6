/*
 * Pairs a line's key with the words after it and gives typed access to them.
 */
package leveldata;

/**
 * One keyword line of a level text, "KEY word word...". Indices count the words after the key.
 */
public class DataLine
{
	private String key;
	private String[] words;

	public DataLine(String key, String[] words)
	{
		this.key = key;
		this.words = words;
	}

	public String getKey()
	{
		return key;
	}

	public int size()
	{
		return words.length;
	}

	public String getString(int i)
	{
		return words[i];
	}

	public int getInt(int i)
	{
		// Throws NumberFormatException for a non-numeric word and an index exception past the last
		// word.
		return Integer.parseInt(words[i]);
	}

	public int intValue()
	{
		return getInt(0);
	}

	// A goal is a keyword line read for its first number, e.g. getGoal("SCORE").
	public int getValue()
	{
		return getInt(0);
	}
}
