// Stand-in for the SurveyMonkey SDK's survey address builder (not served by any registry; the code
// names it in this package): the survey's collector address with the custom variables as its query.
package unnamed;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

public final class SurveyUrlBuilder {

    public static final String SURVEY_BASE_URL = "https://www.surveymonkey.com/r/";

    private SurveyUrlBuilder() {
    }

    public static String buildUrl(String surveyId, JSONObject customVariables) {
        Uri.Builder builder = Uri.parse(SURVEY_BASE_URL).buildUpon().appendPath(surveyId);
        if (customVariables != null) {
            for (Iterator<String> keys = customVariables.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.appendQueryParameter(key, String.valueOf(customVariables.opt(key)));
            }
        }
        return builder.build().toString();
    }
}
