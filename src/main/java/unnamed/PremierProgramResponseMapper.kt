package unnamed

/**
 * Stateless, so one shared instance serves every mapping call.
 */
object PremierProgramResponseMapper : H10<PremierStatusData, PremierStatus> {
    override fun apply(it: PremierStatusData): PremierStatus {
        return Mapper.INSTANCE.map(it)
    }
}
