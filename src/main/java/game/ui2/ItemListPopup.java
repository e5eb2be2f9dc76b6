/*
 * Builds a reward dialog whose grid is filled from a list of IntPair entries, under a character
 * animation. Both constructors go through buildLayout, and the int one wraps a single entry. The
 * first update plays a bonus sound once. refreshLabels can later retitle the dialog and add a
 * label to the same button.
 */
package game.ui2;

import java.util.ArrayList;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.assets.Sounds;
import app.textures.GameTextures;
import counter.IntPair;
import game.ui.listener.ClickListener;
import grid.ItemGrid;
import app.dialogs.BaseDialog;
import game.ui.label.Label;
import game.ui.bubble.Button;
import scene.graph.Character;

/**
 * Shows a list of IntPair entries in a grid, with one button that closes the popup.
 */
public class ItemListPopup extends BaseDialog {

    private Label titleLabel;
    private Button confirmButton;

    private boolean shown = false;

    /**
     * Wraps pack into a one-entry list. For example, pack 3 gives a grid with the single entry
     * IntPair(4, 3).
     */
    public ItemListPopup(final int pack) {
        ArrayList list = new ArrayList();
        list.add(new IntPair(4, pack));
        buildLayout(list);
    }

    private void buildLayout(ArrayList list) {
        setRegion(GameTextures.gameSpriteG);
        setWidthKeepAspect(0.68f);

        setCenterPosition( 0.5f, 0.45f);

        // If creating the character throws, the stack trace is printed and the rest of the dialog
        // is still built without it.
        try {
            Character anim = new Character(1);
            addChild(anim);
            anim.setWidthKeepAspect(1.0f);
            anim.setCenterPosition( 0.6f, 1.1f);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        titleLabel = addWrappedLabel(Fonts.fontMainL, GameStrings.reward[GameStrings.currentIndex], 0.5f, 0.225f, getWidth() * 0.75f);
        titleLabel.setColorHex(0x3A352FFF);

        ItemGrid inventory = new ItemGrid(this, 0.75f, 0.35f);
        // Every element must be a IntPair, or the cast throws. An empty list gives an empty
        // grid.
        for (int i = 0; i < list.size(); i++) {
            inventory.addEntry(((IntPair) list.get(i)));
        }
        inventory.setCenterPosition(0.5f, 0.45f);

        Button receive = addImage(GameTextures.sheetSpriteDAlt, 0.7f, 0.5f, 0.725f);
        receive.addTextLabel(GameStrings.getReward[GameStrings.currentIndex], Fonts.fontMainMB, 0.5f, 0.45f);

        receive.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // Closes the dialog before playing the buy sound. Both happen on every click.
                ItemListPopup.this.close();
                Sounds.playSound(Sounds.soundBuy);
            }
        });

        // Stored so that refreshLabels can add text to this same button later.
        confirmButton = receive;
    }

    @Override
    protected void onUpdate() {
        // The shown flag makes the bonus sound play only on the first update and never on later
        // ones.
        if (shown == false) {
            shown = true;
            Sounds.playSound(Sounds.soundBonusTime);
        }
    }

    /**
     * Relies on buildLayout having set both fields. It moves the title to a smaller font with the
     * thanks text and calls addTextLabel again on the button with the receive text.
     */
    public void refreshLabels() {
        titleLabel.setFont(Fonts.fontMainM);
        titleLabel.setText(GameStrings.purchaseThanks[GameStrings.currentIndex]);
        titleLabel.setCenterPosition( 0.5f, 0.2f);

        confirmButton.addTextLabel(GameStrings.receive[GameStrings.currentIndex], Fonts.fontMainMB, 0.5f, 0.45f);
    }

    public ItemListPopup(ArrayList itemsToShow) {
        buildLayout(itemsToShow);
    }
}
