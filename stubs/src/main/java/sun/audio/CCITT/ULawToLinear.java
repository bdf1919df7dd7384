// Stand-in for sun.audio.CCITT.ULawToLinear of JDK 1.1-1.8 (gone since JDK 9): the CCITT G.711
// mu-law to 16-bit linear sample conversion.
package sun.audio.CCITT;

public final class ULawToLinear {
	private ULawToLinear() {
	}

	public static int convert(byte ulaw) {
		int u = ~ulaw & 0xff;
		int exponent = (u >> 4) & 0x07;
		int sample = ((((u & 0x0f) << 3) + 0x84) << exponent) - 0x84;
		return (u & 0x80) != 0 ? -sample : sample;
	}
}
