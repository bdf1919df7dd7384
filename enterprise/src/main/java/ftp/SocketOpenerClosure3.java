/*
 * Opens a socket to a named host and port after binding its local end to the stored local address
 * and port.
 */
package ftp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Opens a socket
 */
class SocketOpenerClosure3 implements SocketOpener$SocketFactory {

    private final String host;
    private final int port;
    private final InetAddress localAddress;
    private final int localPort;
    private final SocketOpener opener;

    SocketOpenerClosure3(SocketOpener opener, String host, int port, InetAddress localAddress, int localPort) {
        this.opener = opener;
        this.host = host;
        this.port = port;
        this.localAddress = localAddress;
        this.localPort = localPort;
    }

    /**
     * Passing local port 0 lets the system pick a free port, and a null local address binds to any
     * local address; a local port already in use makes this throw IOException.
     */
    public Socket makeSocket() throws IOException {
        return new Socket(host, port, localAddress, localPort);
    }

}
