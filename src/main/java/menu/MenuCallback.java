/*
 * Callback a menu model uses for item selection and mode changes.
 */
package menu;

import android.view.MenuItem;

/** androidx MenuBuilder.Callback. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
