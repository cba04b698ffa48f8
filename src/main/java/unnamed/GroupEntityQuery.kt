/*
 * Builds query parameters from an analytics event: its methodId goes out as group_id and its
 * entity as entity.
 */
package unnamed

import unnamed.PaymentInvoice.AnalyticsEvent

class GroupEntityQuery : QueryParams<GroupEntityQuery>() {

    private fun withEntity(entity: Int) = withParam("entity", entity)

    private fun withGroupId(groupId: Long) = withParam("group_id", groupId)

    fun apply(filter: AnalyticsEvent) = withGroupId(filter.methodId).withEntity(filter.entity)
}
