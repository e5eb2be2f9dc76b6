/*
 * Parses a level's text in one pass into keyword lines, AREA regions and grid object specs. A flag
 * tracks whether the scanner is inside a GRID block. There the same row text goes to ObjectSpec,
 * and elsewhere it becomes a DataLine. Lookups then scan the keyword lines in file order.
 */
package leveldata;

import level.spec.ObjectSpec;

import java.util.ArrayList;

/**
 * One level parsed from its text: one keyword line each (LEVEL, GRAVITY, WIDTH, HEIGHT,
 * SCORE_NEEDED, SCORE, SCORE_COEF star percent, TURNS, TYPES_TO_COMPLETE, GEM_TYPES, COLLECT_GEM
 * color amount, AREA x y w h), then GRID ... END_GRID with one ObjectSpec line "TYPE x y [KEY VALUE]..."
 * per object. Blank lines are skipped; a line END_LEVEL, if present, ends the level. A keyword
 * line may repeat; getLine gives the first, getLines all of them. The pack files give every level
 * GRAVITY, WIDTH, HEIGHT, SCORE_NEEDED (1: reaching SCORE wins; 0: the object goals do), SCORE,
 * SCORE_COEF 2 and 3, TURNS and GEM_TYPES; a level with no objects has no GRID block.
 */
public class LevelData
{
	private ArrayList lines = new ArrayList();
	private ArrayList objects = new ArrayList();
	private ArrayList areas = new ArrayList();

	public LevelData(String text)
	{
		boolean inGrid = false;

		// Splits on LF or CRLF, so texts with either line ending parse the same way.
		for (String row : text.split("\r?\n"))
		{
			String line = row.trim();

			if (line.isEmpty())continue;
			if (line.equals("END_LEVEL"))break;

			if (inGrid)
			{
				// Every row inside the block except END_GRID goes to ObjectSpec, even one that
				// looks like a keyword line.
				if (line.equals("END_GRID"))inGrid = false;
				else objects.add(new ObjectSpec(line));
			}
			else if (line.equals("GRID"))
			{
				inGrid = true;
			}
			else
			{
				// Words split on runs of whitespace. The first becomes the key and the rest are
				// copied into their own array, so a bare key gets an empty array.
				String[] words = line.split("\\s+");
				String[] rest = new String[words.length - 1];
				System.arraycopy(words, 1, rest, 0, rest.length);
				DataLine data = new DataLine(words[0], rest);

				// AREA lines go only to areas, so getLine("AREA") always returns null.
				if (words[0].equals("AREA"))areas.add(new Area(data));
				else lines.add(data);
			}
		}
	}

	// null when the level has no such line
	public DataLine getLine(String key)
	{
		for (int i = 0; i < lines.size(); i++)
		{
			if (((DataLine) lines.get(i)).getKey().equals(key))return (DataLine) lines.get(i);
		}
		return null;
	}

	public ArrayList getLines(String key)
	{
		ArrayList found = new ArrayList();

		for (int i = 0; i < lines.size(); i++)
		{
			if (((DataLine) lines.get(i)).getKey().equals(key))found.add(lines.get(i));
		}
		return found;
	}

	public DataLine getGoal(String key)
	{
		return getLine(key);
	}

	public ArrayList getObjects()
	{
		// Returns the instance's own list, not a copy.
		return objects;
	}

	public ArrayList getAreas()
	{
		return areas;
	}
}
