/*
 * Builds internal libGDX file handles and puts android/assets/ before every path while the static
 * useAssetPrefix flag is true.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public abstract class AssetPaths {
   public static boolean useAssetPrefix = false;

   public static String prefixPath(String path) {
      return useAssetPrefix ? "android/assets/" + path : path;
   }

   public static FileHandle getFile(String path) {
      return Gdx.files.internal(prefixPath(path));
   }
}
