package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.EventFunctions;

public class KeyMap {

	byte[] keyStates;

	public KeyMap() {
		keyStates = new byte[16];
		getKeys();	//load the current state
	}
	
	/* GetKeys fills the 16 byte map; each bit represents the state of a key.  
	 * If the key is down its corresponding bit is set.
	*/
	public void getKeys() {
		EventFunctions.GetKeys(keyStates);
	}

	/**
	* @param bit specifies which bit from the 16 byte map to read
	*/
	public boolean test(int bit) {
		int all = bit / 8;
		int bt = bit % 8;
		byte b = keyStates[all];
		return (b & (1<<bt)) > 0;
	}

}
