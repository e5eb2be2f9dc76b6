package app.gameservices;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import counter.CursorPosition;
import dbcallbacks.DataChangeListener;
import dbcallbacks.DbError;
import level.loader.LevelLoader;
import game.progress.PlayerProgress;
import tasklisteners.CompletionListener;

/*
    Publishes and retrieves content through remote db
 */
public class FirebaseSyncManager implements SaveGame {
    private com.google.firebase.database.b_2 rootRef;
    private com.google.firebase.database.b_2 levelsRef;
    private boolean hasUserData = false;
    private boolean userDataLoaded = false;
    private String userId;
    private ArrayList levelRecords;
    private com.google.firebase.remoteconfig.a_2 remoteConfig = null;
    private int adDelay = 0;
    private boolean fetchedFlag = false;
    private boolean configFetched = false;

    private void disableAdsFromPurchases(Object data) {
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

    private boolean hasLevelRecord(int levelId) {
        if(levelRecords == null) return false;
        for(int i=0;i<levelRecords.size();i++) {
            if(((CursorPosition) levelRecords.get(i)).getX() == levelId) {
                return true;
            }
        }
        return false;
    }

    private void initUserData() {
        try {
            rootRef = com.google.firebase.database.c_2
                    .b().e("users")
                    .j(userId);
            rootRef.e().b(new DataChangeListener() {
                @Override
                public void onDataChange(com.google.firebase.database.a_2 dataSnapshot) {
                    try {
                        Object data = dataSnapshot.c();
                        hasUserData = data != null;
                        userDataLoaded = true;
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
                public void onError(DbError databaseError) {}
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadLevels() {
        try {
            for(int i=0;i<5;i++) {
                com.google.firebase.database.b_2 packRef = rootRef
                        .j("levels")
                        .j	("pack_" + i);
                HashMap levels = new HashMap();
                for(int j=0;j<=PlayerProgress.getInstance().getLastCompletedLevel(i);j++) {
                    levels.put("level_" + j,
                            PlayerProgress.getInstance().getLevelStars(i, j));
                }
                packRef.q(levels);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadAll() {
        reset();
        uploadLevels();
    }

    @Override
    public int getGold() {
        return adDelay;
    }

    @Override
    public int getItemCount(int levelId) {
        if(!hasLevelRecord(levelId)) return 0;
        for(int i=0;i<levelRecords.size();i++) {
            if(((CursorPosition) levelRecords.get(i)).getX() == levelId) {
                return ((CursorPosition) levelRecords.get(i)).getY();
            }
        }
        return 0;
    }

    @Override
    public void setPlayerName(final String name) {
        try {
            rootRef.j("inapps").j(name).m(new com.google.firebase.database.h_2.b_2() {
                @Override
                public com.google.firebase.database.h_2.c_2 b(f_2 mutableData) {
                    try {
                        Integer value = mutableData.c(Integer.class);
                        if (value == null) {
                            mutableData.d(1);
                        } else {
                            mutableData.d(value + 1);
                        }
                        return com.google.firebase.database.h_2.b(mutableData);
                    } catch(Exception e) {
                        e.printStackTrace();
                        return com.google.firebase.database.h_2.a();
                    }
                }

                @Override
                public void a(DbError databaseError, boolean b,
                                       com.google.firebase.database.a_2 dataSnapshot) {
                    System.out.println("Transaction Saved");
                    System.out.println(userId);
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLanguage(String countryCode) {
        userId = countryCode;
        initUserData();
    }

    @Override
    public void save() {
        try {
            System.out.println("FETCH");

            remoteConfig = com.google.firebase.remoteconfig.a_2.f();
            remoteConfig.e(3600).b(new CompletionListener() {
                @Override
                public void onComplete(Task fetchTask) {
                    try {
                        if (!fetchTask.o()) {
                            System.out.println("ERROR FETCH");
                            if(fetchTask.k() != null) {
                                fetchTask.k().printStackTrace();
                            }
                        }
                        remoteConfig.d()
                                .b(new CompletionListener() {
                                    @Override
                                    public void onComplete(Task activateTask) {
                                        adDelay = (int) remoteConfig.h("ad_delay");
                                        adDelay *= 60;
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
            levelsRef = com.google.firebase.database.c_2
                    .b().e("levels");
            levelsRef.e().b(new DataChangeListener() {
                @Override
                public void onDataChange(com.google.firebase.database.a_2 dataSnapshot) {
                    try {
                        System.out.println("DB DATA CHECK");
                        levelRecords = new ArrayList();
                        HashMap packs = (HashMap) dataSnapshot.c();
                        System.out.println("FETCHED " + packs);
                        if(packs != null) {
                            ArrayList keys = new ArrayList(packs.keySet());
                            for (int i = 0; i < keys.size(); i++) {
                                try {
                                    String levelName = (String) keys.get(i);
                                    int levelId = Integer.parseInt(levelName.replace("level_", ""));
                                    if (levelId >= 0 && levelId < LevelLoader.getLevelCount(0)) {
                                        long strL = (long) packs.get(levelName);
                                        int levelStars = (int)strL;
                                        if (levelStars >= 8 && levelStars <= 60) {
                                            System.out.println("DB FETCH LEVEL " + levelId + " " + levelStars);
                                            levelRecords.add(new CursorPosition(levelId, levelStars));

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
                public void onError(DbError databaseError) {

                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasSavedGame() {
        return configFetched;
    }

    @Override
    public void setCell(int packId, int levelId, int starCount) {
        try {
            rootRef.j("levels")
                    .j("pack_" + packId)
                    .j("level_" + levelId).o(starCount);
            uploadLevelCount();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        if(!userDataLoaded) return;
        try {
            HashMap valueMap = new HashMap();
            valueMap.put("level_count", PlayerProgress.getInstance().countLevelUnlocks());
            valueMap.put("gold", PlayerProgress.getInstance().getGold());
            valueMap.put("cab_treas_count", PlayerProgress.getInstance().getCabTreasCount());
            if(PlayerProgress.getInstance().hasPermInfinite()) valueMap.put("permanent_energy", 1);
            for(int i=0;i<=3;i++) {
                valueMap.put("bonus_" + i, PlayerProgress.getInstance().getItemCount(i));
            }
            rootRef.q(valueMap);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadLevelCount() {
        try {
            rootRef.j("level_count").o(PlayerProgress.getInstance().countLevelUnlocks());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
