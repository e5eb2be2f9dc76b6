/*
 * Builds the cabinet screen: a background grid, a layer holding item sprites, a back button, and
 * Play and Continue buttons. Play and Continue are created and then detached until the screen is
 * idle. The constructor takes one of two paths. The direct path shows a dialog chosen by the
 * collected count, plus that many sprites. The intro path adds all twelve sprites and lets an
 * IntroTimeline drive updateIntro from act, which fades the sprites, shows a dialogue overlay,
 * then either starts level 0 or adds sprites again for the collected count.
 */
package game.levels;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.actors.GridActor;
import app.config.FeatureFlags;
import app.core.GameState;
import level.loader.LevelLoader;
import steps.Actions;
import steps.Side;
import app.dialog2.DialogScene;
import app.effects.EffectManager;
import game.ui.listener.ClickListener;
import app.items.ItemTable;
import app.effects.Overlay;
import app.scene.BaseScene;
import app.scene.SceneManager;
import app.shop.RunState;
import app.textures.CabinetTextures;
import app.textures.GameTextures;
import app.textures.TextureSheets;
import game.intro.IntroTimeline;
import game.intro.CabinetItem;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import scene.graph.Actor;

import java.util.ArrayList;

/**
 * Level select screen. It either plays an intro that reveals the twelve item sprites, or, when the
 * intro is skipped, shows only the sprites already collected plus a dialog.
 */
public class CabinetScene extends BaseScene {

	private Actor levelLayer;
	private Button playButton;
	private Button continueButton;
	private Button backButton;

	private IntroTimeline introTimeline;
	/**
	 * True from construction on the intro path until the panel finishes. It gates updateIntro, the
	 * back button and the re-adding of the buttons.
	 */
	private boolean introPlaying = false;
	private boolean levelsRevealed = false;
	private boolean labelsShown = false;

	/**
	 * Static, so it outlives this scene. Play sets it, and it is cleared only when an intro
	 * finishes in updateIntro. While it is set, the next construction takes the intro path.
	 */
	private static boolean returningFromPlay = false;

	/**
	 * Raw list of CabinetItem. The intro path fills it with twelve sprites and addLevelSprites
	 * appends more, so after an intro it can hold twelve faded sprites plus the collected ones.
	 */
	private ArrayList levelSprites = new ArrayList();
	/**
	 * Assigned only in updateIntro, so it stays null on the direct path.
	 */
	private Overlay labelPanel;

	public CabinetScene(){
		addChild(new GridActor(TextureSheets.menuBackgroundTexture));
		levelLayer = new Actor(CabinetTextures.cabinetRegion1);
		addChild(levelLayer);
		levelLayer.fitToBox(0.9f, 0.9f);
		levelLayer.setCenterPosition(0.5f, 0.47f);
		backButton = addImage(
			GameTextures.gameSpriteQ, 0.15f, 0.09f, 0.06f);
		backButton.addIconAt(
			GameTextures.gameSpriteR, 0.5f, 0.47f, 0.5f).setScaleX(-1f);
		backButton.setListener(new ClickListener(){
			@Override
			public void onClick(){
				// Back is ignored until the intro has finished.
				if(introPlaying) return;
				RunState.getInstance().kind = 0;
				SceneManager.getInstance().setState(3);
			}
		});
		playButton = addTextImage(GameTextures.gameSpriteE, 
		       GameStrings.story[GameStrings.currentIndex],
					       Fonts.fontMainM, 976564223,
					       0.3f, 0.5f, 0.92f);
		playButton.translateY(-GameState.selectedLevel);
		playButton.setListener(new ClickListener(){
			@Override
			public void onClick(){
				// Set before the state change so the scene built on return sees it.
				returningFromPlay = true;
				SceneManager.getInstance().setState(200);
			}
		});
		// Continue exists only when isLastLevelInPack(0) is false. Otherwise continueButton stays
		// null, which act checks.
		if(!PlayerProgress.getInstance().isLastLevelInPack(0)){
			playButton.setCenterX(0.3f);
			continueButton = addTextImage(GameTextures.gameSpriteE, 
		       GameStrings.continueLabel[GameStrings.currentIndex],
					       Fonts.fontMainM, 976564223,
					       0.3f, 0.7f, 0.92f);
			continueButton.translateY(-GameState.selectedLevel);
			continueButton.setListener(new ClickListener(){
				@Override
				public void onClick(){
					// Resumes at the level after the last one completed in pack 0.
					final int level =
					  PlayerProgress.getInstance()
						.getLastCompletedLevel(0)+1;
					// For example, a last completed level of 4 gives level 5, which is restored
					// only if pack 0 has more than 5 levels. A result out of range does nothing.
					if(level>=0
					    &&level<LevelLoader.getLevelCount(0))
						RunState.getInstance()
							.tryRestore(0, level);
				}
			});
			// Detached now along with playButton; act re-attaches both once nothing covers the
			// screen.
			removeActor(continueButton);
		}
		removeActor(playButton);
		// With flag 11 on and no return from play, the intro is skipped. A full count of 12 gets
		// the special dialog instead of the progress labels.
		if(FeatureFlags.isEnabled(11, true)
		    &&!returningFromPlay){
			// Only a count of exactly 12 selects the special dialog. Any other count, including
			// one above 12, gets the labels.
			if(PlayerProgress.getInstance().getCabTreasCount()==12){
				addSpecialDialog();
			} else {
				addProgressLabels();
			}
			addLevelSprites();
		} else {
			// The timeline adds itself as a child of this scene in its own constructor.
			introTimeline = new IntroTimeline(this);
			introPlaying = true;
			// The intro path adds all twelve sprites, whatever the progress.
			for(int i=0; i<12; ++i) addLevelSprite(i);
		}
	}

