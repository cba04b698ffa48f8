/*
 * Dagger module that gives a feature-scoped LoginData read from the LoginActivity intent;
 * bundleArgs writes under the same extra key.
 */
package unnamed

import android.os.Bundle
import com.miralio.android.auth.presentation.login.LoginActivity
import dagger.Module
import dagger.Provides

@Module
class LoginDataModule {

    @Provides
    @FeatureScope
    fun provideLoginData(
        activity: LoginActivity
    ): LoginData {
        // The safe cast falls back to a default LoginData when the extra is missing or holds
        // another type.
        val screenData =
            activity.intent.getSerializableExtra(EXTRA_SCREEN_DATA) as? LoginData
        return screenData ?: LoginData()
    }

    companion object {
        const val EXTRA_SCREEN_DATA = "EXTRA_SCREEN_DATA"


        fun bundleArgs(loginData: LoginData) = Bundle().apply {
            putSerializable(EXTRA_SCREEN_DATA, loginData)
        }
    }
}
