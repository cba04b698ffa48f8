/*
 * Subtype of StreamingCall with the same type parameters, adding no members.
 */
package unnamed;

public interface BidiStreamingCall<ReqT, RespT> extends StreamingCall<ReqT, RespT> {
}
