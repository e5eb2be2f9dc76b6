/*
 * Shows an icon with a live count beside or below it. Every act() reads the count from the pair's
 * second value, and the text and layout are redone only when that value changes. When the count is
 * 0, the label is swapped for a smaller placeholder icon, which is created the first time it is
 * needed. Drawing is split into a background pass and a label pass, so a parent can paint every
 * icon before any text.
 */
package app.ui.hud;

import app.assets.Fonts;
import app.textures.GameTextures;
import game.ui.label.Label;
import counter.IntPair;
import scene.graph.Actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CountBadge extends Actor {

	private Actor background;
	private Actor emptyIcon;
	private Label countLabel;
	private IntPair item;
	/**
	 * -1 never equals a real count here, so setting it forces the next refreshValue() to redo the
	 * text and layout.
	 */
	private int lastValue = -1;
	private int layout = 0;
	/**
	 * Width of "99" in the current font; the label is centred inside this two-digit slot.
	 */
	private float labelWidth;
	private BitmapFont font = Fonts.fontMainS;

	public CountBadge(float size, float iconSize, IntPair item, TextureRegion icon) {
		this.item = item;
		setSize(size, size);
		Actor bg = new Actor(icon);
		addChild(bg);
		bg.fitToScreen(iconSize);
		bg.setCenterPosition(0.5f, 0.5f);
		background = bg;
		createLabel();
	}

	private void createEmptyIcon() {
		emptyIcon = new Actor(GameTextures.gameSpriteB);
		addChild(emptyIcon);
		emptyIcon.setWidthKeepAspect(0.5f);
	}

	private void createLabel() {
		measureLabel();
		countLabel = new Label(font, "");
		countLabel.setColorHex(976564223);
		addChild(countLabel);
	}

	private void measureLabel() {
		labelWidth = new Label(font, "99").getWidth();
	}

	private void layoutLabels() {
		if (hasChild(countLabel)) {
			countLabel.setText(lastValue + "");
			switch (layout) {
				case 0 :
					// Layout 0 puts the label just right of the badge, centred in the slot. Size
					// 40, slot 20 and label width 10 give x = 40.4 + (20 - 10.1) / 2 = 45.35.
					countLabel.setX(getWidth() * 1.01f + (labelWidth - countLabel.getWidth() * 1.01f) / 2f);
					countLabel.setCenterY(0.5f);
					break;
				case 1 :
					// Layout 1 puts the label centred just below the badge.
					countLabel.setCenterX(0.5f);
					countLabel.setY(getHeight() * 1.01f);
					break;
				default :
					// Any other mode leaves the positions untouched and also skips placing the
					// empty icon.
					return;
			}
		}

		if (hasChild(emptyIcon)) {
			switch (layout) {
				case 0 :
					emptyIcon.setX(getWidth() * 1.01f);
					emptyIcon.setCenterY(0.5f);
					break;
				case 1 :
					emptyIcon.setCenterX(0.5f);
					emptyIcon.setY(getHeight() * 1.01f);
					break;
				default :
					return;
			}
		}
	}

	private void refreshValue() {

		int value = item.getY();

		if (lastValue == value) {
			return;
		}

		lastValue = value;
		updateLayout();
		layoutLabels();
	}

	private void updateLayout() {
		// Swaps in the placeholder when the count drops to 0, and swaps the label back once the
		// count is nonzero; the hasChild checks keep each swap from repeating.
		if (lastValue == 0 && !hasChild(emptyIcon)) {
			if (emptyIcon == null) {
				createEmptyIcon();
			}
			removeActor(countLabel);
			addChild(emptyIcon);
		}

		if (lastValue != 0 && hasChild(emptyIcon)) {
			removeActor(emptyIcon);
			addChild(countLabel);
		}
	}

	public void setLabelColor(int color) {
		countLabel.setColorHex(color);
	}

	public void setFont(BitmapFont font) {
		this.font = font;
		measureLabel();
		countLabel.setFont(font);
		// A new font changes the text width, so the value is reset to force a layout with the new
		// measurement.
		lastValue = -1;
		refreshValue();
	}

	public void setLayoutMode(int mode) {
		layout = mode;
		lastValue = -1;
		refreshValue();
	}

	@Override
	public void act() {
		super.act();
		refreshValue();
	}

	public void drawBackground(SpriteBatch batch) {
		if (background != null) {
			background.draw(batch);
		}
	}

	public void drawLabels(SpriteBatch batch) {

		if (hasChild(countLabel)) {
			countLabel.draw(batch);
		}

		if (hasChild(emptyIcon)) {
			emptyIcon.draw(batch);
		}

	}
}
