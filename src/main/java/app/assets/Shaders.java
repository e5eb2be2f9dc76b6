/*
 * Holds the game's shader programs in static fields. createShaders builds the default sprite
 * shader and a premultiplied-alpha variant from inline source, then one program from each
 * .vert/.frag pair under shaders/. disposeShaders releases each non-null program and sets its
 * field back to null.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

// shader programs
public abstract class Shaders {
	// shaders
	public static ShaderProgram defaultShader, premultipliedShader, horizontalLightShader, colorBonusShader,
			splashBonusShader, gemLightningShader, horizontalBonusShader, verticalBonusShader,
			horizontalLightningShader, verticalLightningShader, horizontalAppearingShader,
			sandDisappearingShader, lightningShader;

	// dispose shaders
	public static void disposeShaders() {
		// One try block covers every release. If a dispose throws, the shaders after it keep their
		// references and stay undisposed, while those already handled are null, so a second call
		// skips them.
		try {
			if (defaultShader != null) {
				defaultShader.dispose();
				defaultShader = null;
			}
			if (premultipliedShader != null) {
				premultipliedShader.dispose();
				premultipliedShader = null;
			}
			if (horizontalBonusShader != null) {
				horizontalBonusShader.dispose();
				horizontalBonusShader = null;
			}
			if (horizontalLightShader != null) {
				horizontalLightShader.dispose();
				horizontalLightShader = null;
			}
			if (verticalBonusShader != null) {
				verticalBonusShader.dispose();
				verticalBonusShader = null;
			}
			if (splashBonusShader != null) {
				splashBonusShader.dispose();
				splashBonusShader = null;
			}
			if (colorBonusShader != null) {
				colorBonusShader.dispose();
				colorBonusShader = null;
			}
			if (gemLightningShader != null) {
				gemLightningShader.dispose();
				gemLightningShader = null;
			}
			if (horizontalAppearingShader != null) {
				horizontalAppearingShader.dispose();
				horizontalAppearingShader = null;
			}
			if (horizontalLightningShader != null) {
				horizontalLightningShader.dispose();
				horizontalLightningShader = null;
			}
			if (lightningShader != null) {
				lightningShader.dispose();
				lightningShader = null;
			}
			if (verticalLightningShader != null) {
				verticalLightningShader.dispose();
				verticalLightningShader = null;
			}
			if (sandDisappearingShader != null) {
				sandDisappearingShader.dispose();
				sandDisappearingShader = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// create one shader
	private static ShaderProgram createShader(String name) {
		// A name such as HorizontalBonus reads shaders/HorizontalBonus.vert and
		// shaders/HorizontalBonus.frag through AssetPaths.getFile.
		return new ShaderProgram(AssetPaths.getFile("shaders/" + name + ".vert"),
				AssetPaths.getFile("shaders/" + name + ".frag"));
	}

	// create shaders
	public static void createShaders() {
		// The default shader must be created first, because the premultiplied shader reuses its
		// vertex source.
		defaultShader = SpriteBatch.createDefaultShader();
		// The fragment stage multiplies colour by alpha: a texel of (1, 0.5, 0, 0.5) comes out as
		// (0.5, 0.25, 0, 0.5), the form a premultiplied-alpha blend expects.
		premultipliedShader = new ShaderProgram(defaultShader.getVertexShaderSource(), "#ifdef GL_ES\n" +
				"#define LOWP lowp\n" +
				"precision mediump float;\n" +
				"#else\n" +
				"#define LOWP \n" +
				"#endif\n" +
				"varying LOWP vec4 v_color;\n" +
				"varying vec2 v_texCoords;\n" +
				"uniform sampler2D u_texture;\n" +
				"void main()\n" +
				"{\n" +
				"  vec4 initialColor = v_color * texture2D(u_texture, v_texCoords);\n" +
				"  gl_FragColor = vec4(initialColor.rgb * initialColor.a, initialColor.a);\n" +
				"}");
		horizontalBonusShader = createShader("HorizontalBonus");
		horizontalLightShader = createShader("HorizontalLight");
		verticalBonusShader = createShader("VerticalBonus");
		splashBonusShader = createShader("SplashBonus");
		colorBonusShader = createShader("ColorBonus");
		gemLightningShader = createShader("GemLightning");
		horizontalAppearingShader = createShader("HorizontalAppearing");
		horizontalLightningShader = createShader("HorizontalLightning");
		lightningShader = createShader("Lightning");
		verticalLightningShader = createShader("VerticalLightning");
		sandDisappearingShader = createShader("SandDisappearing");
	}

}
