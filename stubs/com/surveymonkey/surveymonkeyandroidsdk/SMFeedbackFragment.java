// Stand-in for com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment of the SurveyMonkey SDK
// (not served by any registry). unnamed.SurveyFeedbackLoaderCallbacks calls two of its members by
// minified names: c() makes the loader of the survey (JSON read from the URL in the fragment's
// arguments) and a(JSONObject) shows what it loaded.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public class SMFeedbackFragment extends Fragment {

    public static final String ARG_SURVEY_URL = "survey_url";

    private TextView surveyView;
    private JSONObject survey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surveyView = new TextView(requireContext());
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        surveyView.setPadding(padding, padding, padding, padding);
        showSurvey();
        return surveyView;
    }

    /**
     * The loader of the survey; it delivers null when there is no URL or the load fails.
     */
    public Loader<JSONObject> c() {
        String url = getArguments() == null ? null : getArguments().getString(ARG_SURVEY_URL);
        return new SurveyLoader(requireContext(), url);
    }

    /**
     * Shows the loaded survey; null means it could not be loaded.
     */
    public void a(JSONObject survey) {
        this.survey = survey;
        showSurvey();
    }

    private void showSurvey() {
        if (surveyView == null) {
            return;
        }
        if (survey == null) {
            surveyView.setText("The survey could not be loaded.");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Iterator<String> keys = survey.keys(); keys.hasNext(); ) {
            String key = keys.next();
            text.append(key).append(": ").append(survey.opt(key)).append('\n');
        }
        surveyView.setText(text);
    }

    static class SurveyLoader extends AsyncTaskLoader<JSONObject> {

        private final String url;

        SurveyLoader(Context context, String url) {
            super(context);
            this.url = url;
        }

        @Override
        protected void onStartLoading() {
            forceLoad();
        }

        @Override
        public JSONObject loadInBackground() {
            if (url == null) {
                return null;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                    return new JSONObject(out.toString("UTF-8"));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
