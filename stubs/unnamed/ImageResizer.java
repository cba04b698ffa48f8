// Stand-in for the Salesforce Chat SDK's image resizer (not served by any registry; the code names it
// ImageResizer in this package).
package unnamed;

public class ImageResizer {

    public final Strategy strategy;

    public ImageResizer(Builder builder, Object unused) {
        this.strategy = builder.strategy;
    }

    public static class Strategy {
    }

    public static class Builder {
        public Strategy strategy;
    }
}
