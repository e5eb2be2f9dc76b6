/*
 * Builds a credits dialog on a panel: a title, a close button, a publisher label, and two wrapped
 * credit labels, each placed after a copy of the same image. Everything is set up once in the
 * constructor.
 */
package app.screens;

import static app.assets.Fonts.fontMainM;
import static app.assets.GameStrings.about;
import static app.assets.GameStrings.currentIndex;
import static app.assets.GameStrings.designerCredit;
import static app.assets.GameStrings.programmerCredit;
import static app.assets.GameStrings.publisherName;
import static app.textures.GameTextures.gameSpriteG;
import static app.textures.GameTextures.sheetSpriteVAlt;

import app.dialogs.BaseDialog;

public class AboutScreen extends BaseDialog {

    /**
     * Static credits dialog. All text is chosen by currentIndex, so each string array used here
     * needs an entry at that index.
     */
    public AboutScreen() {
        setRegion(gameSpriteG);
        setWidthKeepAspect(0.68f);
        setCenterPosition(0.5f, 0.45f);
        addTitle(about[currentIndex], fontMainM, 0.65f, 0.5f, 0f);
        setCloseButton(0.15f, 0.95f, 0.02f);

        // All three labels use the same colour value, and the wrapped ones break at 80% of the
        // dialog width.
        addLabel(fontMainM, publisherName[currentIndex], 0.5f, 0.25f).setColorHex(976564223);
        // The two image copies at y 0.35 and 0.59 sit between text rows at 0.25, 0.47 and 0.71, so
        // text and image alternate down the panel.
        addRegionActor(sheetSpriteVAlt, 0.3f, 0.5f, 0.35f);
        addWrappedLabel(fontMainM, programmerCredit[currentIndex], 0.5f, 0.47f, getWidth() * 0.8f).setColorHex(976564223);
        addRegionActor(sheetSpriteVAlt, 0.3f, 0.5f, 0.59f);
        addWrappedLabel(fontMainM, designerCredit[currentIndex], 0.5f, 0.71f, getWidth() * 0.8f).setColorHex(976564223);

    }

    /**
     * Nothing to poll: this dialog adds no buttons.
     */
    @Override
    protected void checkButtons() {

    }
}
