/*
 * Builds a centred dialog announcing a found item, with a title, a framed item picture, a text and
 * a take button. Every part is created once in the constructor. Two animated characters sit in a
 * child container laid out in root coordinates. Taking the item does nothing beyond closing the
 * dialog.
 */
package popups;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.textures.GameTextures;

import app.dialogs.BaseDialog;

import app.items.ItemTable;

import game.ui.bubble.Button;

import scene.graph.Actor;
import scene.graph.Character;

/**
 * Found-item popup. index only selects the cat region, and the texts come from GameStrings at
 * currentIndex.
 */
public class FoundItemPopup extends BaseDialog {

    private int index;
    private Button textImage;

    public FoundItemPopup(int index) {
        this.index = index;

        // Reset before fitToBox so the fit starts from the base size, not from a size left over
        // earlier.
        resetSize();

        // Background
        setRegion(GameTextures.sheetSpriteLAlt);

        //Size
        fitToBox(0.68f, 0.6f);
        setCenterPosition(0.5f, 0.45f);

        // Title
        addTitleLabel(GameStrings.item[GameStrings.currentIndex], Fonts.fontMainM, 0.65f, .5f, 0f);

        addRegionActor(GameTextures.sheetSpriteQAlt, .7f, .5f, .5f);

        // Cat
        addRegionActor(ItemTable.itemRegion(index), .35f, .5f, .5f);

        // Text
        addWrappedLabel(Fonts.fontMainM, GameStrings.foundLostItem[GameStrings.currentIndex], .5f, .2f, getWidth() * .75f).setColorHex(0x3A352FFF);

        // Action button
        textImage = addTextImage(GameTextures.sheetSpriteDAlt, GameStrings.take[GameStrings.currentIndex], Fonts.fontMainMB, -1, .6f, .5f, 0.825f);
        // Closing is the button's only action; this class records nothing about the item.
        textImage.setListener(() -> close());

        // This container is offset by minus the popup's absolute position, so its children are
        // placed in root coordinates. It must come after setCenterPosition, and the offset is not
        // updated if the popup moves later.
        Actor cat = new Actor();
        cat.resetSize();
        addChild(cat);
        cat.setPosition(-getAbsoluteX(), -getAbsoluteY());
        // Character 1 is fitted to half the container's width and 40% of its height, then centred
        // at (0.5, 0.75). These are fractions of a container placed in root coordinates.
        Actor catActor = new Character(1);
        cat.addChild(catActor);
        catActor.fitToBox(0.5f, 0.4f);
        catActor.setCenterPosition(0.5f, .75f);

        // The talking character is fitted to 80% by 50%. An x of 1.15 puts its centre past the
        // container's right edge.
        Actor talk = new Character(10, "cat_talk");
        cat.addChild(talk);
        talk.fitToBox(0.8f, 0.5f);
        talk.setCenterPosition(1.15f, 0.88f);


    }

    /**
     * Overridden to do nothing each frame.
     */
    @Override
    protected void onUpdate() {

    }

}
