package unnamed

/** The card scheme told by a card number's first digits. */
enum class CardType {
    VISA,
    MASTERCARD,
    UNKNOWN
}
