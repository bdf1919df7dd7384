package ftp;

import java.io.IOException;

/**
 * Runs the open operation in a separate thread, storing the socket
 * or the exception in the opener.
 */
class SocketOpenerClosure5 extends java.lang.Thread {

    private final SocketOpener opener;

    SocketOpenerClosure5(SocketOpener opener) {
        this.opener = opener;
    }

	public void run() {

		try {

			opener.socket = opener.factory.makeSocket();
		} catch(IOException e) {

			opener.exception = e;
		}
	}

}
