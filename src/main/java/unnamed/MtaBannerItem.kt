/*
 * A banner entry whose only data is the name handed to NamedItem.
 */
package unnamed

class MtaBannerItem(name: String) : NamedItem(name)
