/*
 * Maps an integer scene id to a newly built BaseScene subclass, and any id without a case throws
 * an Error.
 */
package scene;

import app.scene.BaseScene;
import app.levels.GameLevel;
import app.levels.TutorialLevel;
import screen.MenuScreen;
import screen.TimeoutScreen;
import screen.PackSelectScreen;
import screen.StageSelectScreen;
import screen.WheelScreen;
import game.levels.CabinetScene;

import game.level.FlaskHintLevel;
import game.level.ColorCrystalHintLevel;
import game.level.ColoredIceHintLevel;
import game.level.BonusSwapHintLevel;
import game.level.BoxHintLevel;
import game.level.FirefliesHintLevel;
import game.level.FallGemLevel;
import game.level.IceHintLevel;
import game.level.BeetleHintLevel;
import game.level.GemChainLevel;
import game.level.LightsHintLevel;
import game.level.PortalHintLevel;
import game.level.TripleArrowLevel;
import game.level.UnlockHintLevel;
import game.level.UnlockSwapHintLevel;
import game.level.CrystalBallHintLevel;
import game.level.GrowingSlimeHintLevel;
import game.level.AllKeysHintLevel;
import game.level.BombHintLevel;
import game.level.BigBugHintLevel;
import game.level.IceBugHintLevel;
import game.level.IdleFlasksHintLevel;

public abstract class SceneFactory {
	/**
	 * Builds a new scene on every call. Ids 1 to 6 are menu and run screens, 10 is the simulated
	 * level scene, 100 to 121 are the game.level classes, 150 is the tutorial and 200 is the
	 * cabinet story scene.
	 */
	public static BaseScene createScene(int sceneType) {
		switch (sceneType) {
		case 10:
			// LevelScene's constructor reads LevelScene.levelMode and RunState and starts a level
			// immediately, so both must be set before asking for id 10.
			return new LevelScene();

		case 150:
			return new TutorialLevel();

		case 200:
			return new CabinetScene();

		case 1:
			return new MenuScreen();

		case 2:
			// Id 2 returns a GameLevel, the same class LevelScene builds for each simulated game.
			return new GameLevel();

		case 3:
			return new StageSelectScreen();

		case 4:
			return new PackSelectScreen();

		case 5:
			return new TimeoutScreen();

		case 6:
			return new WheelScreen();

		case 100:
			return new FlaskHintLevel();

		case 101:
			return new ColorCrystalHintLevel();

		case 102:
			return new ColoredIceHintLevel();

		case 103:
			return new BonusSwapHintLevel();

		case 104:
			return new BoxHintLevel();

		case 105:
			return new FirefliesHintLevel();

		case 106:
			return new FallGemLevel();

		case 107:
			return new IceHintLevel();

		case 108:
			return new BeetleHintLevel();

		case 109:
			return new GemChainLevel();

		case 110:
			return new LightsHintLevel();

		case 111:
			return new PortalHintLevel();

		case 112:
			return new TripleArrowLevel();

		case 113:
			return new UnlockHintLevel();

		case 114:
			return new UnlockSwapHintLevel();

		case 115:
			return new CrystalBallHintLevel();

		case 116:
			return new GrowingSlimeHintLevel();

		case 117:
			return new AllKeysHintLevel();

		case 118:
			return new BombHintLevel();

		case 119:
			return new BigBugHintLevel();

		case 120:
			return new IceBugHintLevel();

		case 121:
			return new IdleFlasksHintLevel();

		default:
			// Error is not an Exception, so a catch of Exception around createScene does not stop
			// it. Only a catch of Error or Throwable does.
			throw new Error("Неправильный тип сцены");
		}
	}
}
