/*
 * Declares the one operation that produces a connected socket or fails with IOException.
 */
package ftp;

import java.io.IOException;
import java.net.Socket;

interface SocketOpener$SocketFactory {

    public abstract Socket makeSocket() throws IOException;

}
