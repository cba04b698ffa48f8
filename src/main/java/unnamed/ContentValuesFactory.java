/*
 * Returns a new, empty ContentValues on each call to create.
 */
package unnamed;

import android.content.ContentValues;

public class ContentValuesFactory {

    public ContentValues create() {
        return new ContentValues();
    }

}
