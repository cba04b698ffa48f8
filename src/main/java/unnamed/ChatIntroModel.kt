/*
 * Holds the chosen language, the chat departments and an optional scroll position.
 */
package unnamed

data class ChatIntroModel(@JvmField val selectedLanguage: String,
                          @JvmField val departments: List<ChatDepartment>,
                          @JvmField val scrollToPosition: Int? = null)
