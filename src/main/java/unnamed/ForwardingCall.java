package unnamed;

/**
 * A call which forwards all of its methods to another call.
 */
public abstract class ForwardingCall<ReqT, RespT> extends PartialForwardingCall<ReqT, RespT> {
  /** Returns the delegated call. */
  @Override public abstract qW<ReqT, RespT> delegate();

  /**
   * delegate() is called on every use, so a subclass may return a different call each time.
   */
  @Override public void sendMessage(ReqT message) { delegate().sendMessage(message); }

  @Override public void start(qW.a<RespT> responseListener, YW headers) {
    delegate().start(responseListener, headers);
  }

  /**
   * A forwarding call whose delegate is passed in the constructor.
   * */
  public abstract static class SimpleForwardingCall<ReqT, RespT>
      extends ForwardingCall<ReqT, RespT> {
    /**
     * Fixed at construction and not checked for null.
     */
    public final qW<ReqT, RespT> target;
    public SimpleForwardingCall(qW<ReqT, RespT> target) {
      this.target = target;
    }

    @Override public qW<ReqT, RespT> delegate() { return target; }
  }
}
