/*
 * State holder that carries a single PaymentMethod.
 */
package unnamed

class ModelHolder(val pm: PaymentMethod) : BaseStateHolder()
