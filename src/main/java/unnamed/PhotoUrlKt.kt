/*
 * Builds an absolute photo URL from the manager's path, inserting a missing slash; blank paths
 * give null.
 */
package unnamed

val Manager.photoUrl: String?
    get() = photoUrl?.takeIf(CharSequence::isNotBlank)?.let { pathFromServer ->
        StringBuilder("https://files.example")
                .append(if (pathFromServer.startsWith("/")) "" else "/")
                .append(pathFromServer)
                .toString()
    }