	private void addLevelSprite(int n){
		// Only indices 0 to 11 add a sprite, so the default branch never runs.
		if(n<0||n>=12) return;
		CabinetItem levelSprite;
		float v = 0.75f;
		float y = 0.4f;
		float x = 0.2f;
		// Example: n = 4 sets x 0.38, y 0.7 and v 0.4, while n = 5 keeps x at 0.2 and sets y 0.59
		// and v 0.63.
		switch(n){
			case 0:
				v = 0.54f;
				x = 0.25f;
				break;
			case 1:
				y = 0.6f;
				x = 0.19f;
				break;
			case 6:
				x = 0.17f;
				v = 0.63f;
				// falls through: shares y with case 2
			case 2:
				y = 0.8f;
				break;
			case 3:
				y = 0.71f;
				v = 0.52f;
				x = 0.24f;
				break;
			case 4:
				x = 0.38f;
				v = 0.4f;
				y = 0.7f;
				break;
			case 5:
				y = 0.59f;
				v = 0.63f;
				break;
			case 7:
				y = 0.21f;
				v = 0.525f;
				break;
			case 8:
				y = 0.32f;
				v = 0.335f;
				x = 0.36f;
				break;
			case 9:
				y = 0.65f;
				v = 0.28f;
				x = 0.325f;
				break;
			case 10:
				y = 0.41f;
				v = 0.73f;
				x = 0.18f;
				break;
			case 11:
				v = 0.733f;
				y = 0.2f;
				x = 0.16f;
				break;
			default:
				v = 0f;
				y = 0f;
				x = 0f;
				break;
		}
		levelSprite = new CabinetItem();
		levelLayer.addChild(levelSprite);
		// Cases that leave a value unset use x 0.2, y 0.4, v 0.75. Case 6 ends with y 0.8 through
		// the fallthrough.
		levelSprite.setRegionFitted(ItemTable.itemRegion(n), x, y, v);
		levelSprites.add(levelSprite);
	}

