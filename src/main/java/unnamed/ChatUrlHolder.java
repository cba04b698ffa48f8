/*
 * Holds a URL read from the JSON field newUrl and extracts the host part that comes before /chat.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatUrlHolder {

    @SerializedName("newUrl")
    public String url;

    public String getChatHost() {
        if (url == null) {
            return null;
        }
        Pattern regex = Pattern.compile("https://(.*)/chat");
        Matcher regexMatcher = regex.matcher(url);
        String host = null;
        if (regexMatcher.find()) {
            host = regexMatcher.group(1);
        }

        return host;
    }

    public String getUrl() {
        return url;
    }
}
