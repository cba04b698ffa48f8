package unnamed;

import io.reactivex.Single;

public interface MainPageSource {
    /**
     * Loads the main page for the given parameters as a Single.
     */
    Single<MainPage> getMainPage(MainPageParams mainPageParams);
}
