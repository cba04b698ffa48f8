/*
 * Lets a host hand out the delegate that ActionBarDrawerToggle uses for its indicator.
 */
package unnamed;

import androidx.appcompat.app.ActionBarDrawerToggle;

public interface DrawerToggleProvider {
    ActionBarDrawerToggle.Delegate getDrawerToggleDelegate();
}
