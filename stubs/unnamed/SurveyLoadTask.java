// Stand-in for the SurveyMonkey SDK's survey load task (not served by any registry; the code names
// it in this package): it opens the survey's address over the activity of the request, for its
// result under the request code. Nothing opens without an activity.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

public class SurveyLoadTask extends AsyncTask<String, Void, String> {

    private final SurveyDisplayParams params;

    public SurveyLoadTask(SurveyDisplayParams params) {
        this.params = params;
    }

    @Override
    protected String doInBackground(String... urls) {
        return urls.length == 0 ? null : urls[0];
    }

    @Override
    protected void onPostExecute(String url) {
        Activity activity = params.activity;
        if (url == null || activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), params.requestCode);
    }
}
