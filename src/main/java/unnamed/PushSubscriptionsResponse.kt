package unnamed

import com.google.gson.annotations.SerializedName

/**
 * HTTP-entity, соотвествующая json-response списка push-подписок пользователя
 */
data class PushSubscriptionsResponse(@SerializedName("subscriptions") val subscriptions: List<PushSubscription>)
