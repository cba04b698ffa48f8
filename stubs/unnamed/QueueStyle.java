// Stand-in for the Salesforce Chat SDK's queue position style (not served by any registry; the code names it
// QueueStyle in this package): only its builder is handed to the chat client.
package unnamed;

public class QueueStyle {

    public static class Builder {
    }
}
