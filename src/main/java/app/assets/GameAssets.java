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
        // Errors from disposing the manager are only printed, so INSTANCE is always cleared and
        // the next getInstance builds a fresh object.
        try {
            if (INSTANCE != null) {
                INSTANCE.MANAGER.dispose();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        INSTANCE = null;
    }

    // get instance
    public static GameAssets getInstance() {
        // Created lazily on first use. The new instance has no manager until createManager runs,
        // so loaders and getters before that do nothing or return null.
        if (INSTANCE == null) {
            INSTANCE = new GameAssets();
        }
        return INSTANCE;
    }

    // load font
	private void loadFont(String fileName, String font, float size, float thickness, String characters) {
		// The TTF path gets the asset prefix, but the font is queued under the bare fileName. That
		// is why getFont takes names like "FontMainS.ttf" without any prefix.
		String path = AssetPaths.prefixPath("fonts/" + font + ".ttf");
        if (MANAGER != null && !MANAGER.P(path)) {
        	// thickness between 0 and 1 is raised to 1
        	if (thickness > 0.0f && thickness < 1.0f) {
        		thickness = 1.0f;
			}
            FreetypeFontLoader.FreeTypeFontLoaderParameter loadParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
            loadParams.b = path;
            FreeTypeFontGenerator.FreeTypeFontParameter fontParams = new FreeTypeFontGenerator.FreeTypeFontParameter();
            // With no character set given, the font covers Latin letters, digits and basic
            // punctuation. Cyrillic is added only when GameStrings.currentIndex is 1.
            if (characters == null) {
				fontParams.t = "\0ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
						"1234567890!?.',:%()$/*+-";
				if (GameStrings.currentIndex == 1) {
					fontParams.t += "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщьыъэюя";
				}
			} else {
				fontParams.t = characters;
			}
            // Sizes are truncated to int. For example, 28 * 1.5 = 42.0 gives 42, and the next line
            // gives -(int)(10.5) = -10.
            fontParams.a = (int)size;
            fontParams.o = -(int)(size * 0.25f);
            // A thickness of 0 is passed through as 0. Values between 0 and 1 were already raised
            // to 1 above.
            fontParams.g = thickness;
            fontParams.c = FreeTypeFontGenerator.Hinting.Full;
            fontParams.f = 2;
            fontParams.u = false;
            fontParams.h = new Color(0.25f, 0.25f, 0.25f, 0.75f);
            fontParams.x = false;
            fontParams.y = Texture.TextureFilter.Nearest;
            fontParams.z = Texture.TextureFilter.Nearest;
            loadParams.c = fontParams;
			MANAGER.R(fileName, BitmapFont.class, loadParams);
        }
    }

    // load fonts
    private void loadFonts() {
		float fontScale = Fonts.getFontScale();
		// Sizes follow Fonts.getFontScale(). Where thickness is 2 * scale, a scale below 0.5
		// yields a value under 1, which loadFont raises to 1.
		loadFont("FontMainS.ttf", "Font", 28.0f * fontScale, 0.0f, null);
		loadFont("FontMainM.ttf", "Font", 35.0f * fontScale, 0.0f, null);
		loadFont("FontMainMB.ttf", "Font", 35.0f * fontScale, 2.0f * fontScale, null);
		loadFont("FontMainL.ttf", "Font", 46.0f * fontScale, 0.0f, null);
		loadFont("FontMainXLB.ttf", "Font", 60.0f * fontScale, 2.0f * fontScale, null);
		// This font only gets glyphs for the ten digits.
		loadFont("FontNums.ttf", "Font", 80.0f * fontScale, 2.0f * fontScale, "0123456789");
    }

    // load audio
	private void loadAudio() {
    	// music
		loadMusic("music/GameTheme.mp3");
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
    	// Without a manager nothing is queued and no error is raised; the same holds for
    	// loadSound.
    	if (MANAGER != null) {
			MANAGER.Q(AssetPaths.prefixPath(path), Music.class);
		}
	}

	// create shaders and particle effects
	public static void initGraphics() {
		Shaders.createShaders();
		Particles.loadEffects();
	}

	// load sound
	private void loadSound(String path) {
		if (MANAGER != null) {
			MANAGER.Q(AssetPaths.prefixPath(path), Sound.class);
		}
	}

	// release loading screen assets from the asset manager
	public void queueLoadingScreen() {
		try {
			// Errors are only printed. If the first call throws, the font entry is not reached.
			MANAGER.X(AssetPaths.prefixPath("graphics/Loading.jpg"));
			MANAGER.X("FontPreload.ttf");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

    // finish loading all assets
	public void finishLoading() {
		MANAGER.k();
    }

    // getters ---------------------------------------------------------------------------------------------------------

	public BitmapFont getFont(String path) {
		if (MANAGER != null && MANAGER.P(path)) {
			return (BitmapFont) MANAGER.n(path);
		}
		return null;
	}

    public Music getMusic(String path) {
    	if (MANAGER != null && MANAGER.P(AssetPaths.prefixPath(path))) {
    		return (Music) MANAGER.n(AssetPaths.prefixPath(path));
		}
    	return null;
    }

	/**
	 * Reports 0 before createManager has run.
	 */
	public float getProgress() {
		if (MANAGER == null) {
			return 0.0f;
		}
		return MANAGER.J();
	}

	public Sound getSound(String path) {
		if (MANAGER != null && MANAGER.P(AssetPaths.prefixPath(path))) {
			return (Sound) MANAGER.n(AssetPaths.prefixPath(path));
		}
		return null;
	}

    /**
     * The path is relative to graphics/, matching what loadTexture was given.
     */
    public Texture getTexture(String path) {
		String prefixed = AssetPaths.prefixPath("graphics/" + path);
    	if (MANAGER != null && MANAGER.P(prefixed)) {
        	return (Texture) MANAGER.s(prefixed, Texture.class);
		}
        return null;
    }

    // create asset manager
	public void createManager() {
		// This must run before queueFontPreload or queueAllAssets, because fonts are queued as
		// BitmapFont assets with .ttf names and need the FreeType loaders registered here.
		MANAGER = new AssetManager();
		// set new font loader
		InternalFileHandleResolver resolver = new InternalFileHandleResolver();
		MANAGER.T(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		MANAGER.U(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
	}

	// assign already loaded loading screen assets
	public void assignLoadingAssets() {
		// These lookups use the names queued by queueFontPreload: the texture relative to
		// graphics/, the font by its bare name.
		TextureSheets.SPARE_TEXTURE = getTexture("Loading.jpg");
		// assign loading screen text preloaded font
		Fonts.FONT_SPARE = getFont("FontPreload.ttf");
	}

	// hand the loaded assets over to their holders
	public void releaseLoadingScreen() {
		// load all loaded textures into texture sheets
		TextureSheets.loadTextures();
		// load all loaded fonts
		Fonts.loadFonts();
		// load all loaded sounds
		Sounds.loadSounds();
	}

    // queue loading screen assets
	public void queueFontPreload() {
		float fontScale = Fonts.getFontScale();
		// The preload font only carries the glyphs of the loading text in both languages, plus
		// digits and the percent sign.
		loadFont("FontPreload.ttf", "Font", 60.0f * fontScale, 2.0f * fontScale,
				"LoadingЗагрузка1234567890%");
		loadTexture("Loading.jpg", false, true);
	}

	// queue all game assets
	public void queueAllAssets() {
		// Textures are queued first, then fonts, then audio. AtlasCache.initCaches runs right
		// after queuing.
		queueTextures();
		loadFonts();
		loadAudio();
		AtlasCache.initCaches();
	}

	// simple texture load
	public void loadTexture(String path, boolean mipmap, boolean linearFilter) {
		loadTextureFull(path, mipmap, linearFilter, false);
	}

	// general texture load
	public void loadTextureFull(String path, boolean mipmap, boolean linearFilter, boolean disableAlpha) {
		String prefixed = AssetPaths.prefixPath("graphics/" + path);
		if (MANAGER != null && !MANAGER.P(prefixed)) {
			TextureLoader.TextureParameter params = new TextureLoader.TextureParameter();
			// RGB888 keeps no alpha channel, so this is only for opaque images such as the JPG
			// backgrounds below.
			if (disableAlpha) {
				params.b = Pixmap.Format.RGB888;
			}
			// With mipmaps, a mipmap filter is set. In both branches linearFilter only chooses
			// between Linear and Nearest for the second filter.
			if (mipmap) {
				params.c = true;
				params.f = Texture.TextureFilter.MipMapLinearNearest;
				params.g = linearFilter ? Texture.TextureFilter.Linear : Texture.TextureFilter.Nearest;
			} else {
				params.f = Texture.TextureFilter.Linear;
				params.g = (linearFilter ? Texture.TextureFilter.Linear : Texture.TextureFilter.Nearest);
			}
			MANAGER.R(prefixed, Texture.class, params);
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
		// The game background uses Nearest, unlike the other two backgrounds.
		loadTextureFull("backgrounds/BackgroundGame.jpg", false, false, true);
		loadTextureFull("backgrounds/BackgroundLevelSelect.jpg", false, true, true);
		loadTextureFull("backgrounds/BackgroundMenu.jpg", false, true, true);
    }

    // set maximal loading timeout period
	public void setLoadTimeout() {
		if (MANAGER != null) {
			MANAGER.Z(2000);
		}
	}

}
