package com.apple.mrj.JManager;

import java.security.Identity;

/**
 * Holds raw class file data together with the class name
 * and signer info.
 */
class JMAppletClassEntry {
	/**
	 * The raw content of the class file.
	 */
	byte[] data;
	/**
	 * The offset point at which the data for this
	 * class file begins.
	 */
	int offset;
	/**
	 * The length of the data for this class file.
	 */
	int length;
	/**
	 * The name of the class.
	 */
	String name;
	/**
	 * The signers of the class, if known.
	 */
	Identity[] signers;

	JMAppletClassEntry(byte[] data, int offset, int length, String name,
	  Identity[] signers) {
		this.data = data;
		this.offset = offset;
		this.length = length;
		this.name = name;
		this.signers = signers;
	}

	/**
	 * Hash with the name.
	 */
	public int hashCode() {
		return (name.hashCode());
	}

	/**
	 * String representation of internal value
	 */
	public String toString() {
		return  (xorKeyed("") + name);
	}

	/*
	 * Decodes a string literal by XOR-ing each character
	 * with a repeating five-value key.
	 */
	private static String xorKeyed(String s) {

		char ca[];
		int len;

		ca = s.toCharArray();
		len = ca.length;

		for (int i = 0; i < len; i++) {
			char c = ca[i];
			switch (i % 5) {
				case 0:
					c = (char)((int)c ^ 106);
					break;
				case 1:
					c = (char)((int)c ^ 110);
					break;
				case 2:
					c = (char)((int)c ^ 121);
					break;
				case 3:
					c = (char)((int)c ^ 43);
					break;
				default:
					c = (char)((int)c ^ 59);
			}
			ca[i] = c;
		}
		return new String(ca);
	} // xorKeyed()

}
