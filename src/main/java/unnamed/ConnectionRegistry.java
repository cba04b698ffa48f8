/*
 * Process-wide registry that keeps registered entities in three concurrent maps keyed by each
 * entry's log id, with static helpers to add or remove an entry in any such map and nested types
 * that read TLS session details. The shared instance is reached through the static field, and the
 * public constructor is exposed for tests. All three maps are concurrent, so entries may be put
 * and removed from several threads without outside locking.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class ConnectionRegistry {
  public static final Logger logger = Logger.getLogger(ConnectionRegistry.class.getName());
  public static final ConnectionRegistry instance = new ConnectionRegistry();

  /**
   * Skip-list map, so iteration runs in ascending id order.
   */
  public final ConcurrentNavigableMap<Long, RegisteredEntity<Object>> sortedEntries;
  public final ConcurrentMap<Long, RegisteredEntity<Object>> activeEntries;
  public final ConcurrentMap<Long, RegisteredEntity<Object>> cachedEntries;

  @VisibleForTesting
  public ConnectionRegistry() {
    new ConcurrentSkipListMap<>();
    this.sortedEntries = new ConcurrentSkipListMap<>();
    this.activeEntries = new ConcurrentHashMap<>();
    this.cachedEntries = new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
  }

  /**
   * Keys by entry.getLogId().id, so a second entry with the same id replaces the first.
   */
  public static <T extends RegisteredEntity<?>> void putEntry(Map<Long, T> map, T entry) {
    T safeEntry = map.put(entry.getLogId().id, entry);
  }

  /**
   * Removes whatever is stored under this entry's id, even if it is a different object with the
   * same id.
   */
  public static <T extends RegisteredEntity<?>> void removeEntry(Map<Long, T> map, T entry) {
    T safeEntry = map.remove(entry.getLogId().id);
  }

  public static final class TlsSessionHolder {
    public TlsSessionHolder(TlsSessionInfo value) {
      TlsSessionInfo checked = Preconditions.checkNotNull(value);
    }
  }

  public static final class TlsSessionInfo {
    public TlsSessionInfo(SSLSession sslSession) {
      String cipher = sslSession.getCipherSuite();
      Certificate[] certificateArray = sslSession.getLocalCertificates();
      if(certificateArray != null) {
        Certificate lastLocalCertificate = certificateArray[0];
      }
      try {
        // Reading peer certificates throws when the peer is unverified; the catch logs at FINE and
        // lets construction finish.
        certificateArray = sslSession.getPeerCertificates();
        if(certificateArray != null) {
          Certificate lastPeerCertificate = certificateArray[0];
        }
      } catch (SSLPeerUnverifiedException unverifiedException) {
        ConnectionRegistry.logger.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", sslSession.getPeerHost()), (Throwable)unverifiedException);
      }
    }
  }
}
