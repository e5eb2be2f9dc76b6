/*
 * Wraps one libGDX AssetManager in a lazily created singleton that queues, loads and hands out the
 * game's textures, FreeType-generated fonts, music and sounds. createManager has to run first: it
 * builds the manager and registers the .ttf font loaders, and until then every load method queues
 * nothing and the getters return null or 0. Loading-screen assets have their own queue, assign and
 * unload methods, separate from the full set. The full set is loaded in timed steps by
 * continueLoading while getProgress reports how far it has got, then assignAllAssets passes it to
 * the holder classes. Texture, music and sound names are stored under AssetPaths.prefixPath keys,
 * so loaders and getters must prefix names the same way.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

import app.textures.TextureSheets;

// game assets loading and management
public class GameAssets {
    // instance
    private static GameAssets INSTANCE;
    // libgdx asset manager
    private AssetManager MANAGER;

    // dispose
    public static void dispose() {
        // Disposing the manager releases every asset it holds. Any exception is printed rather
        // than thrown, and the instance is cleared either way, so the next getInstance builds a
        // fresh object with no manager.
        try {
            if (INSTANCE != null) {
                INSTANCE.MANAGER.dispose();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        INSTANCE = null;
    }

    public static void resetInstance() {
        // Drops the instance without touching its manager; a later getInstance starts over with no
        // manager.
        INSTANCE = null;
    }

    // get instance
    public static GameAssets getInstance() {
        // The new object has no manager until createManager runs, so until then its load methods
        // queue nothing and its getters return null.
        if (INSTANCE == null) {
            INSTANCE = new GameAssets();
        }
        return INSTANCE;
    }

    // load font
	private void loadFont(String fileName, String font, float size, float thickness, String characters) {
		// The font file lives under fonts/ with a .ttf suffix, but the asset is stored under
		// fileName. That name's own .ttf ending is what routes it to the FreeType font loader
		// registered in createManager.
		String path = AssetPaths.prefixPath("fonts/" + font + ".ttf");
        if (MANAGER != null && !MANAGER.isLoaded(path)) {
        	// thickness between 0 and 1 is raised to 1
        	if (thickness > 0.0f && thickness < 1.0f) {
        		// With a font scale of 0.4, a requested border of 2 * 0.4 = 0.8 becomes 1. A
        		// thickness of exactly 0 stays 0 and gives no border.
        		thickness = 1.0f;
			}
            FreetypeFontLoader.FreeTypeFontLoaderParameter loadParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
            loadParams.fontFileName = path;
            FreeTypeFontGenerator.FreeTypeFontParameter fontParams = new FreeTypeFontGenerator.FreeTypeFontParameter();
            // A null character set means the default glyphs: Latin letters, digits and some
            // punctuation, with Cyrillic letters appended when GameStrings.currentIndex is 1.
            // Characters outside the set are not generated.
            if (characters == null) {
				fontParams.characters = "\0ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
						"1234567890!?.',:%()$/*+-";
				if (GameStrings.currentIndex == 1) {
					fontParams.characters += "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщьыъэюя";
				}
			} else {
				fontParams.characters = characters;
			}
            // The size is truncated, not rounded: 35 * 0.9 = 31.5 gives 31.
            fontParams.size = (int)size;
            // Negative spacing tightens lines by a quarter of the size: size 42 gives -(int)10.5 =
            // -10.
            fontParams.spaceY = -(int)(size * 0.25f);
            fontParams.borderWidth = thickness;
            fontParams.hinting = FreeTypeFontGenerator.Hinting.Full;
            // Glyphs are rendered twice, which thickens them.
            fontParams.renderCount = 2;
            fontParams.kerning = false;
            // Dark grey at three-quarters opacity; it only shows when borderWidth is above 0.
            fontParams.borderColor = new Color(0.25f, 0.25f, 0.25f, 0.75f);
            fontParams.genMipMaps = false;
            // No mipmaps and nearest filtering in both directions keep glyph pixels sharp when
            // scaled.
            fontParams.minFilter = Texture.TextureFilter.Nearest;
            fontParams.magFilter = Texture.TextureFilter.Nearest;
            loadParams.fontParameters = fontParams;
			// This only queues the font; the font is generated when the manager processes its
			// queue.
			MANAGER.load(fileName, BitmapFont.class, loadParams);
        }
    }

    // load fonts
    private void loadFonts() {
		// Every size and border scales by the same factor. The B variants and the number font
		// carry a border of 2 * fontScale, and FontNums generates only digits.
		float fontScale = Fonts.getFontScale();
		loadFont("FontMainS.ttf", "Font", 28.0f * fontScale, 0.0f, null);
		loadFont("FontMainM.ttf", "Font", 35.0f * fontScale, 0.0f, null);
		loadFont("FontMainMB.ttf", "Font", 35.0f * fontScale, 2.0f * fontScale, null);
		loadFont("FontMainL.ttf", "Font", 46.0f * fontScale, 0.0f, null);
		loadFont("FontMainXLB.ttf", "Font", 60.0f * fontScale, 2.0f * fontScale, null);
		loadFont("FontNums.ttf", "Font", 80.0f * fontScale, 2.0f * fontScale, "0123456789");
    }

    // load audio
	private void loadAudio() {
    	// music
		loadMusic("music/GameTheme.mp3");
		// These are the unprefixed paths that getMusic and getSound expect, since those getters
		// apply AssetPaths.prefixPath themselves.
		loadMusic("music/MenuTheme.mp3");
    	// sounds
		loadSound("sound/BonusTime.mp3");
		loadSound("sound/Button.mp3");
		loadSound("sound/CollectGem1.mp3");
		loadSound("sound/CollectGem2.mp3");
		loadSound("sound/CollectGem3.mp3");
		loadSound("sound/CollectGem4.mp3");
		loadSound("sound/Buy.mp3");
		loadSound("sound/Fall.mp3");
		loadSound("sound/GameOver.mp3");
		loadSound("sound/LevelCompleted.mp3");
		loadSound("sound/Star1.mp3");
		loadSound("sound/Star2.mp3");
		loadSound("sound/Star3.mp3");
		loadSound("sound/Swap.mp3");
	}

	// load music
	private void loadMusic(String path) {
    	// Without a manager the call is skipped silently.
    	if (MANAGER != null) {
			MANAGER.load(AssetPaths.prefixPath(path), Music.class);
		}
	}

	// create shaders and particle effects
	public static void initGraphics() {
		// Neither call goes through the asset manager here, and the method is static, so it needs
		// no instance.
		Shaders.createShaders();
		Particles.loadEffects();
	}

	// load sound
	private void loadSound(String path) {
		if (MANAGER != null) {
			MANAGER.load(AssetPaths.prefixPath(path), Sound.class);
		}
	}

	// release loading screen assets from the asset manager
	public void unloadLoadingAssets() {
		try {
			// The texture is unloaded by its prefixed graphics path and the font by the bare name
			// it was queued under. An exception, such as for a name that was never loaded, is
			// printed; if it comes from the first unload, the second is not attempted.
			MANAGER.unload(AssetPaths.prefixPath("graphics/Loading.jpg"));
			MANAGER.unload("FontPreload.ttf");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

    // finish loading all assets
	public void finishLoading() {
		// Blocks until the whole queue is loaded. MANAGER is used here without a null check, so
		// createManager must have run.
		MANAGER.finishLoading();
    }

    // getters ---------------------------------------------------------------------------------------------------------

	public BitmapFont getFont(String path) {
		// Fonts are looked up by the exact name given to loadFont, with no prefix, for example
		// FontMainS.ttf.
		if (MANAGER != null && MANAGER.isLoaded(path)) {
			return MANAGER.get(path);
		}
		return null;
	}

    public Music getMusic(String path) {
    	// The path is prefixed the same way as in loadMusic, so callers pass the short form such
    	// as music/MenuTheme.mp3. Anything not yet loaded yields null.
    	if (MANAGER != null && MANAGER.isLoaded(AssetPaths.prefixPath(path))) {
    		return MANAGER.get(AssetPaths.prefixPath(path));
		}
    	return null;
    }

	public float getProgress() {
		// Progress runs from 0 to 1 over everything queued so far; with no manager it reads as 0.
		if (MANAGER == null) {
			return 0.0f;
		}
		return MANAGER.getProgress();
	}

	public Sound getSound(String path) {
		if (MANAGER != null && MANAGER.isLoaded(AssetPaths.prefixPath(path))) {
			return MANAGER.get(AssetPaths.prefixPath(path));
		}
		return null;
	}

    public Texture getTexture(String path) {
		// Names are relative to graphics/, as in loadTextureFull, so
		// backgrounds/BackgroundMenu.jpg is found under the same prefixed key it was queued with.
		String prefixed = AssetPaths.prefixPath("graphics/" + path);
    	if (MANAGER != null && MANAGER.isLoaded(prefixed)) {
        	return MANAGER.get(prefixed, Texture.class);
		}
        return null;
    }

    // create asset manager
	public void createManager() {
		// This must run before queueLoadingAssets or queueAllAssets, because fonts are queued as
		// BitmapFont assets with .ttf names and need the FreeType loaders registered here.
		MANAGER = new AssetManager();
		// set new font loader
		InternalFileHandleResolver resolver = new InternalFileHandleResolver();
		// The generator loader supplies the FreeType generator that the font loader depends on.
		// The BitmapFont loader is bound only to the .ttf suffix, so other BitmapFont names keep
		// the default loader.
		MANAGER.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		MANAGER.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
	}

	// assign already loaded loading screen assets
	public void assignLoadingAssets() {
		// These lookups use the names queued by queueLoadingAssets: the texture relative to
		// graphics/, the font by its bare name.
		TextureSheets.loadingTexture = getTexture("Loading.jpg");
		// assign loading screen text preloaded font
		Fonts.fontPreload = getFont("FontPreload.ttf");
	}

	// hand the loaded assets over to their holders
	public void assignAllAssets() {
		// load all loaded textures into texture sheets
		TextureSheets.loadTextures();
		// load all loaded fonts
		Fonts.loadFonts();
		// load all loaded sounds
		Sounds.loadSounds();
	}

    // queue loading screen assets
	public void queueLoadingAssets() {
		// Only the characters in the given string are generated for the preload font. Both assets
		// must be loaded before assignLoadingAssets runs, or it assigns null.
		float fontScale = Fonts.getFontScale();
		loadFont("FontPreload.ttf", "Font", 60.0f * fontScale, 2.0f * fontScale,
				"LoadingЗагрузка1234567890%");
		loadTexture("Loading.jpg", false, true);
	}

	// queue all game assets
	public void queueAllAssets() {
		// Textures, fonts and audio are only queued here. AtlasCache.initCaches runs straight
		// after queueing, before the queue has been processed.
		queueTextures();
		loadFonts();
		loadAudio();
		AtlasCache.initCaches();
	}

	// simple texture load
	public void loadTexture(String path, boolean mipmap, boolean linearFilter) {
		// The short form always keeps the alpha channel.
		loadTextureFull(path, mipmap, linearFilter, false);
	}

	// general texture load
	public void loadTextureFull(String path, boolean mipmap, boolean linearFilter, boolean disableAlpha) {
		String prefixed = AssetPaths.prefixPath("graphics/" + path);
		// A texture that is already loaded is not queued again, so a repeated queueTextures call
		// queues nothing for it.
		if (MANAGER != null && !MANAGER.isLoaded(prefixed)) {
			TextureLoader.TextureParameter params = new TextureLoader.TextureParameter();
			if (disableAlpha) {
				// RGB888 drops the alpha channel; the opaque background images below use this.
				params.format = Pixmap.Format.RGB888;
			}
			if (mipmap) {
				params.genMipMaps = true;
				// With mipmaps, minification filters linearly within the nearest mip level, and
				// linearFilter decides only magnification.
				params.minFilter = Texture.TextureFilter.MipMapLinearNearest;
				params.magFilter = linearFilter ? Texture.TextureFilter.Linear : Texture.TextureFilter.Nearest;
			} else {
				// Without mipmaps, minification is linear regardless of linearFilter.
				params.minFilter = Texture.TextureFilter.Linear;
				params.magFilter = (linearFilter ? Texture.TextureFilter.Linear : Texture.TextureFilter.Nearest);
			}
			MANAGER.load(prefixed, Texture.class, params);
		}
	}

	// queue textures to be loaded
	public void queueTextures() {
    	loadTexture("GridA.png", true, true);
    	loadTexture("Displacement.jpg", false, true);
    	loadTexture("InterfaceA.png", true, true);
		loadTexture("InterfaceB.png", true, true);
		loadTexture("InterfaceC.png", false, true);
		loadTexture("InterfaceD.png", false, true);
		loadTexture("InterfaceE.png", true, true);
		loadTexture("InterfaceF.png", false, true);
		loadTexture("Cabinet.png", false, true);
		// BackgroundGame is the only background magnified with nearest filtering; all three are
		// stored without alpha.
		loadTextureFull("backgrounds/BackgroundGame.jpg", false, false, true);
		loadTextureFull("backgrounds/BackgroundLevelSelect.jpg", false, true, true);
		loadTextureFull("backgrounds/BackgroundMenu.jpg", false, true, true);
    }

    // load queued assets for up to 2 seconds
	public void continueLoading() {
		if (MANAGER != null) {
			// update loads for at most about 2000 ms and its finished flag is ignored, so callers
			// poll getProgress to learn when the queue is done.
			MANAGER.update(2000);
		}
	}

}
