/*
 * Supplies a list search callback that reports a hit when the first typedRefLength bytes of the
 * searchReference block equal the typed text, or when compareText of the searchReference block
 * against it gives 1. ListBox.keySearchInList wraps it in a ListSearchClosureUPP and passes it to
 * search.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ListSearchInterface;

public class ListBox$MatchNextAlphabetically implements ListSearchInterface {
	private final ListBox listBox;

	public short ListSearch(int searchReference, int typedRef, short searchRefLength, short typedRefLength) {
		boolean retVal = true;
		DataPointer searchRefPtr = new DataPointer(searchReference,searchRefLength);
		DataPointer typedRefPtr = new DataPointer(typedRef, typedRefLength);
		if (searchRefLength > 0) {
				if (TextUtilities.identicalText(searchRefPtr, typedRefPtr, typedRefLength, typedRefLength) == 0) {
					retVal = false;
				} else {
					if (TextUtilities.compareText(searchRefPtr, typedRefPtr, searchRefLength, typedRefLength) == 1) {
						retVal = false;
					}
				}
		}
		
		// Returns 0 for a hit and 1 otherwise. An empty searchReference block, with length 0,
		// always yields 1.
		return retVal ? (short)1 : (short)0;
	}

	public ListBox$MatchNextAlphabetically(ListBox listBox) {
		this.listBox = listBox;
	}
}
