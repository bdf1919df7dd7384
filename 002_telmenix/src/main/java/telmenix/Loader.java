/*
 * Fetches one image resource's bytes on a background thread and stores them back into that
 * resource. start launches at most one thread, since a second call finds thread already set. run
 * fetches by the resource's name, passes the pixel buffer to ResourceLoader, and gives getData a
 * flag that is true when the name ends with a given suffix.
 */
package telmenix;

public class Loader implements Runnable {
  private ImageResource source;
  private PixelBuffer renderer;
  private Thread thread = null;
  /**
   * True from construction until run has stored the data, then false; isReady reports it.
   */
  private boolean ready;
  private String name;
  private byte[] data;

  public Loader(ImageResource r, PixelBuffer t) {
    source = r;
    renderer = t;
    ready = true;
  }

  public final boolean isReady() {
    return ready;
  }

  public void start() {
    if(thread == null) {
      thread = new Thread(this);
      thread.start();
    }
  }

  public synchronized void run() {
    ResourceLoader d = new ResourceLoader(source.getName(),
        renderer);
    boolean flag = source.getName().endsWith(xorWith(""));
    data = d.getData(flag);
    source.setData(data);
    ready = false;
  }

  private static String xorWith(String text) {  //encrypt/decrypt key found here
    char[] buf = text.toCharArray(); //convert given text to charArray
    int limit = buf.length;
    int r = 0;
    do {
      int key;
      switch (r % 5) {
        case 0:
          key = 42;
          break;
        case 1:
          key = 124;
          break;
        case 2:
          key = 16;
          break;
        case 3:
          key = 87;
          break;
        default:
          key = 47;
          break;
      }
      buf[r] = (char) (buf[r] ^ key); //apply xor to the buf array
      r++;
    } while (r < limit);
    return new String(buf);
  }
}
