/*
 * Works out which identity-verification steps the signed-in user still has to complete, and drives
 * an embedded verification flow for them. loadIncompletePermissions fetches the profile, merges it
 * into state.authUser, derives the missing steps and posts them to availableOperations.
 * withAllPermissions and withKycPermissions chain that load with a frame-URL fetch on the
 * background scheduler, then hand the pair to a navigator BiConsumer on the view scheduler. The
 * navigator posts a KycConfig, observes statusLiveData and navigates; each status change refreshes
 * KycState through getState(true). A NOT_AUTHORIZED event clears all four LiveData holders.
 */
package unnamed

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import com.miralio.presentation.brick.IndeterminateProgressFragment
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import unnamed.UserProfile.GracePeriodStatus
import unnamed.UserProfile.Kyc
import unnamed.UserProfile.PersonalInfoStatus
import unnamed.UserProfile.PoiStatus
import unnamed.UserProfile.PorStatus

@Suppress("BooleanLiteralArgument")
class KycPermissionsViewModel(
    val router: Navigator2,
    val state: AppState,
    val userRepository: UserApi,
    private val urlsRepository: UrlsRepository
) : BaseViewModel(state.app) {
    /**
     * Missing steps from the last successful load; null before any load and after logout, which
     * makes getPassedSteps return an empty list.
     */
    val availableOperations = MutableLiveData<List<PersonalDataType>>()
    /**
     * Navigators reset this to null and observe it per activity; only ALL_APPROVED reports
     * success.
     */
    val statusLiveData = MutableLiveData<KycStatus>()
    val configLiveData = MutableLiveData<KycConfig>()
    /**
     * Cache read by getState: a null value there forces a fresh load.
     */
    val stateLiveData: MutableLiveData<KycState> = DistinctMutableLiveData<KycState>()

    init {
        // observeForever has no lifecycle owner, so this observer lives as long as the view model.
        // postValue lets the clearing run from any thread, and the nulls make the next getState
        // call reload.
        authorizationLiveData.observeForever(LiveDataObserver<AuthorizationState> { newState ->
            if (newState == AuthorizationState.NOT_AUTHORIZED) {
                availableOperations.postValue(null)
                statusLiveData.postValue(null)
                configLiveData.postValue(null)
                stateLiveData.postValue(null)
            }
        })
    }

    /**
     * Builds a JavaScript-style object literal with unquoted keys and single-quoted values, so it
     * is not strict JSON. The language comes from the system locale, not the app's own resources.
     */
    private fun getConfigurationAsJsonObject(): String {
        Logger.log(this, "getConfigurationAsJsonObject: language={}", Resources.getSystem().configuration.locale.language)
        return """
            { 
              stepsTitle: '${string(R.string.kyc_frame_steps_title)}',
              allDoneTitle: '',
              allDoneMessage: '',
              supportUrl: 'https://www.broker.example/support',
              language: '${Resources.getSystem().configuration.locale.language}'
            }
        """.trimIndent()
    }

    /**
     * Checks run in a fixed order: phone, email, personal info, economic profile, POI, POR.
     * Example: email unverified and personal info PENDING, everything else done, gives [EMAIL,
     * PERSONAL_INFO]. A profile with no kyc gives an empty list, which callers read as nothing
     * left to do.
     */
    private fun getIncompletePermissions(userProfile: UserProfile): List<PersonalDataType> {
        return userProfile.kyc?.let { kyc ->
            val missingPermissions = mutableListOf<PersonalDataType>()
            if (!kyc.isPhoneVerified) {
                missingPermissions.add(PersonalDataType.PHONE)
            }
            if (!kyc.isEmailVerified) {
                missingPermissions.add(PersonalDataType.EMAIL)
            }
            // Any status other than APPROVED counts as missing, including pending and rejected.
            if (kyc.personalInfoStatus != PersonalInfoStatus.APPROVED) {
                missingPermissions.add(PersonalDataType.PERSONAL_INFO)
            }
            if (!kyc.hasEconomicProfile) {
                missingPermissions.add(PersonalDataType.ECONOMIC_PROFILE)
            }
            if (kyc.poiStatus != PoiStatus.APPROVED) {
                missingPermissions.add(PersonalDataType.POI)
            }
            if (kyc.porStatus != PorStatus.APPROVED) {
                missingPermissions.add(PersonalDataType.POR)
            }
            missingPermissions
        } ?: emptyList()
    }

    /**
     * Kotlin's intersect keeps the receiver's order, so output follows requiredOperations.
     * Example: required [POI, PHONE], incomplete [PHONE, EMAIL, POI] gives the POI id, then the
     * PHONE id, each in single quotes, comma-joined inside brackets. An empty intersection gives
     * [].
     */
    private fun getOperationsAsJsonArray(
        incompleteOperations: Collection<PersonalDataType>,
        requiredOperations: Collection<PersonalDataType>
    ): String = requiredOperations
        .intersect(incompleteOperations)
        .map {
            StringBuilder().append('\'').append(it.id).append('\'').toString()
        }
        .joinToString(",", "[", "]")
        .also { Logger.log(this, "getOperationsAsJsonArray: {}", it) }

    /**
     * On error the callback receives null. Without stored credentials the load never emits, so the
     * callback never runs.
     */
    fun fetchRequiredPermissions(callback: (List<PersonalDataType>?) -> Unit) {
        withDefaults(loadIncompletePermissions())
            .observeOn(viewScheduler)
            .subscribe(PermissionsConsumer(callback))
    }

    /**
     * Steps from KycPermissionGate.permissionsAll that are not in the last loaded missing list.
     * This depends on availableOperations, which is posted asynchronously and may still hold the
     * previous result.
     */
    fun getPassedSteps(): List<PersonalDataType> {
        val available = availableOperations.value
        return if (available != null) {
            KycPermissionGate.permissionsAll.filter { it !in available }
        } else {
            emptyList()
        }
    }

    /**
     * Returns true under RC_KYC to the previous destination.
     */
    fun onAllKycApproved() = router.backWithResult(RC_KYC, true)

    /**
     * Same result key as onAllKycApproved, but reports false.
     */
    fun onBackConfirmed() = router.backWithResult(RC_KYC, false)

    fun withAllPermissions(
        activity: FragmentActivity,
        onStartedCallback: () -> Unit = {},
        callback: (Boolean) -> Unit = {}
    ) {
        // Without a token it fails at once, before the progress indicator is shown.
        val jwtToken = state.authUser.jwtToken
        if (jwtToken == null) {
            callback(false)
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // The navigator hides this indicator when the chain delivers a result or an error.
        IndeterminateProgressFragment.horizontal(fragmentManager)
        withDefaults(loadIncompletePermissions())
            .flatMap(object : Function<List<PersonalDataType>, SingleSource<Pair<List<PersonalDataType>, String>>> {
                override fun apply(operations: List<PersonalDataType>): SingleSource<Pair<List<PersonalDataType>, String>> {
                    // The URL is requested only after the missing steps are known, and is paired
                    // with them by KycUrlWithOperations.
                    return urlsRepository.getKycIframeUrl()
                        .subscribeOn(backgroundScheduler)
                        .map(KycUrlWithOperations(operations))
                }
            })
            .observeOn(viewScheduler)
            .subscribe(KycFlowNavigator(this, onStartedCallback, fragmentManager, activity, jwtToken, callback))
    }

    /**
     * Works like withAllPermissions, but considers only the requested permissions. If none of them
     * is missing, the callback gets true and no flow opens.
     */
    fun withKycPermissions(
        activity: FragmentActivity,
        permissions: Array<PersonalDataType>,
        callback: (Boolean) -> Unit
    ) {
        val jwtToken = state.authUser.jwtToken
        if (jwtToken == null) {
            callback(false)
            return
        }
        val fragmentManager = activity.supportFragmentManager
        IndeterminateProgressFragment.horizontal(fragmentManager)
        // PermissionsIntersector narrows the loaded list to the requested permissions before the
        // URL fetch.
        withDefaults(loadIncompletePermissions())
            .map(PermissionsIntersector(permissions))
            .flatMap(object : Function<Set<PersonalDataType>, SingleSource<Pair<Set<PersonalDataType>, String>>> {
                override fun apply(operations: Set<PersonalDataType>): SingleSource<Pair<Set<PersonalDataType>, String>> {
                    return urlsRepository.getKycIframeUrl()
                        .subscribeOn(backgroundScheduler)
                        .map(KycUrlWithOperationSet(operations))
                }
            })
            .observeOn(viewScheduler)
            .subscribe(KycPermissionsNavigator(this, fragmentManager, activity, permissions, jwtToken, callback))
    }

    // Without stored credentials the returned single never emits.
    fun loadIncompletePermissions(): Single<List<PersonalDataType>> {
        // Both login and password must be stored, although neither is passed to getUser. Each
        // stage uses the previous result: profile, then the merged AuthUser (used as a
        // UserProfile), then the missing list.
        val login = state.authUser.login
        val pwd = state.authUser.password
        if (login != null && pwd != null) {
            return userRepository.getUser()
                .map(object : Function<UserProfile, AuthUser> {
                    override fun apply(it: UserProfile): AuthUser {
                        return state.authUser.with(it)
                    }
                })
                .map(object : Function<AuthUser, List<PersonalDataType>> {
                    override fun apply(it: AuthUser): List<PersonalDataType> {
                        return getIncompletePermissions(it)
                    }
                })
                .map(object : Function<List<PersonalDataType>, List<PersonalDataType>> {
                    override fun apply(it: List<PersonalDataType>): List<PersonalDataType> {
                        // postValue is used because this map may run off the main thread. The list
                        // passes through unchanged.
                        availableOperations.postValue(it)
                        return it
                    }
                })
        }
        return Single.never()
    }

    /**
     * Reloads when forced or when nothing is cached, and only while authorized. Otherwise a cached
     * value goes to the callback synchronously. If unauthorized with nothing cached, the callback
     * never runs. The returned LiveData can be observed for later updates.
     */
    fun getState(
        forceFetch: Boolean = false,
        callback: (KycState) -> Unit = {}
    ): MutableLiveData<KycState> {
        val value = stateLiveData.value
        if ((forceFetch || value == null) && state.authUser.isAuthorized) {
            withDefaults(loadIncompletePermissions())
                .observeOn(viewScheduler)
                .subscribe(object : BiConsumer<List<PersonalDataType>, Throwable> {
                    override fun accept(permissions: List<PersonalDataType>?, error: Throwable?) {
                        // An error or a null kyc leaves both the LiveData and the callback
                        // untouched.
                        if (permissions != null) {
                            val authUser = state.authUser
                            val kyc = authUser.kyc
                            if (kyc != null) {
                                val isDepositMade = authUser.hasDeposit
                                // Every enum value counts as a step, so passedSteps is the total
                                // minus the missing ones. Example: with six values and two
                                // missing, passedSteps is 4.
                                val allSteps = PersonalDataType.values().size
                                val passedSteps = allSteps - permissions.size
                                val isGracePeriodStarted =
                                    kyc.gracePeriodStatus == GracePeriodStatus.STARTED
                                val transitionPeriodDaysLeft = kyc.transitionPeriodDaysLeft
                                val graceDaysLeft = kyc.gracePeriodDaysLeft
                                val newState =
                                    KycState(
                                        allSteps,
                                        passedSteps,
                                        isGracePeriodStarted,
                                        graceDaysLeft,
                                        transitionPeriodDaysLeft,
                                        isDepositMade,
                                        authUser,
                                        kyc
                                    )
                                // The callback runs immediately, so it can see newState before
                                // stateLiveData.value does.
                                stateLiveData.postValue(newState)
                                callback(newState)
                            }
                        }
                    }
                })
        } else if (value != null) {
            callback(value)
        }
        return stateLiveData
    }

    /**
     * Receives the merged load-plus-URL result on the view scheduler. On error it hides the
     * progress indicator but never calls callback.
     */
    class KycFlowNavigator(
        val viewModel: KycPermissionsViewModel,
        val onStartedCallback: () -> Unit,
        val fragmentManager: FragmentManager,
        val activity: FragmentActivity,
        val jwtToken: String,
        val callback: (Boolean) -> Unit,
    ) : BiConsumer<Pair<List<PersonalDataType>, String>?, Throwable?> {
        override fun accept(pair: Pair<List<PersonalDataType>, String>?, error: Throwable?) {
            // Runs before any check, so it also runs on error or when the activity is finishing.
            onStartedCallback()
            IndeterminateProgressFragment.hide(fragmentManager)
            val permissionsList = pair?.first
            // A failure gives a null pair, so nothing navigates.
            if (permissionsList != null && !activity.isFinishing) {
                // Observers from an earlier flow in this activity are removed first. The value is
                // reset so that the new observer's first delivery is null rather than a stale
                // ALL_APPROVED. setValue is legal here because this runs on the view scheduler.
                viewModel.statusLiveData.removeObservers(activity)
                viewModel.statusLiveData.setValue(null)
                viewModel.configLiveData.setValue(null)
                viewModel.configLiveData
                    .postValue(
                        KycConfig(
                            viewModel.getConfigurationAsJsonObject(),
                            viewModel.getOperationsAsJsonArray(permissionsList, permissionsList),
                            jwtToken,
                            pair!!.second
                        )
                    )
                // The new observer receives the current null once the activity is active, which
                // triggers one getState(true) refresh.
                viewModel.statusLiveData.observe(activity, KycApprovalObserver(this))
                viewModel.router.navigateTo(R.id.action_kyc_flow)
            }
        }

        class KycApprovalObserver(
            val flowNavigator: KycFlowNavigator,
        ) : LiveDataObserver<KycStatus> {
            override fun onChanged(it: KycStatus?) {
                // Only ALL_APPROVED reports success. Every status, including null, forces a state
                // reload.
                if (it == KycStatus.ALL_APPROVED) {
                    flowNavigator.callback(true)
                }
                flowNavigator.viewModel.getState(true)
            }
        }
    }

    /**
     * Three outcomes: open the flow for requested steps that are still missing; report true when
     * none are missing; report false on error or when the activity is finishing.
     */
    private class KycPermissionsNavigator(
        val viewModel: KycPermissionsViewModel,
        val fragmentManager: FragmentManager,
        val activity: FragmentActivity,
        val permissions: Array<PersonalDataType>,
        val jwtToken: String,
        val callback: (Boolean) -> Unit
    ) : BiConsumer<Pair<Set<PersonalDataType>, String>?, Throwable?> {
        override fun accept(pair: Pair<Set<PersonalDataType>, String>?, error: Throwable?) {
            IndeterminateProgressFragment.hide(fragmentManager)
            val permissionsSet = pair?.first
            if (permissionsSet != null && permissionsSet.isNotEmpty() && !activity.isFinishing) {
                viewModel.statusLiveData.removeObservers(activity)
                viewModel.statusLiveData.setValue(null)
                viewModel.configLiveData.setValue(null)
                viewModel.configLiveData
                    .postValue(
                        KycConfig(
                            viewModel.getConfigurationAsJsonObject(),
                            viewModel.getOperationsAsJsonArray(permissionsSet, permissions.toList()),
                            jwtToken,
                            pair!!.second
                        )
                    )
                viewModel.statusLiveData.observe(activity, KycApprovalObserverPermissions(this))
                viewModel.router.navigateTo(R.id.action_kyc_flow)
            } else if (permissionsSet != null && permissionsSet.isEmpty()) {
                callback(true)
            } else {
                callback(false)
            }
        }

        /**
         * Same reaction as KycApprovalObserver, but it reports through the permissions navigator's
         * callback.
         */
        internal class KycApprovalObserverPermissions(
            val permissionsNavigator: KycPermissionsNavigator,
        ) : LiveDataObserver<KycStatus> {
            override fun onChanged(it: KycStatus?) {
                if (it == KycStatus.ALL_APPROVED) {
                    permissionsNavigator.callback(true)
                }
                permissionsNavigator.viewModel.getState(true)
            }
        }
    }

    /**
     * Snapshot built by getState. The flags below are derived only from step counts and kyc
     * statuses.
     */
    data class KycState(
        val allSteps: Int,
        val passedSteps: Int,
        val gracePeriodActivated: Boolean,
        val gracePeriodDaysLeft: Int?,
        val transitionPeriodDaysLeft: Int?,
        val hasDeposit: Boolean,
        val user: UserProfile,
        val kyc: Kyc
    ) {
        val isNotStarted: Boolean
            get() = passedSteps == 0
        val isPassed: Boolean
            get() = allSteps == passedSteps
        /**
         * Example: passedSteps 3 makes this true and isStarted false. passedSteps 0 makes both
         * isNotStarted and isStarted true.
         */
        val isPassed3Steps: Boolean
            get() = passedSteps >= 3
        val isStarted: Boolean
            get() = passedSteps < 3
        val isPending: Boolean
            get() = kyc.poiStatus == PoiStatus.PENDING || kyc.porStatus == PorStatus.PENDING
        val isPendingAll: Boolean
            get() = kyc.poiStatus == PoiStatus.PENDING && kyc.porStatus == PorStatus.PENDING
        val isRejected: Boolean
            get() = kyc.poiStatus == PoiStatus.REJECTED || kyc.porStatus == PorStatus.REJECTED
        val isExpired: Boolean
            get() = kyc.gracePeriodStatus == GracePeriodStatus.EXPIRED && kyc.userCreatedAfterLaunch
        /**
         * True only while the grace period is STARTED and its days left are zero or negative. A
         * null count gives false.
         */
        val isAlert: Boolean
            get() = kyc.gracePeriodStatus == GracePeriodStatus.STARTED && kyc.gracePeriodDaysLeft != null && kyc.gracePeriodDaysLeft!! <= 0
        val isGracePeriod: Boolean
            get() = gracePeriodActivated

        fun showNotificationHigh(): Boolean {
            return isExpired
        }

        fun showNotificationMedium(): Boolean {
            // Fewer than seven transition days, including negative values, means medium. Null
            // gives false here and in showNotificationLow.
            return kyc.transitionPeriodDaysLeft != null && kyc.transitionPeriodDaysLeft!! < 7
        }

        fun showNotificationLow(): Boolean {
            return kyc.transitionPeriodDaysLeft != null && kyc.transitionPeriodDaysLeft!! >= 7
        }
    }

    /**
     * Passes the list on and drops the error, so a failure arrives as null.
     */
    private class PermissionsConsumer(
        private val callback: (List<PersonalDataType>?) -> Unit
    ) : BiConsumer<List<PersonalDataType>, Throwable> {
        override fun accept(operations: List<PersonalDataType>?, error: Throwable?) {
            callback(operations)
        }
    }

    data class KycConfig(
        val configurationAsJsonObject: String,
        val operationsAsJsonArray: String,
        val jwtToken: String,
        val kycFrameUrl: String
    )

    /**
     * Attaches the already loaded missing list to the fetched frame URL.
     */
    private class KycUrlWithOperations(
        private val operations: List<PersonalDataType>
    ) : Function<String, Pair<List<PersonalDataType>, String>> {
        override fun apply(url: String): Pair<List<PersonalDataType>, String> {
            return Pair(operations, url)
        }
    }

    /**
     * Set variant used by withKycPermissions.
     */
    private class KycUrlWithOperationSet(
        private val operations: Set<PersonalDataType>
    ) : Function<String, Pair<Set<PersonalDataType>, String>> {
        override fun apply(url: String): Pair<Set<PersonalDataType>, String> {
            return Pair(operations, url)
        }
    }

    /**
     * Keeps the loaded list's order and removes duplicates. Only steps that are both missing and
     * requested survive.
     */
    private class PermissionsIntersector(
        private val permissions: Array<PersonalDataType>
    ) : Function<List<PersonalDataType>, Set<PersonalDataType>> {
        override fun apply(it: List<PersonalDataType>): Set<PersonalDataType> {
            return it.intersect(permissions.toList())
        }
    }

    companion object {
        /**
         * Result key shared by onAllKycApproved and onBackConfirmed.
         */
        const val RC_KYC = "RC_KYC"
    }
}
