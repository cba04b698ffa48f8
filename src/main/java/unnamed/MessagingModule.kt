/*
 * Dagger module that builds the messaging singletons. One AppStateViewModel and one
 * NotificationHelper are shared, and the retention campaign scheduler gets a WorkerFactory that
 * creates workers by class name from those dependencies, so the workers can take constructor
 * arguments.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.miralio.investments.presentation.messaging.local.RetentionCampaignWorker
import com.miralio.investments.work.SyncStarredWorker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import androidx.work.WorkerFactory

/**
 * Messaging helpers creation module.
 */
@Module
internal class MessagingModule {

    /**
     * Single shared instance; both workers below use it, and its app is passed to the scheduler.
     */
    @Provides
    @Singleton
    fun viewModel(appState: AppState, sharedPrefs: SharedPrefsManager) =
            AppStateViewModel(appState, sharedPrefs)

    @Provides
    @Singleton
    fun notificationHelper(context: Context) = NotificationHelper(context)

    @Provides
    @Singleton
    fun messagingManager(
            userRepository: UserApi,
            notificationHelper: NotificationHelper,
            viewModel: AppStateViewModel
    ): RetentionCampaignScheduler = RetentionCampaignScheduler(
            viewModel.app,
            object : WorkerFactory() {
                // Compares the exact class name requested and returns a new worker on each call.
                // Any other name throws IllegalArgumentException, so each worker class run through
                // this factory needs a branch here.
                override fun createWorker(
                        appContext: Context,
                        workerClassName: String,
                        workerParameters: WorkerParameters
                ): ListenableWorker {
                    this@MessagingModule.log("createWorker: $workerClassName")
                    return when (workerClassName) {
                        RetentionCampaignWorker::class.java.name -> {
                            RetentionCampaignWorker(notificationHelper, workerParameters, viewModel)
                        }
                        SyncStarredWorker::class.java.name -> {
                            SyncStarredWorker(userRepository, viewModel.appState, workerParameters)
                        }
                        else -> throw IllegalArgumentException("wrong worker class: $workerClassName")
                    }
                }
            })
}
