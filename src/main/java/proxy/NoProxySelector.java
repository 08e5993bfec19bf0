/*
 * Proxy selector that sends every connection direct: any non-null URI gets a one-element list
 * holding Proxy.NO_PROXY, and a null URI is rejected.
 */
package proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoProxySelector extends ProxySelector {
   public static final NoProxySelector INSTANCE = new NoProxySelector();

   @Override
   public List select(URI uri) {
      if (uri == null) {
         throw new IllegalArgumentException("uri must not be null");
      } else {
         return CollectionsKt.listOf(Proxy.NO_PROXY);
      }
   }

   /**
    * Failures are not recorded, since no proxy is ever chosen.
    */
   @Override
   public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
   }
}
