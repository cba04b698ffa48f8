/*
 * Abstract contract that cleans a peer certificate chain for a hostname and may fail with
 * SSLPeerUnverifiedException.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateCleaner {

    public abstract List<Certificate> clean(List<Certificate> chain,
                                            String hostname) throws SSLPeerUnverifiedException;
}
