/*
 * Reads a resource as text and hands it out one key/value line at a time. load must run first: it
 * fetches the bytes through ResourceLoader and wraps them in a reader. next then skips blank lines
 * and splits each line at a separator string, and getKey and getValue return that pair. pushBack
 * makes the following next call return true without reading, so the same pair is seen again.
 */
package telmenix;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

class LineReader {
  private BufferedReader reader;
  private String source;
  private byte[] data;
  private String key;
  private String value;
  /**
   * Set by pushBack and cleared by the next call to next, which then keeps key and value as they
   * were.
   */
  private boolean pending;

  LineReader(String source) {
    this.source = source;
    key = null;
    value  = null;
  }

  public boolean load() {
    ResourceLoader loader = new ResourceLoader(source,null);
    data = loader.getData(true);
    if(data != null) {
      ByteArrayInputStream stream = new ByteArrayInputStream(data);
      reader = new BufferedReader(new InputStreamReader(stream));
      return true;
    } else {
      return false;
    }
  }

  public final String getKey() {
    return key;
  }

  public final String getValue() {
    return value;
  }
  
  public void pushBack() {
    pending = true;
  }

  public boolean next() {
    if(pending) {
        pending = false;
        return true;
    }
    String name = null;
    String value = null;
    try {
      String line;
      do {
        line = reader.readLine();
        if(line == null)
          return false;
      } while(line.trim().length() == 0);
      int i = line.indexOf(xorWith(""));
      if(i != -1) {
        name = line.substring(0, i);
        // The value starts two characters after the separator's index and drops the line's last
        // character; with the separator at index 3 of a 10-character line, the value is characters
        // 5 through 8. A line without the separator still returns true, with key and value both
        // null.
        value = line.substring(i + 2, line.length() - 1);
      }
    } catch(Exception _ex) {
    }
    key = name;
    this.value = value;
    return true;
  }

  private static String xorWith(String text) {  //encrypt/decrypt key found here
    char[] buf = text.toCharArray(); //convert given text to charArray
    int limit = buf.length;
    int r = 0;
    do {
      int key;
      switch (r % 5) {
        case 0:
          key = 67;
          break;
        case 1:
          key = 8;
          break;
        case 2:
          key = 104;
          break;
        case 3:
          key = 108;
          break;
        default:
          key = 104;
          break;
      }
      buf[r] = (char) (buf[r] ^ key); //apply xor to the buf array
      r++;
    } while (r < limit);
    return new String(buf);
  }
}
