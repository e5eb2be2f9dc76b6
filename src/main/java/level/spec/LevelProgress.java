/*
 * Tracks a level's goals as counters: type counters keyed by codes 2 to 17 and gem counters keyed
 * by colors 0 to 5, each an IntPair whose X is the key and Y the amount. The LevelData constructor
 * reads TYPES_TO_COMPLETE to decide which object types count and adds to a type's counter for each
 * matching object. It then reads the COLLECT_GEM lines into the gem counters and replaces counter
 * 12 with an open-cell count. goalTypes and goalColors record which keys were given a goal, while
 * getRemaining counts the counters still above zero.
 */
package level.spec;

import codes.TypeCodes;
import app.core.Prefs;
import counter.IntPair;
import leveldata.Area;
import leveldata.DataLine;
import leveldata.LevelData;

import java.util.ArrayList;

public class LevelProgress
{
	/**
	 * One IntPair per type code from 2 to 17; every lookup scans for a matching X instead of
	 * indexing.
	 */
	private ArrayList typeCounters = new ArrayList();
	/**
	 * Entry i has X equal to i, which lets collectGem index by color directly.
	 */
	private ArrayList gemCounters = new ArrayList();
	private ArrayList goalTypes = new ArrayList();
	private ArrayList goalColors = new ArrayList();
	// false when every type counts, true when only requiredTypes count
	private boolean onlyRequired = false;
	/**
	 * Type codes named in TYPES_TO_COMPLETE, duplicates possible; read only when onlyRequired is
	 * true.
	 */
	private ArrayList requiredTypes = new ArrayList();

	public LevelProgress()
	{
		initCounters();
	}

	/**
	 * Returns pw*ph minus every object overlapping the rectangle as a 1x1 cell whose type is
	 * FILLER, EMPTY or STONE; a 3x2 rectangle holding one FILLER and one STONE gives 6 - 2 = 4.
	 */
	private int countOpenCells(LevelData data, int px, int py, int pw, int ph)
	{
		int area = (pw * ph);
		int fillerCount = 0;
		int stoneCount = 0;

		for (int m = 0; m < data.getObjects().size(); m++)
		{
			ObjectSpec spec = (ObjectSpec) data.getObjects().get(m);

			if (Prefs.overlaps(px, py, pw, ph, spec.getX(), spec.getY(), 1.0F, 1.0F))
			{
				String thing = spec.getType();
				switch (thing)
				{
					case "FILLER":
						fillerCount++;
						break;
					case "EMPTY":
					case "STONE":
						stoneCount++;
						break;
				}
			}
		}

		area -= stoneCount;
		area -= fillerCount;

		return area;
	}

	/**
	 * Acts only if completeTypes left counter 12 above zero, then overwrites it with the open
	 * cells of the whole WIDTH by HEIGHT board when there are no areas. Otherwise it uses the
	 * summed open cells of each area that overlaps at least one FILLER object. An exception is
	 * printed instead of thrown.
	 */
	private void countFillerArea(LevelData data)
	{
		try
		{
			if (getTypeCount(12) > 0)
			{
				if (data.getAreas().size() == 0)
				{
					setCount(12, countOpenCells(data, 0, 0, data.getLine("WIDTH").intValue(), data.getLine("HEIGHT").intValue()));
				}
				else
				{
					int total = 0;

					for (int m = 0; m < data.getAreas().size(); m++)
					{
						Area check = (Area) data.getAreas().get(m);
						boolean contains = false;

						for (int i = 0; i < data.getObjects().size(); i++)
						{
							if (((ObjectSpec) data.getObjects().get(i)).getType().equals("FILLER"))
							{
								ObjectSpec fillSpec = (ObjectSpec) data.getObjects().get(i);

								if (Prefs.overlaps(check.getX(), check.getY(), check.getWidth(), check.getHeight(), fillSpec.getX(), fillSpec.getY(), 1.0F, 1.0F))
								{
									contains = true;
								}
							}
						}

						if (contains)
						{
							total += countOpenCells(data, check.getX(), check.getY(), check.getWidth(), check.getHeight());
							System.out.println("CONTAINS " + m + " " + total);
						}
					}

					setCount(12, total);
				}
			}
		}
		catch(Exception e)
		{
				e.printStackTrace();
		}
	}

	private void collectGems(LevelData data)
	{
		// Each COLLECT_GEM line gives a color then an amount; a later line for the same color
		// overwrites the earlier amount.
		ArrayList collectGems = data.getLines("COLLECT_GEM");

		for (int i = 0; i < collectGems.size(); i++)
		{
			int color = ((DataLine) collectGems.get(i)).getInt(0);
			int amount = ((DataLine) collectGems.get(i)).getInt(1);
			collectGem(color, amount);
		}
	}

	private void parseTypes(DataLine data)
	{
		// With no TYPES_TO_COMPLETE line onlyRequired stays false, so every type counts.
		if (data == null)return;

		String first = data.getString(0);

		// NULL restricts counting to an empty list, so no type goals come from objects; any other
		// first word is itself a type name, which is why the loop starts at index 0.
		switch (first)
		{
			case "ALL":
				onlyRequired = false;
				break;
			case "NULL":
				onlyRequired = true;
				break;
			default:
				onlyRequired = true;

				for (int i = 0; i < data.size(); i++)
				{
					String type = data.getString(i);
					int code = TypeCodes.codeForName(type);
					requiredTypes.add(code);
				}
				break;
		}
	}

