/*
 * Builds a wide button with a video icon and a localized reward label whose % becomes 100; a click
 * asks the rewards service for gold, then pauses and hides the button.
 */
package app.ui.screens;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.textures.GameTextures;
import app.gameservices.ServiceLocator;
import game.ui.bubble.Button;
import game.ui.listener.ClickListener;
import scene.graph.Actor;
import game.ui.label.Label;

/**
 * кнопка видео награды
 */
public class VideoRewardButton extends Button {

    public VideoRewardButton(Actor parent, float size) {
        parent.addChild(this);

        setRegion(GameTextures.wideButton);
        setWidthKeepAspect(size);

        // The icon is sized at 35% of the button's width and 110% of its height, centred 10%
        // across.
        Actor hun = addSizedRegion(GameTextures.videoIcon, 0.35f, 1.1f, 0.1f, 0.5f);
        Label status = addLabel(Fonts.fontMainS,
                GameStrings.videoReward[GameStrings.currentIndex]
                        .replace("%", "100"),
                0.6f, 0.5f);
        status.setColorHex(0x3A352FFF);
        // The text starts just right of the icon, leaving a gap of 5% of the icon width.
        status.setX(hun.getX() + hun.getWidth() * 1.05f);

        setListener(new ClickListener() {
            @Override
            public void onClick() {
                // After the grant call the button is paused and made fully transparent.
                ServiceLocator.getInstance().getRewards().requestGoldReward();

                // Hidden right after the request whatever its outcome, and nothing in this class
                // shows it again.
                setPaused(true, true);
                setAlpha(0);
            }
        });
    }
}
