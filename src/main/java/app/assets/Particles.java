/*
 * Loads two particle effects from the particles/ folder and hands out independent copies of the
 * splash effect. loadEffects must run before copySplashEffect. Disposal frees each effect and
 * nulls its field, so a repeated dispose does nothing.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public abstract class Particles {
    private static ParticleEffect gemEffect;
    private static ParticleEffect splashEffect;

    public static void disposeEffects() {
        try {
            if (gemEffect != null) {
                gemEffect.dispose();
                gemEffect = null;
            }

            if (splashEffect != null) {
                splashEffect.dispose();
                splashEffect = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ParticleEffect copySplashEffect() {
        // Each caller gets its own copy built from the loaded template, so running one copy never
        // disturbs another.
        return new ParticleEffect(splashEffect);
    }

    public static void loadEffects() {
        gemEffect = new ParticleEffect();
        gemEffect.load(AssetPaths.getFile("particles/Gem.pt"), AssetPaths.getFile("particles/"));
        splashEffect = new ParticleEffect();
        splashEffect.load(AssetPaths.getFile("particles/Splash.pt"), AssetPaths.getFile("particles/"));
    }
}
