/*
 * Answers whether an SSL socket can use the Conscrypt adapter and creates that adapter;
 * isSupported needs both the adapter's supported flag and a Conscrypt socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements TlsAdapterFactory {
    @Override // unnamed.TlsAdapterFactory
    public final boolean isSupported(SSLSocket socket) {
        return ConscryptAdapter.supported && Conscrypt.isConscrypt(socket);
    }

    @Override // unnamed.TlsAdapterFactory
    public final TlsSocketAdapter create(SSLSocket socket) {
        // The socket is not used, so each call returns a fresh adapter.
        return new ConscryptAdapter();
    }
}
