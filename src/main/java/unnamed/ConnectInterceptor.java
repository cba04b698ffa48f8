/*
 * Interceptor step that prepares the connection for a request: it asks the chain's stream
 * allocation for a codec and a connection, then passes both down the chain with the request.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class ConnectInterceptor implements Interceptor {
    public final HttpClient client;

    public ConnectInterceptor(HttpClient client) {
        this.client = client;
    }

    @Override public Response intercept(Interceptor.InterceptorChain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request3 request = realChain.request;
        AllocationTracker streamAllocation = realChain.streamAllocation;

        // Extensive health checks are requested for every method except an exact "GET", so a POST
        // gets them and a GET does not.
        boolean doExtensiveHealthChecks = !request.method.equals("GET");
        ExchangeCodec codec = streamAllocation.newCodec(client, chain, doExtensiveHealthChecks);
        ResponseThing connection = streamAllocation.connection();

        return realChain.proceed(request, streamAllocation, codec, connection);
    }
}
