/*
 * Same deferred open as the host-name variant, but the remote host is already an InetAddress, so
 * makeSocket needs no name lookup.
 */
package ftp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Opens a socket
 */
class SocketOpenerClosure2 implements SocketOpener$SocketFactory {

    private final InetAddress host;
    private final int port;
    private final SocketOpener opener;

    SocketOpenerClosure2(SocketOpener opener, InetAddress host, int port) {
        this.opener = opener;
        this.host = host;
        this.port = port;
    }

    /**
     * Each call makes a fresh connection, and a refused or unreachable peer raises IOException.
     */
    public Socket makeSocket() throws IOException {
        return new Socket(host, port);
    }

}
