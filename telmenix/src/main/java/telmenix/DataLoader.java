package telmenix;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/*
    Description:    DataLoader is the "data getter" for arbitrary data
                resources.  If the resource is remote, a URL
                connection is made and a bytearray storing the data
                is returned; local files are read as class resources
                with no progress tracker being created.
*/

// Class definition
public class DataLoader implements Runnable {
    // Private class globals
    private String location;
    private byte[] data;
    private Thread worker;
    private ZoomRenderer listener;
    private long lastActivity;
    private boolean loading;
    ProgressTracker progress = null;
    Thread progressThread = null;

    // Constructor
    public DataLoader(String _path, ZoomRenderer _obj) {
        location = _path;
        listener = _obj;
        data = null;
        worker = null;
        loading = true;
        lastActivity = System.currentTimeMillis();
    }

    // Main loading utility
    // Starts the loading thread and waits until the data are loaded
    // or loading has been idle for more than 8 seconds; returns null
    // on timeout.
    public byte[] getData(boolean canBlock) {
        if (PageTree.unsetFlag)
            worker.start();
        else if (worker == null) {
            worker = new Thread(this);
            worker.start();
        }
        boolean isTimedOut = false;
        while (loading) {
            AppletHelper.pause(200);
            if ((int) (System.currentTimeMillis() - lastActivity) > 8000) {
                isTimedOut = true;
                break;
            }
        }
        if (!PageTree.unsetFlag) {
            if (listener != null)
                listener.setLocked(false);
        } else if (!isTimedOut)
            listener.setLocked(false);

        if (isTimedOut) {
            System.out.println(decrypt("") + location);
            if (PageTree.unsetFlag)
                progressThread.stop();
            else {
                if (progressThread != null)
                    progressThread.stop();
                worker.stop();
            }
            return null;
        } else
            return data;
    }

    // Parent run() method (just redirects to logical handler)
    public void run() {
        load();
        loading = false;
    }

    // Main logical handler (directs to internet or local file
    // loaders, as appropriate)
    public void load() {
        if (!PageTree.unsetFlag) {
            if (!location.startsWith(decrypt(""), 0)) {
                readUrl();
                if (!PageTree.unsetFlag) return;
            }
            location = location.substring(6);
        }
        readResource();
    }

    // This is the actual local-file-reading routine
    private void readResource() {
        data = null;
        InputStream bC = null;
        try {
            if (loaderClass == null)
                loaderClass = loadClass(decrypt(""));
            bC = loaderClass.getResourceAsStream(location);
            if (bC == null) {
                System.err.println(new StringBuffer(decrypt("")).append(location).append(decrypt("")));
                data = new byte[1];
                return;
            }
            int size = bC.available();
            data = new byte[size + 1];
            int numWritten = 0;
            while (true) {
                lastActivity = System.currentTimeMillis();
                int bRead = bC.read(data, numWritten, size - numWritten);
                if (bRead <= 0)
                    break;
                numWritten += bRead;
            }
        } catch (Exception e) {
        }
    }

    // URL reader, used when the location does not carry the
    // local resource prefix.
    private void readUrl() {
        int chunkSize = 4096;
        boolean flag = PageTree.unsetFlag;
        boolean allowCancel = listener != null;
        if (!flag) {
            if (allowCancel) {
                progress = new ProgressTracker(listener);
                progressThread = new Thread(progress);
                progressThread.start();
            }
            data = null;
        }
        InputStream iS = null;
        try {
            lastActivity = System.currentTimeMillis();
            URL uRL = new URL(location.toString());
            URLConnection urlConnection = uRL.openConnection();
            urlConnection.connect();
            iS = urlConnection.getInputStream();

            /* dont read more than chunkSize bytes at a time */
            lastActivity = System.currentTimeMillis();
            data = new byte[chunkSize];
            int theDataSize = 0;
            int bRead;
            while (true) {
                lastActivity = System.currentTimeMillis();
                bRead = iS.read(data, theDataSize, chunkSize);
                if (bRead <= 0)
                    break;
                theDataSize += bRead;
                int theRealSize = data.length;
                if (theDataSize + chunkSize >= theRealSize) {
                    byte[] tempData = new byte[2 * theRealSize];
                    System.arraycopy(data, 0, tempData, 0, theRealSize);
                    data = tempData;
                    if (flag)
                        break;
                }
            }
        } catch (SecurityException ex) {
            System.out.println(decrypt("") + location + decrypt("") + decrypt(""));
        } catch (Exception e) {
            System.out.println(decrypt("") + location);
            if (allowCancel)
                progress.setProgress(1.0f);
        } finally {
            if (allowCancel)
                progress.setProgress(1.0f);
            try {
                if (iS != null || flag)
                    iS.close();
            } catch (IOException e3) {
            }
        }
    }

    /*
     * start of private class (or object) globals
     */
    private static Class loaderClass;


    /*
     * start of private static ("generally useful") methods
     */
    /* loads a class, turning ClassNotFoundException into NoClassDefFoundError */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    private static String decrypt(String encArg) {
        char[] cArr = encArg.toCharArray();
        char cVar;
        int i;
        int count;
        for (i = 0, count = cArr.length; i < count; i++) {
            switch (i % 5) {
                case 0:
                    cVar = '/';
                    break;
                case 1:
                    cVar = 'l';
                    break;
                case 2:
                    cVar = '8';
                    break;
                case 3:
                    cVar = 'r';
                    break;
                default:
                    cVar = '~';
                    break;
            }
            cArr[i] ^= cVar;
        }
        return new String(cArr);
    }
}
