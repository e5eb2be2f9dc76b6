/*
 * Caches Spine skeleton data by numeric animation id. Each id's atlas and JSON file are read from
 * a fixed path under animations/. initCaches must run first, because both collections stay null
 * until it does. disposeAll frees every loaded atlas and drops both collections, so initCaches
 * must run again before anything else is loaded. loadAll lets a caller spread the startup loads
 * over several calls.
 */
package app.assets;

import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AtlasCache {
   /**
    * Every atlas created is kept here so that disposeAll can free its textures, even though the
    * skeleton map holds only SkeletonData.
    */
   private static ArrayList atlases;
   private static HashMap skeletonsById;

   private static void loadAtlas(int animationId) {
      System.out.println("CACHE " + animationId);
      // An id that is already cached is skipped, so repeated calls load nothing twice.
      if (!skeletonsById.containsKey(animationId)) {
         FileHandle atlasFile = atlasFile(animationId);
         FileHandle jsonFile = jsonFile(animationId);
         TextureAtlas atlas = new TextureAtlas(atlasFile);
         // The atlas is recorded before the JSON is parsed, so a parse failure still leaves it in
         // the list for disposal.
         atlases.add(atlas);
         SkeletonJson loader = new SkeletonJson(atlas);
         skeletonsById.put(animationId, loader.readSkeletonData(jsonFile));
      }
   }

   public static boolean loadAll() {
      boolean ready = true;
      // At most one animation loads per call, in the order 1, 0, 2, 3, 10. Example: starting from
      // an empty cache, five calls each load one id and return false, and the sixth call returns
      // true.
      if (skeletonsById.containsKey(1)) {
         if (!skeletonsById.containsKey(0)) {
            loadAtlas(0);
            ready = false;
         } else if (!skeletonsById.containsKey(2)) {
            loadAtlas(2);
            ready = false;
         } else if (!skeletonsById.containsKey(3)) {
            loadAtlas(3);
            ready = false;
         } else if (!skeletonsById.containsKey(10)) {
            loadAtlas(10);
            ready = false;
         }
      } else {
         loadAtlas(1);
         ready = false;
      }

      return ready;
   }

   /**
    * The whole cleanup is wrapped in one try, so an exception from any dispose skips the nulling
    * that follows and is only printed.
    */
   public static void disposeAll() {
      try {
         if (atlases != null) {
            Iterator it = atlases.iterator();

            while(it.hasNext()) {
               ((TextureAtlas)it.next()).dispose();
            }
         }

         atlases = null;
         if (skeletonsById != null) {
            skeletonsById.clear();
         }

         skeletonsById = null;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * This loads on demand, so any id can be fetched without going through loadAll first.
    */
   public static SkeletonData getAnimation(int id) {
      if (!skeletonsById.containsKey(id)) {
         loadAtlas(id);
      }
      return (SkeletonData)skeletonsById.get(id);
   }

   public static FileHandle atlasFile(int animationId) {
      return AssetPaths.getFile(animationPath(animationId) + ".atlas");
   }

   public static FileHandle jsonFile(int animationId) {
      return AssetPaths.getFile(animationPath(animationId) + ".json");
   }

   /**
    * Ids 20, 21, 30 and 100 have paths but are reached only through getAnimation, because loadAll
    * never requests them.
    */
   public static String animationPath(int animationId) {
      switch (animationId) {
         case 0:
            return "animations/Alchemist/failed";
         case 1:
            return "animations/Alchemist/completed";
         case 2:
            return "animations/Alchemist/menu";
         case 3:
            return "animations/Alchemist/message";
         case 10:
            return "animations/Cat/cat";
         case 20:
            return "animations/Altalchemist/altalchemist_adventure";
         case 21:
            return "animations/Altalchemist/altalchemist_message";
         case 30:
            return "animations/Zhuk/zhuk";
         case 100:
            return "animations/Firefly/firefly";
         default:
            return "";
      }
   }

   /**
    * Both collections are replaced with new empty ones, so anything cached before is forgotten but
    * no atlas is disposed.
    */
   public static void initCaches() {
      skeletonsById = new HashMap<>();
      atlases = new ArrayList<>();

   }
}
