package unnamed;

/**
 * Collection of <b>indexed text</b> related stuff
 */
public interface IndexedText {
    /**
     * Indexed text item descriptor
     */
    interface IndexedTextItem {
        /**
         * @return key of the item
         */
        String getKey();

        /**
         * @return text to be shown
         */
        String getText();

        /**
         * @return index of the item
         */
        int getIndex();
    }
}
