// Stand-in for the Salesforce Chat SDK's chat theme (not served by any registry; the code names it
// ChatTheme in this package).
package unnamed;

public class ChatTheme {

    public final Object theme;

    public ChatTheme(Object theme) {
        this.theme = theme;
    }
}
