/*
 * Keeps player progress in sync with Firebase Realtime Database and reads remote config values.
 * setUserId must come first: it points rootRef at users/<id> and reads that node once. If the node
 * is empty it uploads all local progress; otherwise it pulls levels, ad removal and the starter
 * bundle from it. load() separately reads the shared levels node into levelRecords, which
 * getLevelTurns answers from, and fetchConfig fills adDelay from remote config. Writes such as
 * countPurchase, setLevelStars and uploadProgress all go through rootRef, so they end in their
 * catch blocks until setUserId has run.
 */
package app.gameservices;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import counter.IntPair;
import level.loader.LevelLoader;
import game.progress.PlayerProgress;

/*
    Publishes and retrieves content through remote db
 */
public class FirebaseSyncManager implements RemoteData {
    private DatabaseReference rootRef;
    private DatabaseReference levelsRef;
    private boolean hasUserData = false;
    private boolean userDataLoaded = false;
    private String userId;
    private ArrayList levelRecords;
    private FirebaseRemoteConfig remoteConfig = null;
    private int adDelay = 0;
    private boolean fetchedFlag = false;
    private boolean configFetched = false;

    /**
     * Turns ads off locally if any counter under inapps is above zero, whatever its key. For
     * example, an inapps map of {x: 2} disables ads, while all zeros leave them on.
     */
    private void disableAdsFromPurchases(Object data) {
        // Skips the scan when ads are already off, so disableAds is not called again.
        if(PlayerProgress.getInstance().isAdsDisabled()) {
            System.out.println("Ads disabled");
            return;
        }
        try {
            HashMap dataMap = (HashMap) data;
            HashMap inapps = (HashMap) dataMap.get("inapps");
            if(inapps == null) return;
            Iterator it = inapps.keySet().iterator();
            while(it.hasNext()) {
                String inappKey = (String) it.next();
                // toString followed by parseInt accepts a number or a numeric string; anything
                // else throws and ends the scan in the catch.
                if(Integer.parseInt(inapps.get(inappKey).toString()) > 0) {
                    System.out.println("Disable ads at key " + inappKey);
                    PlayerProgress.getInstance().disableAds();
                    return;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces local progress with the server copy only when the server reports more unlocked
     * levels. For example, a server level_count of 12 against 10 local unlocks loads, while 10
     * against 10 keeps local data.
     */
    private void loadLevelsFromDb(Object data) {
        try {
            HashMap dataMap = (HashMap) data;
            int levelCount = Integer.parseInt(dataMap.get("level_count").toString());
            int localCount = PlayerProgress.getInstance().countLevelUnlocks();
            if(levelCount > localCount) {
                PlayerProgress.getInstance().loadFromServer(dataMap);
                System.out.println("Load from DB");
            } else {
                System.out.println("Not Load");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the starter bundle as bought locally when its purchase counter under inapps is above
     * zero.
     */
    private void checkStarterBundle(Object data) {
        if(PlayerProgress.getInstance().hasStartBundle()) {
            System.out.println("Starter bundle bought");
            return;
        }
        try {
            HashMap dataMap = (HashMap) data;
            HashMap inapps = (HashMap) dataMap.get("inapps");
            if(inapps == null) return;
            if(Integer.parseInt(inapps.get("starter_bundle").toString()) > 0) {
                PlayerProgress.getInstance().setStartBundle();
                System.out.println("Set starter bundle bought");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false until load() has filled levelRecords, so early lookups see no record.
     */
    private boolean hasLevelRecord(int levelId) {
        if(levelRecords == null) return false;
        for(int i=0;i<levelRecords.size();i++) {
            if(((IntPair) levelRecords.get(i)).getX() == levelId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads users/<userId> once. userDataLoaded is set before uploadAll because uploadProgress
     * returns early while it is false, and would otherwise write nothing for a new user.
     */
    private void initUserData() {
        try {
            rootRef = FirebaseDatabase
                    .getInstance().getReference("users")
                    .child(userId);
            rootRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        Object data = dataSnapshot.getValue();
                        hasUserData = data != null;
                        userDataLoaded = true;
                        // A missing node means a new user, so local progress is pushed up;
                        // otherwise server data is merged into local state.
                        if(!hasUserData) {
                            uploadAll();
                        } else {
                            loadLevelsFromDb(data);
                            disableAdsFromPurchases(data);
                            checkStarterBundle(data);
                        }
                        System.out.println("Initialized firebase api");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {}
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes star counts for packs 0 to 4 under levels/pack_<i>/level_<j>, from level 0 up to and
     * including the last completed level. For example, a last completed level of 2 writes level_0
     * to level_2. updateChildren leaves the other keys of each pack in place.
     */
    private void uploadLevels() {
        try {
            for(int i=0;i<5;i++) {
                DatabaseReference packRef = rootRef
                        .child("levels")
                        .child("pack_" + i);
                HashMap levels = new HashMap();
                for(int j=0;j<=PlayerProgress.getInstance().getLastCompletedLevel(i);j++) {
                    levels.put("level_" + j,
                            PlayerProgress.getInstance().getLevelStars(i, j));
                }
                packRef.updateChildren(levels);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadAll() {
        uploadProgress();
        uploadLevels();
    }

    @Override
    public int getAdDelay() {
        return adDelay;
    }

    @Override
    public int getLevelTurns(int levelId) {
        // Returns the stored turn count from the shared levels data, or 0 when load() has not
        // finished or kept no valid entry for this level.
        if(!hasLevelRecord(levelId)) return 0;
        for(int i=0;i<levelRecords.size();i++) {
            if(((IntPair) levelRecords.get(i)).getX() == levelId) {
                return ((IntPair) levelRecords.get(i)).getY();
            }
        }
        return 0;
    }

    @Override
    public void countPurchase(final String productId) {
        try {
            // The transaction applies the increment to the current server value: an absent counter
            // becomes 1, and 3 becomes 4.
            rootRef.child("inapps").child(productId).runTransaction(new Transaction.Handler() {
                @Override
                public Transaction.Result doTransaction(MutableData mutableData) {
                    try {
                        Integer value = mutableData.getValue(Integer.class);
                        if (value == null) {
                            mutableData.setValue(1);
                        } else {
                            mutableData.setValue(value + 1);
                        }
                        return Transaction.success(mutableData);
                    } catch(Exception e) {
                        e.printStackTrace();
                        // Aborting leaves the stored counter unchanged.
                        return Transaction.abort();
                    }
                }

                @Override
                public void onComplete(DatabaseError databaseError, boolean b,
                                       DataSnapshot dataSnapshot) {
                    System.out.println("Transaction Saved");
                    System.out.println(userId);
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserId(String playerId) {
        // Stores the id before initUserData builds the users/<id> reference from it.
        userId = playerId;
        initUserData();
    }

    @Override
    public void fetchConfig() {
        try {
            System.out.println("FETCH");

            remoteConfig = FirebaseRemoteConfig.getInstance();
            // fetch accepts cached values up to 3600 seconds old. activate runs even after a
            // failed fetch, so previously fetched values still take effect.
            remoteConfig.fetch(3600).addOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(Task fetchTask) {
                    try {
                        if (!fetchTask.isSuccessful()) {
                            System.out.println("ERROR FETCH");
                            if(fetchTask.getException() != null) {
                                fetchTask.getException().printStackTrace();
                            }
                        }
                        remoteConfig.activate()
                                .addOnCompleteListener(new OnCompleteListener() {
                                    @Override
                                    public void onComplete(Task activateTask) {
                                        // ad_delay is read in minutes and stored in seconds, so 3
                                        // becomes 180; a key with no value reads as 0.
                                        adDelay = (int) remoteConfig.getLong("ad_delay");
                                        adDelay *= 60;
                                        // Set in the activate callback whatever its outcome, so
                                        // isConfigFetched reports that the attempt finished, not
                                        // that it succeeded.
                                        configFetched = true;
                                        System.out.println("FETCHED " + adDelay + " " + fetchedFlag);
                                    }
                                });
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load() {
        try {
            // Reads the top-level levels node once and rebuilds levelRecords from keys named
            // level_<n>, each holding a turn count.
            levelsRef = FirebaseDatabase
                    .getInstance().getReference("levels");
            levelsRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        System.out.println("DB DATA CHECK");
                        // A fresh list on each load, so repeated loads never pile up duplicate
                        // records; getLevelTurns returns the first match.
                        levelRecords = new ArrayList();
                        HashMap packs = (HashMap) dataSnapshot.getValue();
                        System.out.println("FETCHED " + packs);
                        if(packs != null) {
                            ArrayList keys = new ArrayList(packs.keySet());
                            for (int i = 0; i < keys.size(); i++) {
                                try {
                                    String levelName = (String) keys.get(i);
                                    // Strips the level_ prefix, so level_7 gives 7; a key that
                                    // does not parse throws, and the inner catch skips only that
                                    // entry.
                                    int levelId = Integer.parseInt(levelName.replace("level_", ""));
                                    // Only ids within the level count of pack 0 are kept.
                                    if (levelId >= 0 && levelId < LevelLoader.getLevelCount(0)) {
                                        // Realtime Database returns whole numbers as Long, hence
                                        // the cast through long.
                                        int turns = (int) (long) packs.get(levelName);
                                        // Turn counts outside 8 to 60 are dropped. For example,
                                        // level_7 with 25 becomes IntPair(7, 25), while a value of
                                        // 70 is ignored.
                                        if (turns >= 8 && turns <= 60) {
                                            System.out.println("DB FETCH LEVEL " + levelId + " " + turns);
                                            levelRecords.add(new IntPair(levelId, turns));

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConfigFetched() {
        return configFetched;
    }

    @Override
    public void setLevelStars(int packId, int levelId, int starCount) {
        try {
            // Writes one level's stars straight to the server, then refreshes level_count so it
            // matches local unlocks.
            rootRef.child("levels")
                    .child("pack_" + packId)
                    .child("level_" + levelId).setValue(starCount);
            uploadLevelCount();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadProgress() {
        // Does nothing until the user node has been read, so local defaults cannot overwrite
        // server data that has not loaded yet.
        if(!userDataLoaded) return;
        try {
            HashMap valueMap = new HashMap();
            valueMap.put("level_count", PlayerProgress.getInstance().countLevelUnlocks());
            valueMap.put("gold", PlayerProgress.getInstance().getGold());
            valueMap.put("cab_treas_count", PlayerProgress.getInstance().getCabTreasCount());
            // permanent_energy is only ever written as 1, and updateChildren never removes an
            // existing key.
            if(PlayerProgress.getInstance().hasPermInfinite()) valueMap.put("permanent_energy", 1);
            // Uploads counts for bonus items 0 through 3 as bonus_0 to bonus_3.
            for(int i=0;i<=3;i++) {
                valueMap.put("bonus_" + i, PlayerProgress.getInstance().getItemCount(i));
            }
            rootRef.updateChildren(valueMap);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadLevelCount() {
        try {
            // Overwrites only level_count, leaving the other fields under the user node untouched.
            rootRef.child("level_count").setValue(PlayerProgress.getInstance().countLevelUnlocks());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
