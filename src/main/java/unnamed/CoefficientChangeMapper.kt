/*
 * Converts optional coefficient-change data to the domain type, passing null through; the numeric
 * reason goes through CoefficientChangeReason.fromInt, and components are destructured by
 * position.
 */
package unnamed

object CoefficientChangeMapper : (InvestmentData.CoefficientChangeData?) -> Investment.CoefficientChange? {
    override fun invoke(changeData: InvestmentData.CoefficientChangeData?): Investment.CoefficientChange? =
        changeData?.let { (previousValue, date, reason, isSignificant) ->
            Investment.CoefficientChange(previousValue, date, Investment.CoefficientChangeReason.fromInt(reason), isSignificant)
        }
}
