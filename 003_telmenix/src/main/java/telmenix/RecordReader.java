/*
 * Reads key/value records from a fetched resource. loadData must succeed first: it fetches the
 * bytes through ResourceLoader and wraps them in a line reader. Each readNext then parses one
 * non-blank line, and getKey and getValue return that line's parts. unread makes the next readNext
 * return true without reading, so the caller sees the same pair again.
 */
package telmenix;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

class RecordReader
{
  private BufferedReader reader;
  private String source;
  private byte[] buffer;
  private String key;
  private String data;
  /**
   * Set by unread and cleared by the next readNext, which then returns true without reading.
   */
  private boolean unreadFlag;

  RecordReader(String source)
  {

    this.source = source;
    key = null;
    data = null;
  }

  public boolean loadData()
  {
    ResourceLoader loader;

    loader = new ResourceLoader(source, null);
    // Returns false and creates no reader when the fetch yields null.
    buffer = loader.await(true);
    if (buffer != null)
    {
      reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(buffer)));
      return true;
    }
    return false;
  }

  public final String getKey()
  {
    return key;
  }

  public final String getValue()
  {
    return data;
  }

  public void unread()
  {
    unreadFlag = true;
  }

  /**
   * Returns false only at end of input. A line without the separator, or any exception (including
   * readNext before a successful loadData), still returns true, with both key and value null.
   */
  public boolean readNext()
  {
    if (unreadFlag == true)
    {
      unreadFlag = false;
      return true;
    }
    String keyStr, dataStr;
    keyStr = dataStr = null;
    try
    {
      String line;
      boolean retry;

      line = null;
      retry = true;
      do
      {
        int spaceLoc;

        line = reader.readLine();
        if (line == null)
        {
          return false;
        }
        else if (line.trim().length() == 0)
        {
          // In this do-while, continue jumps to the condition with retry still true, so blank
          // lines are skipped.
          continue;
        }
        spaceLoc = line.indexOf(unscrambleText(""));
        if (spaceLoc != -1)
        {
          keyStr = line.substring(0, spaceLoc);
          // The value starts two characters past the separator position and drops the line's final
          // character, so at least that many characters must follow the separator.
          dataStr = line.substring(spaceLoc + 2, line.length() - 1);
        }
        retry = false;
      } while (retry == true);
    } catch (Exception e)
    {
      // keep whatever was parsed before the failure
    }
    key = keyStr;
    this.data = dataStr;
    return true;
  }

  /** Decodes an XOR-encoded string. */
  private static String unscrambleText(String text)
  {
    char[] buf = text.toCharArray();
    int len = buf.length;
    int position = 0;

    do
    {
      int mask;
      switch (position % 5)
      {
        case 0:
          mask = 0x06;
          break;

        case 1:
          mask = 0x2f;
          break;

        case 2:
          mask = 0x1c;
          break;

        case 3:
          mask = 0x16;
          break;

        default:
          mask = 0x15;
          break;
      }

      buf[position] = (char) (buf[position] ^ mask);
      position++;

    } while (position < len);

    return new String(buf);
  }
}
