/*
 * A view model that turns the languages click into router navigation along the chat-to-languages
 * action.
 */
package unnamed

import android.app.Application
import com.miralio.integration.zendesk.R

class ChatNavigationViewModel(
  app: Application,
  private val repository: DepartmentSettings,
  private val router: Router) : BaseViewModel(app) {

  fun onLanguagesClick() {
    router.navigateTo(R.id.action_chat_to_languages)
  }

}
