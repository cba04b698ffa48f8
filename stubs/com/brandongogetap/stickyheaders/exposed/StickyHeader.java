// Stand-in for com.brandongogetap.stickyheaders.exposed.StickyHeader of the stickyheaders library
// (not served by any registry): marks the list items that are section headers.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
