// Stand-in for the Salesforce Chat SDK's chat UI options (not served by any registry; the code names it
// UiOptions in this package).
package unnamed;

public class UiOptions {

    public final Object options;

    public UiOptions(Object options) {
        this.options = options;
    }
}
