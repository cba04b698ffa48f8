package unnamed;

public interface MainPageSource {
    /**
     * Loads the main page for the given parameters as an AsyncResult.
     */
    AsyncResult<MainPage> getMainPage(MainPageParams mainPageParams);
}
