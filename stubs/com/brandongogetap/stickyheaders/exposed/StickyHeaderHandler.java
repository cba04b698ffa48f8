// Stand-in for com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler of the stickyheaders
// library (not served by any registry): the adapter that says which items back each position.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {

    /**
     * The items in adapter order; those that are StickyHeader are section headers.
     */
    List<?> getAdapterData();
}
