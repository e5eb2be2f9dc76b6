/*
 * Builds the seven dialog scenes of one story pack and gives a threshold for each scene index.
 * createScene sends an index to one private builder. Each builder adds enter, say and leave steps
 * to a new DialogScene in the order they play. Every spoken line is read from a DialogueLines
 * array at the shared GameStrings.currentIndex while the builder runs. getThreshold is a separate
 * lookup over the same indices and shares no state with the builders.
 */
package app.pattern;

import app.dialog2.DialogScene;
import layout.PackStory;
import steps.Side;

import static app.assets.GameStrings.currentIndex;
import static dialogue.DialogueLines.*;
import static steps.Actions.enter;
import static steps.Actions.leave;
import static steps.Actions.say;

/**
 * Supplies seven dialog scenes, indices 0 to 6, and a threshold value for each index. The same
 * threshold table appears in PortalsStory, so a change here is not carried over there.
 */
public class PlagueStory extends PackStory {

    /**
     * The second argument, 7, equals the number of scenes createScene builds, indices 0 to 6.
     * PortalsStory passes the same 7 with a different first argument.
     */
    public PlagueStory() {
        super(2, 7);
    }

    // Helper to build row dialog
    private DialogScene buildFirstRow() {
        // Each call builds a new scene. Every line is looked up with currentIndex when the scene
        // is built, so changing currentIndex later does not alter a scene already built. Each text
        // array needs an entry at currentIndex, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        DialogScene scene = new DialogScene();

        // The left side is filled before its first line, and all four lines of this scene come
        // from that one left entry. The right side is never entered here.
        scene.addStep(enter(21, Side.LEFT));
        scene.addStep(say(inventionReady[currentIndex], Side.LEFT));
        scene.addStep(say(mustHurry[currentIndex], Side.LEFT));
        scene.addStep(say(selfFromParallelPast[currentIndex], Side.LEFT));
        scene.addStep(say(testPrototype[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildSecondRow() {
        // Built the same way as the first scene, so every text array read below needs an entry at
        // currentIndex.
        DialogScene scene = new DialogScene();

        // The left side enters with argument 3 and speaks first, before the right side is filled.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(say(josephInLab[currentIndex], Side.LEFT));
        // The right side gets its speaker only after the first left line, so the right-side lines
        // below must stay after this step.
        scene.addStep(enter(21, Side.RIGHT));
        scene.addStep(say(ohNoItsMeAgain[currentIndex], Side.RIGHT));
        scene.addStep(say(remainingPortals[currentIndex], Side.LEFT));
        scene.addStep(say(needTimeToPrepare[currentIndex], Side.RIGHT));
        scene.addStep(say(hehehe[currentIndex], Side.RIGHT));
        scene.addStep(say(ahemOkay[currentIndex], Side.LEFT));
        // The right speaker leaves here, and the last three lines are all on the left side.
        scene.addStep(leave(Side.RIGHT));
        scene.addStep(say(strangeSinisterLaugh[currentIndex], Side.LEFT));
        scene.addStep(say(greenSlimeEverywhere[currentIndex], Side.LEFT));
        scene.addStep(say(tidyUp[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildThirdRow() {
        DialogScene scene = new DialogScene();

        // Unlike most scenes here, the right side enters and speaks first. The left side joins
        // only before the second line.
        scene.addStep(enter(21, Side.RIGHT));
        scene.addStep(say(flyAgaricCardamom[currentIndex], Side.RIGHT));
        // The left entry comes before the first left-side line, keeping the pattern used in every
        // scene: a side is entered before it speaks.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(say(bankruptLaboratory[currentIndex], Side.LEFT));
        scene.addStep(say(notGreedy[currentIndex], Side.RIGHT));
        scene.addStep(say(hehehe2[currentIndex], Side.RIGHT));
        scene.addStep(say(constantlyLaughing[currentIndex], Side.LEFT));
        scene.addStep(say(outLoudJoke[currentIndex], Side.RIGHT));


        // The scene ends with both sides still present, because no leave step is added.
        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildFourthRow() {
        DialogScene scene = new DialogScene();

        // Both sides are filled before any line is spoken, because the lines alternate between the
        // sides from the first exchange.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(enter(21, Side.RIGHT));
        scene.addStep(say(slimeSmearedAgain[currentIndex], Side.LEFT));
        scene.addStep(say(whoseHands[currentIndex], Side.LEFT));
        scene.addStep(say(dontKnowAboutIt[currentIndex], Side.RIGHT));
        scene.addStep(say(suspiciouslyFine[currentIndex], Side.LEFT));
        scene.addStep(say(droppedBottles[currentIndex], Side.RIGHT));
        scene.addStep(say(dontDropReagents[currentIndex], Side.LEFT));
        // Two left-side lines in a row close the scene, and neither side leaves before the end.
        scene.addStep(say(yourselfDontKnow[currentIndex], Side.LEFT));

        return scene;
    }

    /**
     * Builds the scene for index 4. Like the others, it reads every line at currentIndex when
     * called.
     */
    private DialogScene buildFifthRow() {
        DialogScene scene = new DialogScene();

        scene.addStep(enter(3, Side.LEFT));
        // The right side is filled with argument 10 here, not the 21 used on the right in the
        // other scenes of this pack. The meow lines below are spoken from that entry.
        scene.addStep(enter(10, Side.RIGHT));
        scene.addStep(say(slimeOnCarpet[currentIndex], Side.LEFT));
        scene.addStep(say(meow1[currentIndex], Side.RIGHT));
        scene.addStep(say(dontYouDare[currentIndex], Side.LEFT));
        scene.addStep(say(helpGetRid[currentIndex], Side.LEFT));
        scene.addStep(say(meow2[currentIndex], Side.RIGHT));
        scene.addStep(say(whatChewing[currentIndex], Side.LEFT));
        scene.addStep(say(meow3[currentIndex], Side.RIGHT));
        // The last three lines are all on the left side, with the right entry still present to the
        // end.
        scene.addStep(say(pieceOfPaper[currentIndex], Side.LEFT));
        scene.addStep(say(stepByStepInstructions[currentIndex], Side.LEFT));
        scene.addStep(say(advertisersAgain[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildSixthRow() {
        DialogScene scene = new DialogScene();

        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(enter(21, Side.RIGHT));
        // Both sides are entered before any line, and the right side speaks first.
        scene.addStep(say(justInCaseJars[currentIndex], Side.RIGHT));
        scene.addStep(say(fourthDay[currentIndex], Side.LEFT));
        scene.addStep(say(notHappyForYou[currentIndex], Side.LEFT));
        scene.addStep(say(terriblePortalsLeft[currentIndex], Side.LEFT));
        scene.addStep(say(tookHalfSupplies[currentIndex], Side.LEFT));
        // Four right-side lines run in a row with no left reply, then the right side leaves.
        scene.addStep(say(deepestApologies[currentIndex], Side.RIGHT));
        scene.addStep(say(planReady[currentIndex], Side.RIGHT));
        scene.addStep(say(iWantedToSay[currentIndex], Side.RIGHT));
        scene.addStep(say(hehehe3[currentIndex], Side.RIGHT));
        // Once the right side has left, only left-side lines follow.
        scene.addStep(leave(Side.RIGHT));

        scene.addStep(say(finallyLeft[currentIndex], Side.LEFT));
        scene.addStep(say(withSinisterLaugh[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildSeventhRow() {
        DialogScene scene = new DialogScene();

        // Only the left side is filled, with argument 21 as in the first scene, and every line of
        // this closing scene is spoken from it.
        scene.addStep(enter(21, Side.LEFT));
        scene.addStep(say(hehehe4[currentIndex], Side.LEFT));
        scene.addStep(say(saviorOfWorld[currentIndex], Side.LEFT));
        scene.addStep(say(saveFromInvention[currentIndex], Side.LEFT));
        scene.addStep(say(spreadsInSeconds[currentIndex], Side.LEFT));
        scene.addStep(say(removeInstantly[currentIndex], Side.LEFT));
        scene.addStep(say(whenPeopleDespair[currentIndex], Side.LEFT));
        scene.addStep(say(cunningHahaha[currentIndex], Side.LEFT));

        return scene;
    }

    // Value for each scene index; 0 for index 0 and unknown ones
    @Override
    public int getThreshold(int index) {
        // Values rise with the index: 10, 20, 50, 90, 140, 190, with gaps of 10, 10, 30, 40, 50
        // and 50. Index 0 returns 0, and so does any value outside 1 to 6, including negatives.
        return switch (index) {
            case 1 -> 10;
            case 2 -> 20;
            case 3 -> 50;
            case 4 -> 90;
            case 5 -> 140;
            case 6 -> 190;
            default -> 0;
        };
    }

    // Builds the scene for the given index, or null if there is none
    @Override
    protected DialogScene createScene(int row) {
        // Returns null for any index outside 0 to 6, so callers must check the result before use.
        // A non-null result is always a newly built scene that reads currentIndex at this moment.
        return switch (row) {
            case 0 -> buildFirstRow();
            case 1 -> buildSecondRow();
            case 2 -> buildThirdRow();
            case 3 -> buildFourthRow();
            case 4 -> buildFifthRow();
            case 5 -> buildSixthRow();
            case 6 -> buildSeventhRow();
            // Negative rows and rows above 6 both end here.
            default -> null;
        };
    }

}
