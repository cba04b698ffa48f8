package androidx.graphics.path

/**
 * Splits a conic into quadratic curves. Consecutive quadratics share an end point, so n quadratics
 * take 4n+2 floats in c.
 */
class ConicConverter {

    // Number of quadratics produced by the last conversion
    private var a = 0
    // Quadratic points buffer, 4 floats per quadratic plus 2
    private var c = FloatArray(130)

    // Index of the next quadratic to hand out
    private var b = 0

    fun a(points: FloatArray, weight: Float, tolerance: Float, offset: Int = 0) {
        this.a = internalConicToQuadratics(
            points,
            offset,
            c,
            weight,
            tolerance
        )
        // The native call returns the full count even when c is too small. For example, 40
        // quadratics need 162 floats (more than 130), so c is grown and the conversion run again.
        if (a * 4 + 2 > c.size) {
            c = FloatArray(a * 4 + 2)
            a = internalConicToQuadratics(
                points,
                offset,
                c,
                weight,
                tolerance
            )
        }
        // Restarts iteration so e() hands out the first quadratic.
        b = 0
    }

    fun c(): Int = b

    fun d(): Int = a

    fun e(points: FloatArray, offset: Int = 0): Boolean {
        return if (b < a) {
            // Quadratic i starts at float i*4 and spans 6 floats, its start being the previous
            // one's end.
            val index = b * 4
            points[offset + 0] = c[index + 0]
            points[offset + 1] = c[index + 1]
            points[offset + 2] = c[index + 2]
            points[offset + 3] = c[index + 3]
            points[offset + 4] = c[index + 4]
            points[offset + 5] = c[index + 5]
            b++
            true
        } else false
    }

    fun g(b: Int) {
        this.b = b
    }

    private external fun internalConicToQuadratics(
        conicPoints: FloatArray,
        offset: Int,
        quadraticPoints: FloatArray,
        weight: Float,
        tolerance: Float
    ): Int
}
