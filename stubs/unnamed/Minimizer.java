// Stand-in for the Salesforce Chat SDK's minimized chat view (not served by any registry; the code names it
// Minimizer in this package): only its builder is handed to the chat client.
package unnamed;

public class Minimizer {

    public static class Builder {
    }
}
