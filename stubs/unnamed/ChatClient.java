// Stand-in for the Salesforce Chat SDK's chat client (not served by any registry; the code names it
// ChatClient in this package).
package unnamed;

import android.app.Activity;

public interface ChatClient {

    void startChat(Activity activity);

    void endChat();
}
