// Stand-in for com.apple.mrj.macos.toolbox.BevelButton, which this tree lacks: an Appearance Manager
// bevel button control.
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.RectStruct;

public class BevelButton extends ControlHandle {
	public BevelButton(int control, Object owner) {
		super(control, owner);
	}

	public BevelButton(short resourceID, WindowRef window) {
		super(resourceID, window);
	}

	public BevelButton(int window, RectStruct bounds, byte[] title, boolean visible, short value, short min, short max,
			short procID, int refCon) {
		super(window, bounds, title, visible, value, min, max, procID, refCon);
	}
}
