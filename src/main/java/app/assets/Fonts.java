package app.assets;

import app.core.GameState;
import game.ui.label.Label;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public abstract class Fonts {
    public static BitmapFont fontMainL;
    public static BitmapFont fontMainM;
    public static BitmapFont fontMainMB;
    public static BitmapFont fontMainS;
    public static BitmapFont fontMainXLB;
    public static BitmapFont fontNums;
    public static BitmapFont fontPreload;

    /**
     * Label.releaseFonts runs before these references are cleared. fontPreload is left as it is.
     */
    public static void disposeFonts() {
      Label.releaseFonts();

      fontMainL = null;
      fontMainM = null;
      fontMainMB = null;
      fontMainS = null;
      fontMainXLB = null;
      fontNums = null;
   }

   /**
    * Example: currentLevel 384 and unlockedLevels 512 give a scale of 0.5 and a progress of 0.75.
    * 0.75 exceeds 0.5625, so the scale becomes 0.5 × 0.5625 / 0.75 = 0.375. If unlockedLevels is
    * 0, the result is 0 for any currentLevel.
    */
   public static float getFontScale() {
      float scale = (float)GameState.currentLevel / 768.0F;
      float progress = (float)GameState.currentLevel / (float)GameState.unlockedLevels;
      if (progress > 0.5625F) {
         scale *= 0.5625F / ((float)GameState.currentLevel / (float)GameState.unlockedLevels);
      }

      return scale;
   }

   public static void loadFonts() {
      fontMainM = GameAssets.getInstance().getFont("FontMainM.ttf");
      fontMainMB = GameAssets.getInstance().getFont("FontMainMB.ttf");
      fontMainS = GameAssets.getInstance().getFont("FontMainS.ttf");
      fontMainL = GameAssets.getInstance().getFont("FontMainL.ttf");
      fontMainXLB = GameAssets.getInstance().getFont("FontMainXLB.ttf");
      fontNums = GameAssets.getInstance().getFont("FontNums.ttf");
   }
}
