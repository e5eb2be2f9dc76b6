/*
 * A fill bar that animates toward a score and lights three markers as it passes them.
 * setThresholds() must come first: it sets the bar's full length to 1.25 times the third threshold
 * and places the markers. setCount() then sets the capped target fraction. Each act() advances the
 * fill and attaches a spark to each marker the fill has reached.
 */
package app.ui.hud;

import app.core.GameState;
import app.textures.GameTextures;
import game.ui.FillBar;
import java.util.ArrayList;
import scene.graph.Actor;

public class ProgressBar extends FillBar {
	private float progress;
	private float barWidth;
	private float count;
	private float firstThreshold;
	private float secondThreshold;
	private float thirdThreshold;
	private float fillTarget;
	private ArrayList icons = new ArrayList();
	private ArrayList sparks = new ArrayList();

	public ProgressBar(Actor anchor, float size) {
		super(GameTextures.sheetSpriteHAlt, GameTextures.sheetSpriteKAlt, GameTextures.sheetSpriteIAlt, anchor, size);
		setScale2(0.68f);
		setOffset(.05f);

		setFraction(0);
	}

	private void attachEffect(int index) {
		Actor flare8 = new Actor(GameTextures.sheetSpriteGAlt);
		((Actor) icons.get(index)).addChild(flare8);
		flare8.setWidthKeepAspect(1f);
		flare8.setCenterPosition(0.5f, 0.5f);
		sparks.add(flare8);
		flare8.addChild(new level.spec.behavior.playth.Spark(flare8, 0));
	}

	private void advanceFill() {

		if (progress >= fillTarget) {
			return;
		}

		// At 0.005 per frame unit, filling from 0 to 0.667 takes about 134 frames of delta 1.
		progress += 0.005f * GameState.frameDelta;

		if (progress > fillTarget) {
			progress = fillTarget;
		}

		setFraction(progress);

		// The spark list size counts the lit markers, so each marker gets one spark, in order; a
		// large step can light several in one frame.
		if (progress >= firstThreshold && sparks.size() == 0) {
			attachEffect(0);
		}

		if (progress >= secondThreshold && sparks.size() < 2) {
			attachEffect(1);
		}

		if (progress >= thirdThreshold && sparks.size() < 3) {
			attachEffect(2);
		}
	}

	public void setThresholds(int first, int second, int third) {
		// Thresholds of 1000, 2000 and 3000 give a length of 3750 and markers at about 0.267,
		// 0.533 and 0.8.
		barWidth = third * 1.25f;

		firstThreshold = first / barWidth;
		secondThreshold = second / barWidth;
		thirdThreshold = third / barWidth;

		for (int s = 0; s < 3; s++) {
			Actor head = new Actor(GameTextures.sheetSpriteFAlt);
			addChild(head);
			head.setHeightKeepAspect(0.6f);
			head.setCenterX(
					s == 0 ? firstThreshold : s == 1 ? secondThreshold : s == 2 ? thirdThreshold : 0);
			head.setCenterY(0.5f);
			icons.add(head);
		}
	}

	public void setCount(int value) {
		count = value;
		// A count of 2500 with that length gives a target of about 0.667; counts past the length
		// cap at 1.
		float ratio = count / barWidth;
		fillTarget = ratio > 1f ? 1f : ratio;
	}

	@Override
	public void act() {
		super.act();
		advanceFill();
	}
}
