/*
 * Holds one Investment in a Serializable wrapper; Java serialization fails unless Investment is
 * serializable too.
 */
package unnamed

import java.io.Serializable

class InvestmentWrapper(val investment: Investment) : Serializable
