// Stand-in for the Salesforce Chat SDK's chat connection (not served by any registry; the code names it
// ChatConnection in this package): the deployment a chat session
// connects to. No Live Agent server is reached: the session keeps its conversation in memory.
package unnamed;

public class ChatConnection {

    public final SalesforceChatConfiguration configuration;
    public final ConnectionSettings settings;

    public ChatConnection(SalesforceChatConfiguration configuration, ConnectionSettings settings) {
        this.configuration = configuration;
        this.settings = settings;
    }
}
