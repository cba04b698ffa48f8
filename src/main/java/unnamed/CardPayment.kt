/*
 * Holds a card number as one kind of PaymentSource.
 */
package unnamed

class CardPayment(val cardNumber: String) : PaymentSource
