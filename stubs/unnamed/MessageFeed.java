// Stand-in for the Salesforce Chat SDK's message feed (not served by any registry; the code names it
// MessageFeed in this package): only its builder is handed to the chat client.
package unnamed;

public class MessageFeed {

    public static class Builder {
    }
}
