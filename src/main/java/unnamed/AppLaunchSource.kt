package unnamed

/** How the app was opened: EntryPointActivity hands it to AppContainer as APP_LAUNCH_SOURCE_TAG. */
enum class AppLaunchSource { LAUNCHER, DEEPLINK, PUSH }
