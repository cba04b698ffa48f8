/*
 * Gson request body that serializes the starred account list under the "starred_accounts" field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SyncStarredAccountsRequest(
    @SerializedName("starred_accounts")
    val starred: List<StarredAccountData>
)
