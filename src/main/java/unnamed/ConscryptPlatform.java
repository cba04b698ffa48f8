/*
 * Plugs Conscrypt into the TLS platform layer when the library is present and usable, and
 * buildIfAvailable returns null otherwise. For sockets that Conscrypt owns, it sets session
 * tickets, the SNI hostname and the ALPN names, and reads the negotiated protocol back; other
 * sockets go to the superclass. SSL contexts use a new Conscrypt provider that has its own trust
 * manager, trying TLSv1.3 first and then generic TLS.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.conscrypt.Conscrypt;
import okhttp3.Protocol;

public class ConscryptPlatform extends Platform {
    public static ConscryptPlatform buildIfAvailable() {
        try {
            // Loading the class by name first turns a missing library into the
            // ClassNotFoundException caught below, before any Conscrypt method is called.
            Class.forName("org.conscrypt.Conscrypt");
            return !Conscrypt.isAvailable()
                    ? null
                    : new ConscryptPlatform();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket,
                                       String hostname,
                                       List<Protocol> protocols) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            // Session tickets and the hostname are set only when a hostname is given, while ALPN
            // names are set in either case.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(sslSocket,
                        true);
                Conscrypt.setHostname(sslSocket,
                        hostname);
            }

            Conscrypt.setApplicationProtocols(sslSocket,
                    Platform.alpnProtocolNames(protocols)
                            .toArray(new String[0]));
        } else {
            super.configureTlsExtensions(sslSocket,
                    hostname,
                    protocols);
        }

    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        } else {
            super.getSelectedProtocol(sslSocket);
            return null;
        }
    }

    public final Provider buildProvider() {
        return Conscrypt.newProviderBuilder()
                .provideTrustManager()
                .build();
    }

    @Override
    public SSLContext createSslContext() {
        try {
            // Each attempt builds a new provider, so the TLSv1.3 lookup and the TLS retry use
            // separate provider instances.
            return SSLContext.getInstance("TLSv1.3",
                    this.buildProvider());
        } catch (NoSuchAlgorithmException exception) {
            try {
                return SSLContext.getInstance("TLS",
                        this.buildProvider());
            } catch (NoSuchAlgorithmException ignored) {
                throw new IllegalStateException("No TLS provider",
                        exception);
            }
        }
    }

    @Override
    public void configureEngineSocket(SSLSocketFactory factory) {
        if (Conscrypt.isConscrypt(factory)) {
            Conscrypt.setUseEngineSocket(factory,
                    true);
        }

    }

}
