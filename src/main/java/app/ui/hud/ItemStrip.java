/*
 * Builds a row of count badges inside its parent from a level's progress: one per nonzero type
 * counter and one per nonzero colour counter. Once the strip is filtered, it also keeps zero-count
 * goal entries. computeLayout() sizes the cells from the strip's size, the entry count and the
 * width of "99" in the strip font. rebuildCells() then replaces the container and its badges. The
 * setters only store values, so they take effect on the next relayout(), or on the rebuild that
 * act() starts when the number of goal types changes.
 */
package app.ui.hud;

import app.assets.Fonts;
import codes.TypeCodes;
import context.LevelContext;
import game.ui.label.Label;
import counter.IntPair;
import leveldata.LevelData;
import level.spec.LevelProgress;
import scene.graph.Actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class ItemStrip extends Actor {

	private Actor container;
	private LevelProgress model;
	/**
	 * Number of cells used for sizing: the goal count when filtered, otherwise the remaining
	 * count.
	 */
	private int count = 0;
	private float cellStep = 0, cellY = 0;
	/**
	 * Measured once per strip, with the strip's font.
	 */
	private float cellWidth = 0, cellHeight = 0;
	private float cellSize = 0;
	private float cellInset = 0;
	/**
	 * Fraction by which each icon shrinks inside its cell; 0 fills the cell.
	 */
	private float dimFactor = 0.f;
	private ArrayList cells;
	/**
	 * Goal-type count seen at the last rebuild, which act() compares against.
	 */
	private int lastCount = 0;
	private int cellColor;
	private boolean filtered = false;
	/**
	 * 0 places each label beside its icon, 1 places it beneath; cells are spaced along x in both
	 * modes.
	 */
	private int direction = 0;
	private BitmapFont font = Fonts.fontMainS;

	public ItemStrip(LevelProgress model, Actor parent, float wRatio, float hRatio) {
		cells = new ArrayList();
		cellColor = 976564223;
		attachTo(parent, wRatio, hRatio);
		setModel(model);
	}

	public ItemStrip(LevelData model, Actor parent, float wRatio, float hRatio, BitmapFont font, int direction) {
		cells = new ArrayList();
		cellColor = 976564223;
		attachTo(parent, wRatio, hRatio);
		this.font = font;
		this.direction = direction;
		this.setModel(new LevelProgress(model));
	}

	private void setModel(LevelProgress data) {
		model = data;
		computeLayout();
		rebuildCells();
	}

	private void attachTo(Actor parent, float wRatio, float hRatio) {
		parent.addChild(this);
		setSize(parent.getWidth() * wRatio, parent.getHeight() * hRatio);
	}

	private void computeLayout() {
		float maxCell = 0f;
		float computed = 0f;

		if (cellHeight == 0 || cellWidth == 0) {
			Label measure = new Label(font, "99");
			cellWidth = measure.getWidth();
			cellHeight = measure.getHeight() * 1.1f;
			measure.disposeAll();
		}

		if (filtered) {
			count = model.getGoalCount();
		} else {
			count = model.getRemaining();
		}

		// In direction 0 the cell size is the width left after each label slot, shared evenly and
		// capped by the height. Width 300, height 50, four cells and a slot of 20 give (300 - 80)
		// / 4 = 55, capped to 50, so each step is 70. Direction 1 splits the full width and caps
		// at the height left under a label line.
		switch (direction) {
			case 0 :
				maxCell = getHeight();
				computed = (getWidth() - count * cellWidth) / count;
				break;
			case 1 :
				maxCell = getHeight() - cellHeight;
				computed = getWidth() / count;
				break;
		}

		// Any other direction leaves both values at 0. With a count of 0 and a positive width, the
		// float division gives infinity, so the cap wins.
		if (maxCell < computed) {
			computed = maxCell;
		}

		cellSize = computed;
		// A dimFactor of 0.2 gives icons 80% of the cell.
		cellInset = cellSize * (1 - dimFactor);

		if (direction == 0) {
			cellStep = cellSize + cellWidth;
			cellY = cellSize;
		} else {
			cellStep = cellSize;
			cellY = cellSize + cellHeight;
		}
	}

	private void rebuildCells() {
		if (container != null) {
			removeActor(container);
		}
		cells = new ArrayList();

		container = new Actor();
		addChild(container);
		// The container spans exactly count steps and is centred in the strip.
		container.setSize(cellStep * count, cellY);
		container.setCenterPosition(0.5f, 0.5f);
		lastCount = model.getGoalTypes().size();

		ArrayList relics = model.getTypeCounters();
		int cellIndex = 0;
		for (int s = 0; s < relics.size(); s++) {
			IntPair entry = (IntPair) relics.get(s);
			// Zero counts are skipped unless the strip is filtered and the type is a goal, so
			// filtered strips keep exhausted goals visible with the placeholder icon.
			if (entry.getY() == 0 && (!filtered || !model.getGoalTypes().contains(entry.getX()))) {
				continue;
			}

			CountBadge cell = new CountBadge(cellSize, cellInset, entry,
					TypeCodes.regionFor(entry.getX()));
			cell.setFont(font);
			cell.setLayoutMode(direction);
			container.addChild(cell);
			cell.setX(cellStep * cellIndex);
			cells.add(cell);
			cellIndex++;
		}

		ArrayList items = model.getGemCounters();
		for (int s = 0; s < items.size(); s++) {
			IntPair entry = (IntPair) items.get(s);
			// Same rule for colours, checked against the goal colours.
			if (entry.getY() == 0 && (!filtered || !model.getGoalColors().contains(entry.getX()))) {
				continue;
			}

			CountBadge cell = new CountBadge(cellSize, cellInset, entry,
					LevelContext.getInstance().textures.getRegion(entry.getX()));
			container.addChild(cell);
			cell.setFont(font);

			cell.setLayoutMode(direction);
			cell.setX(cellStep * cellIndex);
			cells.add(cell);
			cellIndex++;
		}

		// New badges start with the default label colour, so the stored colour is applied again.
		setCellColor(cellColor);
	}

	public boolean isModelReady() {
		return model.isComplete();
	}

	public void setFont(BitmapFont font) {
		// Only used by later rebuilds through relayout().
		this.font = font;
	}

	public void setCellColor(int color) {
		cellColor = color;
		for (int s = 0; s < cells.size(); s++) {
			((CountBadge) cells.get(s)).setLabelColor(cellColor);
		}
	}

	public void setDirection(int value) {
		direction = value;
	}

	public void setDimFactor(float value) {
		dimFactor = value;
	}

	public void markFiltered() {
		filtered = true;
	}

	@Override
	public void drawChildren(SpriteBatch batch) {
		for (int s = 0; s < cells.size(); s++) {
			((CountBadge) cells.get(s)).drawBackground(batch);
		}
		for (int s = 0; s < cells.size(); s++) {
			((CountBadge) cells.get(s)).drawLabels(batch);
		}
	}

	@Override
	public void act() {
		super.act();
		// A change in the number of goal types redoes the sizing and rebuilds the cells.
		if (model != null && lastCount != model.getGoalTypes().size()) {
			setModel(model);
		}
	}

	public void relayout() {
		computeLayout();
		rebuildCells();
	}
}
