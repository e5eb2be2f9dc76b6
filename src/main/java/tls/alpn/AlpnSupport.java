/*
 * Declares per-socket protocol support checks, selection and configuration on an SSLSocket, plus
 * an overall support check.
 */
package tls.alpn;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface AlpnSupport {
    boolean supportsSocket(SSLSocket socket);

    String selectProtocol(SSLSocket socket);

    void configureProtocols(SSLSocket socket, String protocol, List<String> protocols);

    boolean isSupported();
}
