/*
 * Converts direction names and raw indices into direction codes 0 to 3. Unknown input maps to 0.
 */
package direction;

public abstract class DirectionCodes {
    /**
     * Goes through an intermediate value. "UP" gives 1, "LEFT" gives 2, "RIGHT" gives 3, and null
     * or any other string, including "DOWN", gives 0.
     */
    public static int directionFromName(String name) {
        if (name == null) {
            return 0;
        }
        int hash = 21;
        switch (name) {
            case "UP":
                hash = 17;
                break;
            case "LEFT":
                hash = 18;
                break;
            case "RIGHT":
                hash = 19;
                break;
        }

        switch (hash) {
            case 17:
                return 1;
            case 18:
                return 2;
            case 19:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Accepts exactly 0, 1, 2 and 3.
     */
    public static boolean isValidDirection(int index) {
        if (index < 0 || index > 3) {
            return false;
        }
        return true;
    }

    /**
     * Maps 0 to 1, 2 to 3 and 3 to 2. Index 1 and any other value map to 0.
     */
    public static int mapDirectionIndex(int index) {
        int direction = 0;
        if (index != 0) {
            if (index != 2) {
                if (index == 3) {
                    direction = 2;
                }
            } else {
                direction = 3;
            }
        } else {
            direction = 1;
        }
        return direction;
    }
}
