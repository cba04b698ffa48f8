package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of most back-end answers: the payload sits under "result".
 */
public class DataResponse<T> {

    @SerializedName("result")
    public T result;

    public final T getResult() {
        return this.result;
    }
}
