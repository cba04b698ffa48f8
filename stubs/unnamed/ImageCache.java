// Stand-in for the Salesforce Chat SDK's image cache (not served by any registry; the code names it
// ImageCache in this package): ChatContainerViewModel builds one for the chat client and
// reads nothing from it.
package unnamed;

public class ImageCache {
}
