/*
 * Keeps the player's saved progress in one lazily created shared instance. It holds per-pack level
 * stars and fail counts, five item slots with gold in slot 4, tutorial flags, the daily streak,
 * the star-fill roulette, offer timers and an energy system with timed and permanent infinite
 * modes. init must run before other calls: it sizes the level arrays from LevelLoader and then
 * reads libGDX Preferences, and when no "exists" flag is stored it marks a pending timed-infinite
 * grant instead. Most setters write straight through to Preferences, and saveAndRefresh also
 * uploads through RemoteData once connectRemoteData has set it. update drives energy each tick,
 * and loadFromServer merges a remote map over the local values before rewriting everything.
 */
package game.progress;

import packs.BoosterCatalog;

import util.TimeUtil;

import level.loader.LevelLoader;

import app.core.Prefs;

import app.assets.Sounds;

import app.effects.EffectManager;

import app.gameservices.RemoteData;

import app.gameservices.ServiceLocator;

import counter.IntPair;

import game.ui2.ItemListPopup;

import game.ui2.NotEnoughCoinsPopup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class PlayerProgress {

	/**
	 * Created by getInstance and dropped by releaseInstance; a new instance starts empty until
	 * init is called.
	 */
	private static PlayerProgress instance;

	/**
	 * Stays null until connectRemoteData runs; every forwarding call checks for null and does
	 * nothing before then.
	 */
	private RemoteData remoteData;

	/**
	 * Indexed [pack][level]; 0 stars means not completed, and getLastCompletedLevel treats
	 * completion as the run of non-zero entries from level 0.
	 */
	private int[][] levelStars;
	private int[][] levelFailCounts;

	/**
	 * Five Integer slots: 0..3 map to the server keys "bonus_0".."bonus_3", and 4 holds gold.
	 */
	private ArrayList itemCounts;
	private ArrayList tutorialDone;

	private boolean voted = false;

	/**
	 * Raised by addStarFill and lowered by 15 per roulette reward; starFillDay is the day of month
	 * of the last reward and gates secondsUntilNextStarFill.
	 */
	private int starFill = 0;
	private int starFillDay = -1;

	private int lastLevelPack = 0;

	/**
	 * Day of month (1..31) stamped by onNewDay; the streak is kept within 1..7.
	 */
	private int dailyDay = 0;
	private int dailyStreak = 1;

	private boolean adsDisabled = false;
	private boolean startBundle = false;

	private int rouletteDay = -1;

	/**
	 * energy runs 0..getMaxEnergy(); energyTimerStart is the millisecond time at which the current
	 * 30-minute regeneration period began.
	 */
	private int energy = 5;
	private long energyTimerStart = 0;
	/**
	 * Set while one energy unit is reserved; if it is still stored at load, loadEnergy charges
	 * that unit.
	 */
	private boolean holdEnergy = false;

	/**
	 * permInfinite is only ever set here; timedInfinite is cleared by updateInfiniteState once
	 * infiniteExpireTime has passed; pendingTimedInfinite is set only on a first run.
	 */
	private boolean permInfinite = false;
	private boolean timedInfinite = false;
	private long infiniteExpireTime = 0;
	private boolean pendingTimedInfinite = false;
	/**
	 * lcbOfferTime starts the 18-hour offer cycle; bcbOffer records whether the offer was already
	 * taken in that cycle.
	 */
	private long lcbOfferTime = 0;
	private boolean bcbOffer = false;

	private int cabTreasCount = 0;
	/**
	 * -1 means no value: hasCtil tests ctilId >= 0, and the last* scene fields use -1 for never.
	 */
	private int ctilId = -1;
	private int lastDialoguePortals = -1;
	private int lastDidPlague = -1;
	private int lastDidExpander = -1;

	/**
	 * Shared buffer for failKey and levelKey; each call clears it first and returns a fresh
	 * String.
	 */
	private StringBuilder keyBuilder = new StringBuilder();

	private void onInitialized() {
	}

	/**
	 * Flushes before dropping the instance so buffered preference writes reach storage.
	 */
	public static void releaseInstance() {
		if (instance != null) {
			instance.flushPrefs();
		}
		instance = null;
	}

	/**
	 * Order matters: the arrays must exist before loadFromPrefs writes into them.
	 */
	public void init() {
		initArrays();
		load();
	}

	private void initArrays() {
		// Five packs; each row's length comes from LevelLoader.getLevelCount(pack).
		levelStars = new int[5][];
		levelFailCounts = new int[5][];
		for (int i = 0; i < levelStars.length; ++i) {
			levelStars[i] = new int[LevelLoader.getLevelCount(i)];
			levelFailCounts[i] = new int[LevelLoader.getLevelCount(i)];
		}
		itemCounts = new ArrayList();
		for (int i = 0; i < 5; ++i) {
			itemCounts.add(0);
		}
		tutorialDone = new ArrayList();
		for (int i = 0; i < 50; ++i) {
			tutorialDone.add(false);
		}
	}

	private void load() {
		loadFromPrefs();
		onInitialized();
	}

	private void loadFromPrefs() {
		Preferences pref = Prefs.getPrefs();
		// saveProgress writes "exists", so its absence means nothing was ever saved.
		if (pref.getBoolean("exists", false)) {
			for (int i = 0; i < levelStars.length; ++i) {
				// Reads up to and including the first zero-star level, then stops. Its fail count
				// is still read because the check comes after both reads. For example, stars 3,2,0
				// load levels 0..2 and leave later levels at 0.
				for (int j = 0; j < LevelLoader.getLevelCount(i); ++j) {
					levelStars[i][j] = pref.getInteger(levelKey(i, j), 0);
					levelFailCounts[i][j] = pref.getInteger(failKey(i, j), 0);
					if (levelStars[i][j] == 0) {
						break;
					}
				}
			}
			for (int i = 0; i < 5; ++i) {
				itemCounts.set(i, pref.getInteger("item" + i, 0));
			}
			for (int i = 0; i < 50; ++i) {
				tutorialDone.set(i, pref.getBoolean("tutor" + i, false));
			}
			dailyStreak = pref.getInteger("dailystreak", 1);
			rouletteDay = pref.getInteger("rouletteday", -1);
			lcbOfferTime = pref.getLong("lcboffertime", 0);
			bcbOffer = pref.getBoolean("bcboffer", false);
			voted = pref.getBoolean("voted", false);
			lastLevelPack = pref.getInteger("lastlvlpack", 0);
			// Defaults to -1 here, so isDayChanged reports a new day on any date.
			dailyDay = pref.getInteger("dailyday", -1);
			starFill = pref.getInteger("starfill", 0);
			starFillDay = pref.getInteger("starfillday", -1);
			cabTreasCount = pref.getInteger("coct", 0);
			ctilId = pref.getInteger("ctilid", -1);
			lastDialoguePortals = pref.getInteger("lastdialogueportals", -1);
			lastDidPlague = pref.getInteger("lastdidplague", -1);
			lastDidExpander = pref.getInteger("lastdidexpander", -1);
			adsDisabled = pref.getBoolean("adsdisabled", false);
			startBundle = pref.getBoolean("startbundle", false);

			loadEnergy(pref);

			Sounds.setMusicVolume(pref.getFloat("music", 1.0f));
			Sounds.setSfxVolume(pref.getFloat("sound", 0.5f));
		} else {
			// First run: the pending flag is handled by grantPendingInfinite on the next update.
			markPending();
		}
	}

	private void loadEnergy(Preferences pref) {
		energy = pref.getInteger("energy", 5);
		holdEnergy = pref.getBoolean("hold_energy", false);
		energyTimerStart = pref.getLong("enrestimer", 0);
		permInfinite = pref.getBoolean("infenperm", false);
		timedInfinite = pref.getBoolean("infentimed", false);
		infiniteExpireTime = pref.getLong("infexptime", 0);
		// A hold still stored at load is charged as one spent unit and cleared.
		if (holdEnergy) {
			System.out.println("HOLDED ENERGY, DECREASE");
			consumeHeldEnergy();
		}
	}

	private void markPending() {
		pendingTimedInfinite = true;
	}

	/**
	 * Sums getLastCompletedLevel + 1 over all five packs, so it is 0 only when no pack has level 0
	 * completed.
	 */
	public int countLevelUnlocks() {
		int sum = 0;
		for (int i = 0; i < 5; ++i) {
			sum += getLastCompletedLevel(i) + 1;
		}
		return sum;
	}

	public int getUnlockedLevelCount(int pack) {
		return getLastCompletedLevel(pack) + 1;
	}

	/**
	 * Values are parsed through toString, so numbers and numeric strings both work. Any parse or
	 * cast failure jumps to the catch, which skips the remaining merge and saveAll but keeps the
	 * fields already set in memory.
	 */
	public void loadFromServer(HashMap map) {
		try {
			// A missing "gold", "bonus_0".."bonus_3" or "cab_treas_count" key keeps the local value.
			if (map.containsKey("gold")) {
				itemCounts.set(4, Integer.parseInt(map.get("gold").toString()));
			}
			for (int i = 0; i <= 3; ++i) {
				if (map.containsKey("bonus_" + i)) {
					itemCounts.set(i, Integer.parseInt(map.get("bonus_" + i).toString()));
				}
			}
			if (map.containsKey("cab_treas_count")) {
				cabTreasCount = Integer.parseInt(map.get("cab_treas_count").toString());
			}

			// The server can grant permanent infinite energy but never revoke it.
			if (!permInfinite && hasNonZero(map, "permanent_energy")) {
				grantPermanentInfinite();
			}
			if (map.containsKey("levels")) {
				// Nested maps: "levels" -> "pack_i" -> "level_j". Server star counts replace local
				// ones even when they are lower.
				HashMap levels = (HashMap) map.get("levels");
				for (int i = 0; i < 5; ++i) {
					String packKey = "pack_" + i;
					if (levels.containsKey(packKey)) {
						HashMap pack = (HashMap) levels.get(packKey);
						for (int j = 0; j < LevelLoader.getLevelCount(i); ++j) {
							if (pack.containsKey("level_" + j)) {
								int value = Integer.parseInt(pack.get("level_" + j).toString());
								setLevelStars(i, j, value);
							}
						}
					}
				}
			}
			// Gaps are filled before saving so the stored stars stay contiguous.
			fixLevelStars();
			saveAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Levels skipped before the last completed one are marked with three stars.
	private void fixLevelStars() {
		// Example: stars [2,0,0,1,0] give lastNonZero 3, so levels 1 and 2 become 3, giving
		// [2,3,3,1,0].
		for (int i = 0; i < 5; ++i) {
			int lastNonZero = -1;
			for (int j = 0; j < LevelLoader.getLevelCount(i); ++j) {
				if (getLevelStars(i, j) > 0) {
					lastNonZero = j;
				}
			}
			for (int j = 0; j < lastNonZero; ++j) {
				if (getLevelStars(i, j) == 0) {
					setLevelStars(i, j, 3);
				}
			}
		}
	}

	private boolean hasNonZero(HashMap map, String key) {
		return readIntOrZero(map, key) != 0;
	}

	/**
	 * A missing key or an unparsable value yields 0.
	 */
	private int readIntOrZero(HashMap map, String key) {
		try {
			if (map.containsKey(key)) {
				return Integer.parseInt(map.get(key).toString());
			}
		} catch (Exception ex) {
		}
		return 0;
	}

	private void saveAll() {
		saveProgress();
		saveAllLevels();
	}

	/**
	 * Returns silently without prefs. It does not write energy, level stars, rouletteday,
	 * starfillday or the offer keys; those are saved by their own setters. Writing "exists" here
	 * is what makes loadFromPrefs read everything else next time.
	 */
	public void saveProgress() {
		Preferences pref = Prefs.getPrefs();
		if (pref == null) {
			return;
		}
		pref.putInteger("dailystreak", dailyStreak);
		pref.putBoolean("exists", true);
		for (int i = 0; i < 5; ++i) {
			pref.putInteger("item" + i, (Integer) itemCounts.get(i));
		}
		for (int i = 0; i < 50; ++i) {
			pref.putBoolean("tutor" + i, (Boolean) tutorialDone.get(i));
		}
		pref.putFloat("sound", Sounds.getSfxVolume());
		pref.putFloat("music", Sounds.getMusicVolume());
		pref.putInteger("lastlvlpack", lastLevelPack);
		pref.putInteger("dailyday", dailyDay);
		pref.putInteger("starfill", starFill);
		pref.putInteger("coct", cabTreasCount);
		pref.putInteger("ctilid", ctilId);
		pref.putInteger("lastdialogueportals", lastDialoguePortals);
		pref.putInteger("lastdidplague", lastDidPlague);
		pref.putInteger("lastdidexpander", lastDidExpander);

		pref.putBoolean("adsdisabled", adsDisabled);
		pref.putBoolean("startbundle", startBundle);
		pref.putBoolean("voted", voted);
		pref.flush();
	}

	/**
	 * Writes one level's star and fail keys and flushes at once.
	 */
	private void saveLevel(int level, int number) {
		Prefs.getPrefs().putInteger(levelKey(level, number), levelStars[level][number]);
		Prefs.getPrefs().putInteger(failKey(level, number), levelFailCounts[level][number]);
		Prefs.getPrefs().flush();
	}

	/**
	 * Writes every level, including zero entries, so server merges replace any older stored
	 * values.
	 */
	private void saveAllLevels() {
		Preferences pref = Prefs.getPrefs();
		for (int i = 0; i < levelStars.length; ++i) {
			for (int j = 0; j < LevelLoader.getLevelCount(i); ++j) {
				pref.putInteger(levelKey(i, j), levelStars[i][j]);
				pref.putInteger(failKey(i, j), levelFailCounts[i][j]);
			}
		}
		Prefs.getPrefs().flush();
	}

	public void setLastDialoguePortals(int scene) {
		lastDialoguePortals = scene;
		saveInt("lastdialogueportals", lastDialoguePortals);
	}

	public void setLastDidPlague(int scene) {
		lastDidPlague = scene;
		saveInt("lastdidplague", scene);
	}

	public void setLastDidExpander(int scene) {
		lastDidExpander = scene;
		saveInt("lastdidexpander", scene);
	}

	public int getLastDialoguePortals() {
		return lastDialoguePortals;
	}

	private int getLastDidPlague() {
		return lastDidPlague;
	}

	private int getLastDidExpander() {
		return lastDidExpander;
	}

	/**
	 * Example: failKey(1,7) gives "levfail1_7" and levelKey(1,7) gives "level1_7".
	 */
	private String failKey(int level, int number) {
		keyBuilder.delete(0, keyBuilder.length());
		keyBuilder.append("levfail").append(level).append("_").append(number);
		return keyBuilder.toString();
	}

	private String levelKey(int level, int number) {
		keyBuilder.delete(0, keyBuilder.length());
		keyBuilder.append("level").append(level).append("_").append(number);
		return keyBuilder.toString();
	}

	public void saveBoolean(String key, boolean value) {
		Preferences pref = Prefs.getPrefs();
		pref.putBoolean(key, value);
		pref.flush();
	}

	public void saveLong(String key, long value) {
		Preferences pref = Prefs.getPrefs();
		pref.putLong(key, value);
		pref.flush();
	}

	public void saveInt(String key, int value) {
		Preferences pref = Prefs.getPrefs();
		pref.putInteger(key, value);
		pref.flush();
	}

	/**
	 * Clamps the streak to 1..7, then compares yesterday's day of month with dailyDay. Example:
	 * today is the 15th, so yesterday is 14; a dailyDay of 13 resets the streak to 1.
	 */
	public void checkDailyStreak() {
		if (dailyStreak < 1) {
			dailyStreak = 1;
		}
		if (dailyStreak > 7) {
			dailyStreak = 7;
		}
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -1);
		if (cal.get(Calendar.DAY_OF_MONTH) != dailyDay) {
			dailyStreak = 1;
			saveProgress();
		}
	}

	public void grantPermanentInfinite() {
		permInfinite = true;
		saveBoolean("infenperm", true);
	}

	/**
	 * Out-of-range indices are caught and give 0.
	 */
	public int getFailCount(int level, int number) {
		try {
			return levelFailCounts[level][number];
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * 10800000 ms is 3 hours counted from lcbOfferTime. Example: 1 hour after the cycle starts
	 * this returns 7200; after 3 hours it returns 0.
	 */
	public int secondsLeftBcb() {
		long diff = (10800000L - (System.currentTimeMillis() - lcbOfferTime));
		if (diff < 0) {
			return 0;
		}
		return (int) (diff / 1000);
	}

	public int getLevelStars(int level, int number) {
		if (!isLevelIndexValid(level, number)) {
			return 0;
		}
		return levelStars[level][number];
	}

	/**
	 * Checks that the arrays exist and that both indices are below their array lengths.
	 */
	private boolean isLevelIndexValid(int level, int number) {
		if (levelStars == null) {
			return false;
		}
		if (levelStars.length <= level) {
			return false;
		}
		if (levelStars[level].length <= number) {
			return false;
		}
		return true;
	}

	private void setLevelStars(int level, int number, int stars) {
		if (levelStars.length < level) {
			return;
		}
		if (levelStars[level].length <= number) {
			return;
		}
		levelStars[level][number] = stars;
	}

	/**
	 * Only raises the stored count; an equal or lower value skips both the save and the remote
	 * notification. Example: stored 2, new 3 is saved; new 1 is ignored.
	 */
	public void upgradeLevelStars(int pack, int level, int stars) {
		if (!isLevelIndexValid(pack, level)) return;
		if (levelStars[pack][level] >= stars) {
			return;
		}
		levelStars[pack][level] = stars;
		saveLevel(pack, level);
		notifyLevelUpdate(pack, level, stars);
	}

	/**
	 * Failures are counted only while the level has no stars, but the level is re-saved either
	 * way.
	 */
	public void incrementFail(int level, int number) {
		try {
			if (levelStars[level][number] == 0) {
				++levelFailCounts[level][number];
				System.out.println("INCREASE FAIL ++");
			}
			saveLevel(level, number);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void flushPrefs() {
		try {
			Preferences pref = Prefs.getPrefs();
			if (pref != null) {
				pref.flush();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void uploadProgress() {
		if (remoteData != null) {
			remoteData.uploadProgress();
		}
	}

	public void countPurchase(String event) {
		if (remoteData != null) {
			remoteData.countPurchase(event);
		}
	}

	/**
	 * Takes RemoteData from ServiceLocator and gives it the store's player id; uploads and level
	 * notifications start only after this call.
	 */
	public void connectRemoteData() {
		(remoteData = ServiceLocator.getInstance().getRemoteData()).setUserId(ServiceLocator.getInstance().getStore().getPlayerId());
	}

	public boolean isAdsDisabled() {
		return adsDisabled;
	}

	public boolean hasCtil() {
		return ctilId >= 0;
	}

	private void notifyLevelUpdate(int level, int number, int stars) {
		if (remoteData != null) {
			remoteData.setLevelStars(level, number, stars);
		}
	}

	/**
	 * Does nothing when the id is not a booster or gold is short, and shows no popup, unlike
	 * tryPay.
	 */
	public void buyBooster(int id) {
		if (!BoosterCatalog.isBooster(id)) {
			return;
		}
		if (getGold() >= BoosterCatalog.boosterCost(id)) {
			Sounds.playSound(Sounds.soundBuy);
			spendGold(BoosterCatalog.boosterCost(id));
			addItem(id, 1);
			saveAndRefresh();
		}
	}

	private void saveAndRefresh() {
		saveProgress();
		uploadProgress();
	}

	// The offer period restarts every 18 hours and the offer stays visible for 3 hours of it.
	public boolean checkBcbOffer() {
		// Example: 2 hours into a cycle with bcbOffer false this returns true; at 4 hours it
		// returns false until the cycle restarts at 18 hours.
		if (System.currentTimeMillis() - lcbOfferTime >= 3600000 * 18) {
			lcbOfferTime = System.currentTimeMillis();
			bcbOffer = false;
			saveLong("lcboffertime", lcbOfferTime);
			saveBoolean("bcboffer", bcbOffer);
		}
		return !bcbOffer && (System.currentTimeMillis() - lcbOfferTime <= 3600000 * 3);
	}

	public void markBcbOffer() {
		bcbOffer = true;
		saveBoolean("bcboffer", true);
	}

	/**
	 * Only after today's reward (starFillDay equals today) does it return the seconds until local
	 * midnight; otherwise 0. Example: at 22:30 it returns 5400.
	 */
	public int secondsUntilNextStarFill() {
		Calendar cal = Calendar.getInstance();
		if (cal.get(Calendar.DAY_OF_MONTH) == starFillDay) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			long millis = cal.getTimeInMillis() - System.currentTimeMillis();
			return (int) (millis / 1000);
		}
		return 0;
	}

	public void addStarFill(int count) {
		starFill += count;
		saveProgress();
	}

	public int getStarFill() {
		return starFill;
	}

	/**
	 * Takes 15 per reward and stops at 0; for example, 10 becomes 0.
	 */
	private void reduceStarFill() {
		starFill -= 15;
		if (starFill < 0) {
			starFill = 0;
		}
		saveInt("starfill", starFill);
	}

	public void setCtilId(int ctilId) {
		this.ctilId = ctilId;
		saveProgress();
	}

	public int getLastLevelPack() {
		return lastLevelPack;
	}

	public void setLastLevelPack(int lastLevelPack) {
		this.lastLevelPack = lastLevelPack;
		saveProgress();
	}

	private void resetStarFillDay() {
		starFillDay = currentDayOfMonth();
		saveInt("starfillday", starFillDay);
	}

	private int currentDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public int getCabTreasCount() {
		return cabTreasCount;
	}

	public void setCabTreasCount(int cabTreasCount) {
		this.cabTreasCount = cabTreasCount;
		saveAndRefresh();
	}

	public void setStartBundle() {
		startBundle = true;
		saveProgress();
	}

	public boolean hasStartBundle() {
		return startBundle;
	}

	public void disableAds() {
		System.out.println("Ads disabled");
		adsDisabled = true;
		saveProgress();
	}

	/**
	 * Order matters. A first-run grant is made first so updateInfiniteState sees it in the same
	 * call. The infinite refill runs before regeneration, so regeneration returns early when full.
	 */
	private void updateEnergyState() {
		grantPendingInfinite();
		updateInfiniteState();
		regenerateEnergy();
	}

	private void grantPendingInfinite() {
		if (pendingTimedInfinite) {
			pendingTimedInfinite = false;
			if (countLevelUnlocks() == 0) {
				startTimedInfinite(2);
			}
		}
	}

	private void updateInfiniteState() {
		if (isInfiniteEnergy()) {
			if (!isEnergyFull()) {
				refillEnergy();
			}
			if (timedInfinite) {
				if (System.currentTimeMillis() >= infiniteExpireTime) {
					timedInfinite = false;
					saveBoolean("infentimed", false);
				}
			}
		}
	}

	// One energy point is restored every 30 minutes.
	private void regenerateEnergy() {
		// Example: 75 minutes elapsed gives floor(75/30) = 2 units, and the timer restarts at now,
		// so the extra 15 minutes are not carried over. A negative elapsed time, from a clock set
		// backwards, counts as one period.
		if (isEnergyFull()) {
			return;
		}
		long diff = System.currentTimeMillis() - energyTimerStart;
		if (diff < 0) {
			diff = 1800000L;
		}
		if (diff >= 1800000L) {
			addEnergy((int) Math.floor(diff / 1800000L), true);
		}
	}

	private void startEnergyTimer() {
		energyTimerStart = System.currentTimeMillis();
		saveLong("enrestimer", energyTimerStart);
	}

	/**
	 * Clamps to the maximum; ng restarts the regeneration timer from now.
	 */
	private void addEnergy(int value, boolean ng) {
		energy += value;
		if (energy > getMaxEnergy()) {
			energy = getMaxEnergy();
		}
		saveInt("energy", energy);
		if (ng) {
			startEnergyTimer();
		}
	}

	public void update() {
		updateEnergyState();
	}

	/**
	 * Infinite energy never holds a unit, so the hold is neither set nor stored.
	 */
	public void holdEnergy() {
		if (isInfiniteEnergy()) {
			return;
		}
		holdEnergy = true;
		saveBoolean("hold_energy", true);
	}

	public void stopHoldEnergy() {
		if (isInfiniteEnergy()) {
			return;
		}
		holdEnergy = false;
		saveBoolean("hold_energy", false);
	}

	/**
	 * If energy was full, the timer starts now so regeneration counts from this spend rather than
	 * from an old timestamp. Energy never goes below 0.
	 */
	public void consumeHeldEnergy() {
		if (isInfiniteEnergy()) {
			return;
		}
		stopHoldEnergy();
		if (isEnergyFull()) {
			startEnergyTimer();
		}
		--energy;
		if (energy < 0) {
			energy = 0;
		}
		saveInt("energy", energy);
	}

	public void refillEnergy() {
		energy = getMaxEnergy();
		saveInt("energy", energy);
	}

	/**
	 * 30 minutes minus the time since energyTimerStart, floored at 0; it does not check whether
	 * energy is already full.
	 */
	public long millisUntilEnergyRegen() {
		long nextEnergyBound = 1800000L;
		long diff = nextEnergyBound - (System.currentTimeMillis() - energyTimerStart);
		if (diff < 0) {
			diff = 0;
		}
		return diff;
	}

	public boolean hasEnergyOrInfinite() {
		if (isInfiniteEnergy()) {
			return true;
		}
		if (getEnergy() <= 0) {
			return false;
		}
		return true;
	}

	public long getInfiniteRemainingMillis() {
		long diff = infiniteExpireTime - System.currentTimeMillis();
		if (diff < 0) {
			diff = 0;
		}
		return diff;
	}

	public void addOneEnergy() {
		addEnergy(1, false);
	}

	/**
	 * The sign of the argument is ignored, so spendGold always lowers gold and addGold always
	 * raises it.
	 */
	public void spendGold(int amount) {
		addGoldClamped(-Math.abs(amount));
	}

	/**
	 * Gold stops at 0, then is saved and uploaded. Example: with 50 gold, spending 80 leaves 0.
	 */
	private void addGoldClamped(int delta) {
		itemCounts.set(4, (Integer) itemCounts.get(4) + delta);
		if ((Integer) itemCounts.get(4) < 0) {
			itemCounts.set(4, 0);
		}
		saveAndRefresh();
	}

	/**
	 * On a shortfall it shows NotEnoughCoinsPopup and leaves gold unchanged.
	 */
	public boolean tryPay(int amount) {
		if (getGold() < amount) {
			EffectManager.getInstance().addOverlay(new NotEnoughCoinsPopup(amount));
			return false;
		}
		spendGold(amount);
		Sounds.playSound(Sounds.soundBuy);
		return true;
	}

	/**
	 * count may be negative; afterwards every slot below 0 is reset to 0, and the result is saved
	 * and uploaded.
	 */
	public void addItem(int id, int count) {
		itemCounts.set(id, (Integer) itemCounts.get(id) + count);
		for (int i = 0; i < itemCounts.size(); ++i) {
			if ((Integer) itemCounts.get(i) < 0) {
				itemCounts.set(i, 0);
			}
		}
		saveAndRefresh();
	}

	public void trackAndDisable(String event) {
		countPurchase(event);
		if (!isAdsDisabled()) {
			disableAds();
		}
	}

	public boolean hasVoted() {
		return voted;
	}

	public void rateGame() {
		voted = true;
		Gdx.net.openURI("market://details?id=com.example.app");
		saveProgress();
	}

	public void markVoted() {
		voted = true;
		saveProgress();
	}

	public void markRouletteToday() {
		rouletteDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		saveInt("rouletteday", rouletteDay);
	}

	/**
	 * Both the flag and the expiry time are persisted, so a timed grant outlives a restart.
	 */
	public void startTimedInfinite(int rng) {
		timedInfinite = true;
		infiniteExpireTime = TimeUtil.futureTime(rng);
		saveBoolean("infentimed", true);
		saveLong("infexptime", infiniteExpireTime);
	}

	/**
	 * Ids at or above the list size (50) are ignored.
	 */
	public void markTutorialDone(int id) {
		if (tutorialDone.size() <= id) {
			return;
		}
		tutorialDone.set(id, true);
		saveProgress();
	}

	public int getCtilId() {
		return ctilId;
	}

	/**
	 * Kinds 1..3 read fields, kind 4 reads the "lastdidbugs" key directly from prefs, and any
	 * other kind returns 0.
	 */
	public int getLastByKind(int kind) {
		if (kind == 1) {
			return getLastDialoguePortals();
		} else if (kind == 2) {
			return getLastDidPlague();
		} else if (kind == 3) {
			return getLastDidExpander();
		} else if (kind == 4) {
			return Prefs.getPrefs().getInteger("lastdidbugs", -1);
		} else {
			return 0;
		}
	}

	/**
	 * Unknown kinds store nothing.
	 */
	public void setLastDidByKind(int kind, int value) {
		if (kind == 1) {
			setLastDialoguePortals(value);
		} else if (kind == 2) {
			setLastDidPlague(value);
		} else if (kind == 3) {
			setLastDidExpander(value);
		} else if (kind == 4) {
			saveInt("lastdidbugs", value);
		} else {
			return;
		}
	}

	public void addGold(int count) {
		addGoldClamped(Math.abs(count));
	}

	/**
	 * Gives 1000 gold and 5 each of items 0 and 1, then marks the start bundle as owned.
	 */
	public void grantBonusRewards() {
		addGold(1000);
		addItem(0, 5);
		addItem(1, 5);
		setStartBundle();
	}

	public boolean hasNewDay() {
		return isDayChanged();
	}

	/**
	 * Advances the streak (capped at 7) and stamps today as dailyDay.
	 */
	public void onNewDay() {
		advanceDailyStreak();
		dailyDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		saveProgress();
	}

	private void advanceDailyStreak() {
		if (dailyStreak < 7) {
			++dailyStreak;
			saveProgress();
		}
	}

	/**
	 * Clamps to 1..7 before returning, correcting any stored value outside that range.
	 */
	public int getDailyStreak() {
		if (dailyStreak < 1) {
			dailyStreak = 1;
		}
		if (dailyStreak > 7) {
			dailyStreak = 7;
		}
		return dailyStreak;
	}

	public boolean isInfiniteEnergy() {
		return permInfinite || timedInfinite;
	}

	public boolean hasPermInfinite() {
		return permInfinite;
	}

	public boolean isEnergyHeld() {
		if (isInfiniteEnergy()) {
			return false;
		}
		return holdEnergy;
	}

	public int getEnergy() {
		return energy;
	}

	public int getMaxEnergy() {
		return 5;
	}

	public int getItemCount(int id) {
		return (Integer) itemCounts.get(id);
	}

	public int getGold() {
		return (Integer) itemCounts.get(4);
	}

	public boolean isEnergyFull() {
		return getEnergy() == getMaxEnergy();
	}

	public boolean isTutorialDone(int id) {
		return (Boolean) tutorialDone.get(id);
	}

	/**
	 * Returns the index before the first zero-star level, or the last index if none has zero
	 * stars. An invalid pack is caught and gives -1. Example: stars [3,1,0,2] return 1.
	 */
	public int getLastCompletedLevel(int pack) {
		try {
			for (int i = 0; i < LevelLoader.getLevelCount(pack); ++i) {
				if (levelStars[pack][i] == 0) {
					return i - 1;
				}
			}
			return LevelLoader.getLevelCount(pack) - 1;
		} catch (Exception ex) {
			return -1;
		}
	}

	public boolean isLastLevelInPack(int pack) {
		return getLastCompletedLevel(pack) >= LevelLoader.getLevelCount(pack) - 1;
	}

	/**
	 * Depends on starFillDay, not rouletteDay: true unless a reward was already taken today.
	 */
	public boolean canRouletteNow() {
		return secondsUntilNextStarFill() <= 0;
	}

	/**
	 * Always gives 100 gold plus one of items 0, 1 or 2, chosen uniformly. The popup is queued
	 * before the items are added. The star-fill reduction and day stamp then block canRouletteNow
	 * until midnight.
	 */
	public void rouletteReward() {
		ArrayList rewards = new ArrayList();
		rewards.add(new IntPair(4, 100));
		int types[] = new int[] {0, 1, 2};
		int type = types[(int) (Math.random() * 3)];
		rewards.add(new IntPair(type, 1));
		EffectManager.getInstance().addOverlay((new ItemListPopup((ArrayList<IntPair>) rewards)));
		for (IntPair cur : ((ArrayList<IntPair>) rewards)) {
			addItem(cur.getX(), cur.getY());
		}
		reduceStarFill();
		resetStarFillDay();
	}

	/**
	 * Compares with the day stamped by markRouletteToday.
	 */
	public boolean isRouletteAvailable() {
		return rouletteDay != Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	private boolean isDayChanged() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != dailyDay;
	}

	/**
	 * Creates the instance lazily but does not call init.
	 */
	public static PlayerProgress getInstance() {
		if (instance == null) {
			instance = new PlayerProgress();
		}
		return instance;
	}

}
