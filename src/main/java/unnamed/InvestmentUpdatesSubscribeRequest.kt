/*
 * Socket message that subscribes to investment updates for the given account ids, serialized under
 * "accounts".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InvestmentUpdatesSubscribeRequest : SocketMessage<InvestmentUpdatesSubscribeRequest.InvestmentUpdatesSubscribeData>(
    SocketMessage.ACTION_INVESTMENT_UPDATES_SUBSCRIBE) {
    data class InvestmentUpdatesSubscribeData(@SerializedName("accounts") val accounts: Array<Long>) {
        /**
         * Prints the array's contents rather than its identity.
         */
        override fun toString(): String = "Data(accounts=${java.util.Arrays.toString(accounts)})"
    }
}