	/**
	 * Each stage runs once, guarded by its flag. Reveal comes first, then the labels, then the
	 * finish once the panel is done. The labelPanel field is assigned in the same block that sets
	 * labelsShown, so it is non-null whenever the finish check reads it.
	 */
	private void updateIntro(){
		if(!introPlaying) return;
		// startIntro goes to every sprite in the list at reveal time, which on the intro path
		// means the twelve added by the constructor.
		if(introTimeline.isRevealed()&&!levelsRevealed){
			levelsRevealed = true;
			for(int i=0; i<levelSprites.size(); ++i)
				((CabinetItem) levelSprites.get(i)).startIntro();
		}
		if(introTimeline.isLabelsReady()&&!labelsShown){
			labelsShown = true;
			// A local shadows the field, and the field is set from it at the end of this block.
			DialogScene labelPanel = new DialogScene();
			labelPanel.endDialogue();
			labelPanel.addStep(Actions.portraitStep(
				0, Side.LEFT));
			labelPanel.addStep(Actions.textStep(GameStrings
				.pranksterIntro[GameStrings.currentIndex],
				Side.LEFT));
			labelPanel.addStep(Actions.emptyStep(3, Side.LEFT));
			labelPanel.addStep(Actions.textStep(GameStrings
				.pleaseHelpCollect[GameStrings.currentIndex],
				Side.LEFT));
			// The panel is shown as an overlay, which also keeps act from re-adding the buttons
			// until it is gone.
			EffectManager.getInstance().addOverlay(labelPanel);
			this.labelPanel = labelPanel;
		}
		if(labelsShown&&labelPanel.isFinished()){
			introPlaying = false;
			// A first run with no unlocks goes straight into level 0 of pack 0 instead of showing
			// sprites.
			if(!returningFromPlay&&PlayerProgress.getInstance()
			    .countLevelUnlocks()==0){
				// No sprites are added on this branch. The buttons can still come back through
				// act, because introPlaying is now false.
				RunState.getInstance().tryRestore(0, 0);
			} else {
				// Cleared here, so the next CabinetScene built takes the direct path when flag 11
				// is on.
				returningFromPlay = false;
				// These are new, unfaded sprites, appended after the twelve faded ones.
				addLevelSprites();
			}
		}
	}

	/**
	 * Adds sprites 0 to count-1. A count above 12 adds nothing extra, because addLevelSprite
	 * ignores those indices.
	 */
	private void addLevelSprites(){
		for(int i=0; i<PlayerProgress.getInstance()
		    .getCabTreasCount(); ++i){
			addLevelSprite(i);
		}
	}

	private void addSpecialDialog(){
		DialogScene dialog = new DialogScene();
		dialog.endDialogue();

		dialog.addStep(Actions.portraitStep(3, Side.LEFT));
		dialog.addStep(Actions.portraitStep(10, Side.RIGHT));

		dialog.addStep(
			Actions.textStep(GameStrings.everythingInPlace[
			GameStrings.currentIndex], Side.LEFT));
		dialog.addStep(
			Actions.textStep(GameStrings.forNow[
			GameStrings.currentIndex], Side.RIGHT));

		dialog.addStep(
			Actions.textStep(GameStrings.saySomething[
			GameStrings.currentIndex], Side.LEFT));
		dialog.addStep(
			Actions.textStep(GameStrings.meow[
			GameStrings.currentIndex], Side.RIGHT));

		EffectManager.getInstance().addOverlay(dialog);
	}

	private void addProgressLabels(){
		DialogScene labelPanel = new DialogScene();
		labelPanel.endDialogue();
		labelPanel.addStep(Actions.portraitStep(3, Side.LEFT));
		labelPanel.addStep(Actions.portraitStep(10, Side.RIGHT));
		// Example: N = 5 puts 7 into itemsRemaining and itemLevel(5)+1 into nextItemLevel. Every
		// '%' in each string is replaced.
		final int N = PlayerProgress.getInstance().getCabTreasCount();
		labelPanel.addStep(Actions.textStep(GameStrings.itemsRemaining[
			GameStrings.currentIndex].replace(
			"%", ""+(12-N)), Side.LEFT));
		labelPanel.addStep(Actions.textStep(GameStrings.nextItemLevel[
			GameStrings.currentIndex].replace(
			"%", ""+(ItemTable.itemLevel(N)+1)), Side.RIGHT));
		EffectManager.getInstance().addOverlay(labelPanel);
	}

	@Override
	public void act(){
		super.act();
		// updateIntro runs before the button check, so the frame that ends the intro can re-add
		// the buttons at once if no overlay remains.
		if(introPlaying) updateIntro();
		// Buttons come back only once no overlay or banner is up and the intro is over. The
		// hasChild check stops them being added again on later frames.
		if(EffectManager.getInstance().hasNoOverlays()
		&&!EffectManager.getInstance().hasBanner()){
			// hasChild(playButton) stands for both buttons, because they are only ever detached
			// and attached together.
			if(!introPlaying&&!hasChild(playButton)){
				addChild(playButton);
				if(continueButton!=null)
					addChild(continueButton);
			}
		}
	}

}
