package unnamed

/**
 * Supplies certificate pins: each resource (host pattern) with the pins of its certificates.
 */
interface PinningSource {
    fun getPinning(): Map<String, List<String>>
}
