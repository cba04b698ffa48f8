package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor.Chain;
import okhttp3.EventListener;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Buffer;

/** It makes a network call to the server. */
public final class CallServerInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Chain _chain) throws IOException {
        // These casts require this exact chain and connection type; any other implementation fails
        // with ClassCastException.
        RealInterceptorChain chain = (RealInterceptorChain) _chain;
        HttpCodec httpCodec = chain.httpStream();
        StreamAllocation streamAllocation = chain.streamAllocation();
        PooledConnection connection = (PooledConnection) chain.connection();
        Request3 request = chain.request();

        // Taken before the headers are written and stamped on every response built below,
        // including the one read after a stray 100.
        long sentRequestMillis = System.currentTimeMillis();

        EventListener eventListener = chain.eventListener();
        eventListener.requestHeadersStart();
        httpCodec.writeRequestHeaders(request);
        eventListener.requestHeadersEnd();

        Response.Builder responseBuilder = null;
        if (Disposables.permitsRequestBody(request.method) && request.body != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                httpCodec.flushRequest();
                eventListener.responseHeadersStart();
                responseBuilder = httpCodec.readResponseHeaders(true);
            }

            // A non-null builder here means the server already answered the Expect wait, so the
            // body is never sent.
            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                eventListener.requestBodyStart();
                long contentLength = request.body.contentLength();
                CountingSink requestBodyOut =
                        new CountingSink(httpCodec.createRequestBody(request, contentLength));
                BufferedSink bufferedRequestBody = SourceFactory.buffer(requestBodyOut);
                request.body.writeTo(bufferedRequestBody);
                // Closed before requestBodyEnd so the buffered bytes reach the codec sink first.
                bufferedRequestBody.close();
                eventListener.requestBodyEnd();
            } else if (!connection.isMultiplexed()) {
                // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
                // from being reused. Otherwise we're still obligated to transmit the request body to
                // leave the connection in a consistent state.
                streamAllocation.noNewStreams();
            }
        }

        // Runs for every request, with or without a body.
        httpCodec.finishRequest();

        // Headers are read here only if the Expect wait did not already read them.
        if (responseBuilder == null) {
            eventListener.responseHeadersStart();
            responseBuilder = httpCodec.readResponseHeaders(false);
        }

        Response response = responseBuilder
                .request(request)
                .handshake(streamAllocation.connection().getHandshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build();

        int code = response.code;
        // Only one extra 100 is skipped; a second one in a row is returned as the response.
        if (code == 100) {
            // server sent a 100-continue even though we did not request one.
            // try again to read the actual response
            response = httpCodec.readResponseHeaders(false)
                    .request(request)
                    .handshake(streamAllocation.connection().getHandshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build();

            code = response.code;
        }

        // Fired once, after any interim 100 has been skipped.
        eventListener.responseHeadersEnd();

        if (forWebSocket && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            response = new Response.Builder(response)
                    .body(NameFormatter.EMPTY_RESPONSE)
                    .build();
        } else {
            response = new Response.Builder(response)
                    .body(httpCodec.openResponseBody(response))
                    .build();
        }

        // A case-insensitive "close" on either side stops new streams on this connection.
        if ("close".equalsIgnoreCase(response.request.headers.get("Connection"))
                || "close".equalsIgnoreCase(response.headers.get("Connection"))) {
            streamAllocation.noNewStreams();
        }

        // 204 and 205 must carry no body; a length of zero or less passes.
        if ((code == 204 || code == 205) && response.body.contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.body.contentLength());
        }

        return response;
    }

    /**
     * Adds to the count only after the delegate write returns, so a failed write is not counted.
     */
    public static final class CountingSink extends ForwardingSink {
        public long bytesWritten;

        public CountingSink(Source2 delegate) {
            super(delegate);
        }

        @Override public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
        }
    }
}
