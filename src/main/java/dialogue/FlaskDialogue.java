/*
 * Two bilingual lines about unused empty flasks, each a two-element array with English at index 0
 * and Russian at index 1.
 */
package dialogue;

public abstract class FlaskDialogue {
    public static final String[] flasksIdle = new String[] {"How many idle empty flasks I have!", "Как же много у меня простаивающих пустых склянок!"};
    public static final String[] fillFlasks = new String[] {"I need to put them all to good use! Fill them with something.", "Нужно найти всем им применение! Наполним их чем-нибудь."};
}
