/*
 * Holds two byte arrays, keeping the references exactly as passed in.
 */
package com.apple.mrj.JManager;

// file HashValues.java

class HashValues  {
	byte[] primary;
	byte[] secondary;
	
	HashValues (byte[] primaryIn, byte[] secondaryIn) {
		primary = primaryIn;
		secondary = secondaryIn;
	}
}
