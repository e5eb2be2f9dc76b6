/*
 * Keeps the current run's phase, kind and level in a lazily created singleton and turns the
 * kind/level pair into a scene state code. A restore first checks the player's energy. When energy
 * or an infinite allowance is present, it holds energy, stores the saved pair with phase reset to
 * zero, and switches the scene manager to the mapped code. Otherwise it only shows an offer
 * overlay. reset() drops the singleton, so the next getInstance() starts from all-zero fields.
 */
package app.shop;

import app.effects.EffectManager;

import app.scene.SceneManager;

import app.screens.OfferScreen;

import game.progress.PlayerProgress;

public class RunState {
    public int phase = 0;
    public int kind = 0;
    public int level = 0;

    private static RunState instance;

    public static void reset() { instance = null; }
    public static RunState getInstance() {
        if (instance == null) {
            instance = new RunState();
        }
        return instance;
    }

    // Maps the current kind/level pair to a scene state code; 2 when there is no match
    public int getStateCode() {
        // Example: kind 0 with level 13 returns 108. Kind 0 with level 7 has no case, breaks out
        // and falls to the default 2. Kind 4 only matches levels 0 and 4.
        switch (kind) {
            case 0:
                switch (level) {
                    case 0:  return 100;
                    case 1:  return 101;
                    case 2:  return 121;
                    case 3:  return 102;
                    case 4:  return 113;
                    case 5:  return 114;
                    case 6:  return 103;
                    case 8:  return 104;
                    case 13: return 108;
                    case 17: return 117;
                    case 20: return 106;
                    case 25: return 118;
                    case 29: return 107;
                    case 41: return 105;
                    case 60: return 115;
                    case 80: return 109;
                    case 120: return 110;
                }
                break;
            case 1:
                if (level == 0) return 111;
                break;
            case 2:
                if (level == 0) return 112;
                break;
            case 3:
                if (level == 0) return 116;
                break;
            case 4:
                if (level == 0) return 119;
                if (level == 4) return 120;
                break;
        }
        return 2;
    }

    public void restore() {
        tryRestore(kind, level);
    }

    /**
     * setState must run before getStateCode so that the code comes from the saved pair rather than
     * from the previous kind and level.
     */
    public void tryRestore(int savedKind, int savedLevel) {
        if (PlayerProgress.getInstance().hasEnergyOrInfinite()) {
            PlayerProgress.getInstance().holdEnergy();
            setState(savedKind, savedLevel);
            SceneManager.getInstance().setState(getStateCode());
        } else {
            EffectManager.getInstance().addOverlay(new OfferScreen());
        }
    }

    /**
     * Writes through getInstance() rather than this, and leaves level unchanged. Called on a
     * non-singleton instance, it would change the shared state instead of its own fields.
     */
    public void setKind(int kind) {
        RunState.getInstance().phase = 0;
        RunState.getInstance().kind = kind;
    }

    public void setState(int kind, int level) {
        this.phase = 0;
        this.kind = kind;
        this.level = level;
    }
}