	/**
	 * Calls setTypeValue(code, 1) once per counted object, so a type's counter moves once for each
	 * object of that type; codes with no counter still become goal types.
	 */
	private void completeTypes(LevelData data)
	{
		ArrayList levelObjects = data.getObjects();

		for (int p = 0; p < levelObjects.size(); p++)
		{
			String type = ((ObjectSpec)levelObjects.get(p)).getType();
			int code = TypeCodes.codeForName(type);
			if (!onlyRequired ||  requiredTypes.contains(code))
				setTypeValue(code, 1);
		}
	}

	/**
	 * Must run before load, since every setter finds counters by scanning these lists.
	 */
	private void initCounters()
	{
		for (int i = 2; i <= 17; i++)
		{
			typeCounters.add(new IntPair(i, 0));
		}

		for (int i = 0; i < 6; i++)
		{
			gemCounters.add(new IntPair(i, 0));
		}
	}

	/**
	 * The type is added to goalTypes even when no counter has that code.
	 */
	public void setTypeValue(int type, int value)
	{
		for (int i = 0; i < typeCounters.size(); i++)
		{
			if (((IntPair) typeCounters.get(i)).getX() == type)
			{
				((IntPair) typeCounters.get(i)).shiftY(value);
			}

			if (!goalTypes.contains(type))
			{
				goalTypes.add(type);
			}
		}
	}

	/**
	 * Counts goal entries, not open counters, so it does not drop when counters reach zero or are
	 * reset.
	 */
	public int getGoalCount()
	{
		return (getGoalColors().size() + getGoalTypes().size());
	}

	public ArrayList getGoalColors()
	{
		return goalColors;
	}

	public int getTypeTotal()
	{
		int type = 0;

		for (int i = 0; i < typeCounters.size(); i++)
		{
			type += ((IntPair) typeCounters.get(i)).getY();
		}

		return type;
	}

	public int countNonZeroTypes()
	{
		int count = 0;

		for (int i = 0; i < typeCounters.size(); i++)
		{
			if (((IntPair) typeCounters.get(i)).getY() > 0)
			{
				count++;
			}
		}

		return count;
	}

	public final ArrayList getTypeCounters()
	{
		return typeCounters;
	}

	/**
	 * load must come before countFillerArea, which only acts when completeTypes has already given
	 * counter 12 a value.
	 */
	public LevelProgress(LevelData data)
	{
		initCounters();
		load(data);
		countFillerArea(data);
	}

	/**
	 * Returns 0 both for a code with no counter and for a counter at zero.
	 */
	public int getTypeCount(int type)
	{
		for (int i = 0; i < typeCounters.size(); i++)
		{
			if (((IntPair) typeCounters.get(i)).getX() == type)
			{
				return ((IntPair) typeCounters.get(i)).getY();
			}
		}

		return 0;
	}

	/**
	 * Counts counters above zero, not their sum: two gem colors and one type outstanding give 3.
	 */
	public int getRemaining()
	{
		return (countNonZeroGems() + countNonZeroTypes());
	}

	public ArrayList getGemCounters()
	{
		return gemCounters;
	}

	public int countNonZeroGems()
	{
		int count = 0;

		for (int i = 0; i < gemCounters.size(); i++)
		{
			if (((IntPair) gemCounters.get(i)).getY() > 0)
			{
				count++;
			}
		}

		return count;
	}

	public ArrayList getGoalTypes()
	{
		return goalTypes;
	}

	public void load(LevelData data)
	{
		DataLine types = data.getLine("TYPES_TO_COMPLETE");

		parseTypes(types);
		collectGems(data);
		completeTypes(data);
	}

	public boolean isComplete()
	{
		return (getRemaining() == 0);
	}

	/**
	 * Clears the values only. The goal lists keep their entries.
	 */
	public void resetCounters()
	{
		for (int i = 0; i < typeCounters.size(); i++)
		{
			((IntPair) typeCounters.get(i)).setY(0);
		}

		for (int i = 0; i < gemCounters.size(); i++)
		{
			((IntPair) gemCounters.get(i)).setY(0);
		}
	}

	/**
	 * Overwrites whatever completeTypes accumulated; an unknown code changes no counter but still
	 * becomes a goal type.
	 */
	public void setCount(int type, int count)
	{
		for (int i = 0; i < typeCounters.size(); i++)
		{
			if (((IntPair) typeCounters.get(i)).getX() == type)
			{
				((IntPair) typeCounters.get(i)).setY(count);
			}

			if (!goalTypes.contains(type))
			{
				goalTypes.add(type);
			}
		}
	}

	/**
	 * The type must be 0..5, or get throws. A count of zero clears the counter but does not remove
	 * an earlier entry from goalColors.
	 */
	public void collectGem(int type, int count)
	{
		((IntPair) gemCounters.get(type)).setY(count);

		if (count > 0 && !goalColors.contains(type))
		{
			goalColors.add(type);
		}
	}
}
