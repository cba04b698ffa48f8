package unnamed;

/**
 * What every MVP view offers its presenter for reporting errors (see BasePresenter.onOuterError).
 */
public interface BaseView {

    void showWrongCredentialsError(String message);

    void showNetworkError();

    void showSnack(String message);

    void showTryLaterError();
}
