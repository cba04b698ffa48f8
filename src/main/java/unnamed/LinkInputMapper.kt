/*
 * Maps partner link data to a PartnerLink2 holding only its link.
 */
package unnamed

object LinkInputMapper : Mapper2<PartnerLink.PartnerLinkData, PartnerLink2> {
    override fun mapTo(input: PartnerLink.PartnerLinkData): PartnerLink2 = PartnerLink2(input.link)
}
