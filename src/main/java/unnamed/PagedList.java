/*
 * A page of API results: DataResponse carries the item list, and total carries the overall count.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class for paged api responses.
 */
public class PagedList<T> extends DataResponse<List<? extends T>> {
    /**
     * Gson fills this from the "total" key, or from "count" when that name appears instead.
     */
    @SerializedName(alternate = "count", value = "total")
    public int total;

    public final int getTotal() {
        return total;
    }
}
