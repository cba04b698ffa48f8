package unnamed

/** Where the loyalty (bring a friend) programme was opened from; code goes into its link. */
enum class ProgramSource(val code: String) {
    MAIN("main"),
    WALLET("wallet"),
    PUSH("push")
}

typealias LoyaltyProgramSource = ProgramSource
