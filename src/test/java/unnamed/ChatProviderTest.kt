/*
 * Checks that the chat container sends the user to Zendesk or to the Salesforce chat feed,
 * depending on the remote config's chat flags and routes and the stored chat language. open builds
 * ChatContainerViewModel from reflection proxies for the remote config and preferences, a real
 * chat config and a recording router, hands it to ChatApp's injector, destroys the containers
 * opened before, clears the process-wide last language, then starts a container and drains the
 * main looper. The tests read the outcome from the recorded navigations, the next started activity
 * and the current chat session's configuration.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.miralio.integration.zendesk.R
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import androidx.lifecycle.LiveData

/**
 * The support chat goes to Zendesk or Salesforce as the remote config's chat flags and routes say,
 * for the chat language the user chose (Salesforce alone: SupportJobsTest, from the start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatProviderTest.ChatApp::class)
class ChatProviderTest {

    /** Injects the chat container with the view model under test and a plain navigation holder. */
    class ChatApp : Application(), HasAndroidInjector {
        /**
         * Must be set before a container is created: the injector's provider reads it at that
         * moment, and the !! fails otherwise.
         */
        var viewModel: ChatContainerViewModel? = null

        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as? ChatContainerActivity)?.apply {
                sherpa = NavigationHolder()
                viewModelFactory = ViewModelFactory9(mapOf(ChatContainerViewModel::class.java to Provider<androidx.lifecycle.ViewModel> { this@ChatApp.viewModel!! }))
            }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as ChatApp
    /**
     * Collects destinations across every open in a test; a test clears it itself between opens.
     */
    private val navigations = mutableListOf<Int>()

    /**
     * Each open destroys these first, so only one container is alive at a time.
     */
    private val opened = mutableListOf<ActivityController<ChatContainerActivity>>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /** The schedulers are process-wide: the tests that follow run the app's own threads again. */
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** The language last chosen lives in a process-wide LiveData; each opening starts without one. */
    private fun forgetLastLanguage() {
        // Puts the LiveData back to the state a new one starts in: data set to the library's
        // NOT_SET marker and version -1, so a new observer gets no value replayed from an earlier
        // open.
        val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
        field("mData").set(ChatNavigator.navigateToChatLiveData, field("NOT_SET").get(null))
        field("mVersion").setInt(ChatNavigator.navigateToChatLiveData, -1)
    }

    private fun open(feature: ChatFeature, language: String): ChatContainerActivity {
        // Each proxy answers only the methods the view model is expected to call; any other call
        // throws with the method's name, so an unexpected dependency fails the test.
        val config = Proxy.newProxyInstance(RemoteConfigApi::class.java.classLoader, arrayOf(RemoteConfigApi::class.java)) { _, method, _ ->
            if (method.name == "getFeatureChat") Maybe.just(feature) else throw UnsupportedOperationException(method.name)
        } as RemoteConfigApi
        val preferences = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, method, _ ->
            when (method.name) {
                "getPreferredChatLanguage" -> Maybe.just(language)
                "savePreferredChatLanguage" -> Completable.complete()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AppPreferences
        // The app's chat set-up, for a signed-in user on the home screen.
        val provider = object : ChatModule.ChatConfigProvider by AnalyticsModule().provideChatConfig(null) {
            // Only the chat data is replaced; everything else comes from the app's own chat
            // config.
            override fun provideChatData() = ChatData("uid-1", "investor@example.com", "+100", "home")
        }
        val router = object : Router("CHAT_ROUTER_TAG", NavigationHolder()) {
            override fun navigateTo(destinationId: Int, args: Bundle?, screenName: String?, screenArgs: Map<String, Any>?) {
                navigations += destinationId
            }
        }
        app.viewModel = ChatContainerViewModel(app, provider, ChatLanguageRepository(preferences), config, router)
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        forgetLastLanguage()
        val controller = Robolectric.buildActivity(ChatContainerActivity::class.java).create().start().resume()
        opened += controller
        // Draining the looper lets the view model's work, and any navigation or activity start it
        // posts, finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun route(language: String, deploymentId: String?) =
        ChatFeature.SalesforceRoute(language, "remote-button", null, deploymentId, null)

    @Test
    fun zendeskWhenOnlyZendeskIsOnOrNoRouteMatchesTheLanguage() {
        open(ChatFeature(zendeskEnabled = true), "en")
        assertEquals(listOf(R.id.action_to_chat), navigations)

        navigations.clear()
        // Salesforce is on, but its only route is for "ru" while the user chose "en", so the chat
        // still goes to Zendesk and nothing else is started.
        val activity = open(ChatFeature(zendeskEnabled = true, sfEnabled = true, sfRoutes = listOf(route("ru", "remote-deployment"))), "en")
        assertEquals(listOf(R.id.action_to_chat), navigations)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun salesforceByTheLanguagesRouteWithLocalValuesForWhatItLeavesOut() {
        // The route matches "ru" and its deployment id is null, so the chat feed starts, the
        // container finishes and nothing is navigated.
        val activity = open(ChatFeature(zendeskEnabled = true, sfEnabled = true, sfRoutes = listOf(route("ru", null))), "ru")
        assertEquals(emptyList<Int>(), navigations)
        assertEquals(ChatFeedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val chat = ChatSession4.current()!!.builder.configuration.chatConfiguration
        assertEquals("remote-button", chat.buttonId)
        assertEquals(AnalyticsModule.SALESFORCE_DEPLOYMENT_ID, chat.deploymentId)
        assertEquals(AnalyticsModule.SALESFORCE_ORG_ID, chat.organizationId)
        // The pre-chat fields are the uid, the chat language and the screen name with an "st_"
        // prefix, "home" giving "st_home".
        assertEquals(listOf("uid-1", "ru", "st_home"), chat.preChatFields.map { it.value })
    }
}
