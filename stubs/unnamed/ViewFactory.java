// Stand-in for the Salesforce Chat SDK's chat view factory (not served by any registry; the code names it
// ViewFactory in this package): keeps the context the chat views are made in.
package unnamed;

import android.content.Context;

public class ViewFactory {

    public final Context context;

    public ViewFactory(Context context) {
        this.context = context;
    }
}
