/*
 * Connects a loader to an SMFeedbackFragment: the fragment's c() creates the loader, the finished
 * result is cast to JSONObject and handed to the fragment's a(), and a reset does nothing.
 */
package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment;

import org.json.JSONObject;

public class SurveyFeedbackLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    public final SMFeedbackFragment fragment;

    public SurveyFeedbackLoaderCallbacks(SMFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<JSONObject> onCreateLoader(int id, Bundle args) {
        return fragment.c();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The cast throws ClassCastException if the loader delivers anything other than a
        // JSONObject; null passes through.
        fragment.a((JSONObject) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

}
