/*
 * Exposes Mapper.INSTANCE's PremierStatusData conversion as an RxJava map function.
 */
package unnamed

import io.reactivex.functions.Function

object PremierProgramResponseMapper : Function<PremierStatusData, PremierStatus> {
    override fun apply(it: PremierStatusData): PremierStatus {
        return Mapper.INSTANCE.map(it)
    }
}
