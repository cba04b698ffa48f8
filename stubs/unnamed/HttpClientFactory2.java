// Stand-in for the Salesforce Chat SDK's HTTP client factory (not served by any registry; the code names it
// HttpClientFactory2 in this package) (HttpClientFactory is the app's own Dagger factory):
// only its builder is handed to the connection settings.
package unnamed;

public class HttpClientFactory2 {

    public static class Builder {
    }
}
