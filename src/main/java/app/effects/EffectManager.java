package app.effects;

import app.core.GameState;
import app.screens.SettingsScreen;
import app.textures.GameTextures;
import java.util.ArrayList;
import scene.LevelScene;
import scene.graph.Actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Holds the shared sprites, a stack of overlays with the newest at index 0, one banner, and a
 * black backdrop whose alpha is the current fade.
 */
public class EffectManager {
	private Overlay pendingOverlay;
	private static EffectManager instance;
	private float fade = 0f;
	private final float fadeStep = 0.045f;
	private Banner banner;
	private ArrayList overlays = new ArrayList();
	private ArrayList sprites = new ArrayList();
	private Actor background;

	public static void resetInstance() {
		instance = null;
	}

	public static EffectManager getInstance() {
		if (instance == null) {
			instance = new EffectManager();
		}
		return instance;
	}

	private EffectManager() {
		background = new Actor();
		background.setRegion(GameTextures.gameSpriteW);
		background.setSize(GameState.currentLevel, GameState.unlockedLevels);
	}

	private void updateFade() {
		// With no overlays the fade decays by one scaled step per update and is clamped so it
		// stops at 0.
		if (overlays.isEmpty()) {
			if (fade > 0) {
				fade -= fadeStep * GameState.worldScale;
			}

			if (fade < 0) {
				fade = 0;
			}
		} else {

			// The fade steps toward the top overlay's target and is clamped so it never
			// overshoots. At scale 1 it goes from 0 to a target of 0.5 in 12 updates, because 11 ×
			// 0.045 = 0.495 and the twelfth step clamps.
			if (fade < ((Overlay) overlays.get(0)).getTargetFade()) {
				fade += fadeStep * GameState.worldScale;
				if (fade > ((Overlay) overlays.get(0)).getTargetFade()) {
					fade = ((Overlay) overlays.get(0)).getTargetFade();
				}
			}
			if (fade > ((Overlay) overlays.get(0)).getTargetFade()) {
				fade -= fadeStep * GameState.worldScale;
				if (fade < ((Overlay) overlays.get(0)).getTargetFade()) {
					fade = ((Overlay) overlays.get(0)).getTargetFade();
				}
			}

		}

		background.setColor(0, 0, 0, fade);
	}

	private void updateSprites() {
		for (int i = 0; i < sprites.size(); i++) {
			((Actor) sprites.get(i)).act();
			if (((Actor) sprites.get(i)).isFinished()) {
				((Actor) sprites.get(i)).disposeAll();
				sprites.remove(i);
				// Step back because remove shifted the next sprite into index i, which would
				// otherwise be skipped.
				i--;
			}

		}
	}

	private void updateBanner() {
		if (banner != null) {
			banner.act();
			if (banner.isDismissed()) {
				banner.disposeAll();
				banner = null;
			}
		}
	}

	private void updateOverlays() {
		if (overlays.isEmpty()) {
			return;
		}

		((Overlay) overlays.get(0)).act();

		// Only the top overlay acts and can finish in an update. Overlays beneath it wait until it
		// has been removed.
		if ((overlays.size() > 0) && (((Overlay) overlays.get(0)).isFinished())) {
			((Overlay) overlays.get(0)).disposeAll();
			overlays.remove(0);
		}

	}

	public void addSprite(Actor sprite) {
		if (LevelScene.exitRequested) {
			return;
		}
		sprites.add(sprite);
	}

	public void addOverlay(Overlay overlay) {
		if (LevelScene.exitRequested) {
			return;
		}

		if (overlay != null) {
			// Insert at the front so the newest overlay is the one that acts and sets the fade
			// target.
			overlays.add(0, overlay);
		}
	}

	public void clearAll() {
		for (int i = 0; i < overlays.size(); i++) {
			((Overlay) overlays.get(i)).disposeAll();
		}
		overlays.clear();
		for (int i = 0; i < sprites.size(); i++) {
			((Actor) sprites.get(i)).disposeAll();
		}
		sprites.clear();
		if (banner != null) {
			banner.disposeAll();
		}
		banner = null;
	}

	public void disposeAll() {
		// A failing disposeAll is printed and swallowed, which can leave later entries undisposed
		// and the lists uncleared.
		try {
			for (int i = 0; i < overlays.size(); i++) {
				((Overlay) overlays.get(i)).disposeAll();
			}
			overlays.clear();
			for (int i = 0; i < sprites.size(); i++) {
				((Actor) sprites.get(i)).disposeAll();
			}
			sprites.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void draw(SpriteBatch batch) {
		for (int i = 0; i < sprites.size(); i++) {
			((Actor) sprites.get(i)).draw(batch);
		}

		if (!overlays.isEmpty()) {
			// Draw from the oldest overlay to the newest. The backdrop goes in just before index
			// 0, so it dims everything except the top overlay.
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (i == 0) {
					background.draw(batch);
				}
				if (((Overlay) overlays.get(i)).getAbsoluteAlpha() != 0) {
					((Overlay) overlays.get(i)).draw(batch);
				}
			}

		} else {
			// Keeps drawing the backdrop while the fade decays after the last overlay is gone.
			if (fade > 0) {
				background.draw(batch);
			}
		}
		if (banner != null) {
			banner.draw(batch);
		}
	}

	public Overlay getFirstOverlay() {
		if (overlays.size() > 0) {
			return (Overlay) overlays.get(0);
		}
		return null;
	}

	public boolean hasBanner() {
		return banner != null;
	}

	public boolean hasNoOverlays() {
		return overlays.isEmpty();
	}

	public void toggleOverlay(boolean shieldMode) {
		// Hides the pause screen only while it is still listed. If it already finished, or
		// addOverlay ignored it during exit, a new one is created instead.
		if (pendingOverlay != null && overlays.contains(pendingOverlay)) {
			pendingOverlay.hide();
			pendingOverlay = null;
		} else {
			pendingOverlay = new SettingsScreen(!shieldMode);
			addOverlay(pendingOverlay);
		}
	}

	public void setBanner(Banner banner) {
		this.banner = banner;
		// The banner must not be null, because show is called on it at once.
		banner.show();
	}

	public void update() {
		// The fade is computed before updateOverlays, so it follows the top overlay as it stood
		// before this update's removal.
		updateFade();
		updateBanner();
		updateSprites();
		updateOverlays();
	}
}
