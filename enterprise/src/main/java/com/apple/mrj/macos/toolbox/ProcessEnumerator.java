/*
 * Enumerates running processes by stepping one ProcessSerialNumber through GetNextProcess,
 * starting from serial number 0. The constructor prefetches the first entry, so hasMoreElements
 * only checks for a nonzero number and nextElement returns a copy before advancing.
 */
package com.apple.mrj.macos.toolbox;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/*
 *  <description>
 *    convenience class for enumerating the running process serial numbers
 *  </description>
 * */

class ProcessEnumerator implements Enumeration 
{
	ProcessSerialNumber serialNumber = new ProcessSerialNumber(0);

	public ProcessEnumerator() {
		getNext();
	}
	public boolean hasMoreElements() {
		return serialNumber.getPSN() != 0;
	}
	public Object nextElement() {
		if (hasMoreElements()) {
			// A copy is returned because getNext changes serialNumber in place.
			ProcessSerialNumber current = new ProcessSerialNumber(serialNumber.getPSN());
			getNext();
			return current;
		}
		else
			throw new NoSuchElementException(decodeString(""));
	}
	private void getNext() {
		try{
	    	serialNumber.getNextProcess();
	    } catch(MacOSError e) {
	    	// Any error, including reaching the end of the list, sets the number to 0 and ends the
	    	// enumeration.
	    	serialNumber.setPSN(0);
	    }
	}
	private static String decodeString(String encoded)
	{
		char[] decoded = encoded.toCharArray();
		char xor = ' ';
		for (int i = 0, l = decoded.length; i < l; i++) {
			switch(i%5) {
				case 0:
					xor = 'Q';
					break;
				case 1:
					xor = '~';
					break;
				case 2:
					xor = 'w';
					break;
				case 3:
					xor = (char) 29;
					break;
				case 4:
					xor = '@';
					break;
			}
			decoded[i] ^= xor;
		}

		return new String(decoded);
	}
    
    }
