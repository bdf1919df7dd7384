/*
 * Prefix-match search callback: a non-empty entry at least as long as the typed text gets
 * identicalText's result over the typed length, and shorter or empty entries get 1 without any
 * comparison. For example, entry "apple" and typed "app" compare three bytes.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ListSearchInterface;

public class ListBox$SearchPartialMatch implements ListSearchInterface {
	private final ListBox listBox;

	public short ListSearch(int searchReference, int typedRef, short searchRefLength, short typedRefLength) {
		DataPointer searchRefPtr = new DataPointer(searchReference,searchRefLength);
		DataPointer typedRefPtr = new DataPointer(typedRef, typedRefLength);

		if ((searchRefLength > 0) && (searchRefLength >= typedRefLength)) {
			return TextUtilities.identicalText(searchRefPtr, typedRefPtr, typedRefLength, typedRefLength);
		} else {
			return 1;
		}
	}

	public ListBox$SearchPartialMatch(ListBox listBox) {
		this.listBox = listBox;
	}
}
