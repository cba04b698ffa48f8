/*
 * Turns a group-account payment method filter into the query parameters group_id, entity and
 * account. It chains the inherited fluent withParam calls and returns the same builder for further
 * chaining.
 */
package unnamed

import unnamed.PaymentMethodProperty.GroupAccountId

class FilterQueryBuilder: QueryParams<FilterQueryBuilder>() {

    private fun withGroupId(groupId: Long) = withParam("group_id", groupId)
    private fun withEntity(entity: Int) = withParam("entity", entity)
    private fun withAccount(account: Long) = withParam("account", account)

    fun apply(filter: GroupAccountId): FilterQueryBuilder {
        return withGroupId(filter.groupId)
            .withEntity(filter.entity)
            .withAccount(filter.accountId)
    }
}
