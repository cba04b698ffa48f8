package unnamed

import java.util.Date

// Equality and hash code depend only on the account number.
class StarredAccount(val account: Long, var starred: Boolean = true, var dateTime: Date = Date()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a
        // StarredAccount.
        if (javaClass != other?.javaClass) return false

        other as StarredAccount

        return account == other.account
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }
}
