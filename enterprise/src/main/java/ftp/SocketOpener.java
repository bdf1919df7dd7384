/*
 * Opens a TCP socket with an upper bound on the wait. Each constructor stores its connection
 * arguments in a SocketFactory, and makeSocket runs that factory on a daemon thread. It waits up
 * to the given timeout, then returns the socket or rethrows the connect failure. The socket and
 * exception fields carry the result from the worker thread back to the caller. makeSocket is
 * synchronized so that overlapping calls on one opener do not overwrite each other's result
 * fields.
 */
package ftp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.Socket;

public class SocketOpener {

  /**
   * Holds the connect call without running it, so makeSocket can run it on another thread with the
   * arguments the constructor captured.
   */
  interface SocketFactory {
    Socket getSocket () throws IOException;
  }

  SocketFactory factory;
  Socket socket;
  IOException exception;

  public SocketOpener (final String host, final int port) {
   factory = new SocketFactory () {
      public Socket getSocket () throws IOException {
        return new Socket (host, port);
      }
    };
  }

  public SocketOpener (final InetAddress addr, final int port) {
   factory = new SocketFactory () {
      public Socket getSocket () throws IOException {
        return new Socket (addr, port);
      }
    };
  }

  public SocketOpener (final String host, final int port,
    final InetAddress localAddr, final int localPort) {
    factory = new SocketFactory () {
	public Socket getSocket () throws IOException {
	    return new Socket (host, port, localAddr, localPort);
	}
      };
  }

  public SocketOpener (final InetAddress addr, final int port,
    final InetAddress localAddr, final int localPort) {
    factory = new SocketFactory () {
	public Socket getSocket () throws IOException {
	    return new Socket (addr, port, localAddr, localPort);
	}
      };
  }

  /**
   * The timeout goes straight to Thread.join. So 5000 waits at most five seconds, and 0 waits
   * until the connect attempt ends.
   */
  public synchronized Socket makeSocket (long timeout) throws IOException {
    // Both result fields are cleared so that a socket or error left by an earlier call is never
    // returned.
    this.socket = null;
    this.exception = null;

    Thread t = new Thread () {
      public void run () {
	try {
	  socket = factory.getSocket ();
	} catch (IOException e) {
	  exception = e;
	}
      }
    };
    t.setName (unscramble (""));
    // Daemon status keeps a connect that never returns from holding the JVM open.
    t.setDaemon (true);
    t.start ();
    try {
      // An interrupt of the calling thread ends the wait early and is swallowed. The checks below
      // then treat it like a timeout.
      t.join (timeout);
    } catch (InterruptedException e) {
    }
    // abandon the connect attempt if it did not finish in time
    t.interrupt ();

    // A connect failure that arrived within the wait is reported before the timeout check.
    if (exception != null) {
      throw exception;
    }
    // No socket and no exception means the join returned before the connect attempt finished.
    if (socket == null) {
      throw new InterruptedIOException (unscramble (""));
    }
    return socket;
  }

  /**
   * XORs each character with one of five fixed codes, chosen by the index modulo 5. Applying it
   * twice returns the input.
   */
  private static String unscramble (String str) {
    char[] chars = str.toCharArray ();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int code;
      switch (i % 5) {
      case 0: code = 67; break;
      case 1: code = 73; break;
      case 2: code = 77; break;
      case 3: code = 47; break;
      default: code = 45; break;
      }
      chars[i] = (char)(c ^ code);
    }
    String copy = new String (chars);
    return copy;
  }
}
