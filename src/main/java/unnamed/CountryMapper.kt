/*
 * Copies a Country's name, alpha-2 code and partner/trader agreements and general terms into
 * PartnerDetails, leaving null-safe gaps.
 */
package unnamed

object CountryMapper {
    fun map(from: Country): PartnerDetails =
            PartnerDetails(
                    from.name,
                    from.alpha2code,
                    from.partnerEntity?.agreement,
                    from.traderEntity?.agreement,
                    from.partnerEntity?.generalTerms)
}
