/*
 * Supplies a pack's story as seven scripted dialogue scenes plus a table of thresholds.
 * createScene maps an index to one private builder. Each builder appends pause, say and wait steps
 * to a fresh DialogScene in play order, reading every line from MainDialogue. getThreshold answers
 * from a separate table that takes the same index range. Both override PackStory methods, and
 * neither keeps any state between calls.
 */
package app.pattern;

import static steps.Side.LEFT;
import static steps.Side.RIGHT;

import app.assets.GameStrings;
import app.dialog2.DialogScene;
import layout.PackStory;
import steps.Actions;
import dialogue.MainDialogue;

/**
 * Seven dialogue scenes, selected by index.
 */
public class BugsStory extends PackStory {

    public BugsStory() {
        // The second argument equals the number of cases createScene handles, indices 0 to 6.
        super(4, 7);
    }

    /**
     * Each call builds a new scene, so every line is looked up with the value
     * GameStrings.currentIndex has at that moment. Every MainDialogue array used must have an
     * entry at that index, or building throws ArrayIndexOutOfBoundsException.
     */
    private DialogScene patternOne() {
        // A fresh DialogScene starts empty and takes steps in the order they are added. Each
        // builder below is a fixed script with no branches.
        DialogScene pattern = new DialogScene();

        // Scenes share an opening: a pause and a line on the left, then pause(10, RIGHT) and a
        // right-side line. In every scene here, each side's first line follows a pause on that
        // side.
        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(MainDialogue.labForgotten[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.pause(10, RIGHT));
        // meowShort is the right side's first line in six of the seven scenes; only scene three
        // uses meowPause. Editing meowShort therefore changes six scenes at once.
        pattern.addStep(Actions.say(MainDialogue.meowShort[GameStrings.currentIndex], RIGHT));
        // Two left lines follow in a row, so the right side speaks only twice here, first and
        // last.
        pattern.addStep(Actions.say(MainDialogue.dustTidy[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.beetlesWoundUp[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.meowUpper[GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    private DialogScene patternTwo() {
        DialogScene pattern = new DialogScene();

        pattern.addStep(Actions.pause(3, LEFT));
        // From here the sides alternate strictly, left then right, and the scene ends on the right
        // with the ellipsis line.
        pattern.addStep(Actions.say(MainDialogue.josephExclaim[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(MainDialogue.meowShort[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.throwAwayFood[GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(MainDialogue.meowUpper[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.notMeCleanup[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.meowDouble[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.stopBlaming[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.ellipsis[GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    private DialogScene patternThree() {
        DialogScene pattern = new DialogScene();

        pattern.addStep(Actions.pause(3, LEFT));
        // The right side speaks twice, opening with meowPause, and the scene ends on a left line.
        pattern.addStep(Actions.say(MainDialogue.josephBugsGrowing[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(MainDialogue.meowPause[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.moreSeriousMethods[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.burnLab[GameStrings.currentIndex], LEFT));

        pattern.addStep(Actions.say(MainDialogue.meowDouble[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.cantAfford[GameStrings.currentIndex], LEFT));

        return pattern;
    }

    private DialogScene patternFour() {
        DialogScene pattern = new DialogScene();

        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(MainDialogue.elixirsEaten[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.pause(10, RIGHT));
        // After this meow the right side stays silent, so the scene closes on four left lines in a
        // row.
        pattern.addStep(Actions.say(MainDialogue.meowShort[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.beetlesSurvived[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.beetlesIce[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.miraclesPity[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.scientificWork[GameStrings.currentIndex], LEFT));

        return pattern;
    }

    private DialogScene patternFive() {
        DialogScene pattern = new DialogScene();

        // At thirteen steps this is the longest scene here: nine lines, the two opening pauses and
        // two waits.
        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(MainDialogue.gettingCold[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(MainDialogue.meowShort[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.elixirsFrozen[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.temperatureEffect[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.insomniaPotion[GameStrings.currentIndex], LEFT));
        // The wait argument differs between scenes: 0 here, 3 below and elsewhere, 1 in scene six.
        pattern.addStep(Actions.wait(0, LEFT));
        pattern.addStep(Actions.say(MainDialogue.twoNightsAwake[GameStrings.currentIndex], LEFT));
        // meowDouble sits between the two waits, so each wait comes just before a left line.
        pattern.addStep(Actions.say(MainDialogue.meowDouble[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.wait(3, LEFT));
        pattern.addStep(Actions.say(MainDialogue.strengthYawn[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.meowExclaim[GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    private DialogScene patternSix() {
        DialogScene pattern = new DialogScene();

        pattern.addStep(Actions.pause(3, LEFT));
        pattern.addStep(Actions.say(MainDialogue.josephIdea[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(MainDialogue.meowShort[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.say(MainDialogue.mandrakeRoots[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.lureAway[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.concentrateRoots[GameStrings.currentIndex], LEFT));
        // wait(1) sits between two left lines. The later wait(3) follows the right side's
        // meowDouble, as in scene five.
        pattern.addStep(Actions.wait(1, LEFT));
        pattern.addStep(Actions.say(MainDialogue.genius[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.meowDouble[GameStrings.currentIndex], RIGHT));
        pattern.addStep(Actions.wait(3, LEFT));
        pattern.addStep(Actions.say(MainDialogue.giantBugsEat[GameStrings.currentIndex], LEFT));

        return pattern;
    }

    private DialogScene patternSeven() {
        DialogScene pattern = new DialogScene();

        // Only this scene opens with pause(1) instead of pause(3).
        pattern.addStep(Actions.pause(1, LEFT));
        pattern.addStep(Actions.say(MainDialogue.greatJob[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.pause(10, RIGHT));
        pattern.addStep(Actions.say(MainDialogue.meowShort[GameStrings.currentIndex], RIGHT));

        pattern.addStep(Actions.say(MainDialogue.leftALittle[GameStrings.currentIndex], LEFT));
        // wait(3) here separates two left lines, unlike scenes five and six, where it follows
        // meowDouble.
        pattern.addStep(Actions.wait(3, LEFT));
        pattern.addStep(Actions.say(MainDialogue.missingRoutine[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.noTimePortals[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.conventionApproaching[GameStrings.currentIndex], LEFT));
        pattern.addStep(Actions.say(MainDialogue.getReadyWork[GameStrings.currentIndex], LEFT));
        // The right side speaks only twice, at the start and at the end, with six left lines
        // between.
        pattern.addStep(Actions.say(MainDialogue.meowUpdateNote[GameStrings.currentIndex], RIGHT));

        return pattern;
    }

    @Override
    public int getThreshold(int index) {
        // Unlike createScene, there is no case 0 here. Index 0 and anything above 6 give 0. The
        // values only grow, 10, 20, 50, 90, 140, 190, in steps of 10, 30, 40, 50, 50.
        switch(index) {

            // Each case is a fixed number. For example, getThreshold(5) returns 140, while
            // getThreshold(7) falls to the default.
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
        // Index N - 1 selects scene N, so indices 0 to 6 cover the seven scenes.
        switch(index) {

            // Each call builds a new scene, so two calls with the same index return separate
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
