/*
 * View model that exposes two live-data channels, one for activity results and one for
 * permission-request results, each built with the arguments (0, 1, null).
 */
package unnamed;

public final class PermissionResultViewModel extends BaseViewModel {
	public final MutableValueLiveData<ActivityResultData> resultLiveData;

	public final MutableValueLiveData<RequestPermissionsResult> permissionLiveData;

	/**
	 * Returns the same instance on every call, so all observers share one channel.
	 */
	public final MutableValueLiveData<ActivityResultData> getResultLiveData$common_presentation_release() {
		return this.resultLiveData;
	}

	public final MutableValueLiveData<RequestPermissionsResult> getPermissionLiveData$common_presentation_release() {
		return this.permissionLiveData;
	}

	public PermissionResultViewModel() {
		this.resultLiveData = new MutableValueLiveData<>(0, 1, null);
		this.permissionLiveData = new MutableValueLiveData<>(0, 1, null);
	}
}
