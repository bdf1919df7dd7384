/*
 * Rect whose backing struct is a ListBoundsStruct, created in initialize and returned by
 * getListBounds.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ListBoundsStruct;

public class ListBounds extends Rect {


	ListBoundsStruct getListBounds() {
		return (ListBoundsStruct) rectStruct;
	}
	
	void initialize() {
		rectStruct = new ListBoundsStruct();
	}

}
