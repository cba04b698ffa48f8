/*
 * Collects ImageHeaderParser instances in insertion order; both accessors lock on the registry.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList();

    /**
     * Returns the backing list itself, so parsers added later appear in it.
     */
    public synchronized List<ImageHeaderParser> getParsers() {
        return this.parsers;
    }

    public synchronized void addParser(ImageHeaderParser parser) {
        this.parsers.add(parser);
    }
}
