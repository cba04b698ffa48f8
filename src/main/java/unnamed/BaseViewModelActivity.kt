package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * An activity that shows [layoutResource] and binds a view model of [viewModelType] from the
 * injected factory. [allowToUnauthorized] says whether it may be shown to a user who is not signed
 * in.
 */
abstract class BaseViewModelActivity<VM : BaseViewModel>(
    val allowToUnauthorized: Boolean = false
) : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory9

    lateinit var viewModel: VM

    abstract val layoutResource: Int

    abstract val viewModelType: Class<VM>

    abstract fun bind(viewModel: VM)

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: the view model below is made by the injected factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutResource)
        viewModel = ViewModelProvider(this, viewModelFactory)[viewModelType]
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
