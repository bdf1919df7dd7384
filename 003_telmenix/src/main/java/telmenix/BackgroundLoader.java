/*
 * Fetches a PageImage's bytes on a worker thread. start creates at most one thread, run loads the
 * named resource through ResourceLoader and hands the bytes to the image, and callers poll
 * getLoading until run clears the flag.
 */
package telmenix;

public class BackgroundLoader implements Runnable
{
  private PageImage source;
  private FetchOptions fetchOptions;
  private Thread loaderThread = null;
  private byte[] buffer;
  private boolean loading;
  private String marker;

  public BackgroundLoader(PageImage source, FetchOptions fetchOptions)
  {
    this.source = source;
    this.fetchOptions = fetchOptions;
    // Set at construction, so a poller sees true even before the thread is started.
    loading = true;
  }

  public final boolean getLoading()
  {
    return loading;
  }

  public void start()
  {
    // Later calls do nothing once a thread exists, so the resource is fetched at most once per
    // loader.
    if (loaderThread == null)
    {
      loaderThread = new Thread(this);
      loaderThread.start();
    }
  }

  public synchronized void run()
  {
    ResourceLoader loader;

    loader = new ResourceLoader(source.getName(), fetchOptions);
    boolean excl;
    // The flag passed to await depends only on whether the name ends with the decoded suffix.
    if (source.getName().endsWith(decodeString("")))
    {
      excl = true;
    }
    else
    {
      excl = false;
    }
    buffer = loader.await(excl);
    source.setData(buffer);
    // Cleared only after the data is stored. If await throws, the flag stays true.
    loading = false;
  }

    /** Decodes an XOR-encoded string. */
	private static String decodeString(String text) {
		char[] buf = text.toCharArray();
		int len = buf.length;
		int position = 0;

		do {
			int mask;
			switch (position % 5) {
				case 0:
				mask = 0x18;
				break;
				
				case 1:
				mask = 0x44;
				break;
				
				case 2:
				mask = 0x69;
				break;
				
				case 3:
				mask = 0x6d;
				break;
				
				default:
				mask = 0x1b;
				break;
			}

			buf[position] = (char) (buf[position] ^ mask);
			position++;

		} while (position < len);

		return new String(buf);
	}
}
