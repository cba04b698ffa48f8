/*
 * Covers the support chat and the help centre under Robolectric. Where the app only records a
 * request to start an activity, the test builds that activity itself from the recorded intent.
 * startChat goes from the get-started screen to the sign-in toolbar's first menu item, then to the
 * chat intro, where it starts the chat. The Salesforce test changes the shared back end's remote
 * chat config and restores it in a finally block. The last test opens a help centre article from a
 * push.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.miralio.android.auth.presentation.login.LoginActivity
import com.miralio.integration.zendesk.chat.intro.ChatIntroFragment
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.getstarted.GetStartedFragment
import com.miralio.presentation.misc.WebActivity
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity
import com.zopim.android.sdk.api.ChatService
import zendesk.support.guide.ViewArticleActivity
import com.zopim.android.sdk.prechat.ZopimChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Support: the chat and the help centre. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SupportJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun endProcess() = AppHost.endProcess()

    /**
     * Depth-first search for a view of the given type: returns the view itself if it matches,
     * otherwise checks each child in order. Returns null when nothing matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** A visitor opens the support chat from the sign-in screen's toolbar and starts it in the language offered. */
    private fun startChat(): ChatContainerActivity {
        val container = AppHost.launch() as AppContainer
        // Get started only records the sign-in intent, so the next lines wait for it and build
        // LoginActivity from it.
        AppHost.awaitFragment<GetStartedFragment>(container).requireView().findViewById<View>(R.id.getStartedButton).performClick()
        AppHost.idleUntil { shadowOf(container).peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(container).nextStartedActivity).setup().get()
        val toolbar = login.findViewById<Toolbar>(R.id.toolbar)
        // Triggers the toolbar's first menu item by its id; that item opens the support chat.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)

        // Android binds the chat service that the chat screen asks for; Robolectric is told the service's binder.
        val service = Robolectric.setupService(ChatService::class.java)
        // Maps the chat service's component to the binder, so binding to it from the chat screen
        // succeeds.
        shadowOf(login.application).setComponentNameAndServiceForBindService(ComponentName(login, ChatService::class.java), service.onBind(null))
        val chat = Robolectric.buildActivity(ChatContainerActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val intro = AppHost.awaitFragment<ChatIntroFragment>(chat)
        // Waits for the intro's language list to have entries before starting the chat.
        AppHost.idleUntil { intro.adapter.itemCount > 0 }
        intro.requireView().findViewById<View>(R.id.btnStartChat).performClick()
        return chat
    }

    @Test
    fun `a visitor opens the support chat from the sign-in screen, picks its language and writes`() {
        val chat = startChat()
        val conversation = AppHost.awaitFragment<ZopimChatFragment>(chat).requireView()
        // The first EditText and the first Button found in depth-first order serve as the message
        // field and the send button.
        find(conversation, EditText::class.java)!!.setText("Hello")
        find(conversation, Button::class.java)!!.performClick()
        AppHost.idleUntil { AppHost.text(conversation).contains("No agent in ") }
        // The user's line must be followed directly by the no-agent reply in the transcript.
        assertTrue(AppHost.text(conversation), AppHost.text(conversation).contains("You: Hello\nChat: No agent in "))
    }

    @Test
    fun `with the remote config's Salesforce chat alone a visitor's message gets its answer and the chat's end opens its feedback page`() {
        // Turns on the Salesforce chat with no routes and a feedback URL. The config stays set on
        // the back end for later tests unless it is reset.
        AppHost.backend.setRemoteConfig("feature_chat", mapOf("sf_enabled" to true, "sf_routes" to emptyList<Any>(), "sf_feedback_url" to "https://feedback.example/form"))
        try {
            val chat = startChat()
            // Starting the chat in this setup asks for one more activity, the chat feed.
            AppHost.idleUntil { shadowOf(chat).peekNextStartedActivity() != null }
            val feed = Robolectric.buildActivity(ChatFeedActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
            val conversation = feed.get().window.decorView
            // The connection line must name the deployment id from AnalyticsModule.
            assertTrue(AppHost.text(conversation), AppHost.text(conversation).contains("Connected to ${AnalyticsModule.SALESFORCE_DEPLOYMENT_ID}."))
            find(conversation, EditText::class.java)!!.setText("Hello")
            AppHost.tap(conversation, "Send")
            assertTrue(AppHost.text(conversation), AppHost.shows(conversation, "You: Hello\nChat: No agent is online right now."))
            AppHost.tap(conversation, "End chat")
            // Takes the feed activity through pause, stop and destroy before the page it started
            // is read from the application.
            feed.pause().stop().destroy()
            val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            val url = Uri.parse(page.getStringExtra(WebActivity.EXTRA_URL))
            // With its query removed, the page URL must equal the configured one; the query must
            // also carry a non-empty sessionid.
            assertEquals("https://feedback.example/form", url.buildUpon().clearQuery().build().toString())
            assertTrue(url.toString(), url.getQueryParameter("sessionid")!!.isNotEmpty())
        } finally {
            // Restores the config with Zendesk on and Salesforce off, which the other chat test
            // relies on.
            AppHost.backend.setRemoteConfig("feature_chat", mapOf("zendesk_enabled" to true, "sf_enabled" to false, "sf_routes" to emptyList<Any>()))
        }
    }

    @Test
    fun `a help centre push opens its article`() {
        val push = Intent().putExtra(DeepLinkHandler.PARAM_ACTION, "hc_become_strategy_provider").putExtra(DeepLinkHandler.PARAM_PUSH_ID, "8")
        val app = RuntimeEnvironment.getApplication()
        // The push may launch the article directly; otherwise the launched activity asks for it,
        // and the article is built from that recorded intent.
        val article = AppHost.launch(push) as? ViewArticleActivity ?: run {
            AppHost.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            Robolectric.buildActivity(ViewArticleActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
        assertTrue(AppHost.text(article.window.decorView), AppHost.shows(article.window.decorView, "How to become a strategy provider"))
    }
}
