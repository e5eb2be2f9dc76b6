/*
 * Lets callers show, dismiss and query a component exposing a ListView.
 */
package app.menu;

import android.widget.ListView;

public interface Showable {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
