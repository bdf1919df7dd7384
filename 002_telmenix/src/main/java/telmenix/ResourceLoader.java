/*
 * Fetches a resource's bytes, either over a URL connection or from the class path, on a background
 * thread while the caller waits. getData starts a thread whose run() calls load() and then clears
 * loading, and getData polls that flag every 200 ms. Both read loops refresh lastActivity before
 * each read, and getData gives up once more than 8000 ms pass since that time. When a PixelBuffer
 * callback is given, loadFromUrl runs an Animator on its own thread and sets its progress to 1.0
 * when the transfer ends.
 */
package telmenix;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ResourceLoader implements Runnable {
	private String url;

	private PixelBuffer callback;

	private Thread loaderThread;

	/**
	 * True from construction until run() has finished load(); getData waits on it.
	 */
	private boolean loading;

	private byte[] data;

	/**
	 * Milliseconds timestamp refreshed before each read; the timeout in getData is measured from
	 * it.
	 */
	private long lastActivity;

	Animator progress = null;

	Thread progressThread = null;

	/**
	 * Class whose getResourceAsStream serves class-path lookups; it is loaded on first use and
	 * cached.
	 */
	static Class resourceClass;

	public ResourceLoader(String s, PixelBuffer pixelbuffer) {
		url = s;
		callback = pixelbuffer;
		data = null;
		loaderThread = null;
		loading = true;
	}

	/**
	 * Starts the loader thread if none exists, then waits for it to finish. Returns data, or null
	 * after a stall. For example, with the last read at 1000 ms, a poll at 9200 ms sees 8200 >
	 * 8000 and times out, stopping the progress thread and the loader thread.
	 */
	public byte[] getData(boolean flag) {
		boolean abort = PageLoader.abortFlag;
		Thread thread = loaderThread;
		if (!abort) {
			if (thread == null) {
				loaderThread = new Thread(this);
				thread = loaderThread;
				thread.start();
			}
		} else {
			thread.start();
		}
		boolean timedOut = false;
		// wait for the loader, giving up after 8 seconds without progress
		while (loading) {
			AppletUtils.sleepMillis(200);
			if ((int) (System.currentTimeMillis() - lastActivity) > 8000) {
				timedOut = true;
				break;
			}
		}
		// The callback's loading state is cleared whether the load finished or timed out.
		if (callback != null)
			callback.setLoading(false);
		if (!timedOut)
			return data;
		System.out.println(decodeText("").concat(String
				.valueOf(String.valueOf(url))));
		if (progressThread != null)
			progressThread.stop();
		loaderThread.stop();
		return null;
	}

	public void run() {
		load();
		loading = false;
	}

	public void load() {
		boolean abort = PageLoader.abortFlag;
		if (!abort) {
			// A location without the prefix is fetched by loadFromUrl. When the abort flag is
			// false the method returns after that; otherwise the first six characters are removed
			// and the rest is read from the class path.
			if (!url.startsWith(decodeText(""), 0)) {
				loadFromUrl();
				if (!abort)
					return;
			}
			url = url.substring(6);
		}
		loadResource();
	}

	private void loadResource() {
		data = null;
		try {
			Class class2;
			if (resourceClass == null)
				class2 = resourceClass = loadClass(decodeText(""));
			else
				class2 = resourceClass;
			InputStream inputstream = class2.getResourceAsStream(url);
			if (inputstream == null) {
				System.err
						.println(new StringBuffer(decodeText(""))
								.append(url).append(decodeText(""))
								.toString());
				// A missing resource gives a one-byte array rather than null.
				data = new byte[1];
				return;
			}
			// available() sizes the buffer. Once j reaches i, the next read asks for zero bytes
			// and returns 0, which ends the loop. Exceptions are swallowed, leaving whatever was
			// read.
			int i = inputstream.available();
			data = new byte[i + 1];
			int j = 0;
			do {
				lastActivity = System.currentTimeMillis();
				int k = inputstream.read(data, j, i - j);
				if (k <= 0)
					break;
				j += k;
			} while (true);
		} catch (Exception e) {
		}
	}

	private void loadFromUrl() {
		boolean abort = PageLoader.abortFlag;
		InputStream inputstream = null;
		// i is 1 only when a callback exists; it controls the progress animator.
		int i = callback == null ? 0 : 1;
		if (!abort) {
			if (i == 1) {
				progress = new Animator(callback);
				progressThread = new Thread(progress);
				progressThread.start();
			}
			data = null;
		}
		try {
			lastActivity = System.currentTimeMillis();
			URL url2 = new URL(url.toString());
			URLConnection urlconnection = url2.openConnection();
			urlconnection.connect();
			inputstream = urlconnection.getInputStream();
			lastActivity = System.currentTimeMillis();
			int chunkSize = 4096;
			data = new byte[chunkSize];
			int j = 0;
			do {
				lastActivity = System.currentTimeMillis();
				int k = inputstream.read(data, j, chunkSize);
				if (k <= 0)
					break;
				j += k;
				// grow the buffer so the next chunk always fits
				if (j + chunkSize >= data.length) {
					byte[] grown = new byte[2 * data.length];
					System
							.arraycopy(data, 0, grown, 0, data.length);
					data = grown;
					if (abort)
						break;
				}
			} while (true);
		} catch (SecurityException e) {
			System.out
					.println(new StringBuffer(decodeText(""))
							.append(url).append(decodeText(""))
							.append(decodeText("")).toString());
		} catch (Exception e) {
			System.out.println(decodeText("").concat(
					String.valueOf(String.valueOf(url))));
			if (i == 1)
				progress.setProgress(1.0F);
		} finally {
			// Progress reaches 1.0 on every outcome.
			if (i == 1)
				progress.setProgress(1.0F);
			try {
				if (inputstream != null)
					inputstream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * A ClassNotFoundException is rethrown as a NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception
					.getMessage());
		}
	}

	/**
	 * XORs each character with one of five keys, chosen by its index mod 5; decoding twice returns
	 * the input.
	 */
	private static String decodeText(String s) {
		char ac[] = s.toCharArray();
		for (int i = 0; i < ac.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 118;
				break;
			case 1:
				key = 43;
				break;
			case 2:
				key = 96;
				break;
			case 3:
				key = 53;
				break;
			default:
				key = 37;
				break;
			}
			ac[i] = (char) (ac[i] ^ key);
		}

		return new String(ac);
	}
}
