// Stand-in for com.apple.mrj.macos.toolbox.ScrapPtr, which this tree lacks: the desk scrap's
// ScrapStuff record, at the address that InfoScrap returns.
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.ScrapFunctions;
import com.apple.mrj.macos.generated.ScrapStuffStruct;

class ScrapPtr extends PointerStruct {
	ScrapPtr() {
		super(ScrapFunctions.InfoScrap());
	}

	public int getSize() {
		return ScrapStuffStruct.a;
	}
}
