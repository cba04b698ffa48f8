package unnamed

/** The remote config as the view models and factories name it; RemoteConfigRepository is it. */
interface FeatureConfig : RemoteConfigApi
