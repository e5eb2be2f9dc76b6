/*
 * A textured actor that turns taps into a sound, a brief dim and a listener call. Each act() first
 * runs tryPlayPulse(), which needs the button to be reachable, unpaused and touched inside. A true
 * result drops alpha to 0.4, grow() then raises it by one step, and the same check runs again to
 * fire the listener. Both checks share the pulsed flag, so the sound plays on the first true
 * check, and the flag clears only on a frame when the check fails.
 */
package game.ui.bubble;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.Sounds;
import app.core.GameState;
import app.effects.EffectManager;
import game.ui.event.ButtonListener;
import scene.graph.Actor;
import app.graphics.Material;
import game.ui.label.Label;

/**
 * Fades in while active and plays the button sound once each time it becomes able to pulse; the
 * sound is allowed again only after it stops being able to.
 */
public class Button extends Actor {
	private Actor sprite;
	private Label label = null;
	private boolean paused = false;
	/**
	 * Set when the sound plays and cleared by resetPulse once a check fails, so one press plays
	 * one sound.
	 */
	private boolean pulsed = false;
	/**
	 * Only stored and returned by getText; it is never drawn, so callers can keep an id here.
	 */
	private String text = "";
	/**
	 * Holds a single listener: setListener replaces any earlier one, and null makes act() skip the
	 * call.
	 */
	private ButtonListener listener;

	public Button() {
		super();
	}

	private void grow() {
		if (getAlpha() < 1) {
			// Each act call raises alpha by frameDelta * 0.05, capped at 1; at frameDelta 1, going
			// from 0.4 to 1 takes 12 calls.
			setAlpha(getAlpha() + GameState.frameDelta * 0.05f);
			if (getAlpha() > 1) {
				setAlpha(1);
			}
		}
	}

	private void notifyListener() {
		if (listener == null) return;
		if (tryPlayPulse()) {
			listener.onPulse();
		}
	}

	private void resetPulse() {
		if (tryPlayPulse()) {
			// While able to pulse, alpha is put back to 0.4 every frame before grow() adds one
			// step.
			setAlpha(0.4f);
		} else {
			// Clearing the flag lets the sound play again the next time the button can pulse.
			if (pulsed) pulsed = false;
		}
	}

	private boolean isReachable() {
		// True when no overlay is shown or the first overlay contains this button
		return EffectManager.getInstance().hasNoOverlays() || 
			   EffectManager.getInstance().getFirstOverlay().hasDescendant(this, true);
	}

	public Button(TextureRegion tex) {
		super();
		setRegion(tex);
	}

	public void setListener(ButtonListener listener) {
		this.listener = listener;
	}

	/**
	 * With hideButton false, alpha is left as it is. act() returns before any fade while paused,
	 * so a hidden button stays at 0.4 until it is unpaused.
	 */
	public void setPaused(boolean paused, boolean hideButton) {
		this.paused = paused;
		if (paused && hideButton) this.setAlpha(0.4f);
	}

	public Actor addIcon(TextureRegion iconTex, float size) {
		return addIconWithListener(iconTex, size, 0.5f, 0.5f, null);
	}

	public Actor addIconAt(TextureRegion iconTex, float size, float xf, float yf) {
		return addIconWithListener(iconTex, size, xf, yf, null);
	}

	public Actor addIconWithListener(TextureRegion iconTex, float size, float xf, float yf, Material mat) {
		// Only one icon is kept, so the old sprite is removed before the new one is added.
		Actor previousSprite = sprite;
		if (previousSprite != null) {
			removeActor(previousSprite);
			sprite = null;
		}

		sprite = new Actor();
		this.addChild(sprite);
		sprite.setRegion(iconTex);
		sprite.fitToSquare(size);
		sprite.setCenterPosition(xf, yf);
		if (mat != null) {
			sprite.setMaterial(mat);
		}
		return sprite;
	}

	public Label addLabel(BitmapFont myFont, String text) {
		return addLabelPlaced(myFont, text, 0.5f, 0.45f);
	}

	public Label addLabelAt(BitmapFont myFont, String text, float yf) {
		return addLabelPlaced(myFont, text, 0.5f, yf);
	}

	public Label addLabelPlaced(BitmapFont myFont, String text, float xf, float yf) {
		return addOrUpdateLabel(myFont, text, xf, yf, -1);
	}

	public Label addOrUpdateLabel(BitmapFont myFont, String text, float xf, float yf, int color) {
		// The label is reused so repeated calls never stack extra labels.
		Label prevLabel = label;
		if (prevLabel == null) {
			label = new Label(myFont, text);
			this.addChild(label);
			label.setCenterPosition(xf, yf);
			label.setColorHex(color);
		} else {
			prevLabel.setFont(myFont);
			label.setText(text);
			label.setCenterPosition(xf, yf);
			label.setColorHex(color);
		}
		return label;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Label addTextLabel(String text, BitmapFont font, float xRel, float yRel) {
		return addLabelPlaced(font, text, xRel, yRel);
	}

	@Override
	public void act() {
		super.act();

		// When paused, there is no fade and no pulse, and alpha stays where setPaused left it.
		if (paused) return;
		// resetPulse runs before grow, so a pressed button shows 0.4 plus one step, which is 0.45
		// at frameDelta 1, rather than its faded value.
		resetPulse();
		grow();

		// The listener fires on every frame that tryPlayPulse is true, not only the first.
		notifyListener();
	}

	public String getText() {
		return text;
	}

	/**
	 * This has side effects: the first true result plays the sound and sets pulsed. act() calls it
	 * twice per frame, and other actors may call it too.
	 */
	public boolean tryPlayPulse() {
		// A shown overlay that does not contain this button blocks it, so buttons under a popup
		// ignore touches.
		if (isReachable()) {
			if (paused)
				return false;
			
			if (!isJustTouchedInside())
				return false;
			
			boolean shouldPulse = !pulsed;
			if (shouldPulse) {
				Sounds.playSoundWithVolume(Sounds.soundButton, 0.5f);
				pulsed = true;
			}
			return true;
		}
		return false;
	}
}
