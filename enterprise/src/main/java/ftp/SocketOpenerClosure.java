/*
 * Keeps a host name and port from construction so that the socket is opened later, when makeSocket
 * is called through the factory interface.
 */
package ftp;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens a socket
 */
class SocketOpenerClosure implements SocketOpener$SocketFactory {

    private final String host;
    private final int port;
    private final SocketOpener opener;

    SocketOpenerClosure(SocketOpener opener, String host, int port) {
        this.opener = opener;
        this.host = host;
        this.port = port;
    }

    /**
     * Each call opens a new socket, and name lookup and connect errors surface as IOException.
     */
    public Socket makeSocket() throws IOException {
        return new Socket(host, port);
    }

}
