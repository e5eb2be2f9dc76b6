/*
 * Cuts thirteen fixed rectangles out of the cabinet sheet into static TextureRegion fields.
 * initCabinetRegions reads TextureSheets.cabinetTexture, so it only works after that field is
 * loaded; TextureSheets.loadTextures calls it after fetching the sheet.
 */
package app.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class CabinetTextures {

    public static TextureRegion cabinetRegion1,cabinetRegion2,cabinetRegion3,cabinetRegion4,cabinetRegion5,cabinetRegion6;
    public static TextureRegion cabinetRegion7,cabinetRegion8,cabinetRegion9, cabinetRegion10,cabinetRegion11, cabinetRegion12, cabinetRegion13;

    public static void initCabinetRegions()
    {
        // Coordinates run from the sheet's top-left corner. Region 1 is the 400×723 left column,
        // covering columns 0–399 and rows 0–722; regions 8 and 9 sit below it from row 730, at x 0
        // and x 250.
        cabinetRegion1 = new TextureRegion(TextureSheets.cabinetTexture, 0, 0, 400, 723);
        cabinetRegion2 = new TextureRegion(TextureSheets.cabinetTexture, 400, 0, 124, 300);
        cabinetRegion3 = new TextureRegion(TextureSheets.cabinetTexture, 525, 0, 176, 300);
        // Regions 4, 5 and 7 stack at x 700, each 300 wide, covering rows 0–186, 190–475 and
        // 480–656.
        cabinetRegion4 = new TextureRegion(TextureSheets.cabinetTexture, 700, 0, 300, 187);
        cabinetRegion5 = new TextureRegion(TextureSheets.cabinetTexture, 700, 190, 300, 286);
        cabinetRegion6 = new TextureRegion(TextureSheets.cabinetTexture, 400, 300, 234, 300);
        cabinetRegion7 = new TextureRegion(TextureSheets.cabinetTexture, 700, 480, 300, 177);
        cabinetRegion8 = new TextureRegion(TextureSheets.cabinetTexture, 0, 730, 250, 211);
        cabinetRegion9 = new TextureRegion(TextureSheets.cabinetTexture, 250, 730, 148, 289);
        cabinetRegion10 = new TextureRegion(TextureSheets.cabinetTexture, 400, 610, 175, 280);
        cabinetRegion11 = new TextureRegion(TextureSheets.cabinetTexture, 590, 670, 200, 201);
        cabinetRegion12 = new TextureRegion(TextureSheets.cabinetTexture, 840, 670, 145, 200);
        cabinetRegion13 = new TextureRegion(TextureSheets.cabinetTexture, 550, 880, 269, 139);
    }
}
