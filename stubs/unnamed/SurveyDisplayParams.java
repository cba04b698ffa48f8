// Stand-in for the SurveyMonkey SDK's survey request (not served by any registry; the code names
// it in this package): the activity that shows the survey, its request code, the survey and the
// custom variables sent with it. Written from SurveyCoordinator.showSurvey.
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class SurveyDisplayParams {

    public Activity activity;
    public int requestCode;
    public JSONObject customVariables;
    public String surveyId;
}
