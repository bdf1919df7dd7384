/*
 * Fills a Bitmap's cache with the raw bytes of the file it names, read on a background thread from
 * a classpath resource or a URL. start spawns that thread once; run reads the name, picks the
 * source by a decoded prefix, hands the bytes to setCache, then clears the flag that callers poll
 * through isLoading. With a ZoomRenderer, HTTP reads drive a ProgressionBar thread, and the
 * renderer's size serves as a guess for an unknown length.
 */
package enterprise.telmenix;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Loads the data of an image file from a resource or over HTTP.
 */

public class ImageLoader2 implements Runnable {
    private Bitmap bitmap;
    private ZoomRenderer listener;
    private Thread thread = null;
    /**
     * True from construction until run has stored the data, even when loading failed.
     */
    private boolean loading;
    private String fileName;
    private byte[] data;

    public ImageLoader2(Bitmap bitmap, ZoomRenderer zoomrenderer) {
        this.bitmap = bitmap;
        listener = zoomrenderer;
        loading = true;
    }

    public final boolean isLoading() {
        return loading;
    }

    public void start() {
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public synchronized void run() {
        fileName = bitmap.getFilename();
        loadFile();
        bitmap.setCache(data);
        loading = false;
    }

    public void loadFile() {
        // A matching name has its first six characters dropped before it is resolved as a
        // resource.
        if (fileName.startsWith(decodeString(""), 0)) {
            fileName = fileName.substring(6);
            loadResourceFile();
        } else {
            loadHttpFile();
        }
    }
    static Class resourceClass;

    public void loadResourceFile() {
        data = null;
        try {
            InputStream inputstream = (resourceClass == null
                    ? (resourceClass = classForName(decodeString(""))) : resourceClass)
                    .getResourceAsStream(fileName);
            if (inputstream == null) {
                System.err.println((decodeString("")));
                return;
            }
            // available() is taken as the whole size; the loop ends when read returns 0 or less,
            // which also happens once j reaches i because a zero-length read returns 0.
            int i = inputstream.available();
            data = new byte[i + 1];
            int j = 0;
            do {
                int k = inputstream.read(data, j, i - j);
                if (k <= 0) {
                    break;
                }
                j += k;
            } while (true);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    public void loadHttpFile() {
        InputStream inputstream = null;
        boolean flag = listener != null;
        ProgressionBar progressionbar = null;
        Thread thread = null;
        if (flag) {
            progressionbar = new ProgressionBar(listener);
            thread = new Thread(progressionbar);
            thread.start();
        }
        data = null;
        try {
            URLConnection urlconnection = (new URL(fileName)).openConnection();
            urlconnection.connect();
            int i = urlconnection.getContentLength();
            // -1 means the length is unknown; with a renderer the guess is 3 bytes per pixel, e.g.
            // 3*100*50 = 15000.
            if (i == -1) {
                i = flag ? 3 * listener.getWidth() * listener.getHeight() : Integer.MAX_VALUE - 1;
            }
            inputstream = urlconnection.getInputStream();
            data = new byte[Math.min(i, 4096) + 1];
            int j;
            if (flag) {
                // With a renderer each read is capped at 4096 bytes, so the progress fraction
                // updates between chunks.
                j = 4096;
            } else {
                j = i;
            }
            int k = 0;
            do {
                if (k + 1 >= data.length) {
                    // The long arithmetic keeps i+1 and the doubled length from overflowing when i
                    // is near Integer.MAX_VALUE.
                    int newLength = (int) Math.min((long) i + 1, 2L * data.length);
                    if (newLength > data.length) {
                        data = Arrays.copyOf(data, newLength);
                    }
                }
                // Each read fits both the remaining expected bytes and the buffer minus its spare
                // byte; e.g. i=6000: data starts at 4097, the first read takes 4096, the buffer
                // grows to 6001, the next read takes 1904, and a final zero-length read ends the
                // loop.
                int l = Math.min(j, Math.min(i - k, data.length - 1 - k));
                int i1 = inputstream.read(data, k, l);
                if (i1 <= 0) {
                    break;
                }
                k += i1;
                if (progressionbar != null) {
                    float f = (float) k / (float) i;
                    progressionbar.setProgress(f);
                }
            } while (true);
            return;
        } catch (Exception exception) {
            // Data may be null or partly filled here; the renderer stops showing loading and the
            // progress thread is interrupted.
            System.out.println((decodeString("") + String.valueOf(fileName)));
            if (flag) {
                listener.setLoading(false);
                thread.interrupt();
            }
            return;
        } finally {
            // Runs on success and failure alike, so the bar always ends at full.
            if (progressionbar != null) {
                progressionbar.setProgress(1.0F);
            }
            try {
                if (inputstream != null) {
                    inputstream.close();
                }
            } catch (IOException ioexception1) {
            }
        }
    }

    /**
     * Turns the checked lookup failure into an unchecked error, which the IOException handler in
     * loadResourceFile does not catch.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decodeString(String string) {
        char chars[] = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = (char) 0x10;
                break;
            case 1:
                key = (char) 0x20;
                break;
            case 2:
                key = (char) 0x38;
                break;
            case 3:
                key = (char) 0x14;
                break;
            case 4:
            default:
                key = (char) 0x43;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
