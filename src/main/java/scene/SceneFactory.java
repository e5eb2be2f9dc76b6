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

import game.level.ChainHintLevel;
import game.level.ComboLevel;
import game.level.PathLevel;
import game.level.SixPieceLevel;
import game.level.PathHintLevel;
import game.level.TwoStepHintLevel;
import game.level.FallGemLevel;
import game.level.TwelveGemListLevel;
import game.level.TenGemListLevel;
import game.level.GemChainLevel;
import game.level.PairListLevel;
import game.level.ThreeStepHintLevel;
import game.level.TripleArrowLevel;
import game.level.UnlockHintLevel;
import game.level.UnlockHintTwoLevel;
import game.level.SideHintLevel;
import game.level.FourStepHintLevel;
import game.level.PositionHintLevel;
import game.level.SingleHintLevel;
import game.level.ThreeHintLevel;
import game.level.TwoHintLevel;
import game.level.ColorHintLevel;

public abstract class SceneFactory {
	/**
	 * Builds a new scene on every call. Ids 1 to 6 are menu and run screens, 10 is the simulated
	 * level scene, 100 to 121 are the game.level classes, 150 is the tutorial and 200 is the
	 * cabinet story scene.
	 */
	public static BaseScene createScene(int sceneType) {
		switch (sceneType) {
		case 10:
			// Constructing this scene starts a level straight away from RunState.
			return new LevelScene();

		case 150:
			return new TutorialLevel();

		case 200:
			return new CabinetScene();

		case 1:
			return new MenuScreen();

		case 2:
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
			return new ChainHintLevel();

		case 101:
			return new ComboLevel();

		case 102:
			return new PathLevel();

		case 103:
			return new SixPieceLevel();

		case 104:
			return new PathHintLevel();

		case 105:
			return new TwoStepHintLevel();

		case 106:
			return new FallGemLevel();

		case 107:
			return new TwelveGemListLevel();

		case 108:
			return new TenGemListLevel();

		case 109:
			return new GemChainLevel();

		case 110:
			return new PairListLevel();

		case 111:
			return new ThreeStepHintLevel();

		case 112:
			return new TripleArrowLevel();

		case 113:
			return new UnlockHintLevel();

		case 114:
			return new UnlockHintTwoLevel();

		case 115:
			return new SideHintLevel();

		case 116:
			return new FourStepHintLevel();

		case 117:
			return new PositionHintLevel();

		case 118:
			return new SingleHintLevel();

		case 119:
			return new ThreeHintLevel();

		case 120:
			return new TwoHintLevel();

		case 121:
			return new ColorHintLevel();

		default:
			// Unknown ids throw Error, which a catch of Exception will not stop.
			throw new Error("Неправильный тип сцены");
		}
	}
}
