/*
 * Query type for feed messages that adds nothing to QueryParams and is typed by itself.
 */
package unnamed

class FeedMessagesQuery : QueryParams<FeedMessagesQuery>()
