/*
 * Gson-mapped holder for upload details. Each field binds to the JSON key in its SerializedName
 * annotation. Getters expose three of the four fields; cdmServletUrl has no getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UploadInfo {
    @SerializedName("type")
    public String type;
    @SerializedName("fileToken")
    public String fileToken;
    @SerializedName("uploadServletUrl")
    public String uploadServletUrl;
    @SerializedName("cdmServletUrl")
    public String cdmServletUrl;

    public String getType() {
        return type;
    }


    public String getFileToken() {
        return fileToken;
    }

    public String getUploadServletUrl() {
        return uploadServletUrl;
    }

}
