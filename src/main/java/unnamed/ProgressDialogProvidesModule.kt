/*
 * Dagger wiring for ProgressDialogActivity. The outer module creates one StateViewModel from
 * AppState per Singleton component. The nested abstract module maps that instance under its class
 * key in the ViewModel map and generates an Android injector for the activity.
 */
package unnamed

import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Singleton
import androidx.lifecycle.ViewModel

/**
 * Dagger module for [ProgressDialogActivity] presentation layer.
 */
@Module
class ProgressDialogProvidesModule {
    @Singleton
    @Provides
    fun viewModel(state: AppState)
            : StateViewModel =
        StateViewModel(state)

    @Module
    abstract class ProgressDialogBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(StateViewModel::class)
        abstract fun bind(viewModel: StateViewModel): ViewModel

        @ContributesAndroidInjector
        abstract fun view(): ProgressDialogActivity
    }
}
