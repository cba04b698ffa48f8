package androidx.graphics.path

/**
 * Splits a conic into quadratic curves. Consecutive quadratics share an end point, so n quadratics
 * take 4n+2 floats in quadraticData.
 */
class ConicConverter {

    // Number of quadratics produced by the last conversion
    private var count = 0
    // Quadratic points buffer, 4 floats per quadratic plus 2
    private var quadraticData = FloatArray(130)

    // Index of the next quadratic to hand out
    private var current = 0

    fun convert(points: FloatArray, weight: Float, tolerance: Float, offset: Int = 0) {
        this.count = internalConicToQuadratics(
            points,
            offset,
            quadraticData,
            weight,
            tolerance
        )
        // The native call returns the full count even when quadraticData is too small. For
        // example, 40 quadratics need 162 floats (more than 130), so quadraticData is grown and
        // the conversion run again.
        if (count * 4 + 2 > quadraticData.size) {
            quadraticData = FloatArray(count * 4 + 2)
            count = internalConicToQuadratics(
                points,
                offset,
                quadraticData,
                weight,
                tolerance
            )
        }
        // Restarts iteration so nextQuadratic() hands out the first quadratic.
        current = 0
    }

    fun getCurrentQuadratic(): Int = current

    fun getQuadraticCount(): Int = count

    fun nextQuadratic(points: FloatArray, offset: Int = 0): Boolean {
        return if (current < count) {
            // Quadratic i starts at float i*4 and spans 6 floats, its start being the previous
            // one's end.
            val index = current * 4
            points[offset + 0] = quadraticData[index + 0]
            points[offset + 1] = quadraticData[index + 1]
            points[offset + 2] = quadraticData[index + 2]
            points[offset + 3] = quadraticData[index + 3]
            points[offset + 4] = quadraticData[index + 4]
            points[offset + 5] = quadraticData[index + 5]
            current++
            true
        } else false
    }

    fun setCurrentQuadratic(current: Int) {
        this.current = current
    }

    private external fun internalConicToQuadratics(
        conicPoints: FloatArray,
        offset: Int,
        quadraticPoints: FloatArray,
        weight: Float,
        tolerance: Float
    ): Int
}
