/*
 * Builds the seven dialog scenes of a second story pack and gives a threshold for each index, in
 * the same shape as PlagueStory. createScene maps indices 0 to 6 onto private builders. Each
 * builder adds enter, say and leave steps, plus one showImage step in the sixth scene, to a new
 * DialogScene in play order. Lines come from PortalDialogue arrays read at
 * GameStrings.currentIndex while the builder runs. getThreshold is an independent lookup over the
 * same indices.
 */
package app.pattern;

import app.dialog2.DialogScene;
import layout.PackStory;
import steps.Side;
import app.textures.GameTextures;

import static app.assets.GameStrings.currentIndex;
import static dialogue.PortalDialogue.*;
import static steps.Actions.enter;
import static steps.Actions.leave;
import static steps.Actions.say;
import static steps.Actions.showImage;

/**
 * Uses the same threshold table and scene index range as PlagueStory. Only the scenes
 * and the first constructor argument differ.
 */
public class PortalsStory extends PackStory {

    /**
     * Passes 1 where PlagueStory passes 2. The second argument, 7, equals the number of scenes
     * built below.
     */
    public PortalsStory() {
        super(1, 7);
    }

    // Helper to build row dialog
    private DialogScene buildFirstRow() {
        // Each call builds a new scene with lines looked up by currentIndex at build time. Every
        // text array must have an entry at that index, or the lookup throws.
        DialogScene scene = new DialogScene();

        // The left side enters with argument 3 and speaks twice before anyone joins.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(say(introPortalInvention[currentIndex], Side.LEFT));
        scene.addStep(say(bagIngredientsRemark[currentIndex], Side.LEFT));

        // The right side joins only after two left-side lines, and the exchange below depends on
        // it being present.
        scene.addStep(enter(10, Side.RIGHT));
        scene.addStep(say(meowGreeting[currentIndex], Side.RIGHT));
        scene.addStep(say(documentExperiment[currentIndex], Side.LEFT));
        scene.addStep(say(meowSoft[currentIndex], Side.RIGHT));
        scene.addStep(say(pawsComplaint[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildSecondRow() {
        DialogScene scene = new DialogScene();

        // Four enter and leave pairs run with no lines between them. Each enter is matched by a
        // leave on the same side, so both sides are empty before the enter on the left below.
        scene.addStep(enter(10, Side.RIGHT));
        scene.addStep(leave(Side.RIGHT));
        scene.addStep(enter(10, Side.LEFT));
        scene.addStep(leave(Side.LEFT));
        scene.addStep(enter(10, Side.RIGHT));
        scene.addStep(enter(10, Side.LEFT));
        scene.addStep(leave(Side.RIGHT));
        scene.addStep(leave(Side.LEFT));

        // Once both sides are empty, the left side re-enters with argument 3 and speaks before the
        // right side joins with 10.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(say(stopPlayingPortals[currentIndex], Side.LEFT));
        scene.addStep(enter(10, Side.RIGHT));
        scene.addStep(say(meowReply[currentIndex], Side.RIGHT));
        // The last three lines are all on the left side, with the right side still present.
        scene.addStep(say(portalsUnstable[currentIndex], Side.LEFT));
        scene.addStep(say(portalsUnexpected[currentIndex], Side.LEFT));
        scene.addStep(say(needMoreResearch[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildThirdRow() {
        DialogScene scene = new DialogScene();

        // Same opening order as the second scene's dialog: left with 3 first, then right with 10
        // after one line.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(say(noiseInLab[currentIndex], Side.LEFT));
        scene.addStep(enter(10, Side.RIGHT));
        scene.addStep(say(meowCall[currentIndex], Side.RIGHT));
        scene.addStep(say(manyPortalsQuestion[currentIndex], Side.LEFT));
        scene.addStep(say(meowCry[currentIndex], Side.RIGHT));
        scene.addStep(say(portalsOutOfControl[currentIndex], Side.LEFT));

        // The right side leaves before the closing line, which is spoken from the left alone.
        scene.addStep(leave(Side.RIGHT));
        scene.addStep(say(noHelpFromYou[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildFourthRow() {
        DialogScene scene = new DialogScene();

        // In this scene the right side enters and speaks before the left side appears.
        scene.addStep(enter(21, Side.RIGHT));
        scene.addStep(say(stillInLab[currentIndex], Side.RIGHT));
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(say(intruderChallenge[currentIndex], Side.LEFT));
        scene.addStep(say(itWorkedReaction[currentIndex], Side.RIGHT));
        // The scene ends with both sides present and two right-side lines in a row.
        scene.addStep(say(explainAfterClosing[currentIndex], Side.RIGHT));

        return scene;
    }

    /**
     * Builds the scene for index 4. Both sides enter before any line, so the exchange can start on
     * either side.
     */
    private DialogScene buildFifthRow() {
        DialogScene scene = new DialogScene();

        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(enter(21, Side.RIGHT));

        // Two left-side lines open the exchange before the first right-side answer.
        scene.addStep(say(questionsIntro[currentIndex], Side.LEFT));
        scene.addStep(say(whoAreYouQuestion[currentIndex], Side.LEFT));
        scene.addStep(say(futureSelfReveal[currentIndex], Side.RIGHT));
        scene.addStep(say(berryThiefReveal[currentIndex], Side.LEFT));
        scene.addStep(say(worldInDanger[currentIndex], Side.RIGHT));
        scene.addStep(say(devourSpaceTime[currentIndex], Side.RIGHT));
        scene.addStep(say(disbeliefLine[currentIndex], Side.LEFT));
        scene.addStep(say(abyssBagOffer[currentIndex], Side.RIGHT));
        scene.addStep(say(temptingAgreement[currentIndex], Side.LEFT));
        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildSixthRow() {
        DialogScene scene = new DialogScene();

        // The left side with 3 and the right side with 21 are both entered before the first line.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(enter(21, Side.RIGHT));
        scene.addStep(say(closedDozenPortals[currentIndex], Side.LEFT));
        scene.addStep(say(closingFasterThanAppear[currentIndex], Side.LEFT));
        scene.addStep(say(askPromisedBag[currentIndex], Side.LEFT));

        // Picture shown in the middle of the dialog
        scene.addStep(showImage(GameTextures.dialogSprite, 0.4f, 0.3f));
        // The image step sits between the left-side request and the right-side instructions.
        // Moving it changes which lines it appears between.
        scene.addStep(say(bagInstructions[currentIndex], Side.RIGHT));
        scene.addStep(say(bagRetrievalInstructions[currentIndex], Side.RIGHT));
        scene.addStep(say(getInPrompt[currentIndex], Side.LEFT));

        // The right slot is emptied and then refilled with a different enter argument, so the
        // right-side lines after that come from the new entry.
        scene.addStep(leave(Side.RIGHT));

        scene.addStep(enter(10, Side.RIGHT));
        scene.addStep(say(meowCurious[currentIndex], Side.RIGHT));
        scene.addStep(say(bottlesStoringPlan[currentIndex], Side.LEFT));
        // The scene ends with two left-side lines and the refilled right side still present.
        scene.addStep(say(itWorked[currentIndex], Side.LEFT));

        return scene;
    }

    // Helper to build row dialog
    private DialogScene buildSeventhRow() {
        DialogScene scene = new DialogScene();

        // Both sides are filled before the first line, and the lines then alternate between them.
        scene.addStep(enter(3, Side.LEFT));
        scene.addStep(enter(21, Side.RIGHT));
        scene.addStep(say(lastPortalClosed[currentIndex], Side.LEFT));
        scene.addStep(say(futureSafeReasoning[currentIndex], Side.RIGHT));
        scene.addStep(say(askReturnToFuture[currentIndex], Side.LEFT));
        scene.addStep(say(roadToFutureClosed[currentIndex], Side.RIGHT));
        scene.addStep(say(futureActionQuestion[currentIndex], Side.LEFT));
        scene.addStep(say(ensureAllClosed[currentIndex], Side.RIGHT));
        scene.addStep(say(travelPlan[currentIndex], Side.RIGHT));
        scene.addStep(say(farewell[currentIndex], Side.LEFT));
        // The left side leaves before the final line, so that line is spoken with only the right
        // side present.
        scene.addStep(leave(Side.LEFT));

        scene.addStep(say(kingAmbition[currentIndex], Side.RIGHT));

        return scene;
    }

    // Value for each scene index; 0 for index 0 and unknown ones
    @Override
    public int getThreshold(int index) {
        // Index 0 and any value outside 1 to 6 return 0. The other values rise from 10 to 190 and
        // must be kept in step with PlagueStory by hand.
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
        // Returns null for any index outside 0 to 6, so callers must check the result. Every
        // non-null result is a new scene built at call time.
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
