package unnamed

object InputMapper2 : Mapper2<FeatureAverageDepositData, FeatureAverageDeposit> {
    /**
     * amount becomes value and chartEnabled becomes isChartEnabled.
     */
    override fun mapTo(input: FeatureAverageDepositData): FeatureAverageDeposit {
        return FeatureAverageDeposit(
            abStartVersion = input.abStartVersion,
            value = input.amount,
            isChartEnabled = input.chartEnabled
        )
    }
}
