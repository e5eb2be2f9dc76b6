/*
 * Holds the shared Texture objects for the interface sheets, cabinet sheet, grid, displacement
 * image and backgrounds as static fields. loadTextures fetches them by path from the GameAssets
 * singleton and then has the region classes cut regions from them; disposeTextures sets every
 * field back to null.
 */
package app.textures;

import com.badlogic.gdx.graphics.Texture;

import app.assets.GameAssets;

public abstract class TextureSheets {
    public static Texture gridTexture;
    /**
     * loadTextures never assigns this field, unlike the other twelve; disposeTextures still clears
     * it.
     */
    public static Texture loadingTexture;
    public static Texture interfaceATexture;
    public static Texture interfaceBTexture;
    public static Texture interfaceCTexture;
    public static Texture interfaceDTexture;
    public static Texture interfaceETexture;
    public static Texture interfaceFTexture;
    public static Texture displacementTexture;
    public static Texture gameBackgroundTexture;
    public static Texture levelSelectBackgroundTexture;
    public static Texture menuBackgroundTexture;
    public static Texture cabinetTexture;

    // only drops the references; the textures themselves are not disposed here
    public static void disposeTextures()
    {
        // Regions already cut from these textures keep their own references to the same Texture
        // objects, so they stay pointed at them until loadTextures runs again and replaces them.
        cabinetTexture = null;
        gridTexture = null;
        loadingTexture = null;
        interfaceATexture = null;
        interfaceBTexture = null;
        interfaceCTexture = null;
        interfaceDTexture = null;
        interfaceETexture = null;
        interfaceFTexture = null;
        displacementTexture = null;
        gameBackgroundTexture = null;
        levelSelectBackgroundTexture = null;
        menuBackgroundTexture = null;
    }

    public static void loadTextures()
    {
        gridTexture = GameAssets.getInstance().getTexture("GridA.png");
        displacementTexture = GameAssets.getInstance().getTexture("Displacement.jpg");
        interfaceATexture = GameAssets.getInstance().getTexture("InterfaceA.png");
        interfaceBTexture = GameAssets.getInstance().getTexture("InterfaceB.png");
        interfaceCTexture = GameAssets.getInstance().getTexture("InterfaceC.png");
        interfaceDTexture = GameAssets.getInstance().getTexture("InterfaceD.png");
        interfaceETexture = GameAssets.getInstance().getTexture("InterfaceE.png");
        interfaceFTexture = GameAssets.getInstance().getTexture("InterfaceF.png");
        cabinetTexture = GameAssets.getInstance().getTexture("Cabinet.png");
        gameBackgroundTexture = GameAssets.getInstance().getTexture("backgrounds/BackgroundGame.jpg");
        menuBackgroundTexture = GameAssets.getInstance().getTexture("backgrounds/BackgroundMenu.jpg");
        levelSelectBackgroundTexture = GameAssets.getInstance().getTexture("backgrounds/BackgroundLevelSelect.jpg");
        // Region setup comes only after all twelve fetches, because GameTextures and
        // CabinetTextures read these fields when cutting. GameTextures runs first, then
        // SheetTextures, then CabinetTextures.
        GameTextures.initGameRegions();
        SheetTextures.initSheetRegions();
        CabinetTextures.initCabinetRegions();
    }

}
