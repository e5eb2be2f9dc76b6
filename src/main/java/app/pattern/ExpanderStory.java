/*
 * Supplies a pack's story as seven scripted dialogue scenes plus a threshold table, in the same
 * shape as BugsStory but reading lines from DialogueStrings. createScene maps indices 0 to 6 to
 * private builders. Each builder appends pause, say and react steps to a fresh DialogScene in play
 * order. Unlike BugsStory, no scene here uses wait, and three scenes open with pause(21).
 * getThreshold repeats BugsStory's table in its own copy, so a change to one does not reach the
 * other.
 */
package app.pattern;

import static steps.Side.LEFT;
import static steps.Side.RIGHT;

import app.assets.GameStrings;
import app.dialog2.DialogScene;
import layout.PackStory;
import steps.Actions;
import dialogue.DialogueStrings;

/**
 * Seven dialogue scenes, selected by index.
 */
public class ExpanderStory extends PackStory {

    public ExpanderStory() {
        // Same seven-scene layout as BugsStory, but the first base argument is 3 instead of 4.
        super(3, 7
        );
    }

    /**
     * Each call builds a new scene, so every DialogueStrings array is read at the value
     * GameStrings.currentIndex has then. Every array used needs an entry at that index, or
     * building throws ArrayIndexOutOfBoundsException.
     */
    private DialogScene patternOne() {
        DialogScene pattern = new DialogScene();

        // In every scene here, each side's first line follows a pause on that side. Adding a first
        // line for a side without its pause breaks that pattern.
        pattern.addStep(Actions.pause(3, LEFT));

        // Five left lines run before the right side first speaks, the longest such stretch in this
        // story.
        pattern.addStep(Actions.say(DialogueStrings.reagentInventoryIntro[
                        GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.dragonScalesNote[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.recipeIntro[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.slimeReplicatorRecipe[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.sameSlimeRecipeWarning[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.pause(10, RIGHT));
        // Every cat line in this story reads its own array, and each is used once, so unlike
        // BugsStory no meow text is shared between scenes. Here the right side speaks only now and
        // at the end.
        pattern.addStep(Actions.say(DialogueStrings.catMeowA[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.marginNoteIntro[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.basilGoneNote[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.dillSubstituteQuote[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.captureWorldQuote[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.distrustOutburst[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.stopHimLine[
                GameStrings.currentIndex], LEFT));

        // Thirteen lines in all, and the scene ends on the right.
        pattern.addStep(Actions.say(DialogueStrings.catMeowB[
                GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    private DialogScene patternTwo() {
        DialogScene pattern = new DialogScene();

        // Scenes two, four and six share BugsStory's opening: pause(3, LEFT), a left line,
        // pause(10, RIGHT), then a right-side meow.
        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(DialogueStrings.findFutureAlchemixLine[
                        GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(DialogueStrings.catMeowC[
                GameStrings.currentIndex], RIGHT));

        // The sides alternate up to the newspaper line, then three left lines run before the
        // closing meow.
        pattern.addStep(Actions.say(DialogueStrings.searchStartLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.catQuestionMeow[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.freshNewspaperLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.epidemicNewsQuote[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.goThereLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.catMeowD[
                GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    private DialogScene patternThree() {
        DialogScene pattern = new DialogScene();

        // This scene has left-side lines only and opens with pause(21) instead of pause(3).
        pattern.addStep(Actions.pause(21, LEFT));

        // With no right-side line there is no pause(10, RIGHT) either, so the scene has one pause
        // and seven lines.
        pattern.addStep(Actions.say(DialogueStrings.misfortuneLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.planAwryLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.solutionFailedLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.lazyStoreLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.dillMistakeLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.slimeMutatedLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.askForHelpLine[
                GameStrings.currentIndex], LEFT));

        return pattern;
    }

    private DialogScene patternFour() {
        DialogScene pattern = new DialogScene();

        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(DialogueStrings.foundYouLine[
                        GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(DialogueStrings.catMeowE[
                GameStrings.currentIndex], RIGHT));

        // Each react call is followed by a pause on the same side before that side's next line.
        // The same holds below at both react calls in scene seven.
        pattern.addStep(Actions.react(RIGHT));

        // Elsewhere pause(21) only opens scenes three, five and seven; here it comes mid-scene,
        // after the react.
        pattern.addStep(Actions.pause(21, RIGHT));
        pattern.addStep(Actions.say(DialogueStrings.confessionLine[
                GameStrings.currentIndex], RIGHT));

        // From here lines run left, right, left, left, right, so the scene ends on the right.
        pattern.addStep(Actions.say(DialogueStrings.understoodEvilLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.mixedCompositionLine[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.noShameLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.swearNoProblemsLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.promiseLine[
                GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    private DialogScene patternFive() {
        DialogScene pattern = new DialogScene();

        // This scene opens on the right, so the left side's pause comes only before its first line
        // further down.
        pattern.addStep(Actions.pause(21, RIGHT));
        pattern.addStep(Actions.say(DialogueStrings.handleSlimeLine[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.researchTimeLine[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(DialogueStrings.bagIdeaLine[
                GameStrings.currentIndex], LEFT));

        // Once the left side has joined, lines run right, left, left, right, ending on the right.
        pattern.addStep(Actions.say(DialogueStrings.greatIdeaLine[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.selfInterestLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.scienceCreationLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.correctMyselfLine[
                GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    private DialogScene patternSix() {
        DialogScene pattern = new DialogScene();

        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(DialogueStrings.throwSlimeLine[
                        GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.pause(10, RIGHT));
        // No react and no pause beyond the opening two. The sides alternate until two left lines
        // close the scene.
        pattern.addStep(Actions.say(DialogueStrings.catMeowF[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.cityClearedLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.catMeowG[
                GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(DialogueStrings.destroyBagLine[
                GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(DialogueStrings.bagContentsLine[
                GameStrings.currentIndex], LEFT));
        return pattern;
    }

    private DialogScene patternSeven() {
        DialogScene pattern = new DialogScene();

        // Opens on the right with pause(21), like scene five.
        pattern.addStep(Actions.pause(21, RIGHT));
        // With nineteen steps and thirteen lines, this scene has the most steps of any here, and
        // each side pauses twice.
        pattern.addStep(Actions.say(DialogueStrings.planFailedEndLine[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.noLabLine[
                GameStrings.currentIndex], RIGHT));

        // Here pause(10) and the line after it are on the left, whereas other scenes put pause(10)
        // on the right.
        pattern.addStep(Actions.pause(10, LEFT));
        // catTrailingMeowA is the only cat line in this story spoken on the left; every other cat
        // array is said on the right.
        pattern.addStep(Actions.say(DialogueStrings.catTrailingMeowA[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.react(LEFT));
        pattern.addStep(Actions.pause(3, LEFT));

        // From here the sides alternate, left then right, up to the react on the right.
        pattern.addStep(Actions.say(DialogueStrings.bagDiscoveryLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.portalQuestionLine[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.portalAnswerLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.thanksLine[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.farewellSecondSelfLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.goodbyeLine[
                GameStrings.currentIndex], RIGHT));

        // Each side reacts once in this scene: the left one midway and the right one near the end.
        pattern.addStep(Actions.react(RIGHT));

        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(DialogueStrings.catMeowH[
                GameStrings.currentIndex], RIGHT));

        // The last four lines alternate and end on the left.
        pattern.addStep(Actions.say(DialogueStrings.departureLine[
                GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(DialogueStrings.catTrailingMeowB[
                GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(DialogueStrings.workResumeLine[
                GameStrings.currentIndex], LEFT));

        return pattern;
    }

    @Override
    public int getThreshold(int index) {
        // Same table as BugsStory.getThreshold. Index 0 and anything above 6 give 0, and the values
        // rise 10, 20, 50, 90, 140, 190.
        switch(index) {

            // Every value matches BugsStory case for case; for example, getThreshold(1) is 10 in
            // both.
            case 1:
                return 10;

            case 2:
                return 20;

            case 3:
                return 50;

            case 4:
                return 90;

            case 5:
                return 140;

            case 6:
                return 190;


            default:
                return 0;
        }
    }

    @Override
    protected DialogScene createScene(int index) {
        // Index N - 1 selects scene N.
        switch(index) {

            // Each call builds a new scene, so repeated calls with one index return separate
            // objects with the same steps.
            case 0:
                return patternOne();

            case 1:
                return patternTwo();

            case 2:
                return patternThree();

            case 3:
                return patternFour();

            case 4:
                return patternFive();

            case 5:
                return patternSix();

            case 6:
                return patternSeven();

            default:
                // Any index outside 0 to 6 returns null, which callers must check before use.
                return null;
        }
    }

}
