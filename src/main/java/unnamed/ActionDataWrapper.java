/*
 * Holds one value that Gson reads from the JSON key action_data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ActionDataWrapper<T> {

    @SerializedName("action_data")
    public T result;

    public final T getResult() {
        return this.result;
    }
}
