/*
 * Immutable list item holding an int category title; as a StickyHeader, the sticky-headers library
 * can pin it while scrolling.
 */
package unnamed;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

public final class CategoryTitleItem extends BaseStateHolder implements StickyHeader {
  public final int categoryTitle;

  public CategoryTitleItem(int categoryTitle) {
    this.categoryTitle = categoryTitle;
  }

  public final int getCategoryTitle() {
    return this.categoryTitle;
  }
}
