/*
 * Base activity that injects itself, gets a view model of the subclass's type from the injected
 * factory, subscribes it and hands it to bind; onCreate is final, so subclasses hook in through
 * initViews and bind.
 */
package unnamed

import android.os.Bundle
import dagger.android.AndroidInjection
import javax.inject.Inject
import androidx.lifecycle.ViewModelProviders

abstract class BaseViewModelActivity2<VM : BaseViewModel> : NavigationActivity() {

    @Inject
    @Transient
    lateinit var viewModelFactory: ViewModelFactory9

    @Transient
    lateinit var viewModel: VM

    abstract fun getViewModelType(): Class<VM>

    abstract fun bind(viewModel: VM)

    open fun initViews() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so viewModelFactory is set before the view model is fetched below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        initViews()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelType())
        viewModel.observeDefaults(this)
        viewModel.onSubscribed(this)
        bind(viewModel)

        Logger.log(this, "onCreate: {}", intent)
    }

    override fun onDestroy() {
        viewModel.onUnsubscribed(this)
        super.onDestroy()
    }
}
