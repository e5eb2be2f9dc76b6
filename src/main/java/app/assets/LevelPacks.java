package app.assets;

import bugs.BugsPack;
import cabinet.CabinetPack;
import expander.ExpanderPack;
import plague.PlaguePack;
import portals.PortalsPack;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class LevelPacks {
    /**
     * Returns false on the call that had to load the cabinet pack, and true only once it was
     * already loaded.
     */
    public static boolean ensureCabinetLoaded() {
        if (!CabinetPack.isLoaded()) {
            ensurePackLoaded(0);
            return false;
        } else {
            return true;
        }
    }

    public static void ensurePackLoaded(int index) {
        switch (index) {
            case 0:
                if (!CabinetPack.isLoaded()) {
                    CabinetPack.loadLevels(readLevelFile("PackCabinet.dat"));
                }
                break;
            case 1:
                if (!PortalsPack.isLoaded()) {
                    PortalsPack.loadLevels(readLevelFile("PackPortals.dat"));
                }
                break;
            case 2:
                if (!PlaguePack.isLoaded()) {
                    PlaguePack.loadLevels(readLevelFile("PackPlague.dat"));
                }
                break;
            case 3:
                if (!ExpanderPack.isLoaded()) {
                    ExpanderPack.loadLevels(readLevelFile("PackExpander.dat"));
                }
                break;
            case 4:
                if (!BugsPack.isLoaded()) {
                    BugsPack.loadLevels(readLevelFile("PackBugs.dat"));
                }
        }

    }

    public static void disposePacks() {
        // All five disposals share one try, so an exception in one pack skips the packs after it.
        try {
            CabinetPack.dispose();
            PortalsPack.dispose();
            PlaguePack.dispose();
            ExpanderPack.dispose();
            BugsPack.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static ArrayList readLevelFile(String packFile) {
        System.out.println("Load level data file " + packFile);
        FileHandle file = AssetPaths.getFile("levels/" + packFile);
        // The file is decoded as Windows-1252 text, not UTF-8.
        String fileContent = file.readString("Cp1252");
        // String.split drops trailing empty pieces, so the last entry is whatever text follows the
        // final END_LEVEL marker.
        String[] levelArray = fileContent.split("END_LEVEL");
        ArrayList levelArrayList = new ArrayList(Arrays.asList(levelArray));
        String lastLevel = (String)levelArrayList.get(levelArrayList.size() - 1);
        // A last chunk shorter than 10 characters, such as a lone newline after the final marker,
        // is discarded. For example, "A…END_LEVELB…END_LEVEL\n" yields the two levels A and B. An
        // empty file gives an empty list.
        if (lastLevel.length() < 10) {
            levelArrayList.remove(levelArrayList.size() - 1);
        }

        return levelArrayList;
    }
}
