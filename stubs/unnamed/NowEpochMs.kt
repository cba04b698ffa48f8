// Stands in for the Salesforce in-app messaging SDK's clock helper (not served): the current time
// in epoch milliseconds, as business hours are compared against it.
package unnamed

fun nowEpochMs(): Long = System.currentTimeMillis()
