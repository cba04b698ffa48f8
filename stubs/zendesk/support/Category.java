// Stand-in for zendesk.support.Category of the Zendesk SDK (not served by any registry): a named
// section of the help centre.
package zendesk.support;

public class Category {

    private final String name;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
