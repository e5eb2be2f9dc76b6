/*
 * Builds a store row inside its parent on a slot background, with a buy button placed at 82%
 * across. Two sale paths share that button. sellProduct gives it the store product name and a
 * listener that asks the store to purchase the id. setCost shows a gold price and coin icon and
 * leaves the action to setOnBuy. The button keeps one label and one listener, so a later call of
 * either path overwrites the earlier one.
 */
package game.ui.shop;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.gameservices.ServiceLocator;
import app.shop.ShopCatalog;
import app.textures.GameTextures;
import game.ui.bubble.Button;
import game.ui.event.ButtonListener;
import game.ui.label.Label;
import scene.graph.Actor;

/**
 * One store row: icon, title, subtitle and a buy button. A row built with a product id, or given
 * one by setIcon, sells that store product; a row given setCost sells for gold through setOnBuy.
 */
public class ShopItem extends Actor {
    private Actor icon;
    private Label title;
    private Label subtitle;
    private final Button buyButton;

    public ShopItem(Actor parent, float width) {
        super(GameTextures.slotBackground);
        parent.addChild(this);
        setWidthKeepAspect(width);
        buyButton = addImage(GameTextures.sheetSpriteDAlt2, 0.3f, 0.82f, 0.5f);
    }

    // A gold pack: "x" and the gold it grants, bought at its store price.
    public ShopItem(Actor parent, float width, String productId) {
        this(parent, width);
        setIconRegion(GameTextures.sheetSpriteO);
        setTitle("x" + ShopCatalog.goldForProduct(productId));
        title.setFont(Fonts.fontMainM);
        // Re-centred because setFont re-measures the title with the larger font.
        title.setCenterPosition(0.45f, 0.5f);
        sellProduct(productId);
    }

    // An endless-lives product: 24 hours or three days.
    public void setIcon(String productId) {
        setIconRegion(GameTextures.sheetSpriteCAlt2);
        setTitle(GameStrings.endlessLivesHours[GameStrings.currentIndex]
                .replace("%", "energy_three_days".equals(productId) ? "72" : "24"));
        sellProduct(productId);
    }

    public void setCost(int cost) {
        buyButton.addLabelPlaced(Fonts.fontMainM, "" + cost, 0.4f, 0.5f).setColorHex(0x3A352FFF);
        buyButton.addIconAt(GameTextures.sheetSpriteO, 0.3f, 0.78f, 0.5f);
        setIconRegion(GameTextures.sheetSpriteCAlt2);
    }

    public void setTitle(String text) {
        if (title == null) {
            // The title wraps at 48% of the row's width.
            title = addWrappedLabel(Fonts.fontMainS, text, 0.42f, 0.35f, getWidth() * 0.48f);
        } else {
            title.setText(text);
        }
        title.setColorHex(0x3A352FFF);
        // The title sits mid-row when alone and moves up to 0.3 once a subtitle exists.
        // setSubtitle makes the same move, so either call order ends the same.
        title.setCenterPosition(0.42f, subtitle == null ? 0.5f : 0.3f);
    }

    public void setSubtitle(String text) {
        if (subtitle == null) {
            subtitle = addLabel(Fonts.fontMainS, text, 0.42f, 0.82f);
        } else {
            subtitle.setText(text);
        }
        subtitle.setColorHex(0x3A352FFF);
        if (title != null) {
            title.setCenterPosition(0.42f, 0.3f);
        }
    }

    public void setOnBuy(ButtonListener listener) {
        buyButton.setListener(listener);
    }

    // Greys the buy button when the purchase is not for now; it still answers a tap.
    public void setDimmed(boolean dimmed) {
        float shade = dimmed ? 0.5f : 1f;
        // Keeps the button's current alpha, which Button animates itself.
        buyButton.setColor(shade, shade, shade, buyButton.getAlpha());
    }

    private void setIconRegion(TextureRegion region) {
        if (icon != null) {
            removeActor(icon);
        }
        icon = new Actor(region);
        addChild(icon);
        // Each call builds a fresh icon actor and drops the previous one; the icon is fitted to
        // 13% by 80% of the row at x 0.1.
        icon.fitToBox(0.13f, 0.8f);
        icon.setCenterPosition(0.1f, 0.5f);
    }

    private void sellProduct(String productId) {
        buyButton.addLabel(Fonts.fontMainM, ShopCatalog.productName(productId)).setColorHex(0x3A352FFF);
        buyButton.setListener(() -> ServiceLocator.getInstance().getStore().purchaseItem(productId));
    }
}
