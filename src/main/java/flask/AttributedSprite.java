/*
 * Gives a sprite an append-only list of integer-keyed values found by linear scan, where keys 1
 * and 2 are read as primary and secondary ints and key 3 as a target actor. The canMoveOn result
 * comes from the persistent flag, which subclasses set. Lookups never throw to the caller: a
 * missing key yields Integer 0, so the int getters return 0 and getTarget returns null after its
 * failed cast is caught.
 */
package flask;

import element.Actor;

import java.util.ArrayList;

public abstract class AttributedSprite extends Actor {
    protected boolean persistent = false;
    /**
     * Entries are never replaced or removed, so putting the same key twice leaves the first value
     * visible to findAttribute.
     */
    private ArrayList attributes = new ArrayList();
    private int level;

    public AttributedSprite() {
        removeEffect(ENABLED);
    }

    @Override
    public boolean canMoveOn() {
        return persistent;
    }

    public void putIntAttribute(int key, int value) {
        attributes.add(new Attribute(Integer.valueOf(key), Integer.valueOf(value)));
    }

    public void putAttribute(int i, Object object) {
        attributes.add(new Attribute(Integer.valueOf(i), object));
    }

    public Actor getTarget() {
        try {
            return (Actor) findAttribute(3);

        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    public int getPrimaryValue() {
        return findIntAttribute(1);
    }

    public int getSecondaryValue() {
        return findIntAttribute(2);
    }

    /**
     * Returns the value of the first entry whose key matches, scanning in insertion order.
     */
    public Object findAttribute(int i) {
        int i2 = 0;

        try {
            while (i2 < attributes.size()) {
                if (((Attribute) attributes.get(i2)).key.intValue() == i) {
                    return ((Attribute) attributes.get(i2)).value;
                }

                ++i2;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Integer.valueOf(0);
    }

    public int findIntAttribute(int i) {
        try {
            return ((Integer) findAttribute(i)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private class Attribute {
        public Integer key;
        public Object value;

        public Attribute(Integer key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
