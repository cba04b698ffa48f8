package unnamed

/**
 * Declares no members, so all behaviour comes from ScreenDataPair.
 */
class MainViewModel3 constructor(
    main: AppPreferences4Prod
) : ScreenDataPair(main)
