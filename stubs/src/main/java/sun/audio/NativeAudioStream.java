// Stand-in for sun.audio.NativeAudioStream of JDK 1.1-1.8 (the sun.audio package is gone since JDK 9):
// reads the header of a Sun .au audio stream and leaves the stream at its sample data.
package sun.audio;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeAudioStream extends FilterInputStream {
	private static final int AU_MAGIC = 0x2e736e64; // ".snd"

	private final int length;

	public NativeAudioStream(InputStream in) throws IOException {
		super(in);
		DataInputStream header = new DataInputStream(in);
		if (header.readInt() != AU_MAGIC) {
			throw new IOException("not an .au audio stream");
		}
		int headerSize = header.readInt();
		length = header.readInt();
		header.skipBytes(headerSize - 12);
	}

	/** The number of bytes of sample data, or -1 when the header does not say. */
	public int getLength() {
		return length;
	}
}
