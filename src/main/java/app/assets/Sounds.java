/*
 * Holds the game's audio state in static fields: every sound and music handle fetched from
 * GameAssets, one current looping track, volume levels and on/off flags. loadSounds must run
 * before anything plays, and disposeSounds releases the handles again. Sound effects are played on
 * short-lived threads. A sound fired again before the next updateSoundCooldown call is dropped.
 * The volume setters tie each on/off flag to a non-zero volume, and they only switch audio off
 * while LevelScene.simulating is set.
 */
package app.assets;

import app.core.GameState;
import game.progress.PlayerProgress;
import scene.LevelScene;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

public abstract class Sounds {
    public static Sound soundBonusTime;
    public static Sound soundBuy;
    public static Sound soundButton;
    public static Sound soundCollectGem1;
    public static Sound soundCollectGem2;
    public static Sound soundCollectGem3;
    public static Sound soundCollectGem4;
    public static Sound soundFall;
    public static Sound soundGameOver;
    public static Sound soundLevelCompleted;
    public static Sound soundStar1;
    public static Sound soundStar2;
    public static Sound soundStar3;
    public static Sound soundSwap;
    public static Music musicGame;
    public static Music musicMenu;
    /**
     * The track most recently started by playMusic. Pausing, resuming and enabling music all act
     * on it.
     */
    private static Music currentMusic;
    /**
     * Multiplier applied to each sound's own volume. At the default 0.5, playSound plays at 0.5.
     */
    private static float sfxVolume;
    private static float musicVolume;
    private static boolean sfxEnabled;
    private static boolean musicEnabled;
    /**
     * Sounds triggered since the last updateSoundCooldown call, kept so that the same sound fired
     * twice in one frame plays only once.
     */
    private static ArrayList recentSounds;
    private static float soundCooldown;

    static {
        sfxVolume = 0.5F;
        musicVolume = 1.0F;
        sfxEnabled = true;
        musicEnabled = true;
        recentSounds = new ArrayList();
        soundCooldown = 0.0F;
    }

