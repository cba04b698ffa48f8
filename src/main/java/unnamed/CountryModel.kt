package unnamed

/** The registration screens name the partner country list entries CountryModel. */
typealias CountryModel = PartnerDetails
