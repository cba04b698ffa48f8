package unnamed

object FeatureAverageDepositMapper : Mapper2<FeatureAverageDepositData, FeatureAverageDeposit> {
    /**
     * abStartVersion, amount and chartEnabled are copied as they are.
     */
    override fun mapTo(input: FeatureAverageDepositData): FeatureAverageDeposit {
        return FeatureAverageDeposit(
            abStartVersion = input.abStartVersion,
            amount = input.amount,
            chartEnabled = input.chartEnabled
        )
    }
}
