// Stand-in for the Salesforce Chat SDK's pre-chat form (not served by any registry; the code names it
// PreChatForm in this package): only its builder is handed to the chat client.
package unnamed;

public class PreChatForm {

    public static class Builder {
    }
}
