/*
 * Callback that fills a Menu using the supplied MenuInflater.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

public interface MenuProvider {
    void inflate(MenuInflater menuInflater, Menu menu);
}
