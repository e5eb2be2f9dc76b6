package game.ui.slot;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.core.GameState;
import app.textures.GameTextures;
import game.ui.bubble.Button;
import scene.graph.Actor;
import game.ui.label.Label;

/**
 * Hint panel for one slot type; type 2 gets a second bubble, and an unknown type gets an empty
 * hint.
 */
public class BoosterPanel extends Actor {
	private Button primaryBubble;
	private Button secondaryBubble;
	private boolean primaryReady = false;
	private boolean secondaryReady = false;

	public BoosterPanel(int type) {
		super();

		// background
		setRegion(GameTextures.slotBackground);
		fitToBox(0.95f, 0.175f);
		setCenterX(0.5f);
		setY(GameState.unlockedLevels - getHeight() * 1.05f);

		Actor backgroundTrim = addRegionActor(GameTextures.slotBackground, 1.0f, 0.5f, 0.5f);
		backgroundTrim.setAlpha(0.5f);

		Label label = addWrappedLabel(Fonts.fontMainM, labelFor(type), 0.5f, 0.325f, getWidth() * 0.8f);
		label.setColorHex(0x3A352FFF);

        // primary bubble
		primaryBubble = addImage(GameTextures.primaryButton, 0.2f, 0.5f, 0.75f);
		primaryBubble.addOrUpdateLabel(
			Fonts.fontMainS,
			GameStrings.cancel[GameStrings.currentIndex],
			0.5f, 0.5f,
			0x3A352FFF
		);

		// secondary bubble
		if (hasSecondBubble(type)) {
			secondaryBubble = new Button(GameTextures.secondaryButton);
			addChild(secondaryBubble);
			secondaryBubble.setSizeFrom(primaryBubble);
			secondaryBubble.setCenterPosition(0.35f, 0.75f);

			secondaryBubble.addOrUpdateLabel(
				Fonts.fontMainS,
				GameStrings.play[GameStrings.currentIndex],
				0.5f, 0.5f,
				0x3A352FFF
			);

			// With two bubbles, they sit side by side at x 0.35 and 0.65, both at y 0.75.
			primaryBubble.setCenterX(0.65f);
		}
	}

	private boolean hasSecondBubble(int type) {
		return type == 2;
	}

	private String labelFor(int type) {
		switch (type) {
			case 0:
				return GameStrings.tapDestroyHint[GameStrings.currentIndex];
			case 1:
				return GameStrings.swapFreeHint[GameStrings.currentIndex];
			case 2:
				return GameStrings.shuffleConfirm[GameStrings.currentIndex];
			case 3:
				return GameStrings.lightningHint[GameStrings.currentIndex];
			default:
				return "";
		}
	}

	@Override
	public void act() {
		super.act();
		// The ready flags latch and are never cleared. A missing primary bubble counts as ready at
		// once.
		if (primaryBubble == null || primaryBubble.tryPlayPulse()) {
			primaryReady = true;
		}
		if (secondaryBubble != null && secondaryBubble.tryPlayPulse()) {
			secondaryReady = true;
		}
	}

	public boolean isPrimaryReady() {
		return primaryReady;
	}

	public boolean isReady() {
		// With a single bubble, only the primary flag matters, so this is always true.
		return secondaryBubble == null ? true : secondaryReady;
	}
}
