/*
 * Captures AfcHeaders as a generic Type for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class HeadersMapTypeToken : TypeToken<AfcHeaders>()
