/*
 * Cuts fixed rectangles out of the six interface sheets held by TextureSheets into static
 * TextureRegion fields, then points three named fields at some of those cuts. initGameRegions
 * reads TextureSheets.interfaceATexture through interfaceFTexture, so it only works after
 * TextureSheets.loadTextures has fetched them, which is where it is called. Each call builds new
 * region objects and overwrites the fields, so code still holding an older region keeps that one.
 * A field's prefix, letter or suffix does not tell which sheet it comes from; the constructor call
 * does.
 */
package app.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class GameTextures {

    // Named for what they show; SheetTextures points them at regions cut below.
    public static TextureRegion levelCell, currentLevelCell, completedLevelCell, star, videoIcon, wideButton, bundleIcon, adsButton, dialogSprite;
    /**
     * Of these named fields, initGameRegions assigns only bubbleBackground, bubbleTail and
     * dialogSprite, and it leaves every other one as it was.
     */
    public static TextureRegion primaryButton, secondaryButton, slotBackground, packPanel, progressPlate, titlePlate, packPlayButton, bubbleBackground, bubbleTail;

    /**
     * Every single-letter sheetSprite field is cut from sheet A; the Alt and Alt2 fields declared
     * further down come from sheets B through F.
     */
    public static TextureRegion sheetSpriteA,sheetSpriteB,sheetSpriteC,sheetSpriteD,sheetSpriteE,sheetSpriteF;
    public static TextureRegion sheetSpriteG,sheetSpriteH,sheetSpriteI,sheetSpriteJ,sheetSpriteK,sheetSpriteL;
    public static TextureRegion sheetSpriteM,sheetSpriteN,sheetSpriteO,sheetSpriteP,sheetSpriteQ,sheetSpriteR;
    public static TextureRegion sheetSpriteS,sheetSpriteT,sheetSpriteU,sheetSpriteV,sheetSpriteW,sheetSpriteX;
    /**
     * gameSpriteH, I, J, A and B are declared beside the sheet-A sprites and are also cut from
     * sheet A; every other single-letter gameSprite field comes from sheet B.
     */
    public static TextureRegion sheetSpriteY,sheetSpriteZ,gameSpriteH,gameSpriteI,gameSpriteJ,gameSpriteA,gameSpriteB;

    public static TextureRegion gameSpriteC,gameSpriteD,gameSpriteE,gameSpriteF,gameSpriteK,gameSpriteL,gameSpriteM;
    public static TextureRegion gameSpriteG,gameSpriteN,gameSpriteO,gameSpriteP,gameSpriteQ,gameSpriteR,gameSpriteS;
    public static TextureRegion gameSpriteT,gameSpriteU,gameSpriteV,gameSpriteW,gameSpriteX,gameSpriteY,gameSpriteZ;
    /**
     * Alt and Alt2 fields are declared interleaved by letter, but their sources split: A–K Alt on
     * sheet B, L–V Alt on sheet C, W–Z Alt on sheet D, A–E Alt2 on sheet E and F–P Alt2 on sheet
     * F.
     */
    public static TextureRegion sheetSpriteAAlt, sheetSpriteAAlt2,sheetSpriteBAlt, sheetSpriteBAlt2, sheetSpriteCAlt, sheetSpriteCAlt2, sheetSpriteDAlt;

    public static TextureRegion sheetSpriteDAlt2,sheetSpriteEAlt, sheetSpriteEAlt2, sheetSpriteFAlt, sheetSpriteFAlt2, sheetSpriteGAlt, sheetSpriteGAlt2, sheetSpriteHAlt;
    public static TextureRegion sheetSpriteHAlt2,sheetSpriteIAlt, sheetSpriteIAlt2, sheetSpriteJAlt, sheetSpriteJAlt2 ,sheetSpriteKAlt, sheetSpriteKAlt2, sheetSpriteLAlt;
    public static TextureRegion sheetSpriteLAlt2,sheetSpriteMAlt, sheetSpriteMAlt2, sheetSpriteNAlt, sheetSpriteNAlt2 ,sheetSpriteOAlt, sheetSpriteOAlt2, sheetSpritePAlt;
    public static TextureRegion sheetSpritePAlt2,sheetSpriteQAlt, sheetSpriteRAlt, sheetSpriteSAlt, sheetSpriteTAlt, sheetSpriteUAlt,sheetSpriteVAlt;
    /**
     * gameSprite A–N Alt are cut from sheet D, and O–Z Alt from sheet E.
     */
    public static TextureRegion sheetSpriteWAlt,sheetSpriteXAlt,sheetSpriteYAlt,sheetSpriteZAlt,gameSpriteAAlt, gameSpriteBAlt,gameSpriteCAlt,gameSpriteDAlt;
    public static TextureRegion gameSpriteEAlt,gameSpriteFAlt,gameSpriteGAlt,gameSpriteHAlt,gameSpriteIAlt,gameSpriteJAlt,gameSpriteKAlt,gameSpriteLAlt;
    public static TextureRegion gameSpriteMAlt,gameSpriteNAlt,gameSpriteOAlt,gameSpritePAlt,gameSpriteQAlt,gameSpriteRAlt, gameSpriteSAlt,gameSpriteTAlt;
    public static TextureRegion gameSpriteUAlt,gameSpriteVAlt,gameSpriteWAlt, gameSpriteXAlt, gameSpriteYAlt, gameSpriteZAlt;

    /**
     * Each TextureRegion(texture, x, y, width, height) cut covers columns x to x+width−1 and rows
     * y to y+height−1, measured from the sheet's top-left corner. No cut depends on another, so
     * order only matters for the three aliases at the end.
     */
    public static void initGameRegions()
    {
        // Sheet A's left column stacks A, C and B with two-pixel gutters: A covers rows 0–199, C
        // covers 202–353 and B covers 356–517. C is assigned before B, which changes nothing.
        sheetSpriteA = new TextureRegion(TextureSheets.interfaceATexture, 0, 0, 535, 200);
        sheetSpriteC = new TextureRegion(TextureSheets.interfaceATexture, 0, 202, 407, 152);
        sheetSpriteB = new TextureRegion(TextureSheets.interfaceATexture, 0, 356, 512, 162);
        // D, F, G and K share a row near y 520: D spans x 0–99, F spans 110–344 and G spans
        // 350–449. The shorter 80×78 K starts at x 450 and row 530.
        sheetSpriteD = new TextureRegion(TextureSheets.interfaceATexture, 0, 520, 100, 100);
        sheetSpriteE = new TextureRegion(TextureSheets.interfaceATexture, 0, 630, 512, 117);
        sheetSpriteF = new TextureRegion(TextureSheets.interfaceATexture, 110, 520, 235, 100);
        sheetSpriteG = new TextureRegion(TextureSheets.interfaceATexture, 350, 520, 100, 97);
        sheetSpriteH = new TextureRegion(TextureSheets.interfaceATexture, 540, 0, 200, 200);
        sheetSpriteI = new TextureRegion(TextureSheets.interfaceATexture, 740, 0, 200, 198);
        sheetSpriteJ = new TextureRegion(TextureSheets.interfaceATexture, 540, 205, 200, 198);
        sheetSpriteK = new TextureRegion(TextureSheets.interfaceATexture, 450, 530, 80, 78);
        sheetSpriteL = new TextureRegion(TextureSheets.interfaceATexture, 750, 210, 106, 120);
        sheetSpriteM = new TextureRegion(TextureSheets.interfaceATexture, 540, 410, 200, 197);
        sheetSpriteN = new TextureRegion(TextureSheets.interfaceATexture, 870, 210, 120, 119);
        sheetSpriteO = new TextureRegion(TextureSheets.interfaceATexture, 750, 360, 150, 140);
        sheetSpriteP = new TextureRegion(TextureSheets.interfaceATexture, 520, 630, 150, 150);
        sheetSpriteQ = new TextureRegion(TextureSheets.interfaceATexture, 750, 510, 150, 150);
        sheetSpriteR = new TextureRegion(TextureSheets.interfaceATexture, 680, 670, 140, 138);
        // U, V and T form one row of 140×140 squares at y 750, at x 0–139, 142–281 and 286–425. S
        // has the same size but sits at 430,785.
        sheetSpriteS = new TextureRegion(TextureSheets.interfaceATexture, 430, 785, 140, 140);
        sheetSpriteT = new TextureRegion(TextureSheets.interfaceATexture, 286, 750, 140, 140);
        sheetSpriteU = new TextureRegion(TextureSheets.interfaceATexture, 0, 750, 140, 140);
        sheetSpriteV = new TextureRegion(TextureSheets.interfaceATexture, 142, 750, 140, 140);
        // W covers x 580–979 and rows 820–963; X, 200×46 at 800,970, sits directly below it and
        // reaches row 1015.
        sheetSpriteW = new TextureRegion(TextureSheets.interfaceATexture, 580, 820, 400, 144);
        sheetSpriteX = new TextureRegion(TextureSheets.interfaceATexture, 800, 970, 200, 46);
        sheetSpriteY = new TextureRegion(TextureSheets.interfaceATexture, 0, 900, 300, 84);
        sheetSpriteZ = new TextureRegion(TextureSheets.interfaceATexture, 860, 670, 140, 142);
        gameSpriteH = new TextureRegion(TextureSheets.interfaceATexture, 310, 900, 120, 115);
        // gameSpriteI and J share x 910 and stack at rows 350–439 and 460–559; gameSpriteB sits
        // below them at 920,580.
        gameSpriteI = new TextureRegion(TextureSheets.interfaceATexture, 910, 350, 100, 90);
        gameSpriteJ = new TextureRegion(TextureSheets.interfaceATexture, 910, 460, 100, 100);
        gameSpriteA = new TextureRegion(TextureSheets.interfaceATexture, 950, 0, 60, 100);
        gameSpriteB = new TextureRegion(TextureSheets.interfaceATexture, 920, 580, 76, 80);

        // Sheet B opens with gameSpriteC, a 337×400 block in the top-left corner. D (180×180 at x
        // 350) and E (400×104 at x 550) fill the rest of the top band.
        gameSpriteC = new TextureRegion(TextureSheets.interfaceBTexture, 0, 0, 337, 400);
        gameSpriteD = new TextureRegion(TextureSheets.interfaceBTexture, 350, 0, 180, 180);
        gameSpriteE = new TextureRegion(TextureSheets.interfaceBTexture, 550, 0, 400, 104);
        gameSpriteF = new TextureRegion(TextureSheets.interfaceBTexture, 540, 110, 150, 150);
        gameSpriteG = new TextureRegion(TextureSheets.interfaceBTexture, 700, 110, 286, 284);
        // K, L and M are three identical 200×47 cuts at x 0, starting at rows 410, 470 and 520. L
        // ends at row 516, three rows above M.
        gameSpriteK = new TextureRegion(TextureSheets.interfaceBTexture, 0, 410, 200, 47);
        gameSpriteL = new TextureRegion(TextureSheets.interfaceBTexture, 0, 470, 200, 47);
        gameSpriteM = new TextureRegion(TextureSheets.interfaceBTexture, 0, 520, 200, 47);
        gameSpriteO = new TextureRegion(TextureSheets.interfaceBTexture, 350, 320, 100, 109);
        gameSpriteN = new TextureRegion(TextureSheets.interfaceBTexture, 350, 190, 100, 122);
        gameSpriteP = new TextureRegion(TextureSheets.interfaceBTexture, 620, 400, 400, 72);
        gameSpriteQ = new TextureRegion(TextureSheets.interfaceBTexture, 210, 450, 270, 103);
        gameSpriteR = new TextureRegion(TextureSheets.interfaceBTexture, 0, 570, 500, 223);
        gameSpriteS = new TextureRegion(TextureSheets.interfaceBTexture, 640, 480, 150, 146);
        gameSpriteT = new TextureRegion(TextureSheets.interfaceBTexture, 800, 480, 150, 146);
        // V and U are the same size turned: V is 57 wide and 400 tall at x 960, while U is 400
        // wide and 57 tall starting at row 960.
        gameSpriteV = new TextureRegion(TextureSheets.interfaceBTexture, 960, 600, 57, 400);
        gameSpriteU = new TextureRegion(TextureSheets.interfaceBTexture, 530, 960, 400, 57);
        gameSpriteW = new TextureRegion(TextureSheets.interfaceBTexture, 961, 1, 38, 38);
        gameSpriteX = new TextureRegion(TextureSheets.interfaceBTexture, 470, 200, 50, 44);
        gameSpriteY = new TextureRegion(TextureSheets.interfaceBTexture, 460, 260, 100, 109);
        gameSpriteZ = new TextureRegion(TextureSheets.interfaceBTexture, 0, 800, 140, 54);
        // sheetSpriteAAlt swaps gameSpriteZ's dimensions, 54×140 against 140×54. BAlt is the
        // 140×140 square just to its right at x 60.
        sheetSpriteAAlt = new TextureRegion(TextureSheets.interfaceBTexture, 0, 860, 54, 140);
        sheetSpriteBAlt = new TextureRegion(TextureSheets.interfaceBTexture, 60, 860, 140, 140);
        sheetSpriteCAlt = new TextureRegion(TextureSheets.interfaceBTexture, 570, 260, 105, 100);
        sheetSpriteDAlt = new TextureRegion(TextureSheets.interfaceBTexture, 540, 640, 400, 104);
        sheetSpriteEAlt = new TextureRegion(TextureSheets.interfaceBTexture, 540, 750, 400, 110);
        sheetSpriteGAlt = new TextureRegion(TextureSheets.interfaceBTexture, 540, 550, 80, 76);
        sheetSpriteFAlt = new TextureRegion(TextureSheets.interfaceBTexture, 535, 470, 80, 75);
        sheetSpriteHAlt = new TextureRegion(TextureSheets.interfaceBTexture, 500, 865, 300, 76);
        // IAlt and KAlt share x 220 and width 250: IAlt covers rows 870–932 and KAlt covers
        // 940–987.
        sheetSpriteIAlt = new TextureRegion(TextureSheets.interfaceBTexture, 220, 870, 250, 63);
        sheetSpriteJAlt = new TextureRegion(TextureSheets.interfaceBTexture, 500, 450, 14, 100);
        sheetSpriteKAlt = new TextureRegion(TextureSheets.interfaceBTexture, 220, 940, 250, 48);

        // Sheet C opens with LAlt, 285×400 in the top-left corner, and MAlt, 500×514 at x 300,
        // which is the largest cut on this sheet.
        sheetSpriteLAlt = new TextureRegion(TextureSheets.interfaceCTexture, 0, 0, 285, 400);
        sheetSpriteMAlt = new TextureRegion(TextureSheets.interfaceCTexture, 300, 0, 500, 514);
        sheetSpriteNAlt = new TextureRegion(TextureSheets.interfaceCTexture, 0, 520, 500, 201);
        sheetSpriteOAlt = new TextureRegion(TextureSheets.interfaceCTexture, 0, 730, 400, 238);
        sheetSpritePAlt = new TextureRegion(TextureSheets.interfaceCTexture, 620, 880, 400, 134);
        sheetSpriteQAlt = new TextureRegion(TextureSheets.interfaceCTexture, 420, 810, 200, 200);
        sheetSpriteRAlt = new TextureRegion(TextureSheets.interfaceCTexture, 840, 0, 150, 161);
        sheetSpriteSAlt = new TextureRegion(TextureSheets.interfaceCTexture, 820, 170, 180, 185);
        // TAlt, 400×214 at 500,540, is the region bubbleBackground later points at.
        sheetSpriteTAlt = new TextureRegion(TextureSheets.interfaceCTexture, 500, 540, 400, 214);
        sheetSpriteUAlt = new TextureRegion(TextureSheets.interfaceCTexture, 910, 550, 30, 200);
        sheetSpriteVAlt = new TextureRegion(TextureSheets.interfaceCTexture, 840, 370, 100, 4);
        // Sheet D starts with five equal 165×200 cuts along row 0 at x 0, 170, 340, 510 and 680,
        // with a five-pixel gutter between each. The run continues from sheetSpriteZAlt into
        // gameSpriteAAlt.
        sheetSpriteWAlt = new TextureRegion(TextureSheets.interfaceDTexture, 0, 0, 165, 200);
        sheetSpriteXAlt = new TextureRegion(TextureSheets.interfaceDTexture, 170, 0, 165, 200);
        sheetSpriteYAlt = new TextureRegion(TextureSheets.interfaceDTexture, 340, 0, 165, 200);
        sheetSpriteZAlt = new TextureRegion(TextureSheets.interfaceDTexture, 510, 0, 165, 200);
        gameSpriteAAlt = new TextureRegion(TextureSheets.interfaceDTexture, 680, 0, 165, 200);
        gameSpriteBAlt = new TextureRegion(TextureSheets.interfaceDTexture, 0, 210, 250, 80);
        gameSpriteCAlt = new TextureRegion(TextureSheets.interfaceDTexture, 270, 210, 400, 103);
        // gameSpriteDAlt, 73×64 at 860,0, is the region bubbleTail later points at.
        gameSpriteDAlt = new TextureRegion(TextureSheets.interfaceDTexture, 860, 0, 73, 64);
        gameSpriteEAlt = new TextureRegion(TextureSheets.interfaceDTexture, 0, 320, 400, 303);
        gameSpriteFAlt = new TextureRegion(TextureSheets.interfaceDTexture, 680, 210, 116, 200);
        gameSpriteGAlt = new TextureRegion(TextureSheets.interfaceDTexture, 0, 630, 400, 100);
        gameSpriteHAlt = new TextureRegion(TextureSheets.interfaceDTexture, 410, 430, 300, 199);
        gameSpriteIAlt = new TextureRegion(TextureSheets.interfaceDTexture, 0, 920, 531, 100);
        gameSpriteJAlt = new TextureRegion(TextureSheets.interfaceDTexture, 0, 740, 100, 100);
        gameSpriteKAlt = new TextureRegion(TextureSheets.interfaceDTexture, 410, 650, 200, 200);
        // LAlt, 293×400 covering x 720–1012 and rows 420–819, is the region dialogSprite later
        // points at.
        gameSpriteLAlt = new TextureRegion(TextureSheets.interfaceDTexture, 720, 420, 293, 400);
        gameSpriteMAlt = new TextureRegion(TextureSheets.interfaceDTexture, 550, 900, 250, 114);
        gameSpriteNAlt = new TextureRegion(TextureSheets.interfaceDTexture, 120, 740, 120, 120);

        gameSpriteOAlt = new TextureRegion(TextureSheets.interfaceETexture, 0, 0, 303, 60);
        gameSpritePAlt = new TextureRegion(TextureSheets.interfaceETexture, 0, 70, 329, 150);
        gameSpriteQAlt = new TextureRegion(TextureSheets.interfaceETexture, 350, 0, 225, 200);
        gameSpriteRAlt = new TextureRegion(TextureSheets.interfaceETexture, 590, 0, 120, 118);
        gameSpriteSAlt = new TextureRegion(TextureSheets.interfaceETexture, 720, 0, 100, 111);
        gameSpriteTAlt = new TextureRegion(TextureSheets.interfaceETexture, 650, 130, 348, 600);
        gameSpriteUAlt = new TextureRegion(TextureSheets.interfaceETexture, 0, 220, 160, 135);
        gameSpriteVAlt = new TextureRegion(TextureSheets.interfaceETexture, 0, 360, 200, 188);
        gameSpriteWAlt = new TextureRegion(TextureSheets.interfaceETexture, 210, 230, 326, 334);
        gameSpriteXAlt = new TextureRegion(TextureSheets.interfaceETexture, 0, 600, 300, 300);
        gameSpriteYAlt = new TextureRegion(TextureSheets.interfaceETexture, 850, 0, 128, 123);
        gameSpriteZAlt = new TextureRegion(TextureSheets.interfaceETexture, 540, 250, 68, 100);
        // The Alt2 series starts here on sheet E. DAlt2 and EAlt2 below are both 225×100 at x 410,
        // covering rows 580–679 and 690–789.
        sheetSpriteAAlt2 = new TextureRegion(TextureSheets.interfaceETexture, 530, 375, 100, 100);
        sheetSpriteBAlt2 = new TextureRegion(TextureSheets.interfaceETexture, 640, 750, 120, 120);
        sheetSpriteCAlt2 = new TextureRegion(TextureSheets.interfaceETexture, 800, 740, 200, 188);
        sheetSpriteDAlt2 = new TextureRegion(TextureSheets.interfaceETexture, 410, 580, 225, 100);
        sheetSpriteEAlt2 = new TextureRegion(TextureSheets.interfaceETexture, 410, 690, 225, 100);

        // Sheet F opens with FAlt2, a 512×512 square covering columns 0–511. GAlt2 starts at x 514
        // after a two-pixel gutter and is 510 wide, so it ends at column 1023.
        sheetSpriteFAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 0, 0, 512, 512);
        sheetSpriteGAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 514, 0, 510, 168);
        sheetSpriteHAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 514, 170, 200, 186);
        sheetSpriteIAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 720, 170, 200, 97);
        sheetSpriteJAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 740, 270, 120, 71);
        sheetSpriteKAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 710, 500, 300, 516);
        sheetSpriteLAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 0, 550, 160, 161);
        sheetSpriteMAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 0, 720, 160, 161);
        sheetSpriteNAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 350, 550, 125, 100);
        sheetSpriteOAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 170, 720, 265, 300);
        sheetSpritePAlt2 = new TextureRegion(TextureSheets.interfaceFTexture, 500, 520, 169, 200);

        // Dialogue scenes: the speech bubble and its tail, and the promised bag shown in pack 1.
        bubbleBackground = sheetSpriteTAlt;
        // These are reference copies, not new regions: bubbleTail is the same object as
        // gameSpriteDAlt, and bubbleBackground is sheetSpriteTAlt, so flipping or re-cutting one
        // changes both. These lines must follow the cuts; if moved earlier, they would copy null
        // on the first load or the previous load's region on a reload.
        bubbleTail = gameSpriteDAlt;
        // dialogSprite shares gameSpriteLAlt in the same way.
        dialogSprite = gameSpriteLAlt;
    }
}