    public static void disposeSounds() {
        // The disposals share one try, so an exception stops the rest of the sequence and
        // currentMusic is then left set.
        try {
            if (recentSounds != null) {
                recentSounds.clear();
            }

            if (soundBuy != null) {
                soundBuy.dispose();
                soundBuy = null;
            }

            if (soundLevelCompleted != null) {
                soundLevelCompleted.dispose();
                soundLevelCompleted = null;
            }

            if (soundButton != null) {
                soundButton.dispose();
                soundButton = null;
            }

            if (soundStar1 != null) {
                soundStar1.dispose();
                soundStar1 = null;
            }

            if (soundStar2 != null) {
                soundStar2.dispose();
                soundStar2 = null;
            }

            if (soundStar3 != null) {
                soundStar3.dispose();
                soundStar3 = null;
            }

            if (soundBonusTime != null) {
                soundBonusTime.dispose();
                soundBonusTime = null;
            }

            if (soundGameOver != null) {
                soundGameOver.dispose();
                soundGameOver = null;
            }

            if (soundSwap != null) {
                soundSwap.dispose();
                soundSwap = null;
            }

            if (soundFall != null) {
                soundFall.dispose();
                soundFall = null;
            }

            if (soundCollectGem1 != null) {
                soundCollectGem1.dispose();
                soundCollectGem1 = null;
            }

            if (soundCollectGem2 != null) {
                soundCollectGem2.dispose();
                soundCollectGem2 = null;
            }

            if (soundCollectGem3 != null) {
                soundCollectGem3.dispose();
                soundCollectGem3 = null;
            }

            if (soundCollectGem4 != null) {
                soundCollectGem4.dispose();
                soundCollectGem4 = null;
            }

            if (musicGame != null) {
                musicGame.dispose();
                musicGame = null;
            }

            if (musicMenu != null) {
                musicMenu.dispose();
                musicMenu = null;
            }

            currentMusic = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getMusicVolume() {
        return musicVolume;
    }

    public static float getSfxVolume() {
        return sfxVolume;
    }

    /**
     * restoreMusic calls this again to fetch fresh handles, so every field here is overwritten on
     * each call.
     */
    public static void loadSounds() {
        soundButton = GameAssets.getInstance().getSound("sound/Button.mp3");
        soundBuy = GameAssets.getInstance().getSound("sound/Buy.mp3");
        soundLevelCompleted = GameAssets.getInstance().getSound("sound/LevelCompleted.mp3");
        soundStar1 = GameAssets.getInstance().getSound("sound/Star1.mp3");
        soundStar2 = GameAssets.getInstance().getSound("sound/Star2.mp3");
        soundStar3 = GameAssets.getInstance().getSound("sound/Star3.mp3");
        soundBonusTime = GameAssets.getInstance().getSound("sound/BonusTime.mp3");
        soundGameOver = GameAssets.getInstance().getSound("sound/GameOver.mp3");
        soundSwap = GameAssets.getInstance().getSound("sound/Swap.mp3");
        soundCollectGem1 = GameAssets.getInstance().getSound("sound/CollectGem1.mp3");
        soundCollectGem2 = GameAssets.getInstance().getSound("sound/CollectGem2.mp3");
        soundCollectGem3 = GameAssets.getInstance().getSound("sound/CollectGem3.mp3");
        soundCollectGem4 = GameAssets.getInstance().getSound("sound/CollectGem4.mp3");
        soundFall = GameAssets.getInstance().getSound("sound/Fall.mp3");
        musicGame = GameAssets.getInstance().getMusic("music/GameTheme.mp3");
        musicMenu = GameAssets.getInstance().getMusic("music/MenuTheme.mp3");
    }

    /**
     * A null track or disabled music makes this a no-op. Asking for the track that is already
     * playing returns without restarting it.
     */
    public static void playMusic(Music sound) {
        if (sound != null) {
            if (musicEnabled) {
                if (currentMusic != null) {
                    if (currentMusic == sound) {
                        if (currentMusic.isPlaying()) {
                            return;
                        }
                    }

                    // This runs even when the requested track is current but paused, so it is
                    // stopped and started again from the beginning.
                    currentMusic.stop();
                }

                currentMusic = sound;
                // The volume is applied on every start, because musicVolume may have changed while
                // the track was not playing.
                currentMusic.setVolume(musicVolume);
                currentMusic.setLooping(true);
                currentMusic.play();
            }
        }
    }

    public static void pauseMusic() {
        try {
            if (currentMusic != null) {
                currentMusic.pause();
            }
        } catch (Exception e) {
            System.out.println("Error pause music");
        }
    }

    /**
     * Counts 1 to 3 pick the matching clip, and any other count, including 0, negatives or 5, uses
     * the fourth. At the default sfxVolume the effective volume is 0.65 × 0.5 = 0.325.
     */
    public static void playCollectGem(int count) {
        if (sfxEnabled) {
            switch (count) {
                case 1:
                    playSoundWithVolume(soundCollectGem1, 0.65F);
                    break;
                case 2:
                    playSoundWithVolume(soundCollectGem2, 0.65F);
                    break;
                case 3:
                    playSoundWithVolume(soundCollectGem3, 0.65F);
                    break;
                default:
                    playSoundWithVolume(soundCollectGem4, 0.65F);
            }
        }
    }

    public static void playSound(Sound sound) {
        playSoundWithVolume(sound, 1.0F);
    }

    /**
     * Example: calling playSound(soundSwap) twice in one frame plays it once, because the second
     * call finds it in recentSounds. The final volume is the per-call volume times sfxVolume.
     */
    public static void playSoundWithVolume(final Sound sound, final float volume) {
        if (sound != null) {
            if (sfxEnabled) {
                if (!recentSounds.contains(sound)) {
                    // The entry is recorded before the thread starts, so a failed play still
                    // blocks repeats until the next updateSoundCooldown call.
                    recentSounds.add(sound);

                    try {
                        (new Thread(new Runnable() {
                            public final void run() {
                                try {
                                    // sfxVolume is read when the thread runs, not when the sound
                                    // was requested.
                                    sound.play(volume * Sounds.sfxVolume);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        })).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * When the track still is not playing after the play attempt, or play throws, the handles are
     * reloaded and a track is restarted. With music disabled, isPlaying is false, so restoreMusic
     * runs. It clears currentMusic and starts nothing, because playMusic does nothing while music
     * is disabled.
     */
    public static void resumeMusic() {
        try {
            if (musicEnabled) {
                if (currentMusic != null) {
                    currentMusic.play();
                }
            }

            if (currentMusic != null) {
                if (!currentMusic.isPlaying()) {
                    restoreMusic();
                }
            }
        } catch (Exception e) {
            restoreMusic();
        }
    }

    /**
     * On enable, a paused current track resumes at musicVolume. With no current track, or one that
     * is already playing, playMusic(musicMenu) runs instead, which switches to menu music if the
     * game track was playing.
     */
    public static void setMusicEnabled(boolean enabled, boolean save) {
        musicEnabled = enabled;
        if (enabled) {
            if (currentMusic != null && !currentMusic.isPlaying()) {
                currentMusic.setVolume(musicVolume);
                currentMusic.play();
            } else {
                playMusic(musicMenu);
            }
        }

        // Disabling pauses rather than stops, so a later enable or resume continues from the same
        // position.
        if (!musicEnabled) {
            if (currentMusic != null) {
                currentMusic.pause();
            }
        }

        // The flag is set before saving, so the saved progress reflects the new state.
        if (save) {
            PlayerProgress.getInstance().saveProgress();
        }
    }

    /**
     * While LevelScene.simulating is set, this only disables music and keeps the old volume. A
     * volume of 0 disables music. Any other value re-enables it, which can start menu music.
     */
    public static void setMusicVolume(float value) {
        if (LevelScene.simulating) {
            musicEnabled = false;
        } else {
            if (currentMusic != null) {
                // The new volume reaches the playing track at once, before the enable logic below
                // runs.
                currentMusic.setVolume(value);
            }

            musicVolume = value;
            if (value == 0.0F) {
                // Passing false for save means that volume changes never persist progress by
                // themselves.
                setMusicEnabled(false, false);
            } else if (!isMusicEnabled()) {
                setMusicEnabled(true, false);
            }

        }
    }

    /**
     * Only the flag changes. A sound that is already playing is not stopped.
     */
    public static void setSfxEnabled(boolean enabled, boolean save) {
        sfxEnabled = enabled;
        if (save) {
            PlayerProgress.getInstance().saveProgress();
        }
    }

    /**
     * Same simulating rule as music. Sfx is enabled exactly when the volume is non-zero.
     */
    public static void setSfxVolume(float value) {
        if (LevelScene.simulating) {
            sfxEnabled = false;
        } else {
            sfxVolume = value;
            setSfxEnabled(value != 0.0F, false);
        }
    }

    /**
     * Remembers whether menu music was current, reloads every handle and restarts the matching
     * track. Any other current track, including null, leads to game music.
     */
    private static void restoreMusic() {
        try {
            System.out.println("Try to restore");
            boolean isMainMenuSound = false;
            if (currentMusic == musicMenu) {
                isMainMenuSound = true;
            }

            loadSounds();
            // Clearing the field first keeps playMusic from comparing with or stopping the handle
            // that was just replaced.
            currentMusic = null;
            if (isMainMenuSound) {
                playMusic(musicMenu);
            } else {
                playMusic(musicGame);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    /**
     * The cooldown drops by GameState.frameDelta per call and is clamped at 0. recentSounds is
     * emptied on every call, which lets each sound play again.
     */
    public static void updateSoundCooldown() {
        if (soundCooldown > 0.0F) {
            soundCooldown -= GameState.frameDelta;
            if (soundCooldown < 0.0F) {
                soundCooldown = 0.0F;
            }
        }

        if (recentSounds.size() > 0) {
            recentSounds.clear();
        }

    }
}
