/*
 * Holds the error reason that Gson reads from the "reason" key and returns "Unknown" when that key
 * was absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("reason")
    public String reason;

    public String getReason() {
        return reason != null ? reason : "Unknown";
    }

}
