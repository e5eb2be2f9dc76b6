/*
 * Runs a daily-reward sequence over seven stacked reels. The constructor gives each reel a state
 * from the daily streak and picks the target reel for the current day. onUpdate then waits out a
 * delay and steps a small state machine. In state 0 the reels scroll up while assignResults waits
 * for a tap on a finished reel; that tap grants the day's bundle, resets the delay to 60 and moves
 * to state 1. State 1 scrolls until tryStopReels ends the motion, and a tap then closes the dialog
 * in state 1 or 2.
 */
package game.ui2;

import java.util.ArrayList;

import app.assets.Sounds;
import app.core.GameState;
import app.shop.ShopCatalog;
import counter.IntPair;
import app.dialogs.BaseDialog;
import game.progress.PlayerProgress;
import reel.Reel;

/**
 * Column of 7 reels, one per daily-streak day. state 0 scrolls until a reward is assigned, 1
 * scrolls until stopped, and 2 closes the widget.
 */
public class DailyRewardPopup extends BaseDialog {

    /**
     * A raw list of Reel in creation order, so index i is day i+1.
     */
    private ArrayList reels = new ArrayList();
    private Reel targetReel;

    private int state = 0;
    private boolean stopped = false;
    /**
     * A wait in update units: 90 before the first step, reset to 60 after a grant.
     */
    private float delay = 90f;
    /**
     * Zero makes the first check of hasNewDay run at once.
     */
    private long lastCheckTime = 0;

    public DailyRewardPopup() {

        resetSize();
        createReels();
        selectTargetReel();
    }

    private void addItems(ArrayList items) {
        for (int i = 0; i < items.size(); i++) {
            PlayerProgress.getInstance().addItem(((IntPair) items.get(i)).getX(), ((IntPair) items.get(i)).getY());
        }
    }

    /**
     * Every item is added before onNewDay is called.
     */
    private void commitItems(ArrayList items) {
        Sounds.playSound(Sounds.soundBonusTime);

        addItems(items);
        PlayerProgress.getInstance().onNewDay();
    }

    /**
     * Runs its body once; the stopped flag ignores later calls.
     */
    private void tryStopReels() {
        if (stopped) {
            return;
        }

        if (allReelsStopped()) {
            stopped = true;
            if (targetReel != null) {
                targetReel.stopSpinning();
            }

            state = 2;
        }
    }

    private void createReels() {
        // Reels are 0-based, but i is raised by one while comparing so reel i stands for day i+1.
        // For example, with streak 3, reels 0 and 1 get state 1, reel 2 gets 2 when a new day is
        // pending (else 1), and reels 3 to 6 get 0.
        for (int i = 0; i < 7; i++) {
            Reel item = new Reel(this, 0.68f, i);
            item.setCenterPosition(0.5f, 0.7f);
            // Each reel sits 1.3 reel heights below the previous one.
            item.translateY(-1.3f * item.getHeight() * i);

            i++;
            if (i < PlayerProgress.getInstance().getDailyStreak()) {
                item.setState(1);
            }
            if (i == PlayerProgress.getInstance().getDailyStreak()) {
                if (PlayerProgress.getInstance().hasNewDay()) {
                    item.setState(2);
                } else {
                    item.setState(1);
                }
            }
            if (i > PlayerProgress.getInstance().getDailyStreak()) {
                item.setState(0);
            }
            i--;

            addChild(item);
            reels.add(item);
        }
    }

    /**
     * Scrolling ends when the last reel has risen to within 2% of the width below zero, or when
     * the target reel reaches 40% of the height.
     */
    private boolean allReelsStopped() {
        // Reads targetReel, so selectTargetReel must have run first; a null target throws here
        // while the last reel is still short.
        return ((Reel) reels.get(reels.size() - 1)).getY() >= -getWidth() * 0.02f
                || targetReel.getAbsoluteY() >= getHeight() * 0.4f;
    }

    /**
     * The daily streak must be between 1 and 7, or the lookup throws.
     */
    private void selectTargetReel() {
        targetReel = (Reel) reels.get(PlayerProgress.getInstance().getDailyStreak() - 1);
    }

    private void finishSpin() {
        // A tap anywhere in the dialog closes it.
        if (isJustTouchedInside()) {
            close();
        }
    }

    private void assignResults() {
        // hasNewDay is polled at most once every 2000 ms. With no pending day, the widget goes
        // straight to closing.
        if (System.currentTimeMillis() - lastCheckTime > 2000) {
            lastCheckTime = System.currentTimeMillis();

            if (!PlayerProgress.getInstance().hasNewDay()) {
                state = 2;
            }
        }

        for (int i = 0; i < reels.size(); i++) {
            // Only a reel that is drawable and has finished spinning receives the day's rewards,
            // and only while a new day is pending.
            if (((Reel) reels.get(i)).isJustTouchedInside() && ((Reel) reels.get(i)).isSpinDone()) {
                if (PlayerProgress.getInstance().hasNewDay()) {
                    // The bundle is chosen from the streak before onNewDay runs.
                    ArrayList items = ShopCatalog.bundleRewards(PlayerProgress.getInstance().getDailyStreak());

                    commitItems(items);
                    ((Reel) reels.get(i)).setState(1);
                    ((Reel) reels.get(i)).setItems(items);

                    // Pause of 60 update units before stopping. The target is re-read after
                    // commitItems so it uses the streak as it stands then.
                    delay = 60f;
                    targetReel = (Reel) reels.get(PlayerProgress.getInstance().getDailyStreak() - 1);
                    state = 1;
                }
            }
        }
    }

    private void spinReels() {
        // Scrolling halts by itself once either end condition holds, even before the state
        // changes.
        if (!allReelsStopped()) {
            // All reels move together, 2% of the width per frame.
            for (int i = 0; i < reels.size(); i++) {
                ((Reel) reels.get(i)).translateY(getWidth() * 0.02f);
            }
        }
    }

    @Override
    protected void onUpdate() {
        // Nothing runs until the delay, starting at 90, has been worn down by frameDelta per
        // frame.
        if (delay > 0) {
            // At frameDelta 1, the first 90 frames only count down.
            delay -= GameState.frameDelta;
            return;
        }

        switch (state) {
            case 0:
                spinReels();
                assignResults();
                break;
            case 1:
                // There is no break here, so state 1 also runs finishSpin every frame.
                spinReels();
                // Once allReelsStopped holds, tryStopReels stops the target reel and moves to
                // state 2; until then this branch keeps scrolling.
                tryStopReels();
            case 2:
                finishSpin();
                break;
        }
    }
}
