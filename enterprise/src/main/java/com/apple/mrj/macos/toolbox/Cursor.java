/*
 * Holds one CursorStruct, either newly created, supplied by the caller, or built from another
 * struct and offset.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.CursorStruct;

/** Wraps a cursor record.
 */
public class Cursor {

	CursorStruct cursorRecord;

	public Cursor() {
		cursorRecord = new CursorStruct();
	}

	public Cursor(CursorStruct ptr) {
		cursorRecord = ptr;
	}

	/**
	 * Protected, so only subclasses and same-package code can use this constructor.
	 */
	protected Cursor(Struct struct, int offset) {
		cursorRecord = new CursorStruct(struct, offset);
	}
}
