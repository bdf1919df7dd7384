/*
 * Loads a ContentHolder's bytes on a separate thread. start creates the worker, and run fetches
 * data through a DataLoader for the holder's location, stores it with setData, then clears the
 * pending flag that callers poll through isPending.
 */
package telmenix;

public class BackgroundLoader implements Runnable {
    private ContentHolder source;
    private ZoomRenderer listener;
    private boolean pending;
    private Thread worker = null;
    private byte[] data;
    private String name;
    
    public BackgroundLoader(ContentHolder source, ZoomRenderer listener) {
        this.source = source;
        this.listener = listener;
        pending = true;
    }
    
    public final boolean isPending() {
        return pending;
    }
    
    public void start() {        
        // Later calls do nothing once a worker exists, so each instance loads at most once.
        if (this.worker == null) {
            this.worker = new Thread(this);
            this.worker.start();
        }
    }
    
    public synchronized void run() {
        DataLoader loader = new DataLoader(source.getLocation(), listener);
        String key = xorDecode("");
        // The loader flag depends on the suffix of the source location
        data = loader.getData(source.getLocation().endsWith(key));
        source.setData(data);
        pending = false;
    }

    // XOR string decoding
    private static String xorDecode(String s) {
        char[] buffer = s.toCharArray();
        // Each character is XORed with a key picked by its position modulo five.
        for (int n = 0; n < buffer.length; ++n)
            buffer[n] = (char) (buffer[n] ^ ((n % 5) == 0 ? 'D' : (n % 5) == 1 ? 'G' : (n % 5) == 2 ? '\u001D' : (n % 5) == 3 ? 'o' : '='));
        return new String(buffer);
    }
}
