/*
 * Turns one ObjectSpec into game objects. createElements picks a tile by the spec's type and maps
 * DENSITY into each tile's accepted range. It then places every tile at the spec's grid position
 * with the spec as tap handler; an unrecognized type yields an empty list. createFlask builds only
 * FLASK specs and returns null for any other type.
 */
package level.spec;

import element.Actor;
import tiles.BlockTile;
import tiles.BorderTile;
import tiles.BoxTile;
import tiles.ButtonTile;
import tiles.ChainTile;
import tiles.ExpanderTile;
import tiles.FillerTile;
import tiles.FlaskTile;
import tiles.IceTile;
import tiles.JewelTile;
import tiles.FallingGemTile;
import tiles.RevealTile;
import tiles.SpiderTile;

import java.util.ArrayList;

public abstract class SpecFactory
{
	public static ArrayList createElements(ObjectSpec spec)
	{
		ArrayList grid = new ArrayList();
		ArrayList teleports = new ArrayList();
		int i = 0;

		String thing = spec.getType();
		switch (thing)
		{
			case "FILLER":
				grid.add(new FillerTile());
				break;

			case "EXPANDER":
				grid.add(new ExpanderTile());
				break;

			case "BUTTON":
				grid.add(new ButtonTile());
				break;

			// Any DENSITY other than 2, including a missing one read as 0, becomes 1.
			case "SPIDER":
			{
				int spiderSize = spec.getIntAttribute("DENSITY");
				if (spiderSize != 2)spiderSize = 1;
				grid.add(new SpiderTile(spiderSize));
			}
				break;

			// Clamped into 1..5, so 0 becomes 1 and 9 becomes 5.
			case "ICE":
			{
				int iceSize = spec.getIntAttribute("DENSITY");
				if (iceSize < 1)iceSize = 1;
				if (iceSize > 5)iceSize = 5;
				grid.add(new IceTile(iceSize));
			}
				break;

			// Always density 1; a missing COLOR attribute gives color 0.
			case "ICE_COLOR":
			{
				int iceSize = 1;
				int color = spec.getIntAttribute("COLOR");
				grid.add(new IceTile(iceSize).withColor(color));
			}
				break;

			// Only 2, 3 and 4 pass through; every other value, 5 included, builds a density-1 box,
			// while BLOCK also accepts 5 and JEWEL stops at 3.
			case "BOX":
			{
				int boxSize = spec.getIntAttribute("DENSITY");
				switch (boxSize)
				{
					case 2:
						grid.add(new BoxTile(2));
						break;
					case 3:
						grid.add(new BoxTile(3));
						break;
					case 4:
						grid.add(new BoxTile(4));
						break;
					default:
						grid.add(new BoxTile(1));
						break;
				}
			} break;

			// Generators receive DENSITY without any clamping, 0 when absent.
			case "BUG_SPIDER_GEN":
			{
				grid.add(new generators.BugSpiderGenerator(spec.getIntAttribute("DENSITY")));
			} break;

			case "BUG_ICE_GEN":
			{
				grid.add(new generators.BugIceGenerator(spec.getIntAttribute("DENSITY")));
			} break;

			case "BORDER":
			{
			    // Receives null when the spec has no DIRECTION attribute.
			    grid.add(new BorderTile(direction.DirectionCodes.directionFromName(spec.getAttribute("DIRECTION"))));
			} break;

			case "BLOCK":
			{
				int blockSize = spec.getIntAttribute("DENSITY");
				switch (blockSize)
				{
					case 2:
						grid.add(new BlockTile(2));
						break;
					case 3:
						grid.add(new BlockTile(3));
						break;
					case 4:
						grid.add(new BlockTile(4));
						break;
					case 5:
						grid.add(new BlockTile(5));
						break;
					default:
						grid.add(new BlockTile(1));
				}
			}
				break;

			case "JEWEL":
			{
				int jewelSize = spec.getIntAttribute("DENSITY");
				switch (jewelSize)
				{
					case 2:
						grid.add(new JewelTile(2));
						break;
					case 3:
						grid.add(new JewelTile(3));
						break;
					default:
						grid.add(new JewelTile(1));
						break;
				}
			}
				break;

			case "REVEAL":
				grid.add(new RevealTile());
				break;

                case "CHAIN":
                    grid.add(new ChainTile());
                    break;
                case "FALL_GEM":
                    grid.add(new FallingGemTile());
                    break;

			// Entrance and exit reference each other: the exit is built with the entrance, and
			// setPartner links the entrance back. Only the entrance goes into grid; the exit,
			// holding DESTX and DESTY (0 when missing), goes into teleports.
			case "TELEPORT":
				int destX = spec.getIntAttribute("DESTX");
				int destY = spec.getIntAttribute("DESTY");
				Actor entrance = new teleport.TeleportEntrance();
				teleport.TeleportExit exit = new teleport.TeleportExit(entrance, destX, destY);
				entrance.setPartner(exit);
				grid.add(entrance);
				teleports.add(exit);
				break;
		}

		// Every element from the switch gets the spec's coordinates and the spec as tap handler.
		for (i = 0; i < grid.size(); i++)
		{
			((Actor) grid.get(i)).setGridCoords(spec.getX(), spec.getY());
			((Actor) grid.get(i)).setTapHandler(spec);
		}

		// Teleport exits keep their own position and are appended after the placed elements
		for (i = 0; i < teleports.size(); i++)
		{
			((Actor) teleports.get(i)).setTapHandler(spec);
			grid.add(teleports.get(i));
		}

		return grid;
	}

	/**
	 * COLOR and DENSITY default to 0 when absent and are passed to FlaskTile unclamped.
	 */
	public static flask.AttributedSprite createFlask(ObjectSpec spec)
	{
			String thing = spec.getType();
			flask.AttributedSprite toRet = null;
			switch (thing)
			{
					case "FLASK":
							int color = spec.getIntAttribute("COLOR");
							int density = spec.getIntAttribute("DENSITY");
							toRet = new FlaskTile(color, density);
							break;
			}


			return toRet;
	}
}
