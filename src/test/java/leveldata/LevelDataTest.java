/*
 * Parses level text into LevelData and builds LevelProgress from it, checking keyword lines, grid
 * objects with their attributes, and the goal counts that progress derives from them.
 */
package leveldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import codes.TypeCodes;
import counter.IntPair;
import level.spec.LevelProgress;
import level.spec.ObjectSpec;

import org.junit.Test;

public class LevelDataTest {

    /**
     * The text opens with a blank line that parsing must skip. BOX is the only type to complete
     * and one BOX stands in the grid, while ICE is placed but is not a goal.
     */
    private static final String LEVEL = "\nLEVEL 3\nWIDTH 4\nHEIGHT 3\nSCORE 500\nSCORE_COEF 2 150\nSCORE_COEF 3 200\n"
            + "TYPES_TO_COMPLETE BOX\nCOLLECT_GEM 2 7\nGRID\nBOX 1 1 DENSITY 2\nICE 2 2\nEND_GRID\n";

    @Test
    public void keywordLinesGridObjectsAndGoals() {
        // The second text adds END_LEVEL and a further grid, yet every assertion stays the same,
        // so nothing after END_LEVEL may add objects or lines.
        for (String text : new String[] {LEVEL, LEVEL + "END_LEVEL\nGRID\nJEWEL 0 0\nEND_GRID\n"}) {
            LevelData data = new LevelData(text);
            assertEquals(4, data.getLine("WIDTH").intValue());
            assertEquals(500, data.getGoal("SCORE").getValue());
            // Indexes count the values after the keyword: the second SCORE_COEF line holds 3 and
            // 200, so index 1 gives 200.
            assertEquals(200, ((DataLine) data.getLines("SCORE_COEF").get(1)).getInt(1));
            assertNull(data.getLine("GRAVITY"));
            ObjectSpec box = (ObjectSpec) data.getObjects().get(0);
            assertEquals(2, data.getObjects().size());
            assertEquals(2, box.getIntAttribute("DENSITY"));

            LevelProgress progress = new LevelProgress(data);
            assertEquals(1, progress.getTypeCount(TypeCodes.codeForName("BOX")));
            assertEquals(0, progress.getTypeCount(TypeCodes.codeForName("ICE")));
            assertEquals(7, ((IntPair) progress.getGemCounters().get(2)).getY());
            assertFalse(progress.isComplete());
        }
    }

    @Test
    public void fillerGoalCountsOpenCellsOfAreasHoldingFiller() {
        LevelData data = new LevelData("WIDTH 4\nHEIGHT 4\nAREA 0 0 2 4\nAREA 2 0 2 4\nTYPES_TO_COMPLETE FILLER\n"
                + "GRID\nFILLER 0 0\nEMPTY 1 1\nEND_GRID\nEND_LEVEL");
        // Only the first 2 by 4 area holds the FILLER, so the 6 comes from its 8 cells less the
        // FILLER's own cell and the EMPTY one at 1 1. The second area adds nothing.
        assertEquals(6, new LevelProgress(data).getTypeCount(12));
    }
}
