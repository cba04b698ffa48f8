/*
 * Strategies query that adds no members to QueryParams and is parameterized with itself.
 */
package unnamed

class StrategiesQuery : QueryParams<StrategiesQuery>()
