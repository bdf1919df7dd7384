/*
 * Fetches a resource's bytes on a background thread, either from the classpath or over a URL,
 * while the caller blocks in await. The run method calls startLoad and then clears loading. Each
 * read refreshes lastActivity, so await can notice a stall of more than 24 seconds, stop the
 * threads and return null. When a listener is present, a URL load also runs a ProgressListener
 * thread, which is set to full when the load ends. PageController.stopRequested changes which
 * branch is taken in await, startLoad and loadFromUrl.
 */
package telmenix;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ResourceLoader implements Runnable {
  private String location;
  private FetchOptions listener;
  private Thread loaderThread;
  /**
   * Starts true and is cleared only by run once startLoad returns; await polls it.
   */
  private boolean loading;
  private byte[] data;
  /**
   * Time of the most recent read attempt; await measures stalls from it.
   */
  private long lastActivity;
  ProgressListener progressTask = null;
  Thread progressThread = null;

  public ResourceLoader(String location, FetchOptions listener) {
    this.location = location;
    this.listener = listener;
    this.data = null;
    this.loaderThread = null;
    this.loading = true;
  }

  /**
   * Starts the loader thread if it is needed, then sleeps in 200 ms steps until loading clears or
   * the stall limit passes.
   */
  public byte[] await(boolean flag) {
    if (PageController.stopRequested) {
      loaderThread.start();
    } else if (loaderThread == null) {
      loaderThread = new Thread(this);
      loaderThread.start();
    }
    boolean flag1 = false;
    while (loading) {
      AppletUtil.pause(200);
      int i = (int) (System.currentTimeMillis() - lastActivity);
      // gives up once nothing has been read for 24 seconds
      if (i > 24000) {
        flag1 = true;
        break;
      }
    }
    // When stopRequested is set, the listener is told loading stopped only if no timeout happened;
    // otherwise this happens whenever a listener exists.
    if (PageController.stopRequested ? !flag1 : listener != null) {
      listener.setLoading(false);
    }
    // A timeout stops the worker threads with Thread.stop and returns null instead of partial
    // data.
    if (flag1) {
      System.out.println(decode("") + location);
      if (PageController.stopRequested) {
        progressThread.stop();
      } else {
        if (progressThread != null) {
          progressThread.stop();
        }
        loaderThread.stop();
      }
      return null;
    }
    return data;
  }



  /**
   * XORs each character with one of five key values, chosen by index mod 5, and returns a string
   * of the same length.
   */
  private static String decode(String s) {
    int j = 0;
    char ac[] = s.toCharArray();
    int nChars = ac.length;
    for (int i = 0; i < (nChars > 1 ? nChars : 1); j = ++i)
      do {
        char c1 = ac[j];
        int i1;
        switch (i % 5) {
          case 0: // '\0'
            i1 = 77;
            break;

          case 1: // '\001'
            i1 = 30;
            break;

          case 2: // '\002'
            i1 = 45;
            break;

          case 3: // '\003'
            i1 = 102;
            break;

          default:
            i1 = 14;
            break;
        }
        ac[j] = (char) (c1 ^ i1);
        j++;
      } while (nChars == 0);
    return new String(ac);
  }

  @Override
  public void run() {
    startLoad();
    loading = false;
  }

  public void startLoad() {
    if (PageController.stopRequested) {
      loadFromResource();
    } else if (location.startsWith(decode(""), 0)) {
      location = location.substring(6);
      loadFromResource();
    } else {
      loadFromUrl();
    }
  }

  private void loadFromResource() {
    data = null;
    try {
      // The class is looked up once and cached in the static field for every later resource load.
      if (loaderClass == null) {
        loaderClass = loadClass(decode(""));
      }
      InputStream inputstream = loaderClass.getResourceAsStream(location);
      if (inputstream == null) {
        System.err.println(new StringBuffer(decode("")).append(location).append(decode("")));
        // A missing resource yields a one-byte array, so await returns non-null data.
        data = new byte[1];
        return;
      }
      // The array is one byte longer than available() reports, and reads are capped at that count.
      // For example, 100 available bytes give a 101-byte array whose last byte stays zero.
      int i = inputstream.available();
      data = new byte[i + 1];
      int nBytesReadTotal = 0;
      do {
        lastActivity = System.currentTimeMillis();
        int nBytesRead =
            inputstream.read(data, nBytesReadTotal, i - nBytesReadTotal);
        if (nBytesRead <= 0) {
          break; // ENDFILE
        }
        nBytesReadTotal += nBytesRead;
      } while (true);
    } catch (Exception exception) {
      return;
    }
  }

  private void loadFromUrl() {
    boolean progressInc = listener != null;
    InputStream inputStreamSocket = null;
    if (!PageController.stopRequested) {
      if (progressInc) {
        progressTask = new ProgressListener(listener);

        progressThread = new Thread(progressTask);
        progressThread.start();
      }
      data = null;
    }
    try {
      lastActivity = System.currentTimeMillis();
      URL url2 = new URL(location.toString());
      URLConnection urlconn = (URLConnection) url2.openConnection();
      urlconn.connect();

      inputStreamSocket = urlconn.getInputStream();
      lastActivity = System.currentTimeMillis();
      // Each read asks for up to 4096 bytes at offset end. The array doubles once less than that
      // much room remains. For example, after 100 bytes, 100+4096 >= 4096 grows it to 8192. The
      // byte count lives only in end.
      int bufSize = 4096;
      data = new byte[bufSize];
      int end = 0;
      do {
        lastActivity = System.currentTimeMillis();
        int nReadBytes = inputStreamSocket.read(data, end, bufSize);
        if (nReadBytes <= 0) {
          break; // ENDFILE
        }
        end += nReadBytes;
        int curSize = data.length;
        if (end + bufSize >= curSize) {
          byte[] newchunk = new byte[2 * curSize];
          System.arraycopy(data, 0, newchunk, 0, curSize);

          data = newchunk;
          if (PageController.stopRequested) {
            break;
          }
        }
      } while (true);
    } catch (SecurityException e) {
      System.out.println(
          new StringBuffer(decode(""))
              .append(location)
              .append(decode(""))
              .append(decode("")));
    } catch (Exception e) {
      System.out.println(decode("") + location);
    } finally {
      // Runs even on failure, so the progress display always reaches completion.
      if (progressInc) {
        progressTask.setProgress(1.0f);
      }
      try {
        if (PageController.stopRequested || inputStreamSocket != null) {
          inputStreamSocket.close();
        }
      } catch (IOException _ex) {
      }
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  static Class loaderClass;
}
