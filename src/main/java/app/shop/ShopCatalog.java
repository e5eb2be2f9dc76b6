/*
 * Static shop tables: gold granted per gold product id, the reward pairs in each numbered bundle,
 * a display string per product, and a fixed list of step values. The display string comes from the
 * store's getPrice through the service locator. The localized GameStrings tier arrays, indexed by
 * GameStrings.currentIndex, are used only when the store returns null.
 */
package app.shop;

import java.util.ArrayList;

import app.assets.GameStrings;

import counter.IntPair;

import app.gameservices.ServiceLocator;

public abstract class ShopCatalog {
    /**
     * Ids with no gold value, such as energy_day or the bundles, yield 0. A null id throws
     * NullPointerException from the string switch.
     */
    public static int goldForProduct(String productId) {
        switch (productId) {
            case "gold_one_dollar":    return 500;
            case "gold_three_dollars": return 1650;
            case "gold_five_dollars":  return 3000;
            case "gold_ten_dollars":   return 6500;
            case "gold_twenty_dollars": return 14000;
            default:                   return 0;
        }
    }

    /**
     * Only bundle indices 1 to 7 are defined; any other index returns an empty list, not null.
     * Bundle 3, for example, yields IntPair(0,1) followed by IntPair(4,50).
     */
    public static ArrayList bundleRewards(int bundleIndex) {
        ArrayList rewards = new ArrayList();

        switch (bundleIndex) {
            case 1:
                rewards.add(new IntPair(4, 50));
                break;
            case 2:
                rewards.add(new IntPair(4, 100));
                break;
            case 3:
                rewards.add(new IntPair(0, 1));
                rewards.add(new IntPair(4, 50));
                break;
            case 4:
                rewards.add(new IntPair(1, 1));
                rewards.add(new IntPair(4, 50));
                break;
            case 5:
                rewards.add(new IntPair(0, 1));
                rewards.add(new IntPair(1, 1));
                break;
            case 6:
                rewards.add(new IntPair(1, 1));
                rewards.add(new IntPair(2, 1));
                break;
            case 7:
                rewards.add(new IntPair(3, 1));
                rewards.add(new IntPair(0, 1));
                break;
        }

        return rewards;
    }

    public static String productName(String productId) {
        // A name supplied by the product lookup takes precedence over the built-in strings
        String cloudName = ServiceLocator.getInstance().getStore().getPrice(productId);
        if (cloudName != null) return cloudName;
        // Reached only when the store gave no value. coins_bag and starter_bundle share tier
        // seven, and unmatched ids return the literal "error".
        switch (productId) {
            case "coins_bag":         return GameStrings.priceTierSeven[GameStrings.currentIndex];
            case "alchemist_bundle":  return GameStrings.priceTierEight[GameStrings.currentIndex];
            case "starter_bundle":    return GameStrings.priceTierSeven[GameStrings.currentIndex];
            case "energy_day":        return GameStrings.priceTierOneAlt[GameStrings.currentIndex];
            case "energy_three_days": return GameStrings.priceTierTwo[GameStrings.currentIndex];
            case "gold_one_dollar":    return GameStrings.priceTierOne[GameStrings.currentIndex];
            case "gold_three_dollars": return GameStrings.priceTierThree[GameStrings.currentIndex];
            case "gold_five_dollars":  return GameStrings.priceTierFour[GameStrings.currentIndex];
            case "gold_ten_dollars":   return GameStrings.priceTierFive[GameStrings.currentIndex];
            case "gold_twenty_dollars": return GameStrings.priceTierSix[GameStrings.currentIndex];
            default:                   return "error";
        }
    }

    /**
     * Builds a new list on every call, so a caller can modify it without affecting later calls.
     * The values run from 50 to 100 in steps of 10.
     */
    public static ArrayList stepValues() {
        ArrayList newArrayList = new ArrayList();
        newArrayList.add(Integer.valueOf(50));
        newArrayList.add(Integer.valueOf(60));
        newArrayList.add(Integer.valueOf(70));
        newArrayList.add(Integer.valueOf(80));
        newArrayList.add(Integer.valueOf(90));
        newArrayList.add(Integer.valueOf(100));
        return newArrayList;
    }
}
