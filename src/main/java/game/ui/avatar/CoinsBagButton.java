/*
 * A sale button that places itself: the constructor adds it to the given parent and wires a tap to
 * open the coins-bag popup as an overlay. Every frame, act() rewrites the timer from
 * PlayerProgress and detaches the button once checkBcbOffer() turns false.
 */
package game.ui.avatar;

import app.assets.Fonts;
import app.core.Prefs;
import app.effects.EffectManager;
import app.textures.GameTextures;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import game.ui.label.Label;
import game.ui2.CoinsBagPopup;
import scene.graph.Actor;

/**
 * Coins-bag sale button with the time the sale has left; a tap opens the sale, and the button
 * leaves once the offer is over.
 */
public class CoinsBagButton extends Button {
    private final Label timer;

    public CoinsBagButton(Actor parent, float size) {
        super(GameTextures.sheetSpritePAlt2);
        parent.addChild(this);
        setWidthKeepAspect(size);
        timer = addLabel(Fonts.fontMainS, "", 0.5f, 0.95f);
        setListener(() -> EffectManager.getInstance().addOverlay(new CoinsBagPopup()));
    }

    @Override
    public void act() {
        super.act();
        timer.setText(Prefs.formatHms(PlayerProgress.getInstance().secondsLeftBcb()));
        // Re-centred after each setText, because the new text is measured afresh and may change
        // width.
        timer.setCenterPosition(0.5f, 0.95f);
        if (!PlayerProgress.getInstance().checkBcbOffer() && hasParent()) {
            getParent().removeActor(this);
        }
    }
}
