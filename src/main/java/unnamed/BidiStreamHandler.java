/*
 * Takes responses as an E00 and accepts an observer for outgoing requests.
 */
package unnamed;

public interface BidiStreamHandler<ReqT, RespT> extends E00<RespT> {

    void setRequestObserver(EmptyAbstractBase<ReqT> requestObserver);
}
