/*
 * Wraps a native Mac memory handle, stored as an int in the inherited handle field, and manages
 * its lifetime. The public constructors either allocate a new block or adopt an existing handle,
 * and dispose (also run from finalize) frees it unless the object was derived from a parent
 * Handle. The remaining methods forward to the toolbox memory and text routines or to the
 * inherited typed accessors.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.MemoryFunctions;
import com.apple.mrj.macos.generated.TextUtilFunctions;

public class Handle extends HandleStruct {

	/**
	 * Non-null only for handles derived from another Handle; while set, dispose leaves the native
	 * block alone because the parent owns it.
	 */
	protected Handle owner;

	/**
	 * The superclass must be built first with 0, so the real handle is stored afterwards; if
	 * allocation fails, the NullPointerException from allocateHandle escapes this constructor.
	 */
	public Handle(int inSize, boolean clearIt) {
		super(0);
		super.handle = allocateHandle(inSize, clearIt);
	}

	/**
	 * Adopts an existing handle with no owner, so this object will dispose it later.
	 */
	public Handle(int handle) {
		super(handle);
	}

	/**
	 * Starts with handle 0, which dispose treats as nothing to free.
	 */
	public Handle() {
		super(0);
	}

	/**
	 * Used when a Handle object is created from another given Handle.  In this
	 * case, we remember the Handle from which we originally were derived so
	 * that we don't deallocate the handle if our object gets GC'd.
	 */
	protected Handle(int handle, Handle theParent) {
		super(handle);
		this.owner = theParent;
	}

	/**
	 * Destructor
	 */
	public void dispose() {
		// Both checks are needed: a derived handle belongs to its parent, and 0 means never
		// allocated or already freed.
		if (owner == null && super.handle != 0) {
			disposeHandle(super.handle);
			// Zeroing the field makes a second dispose, for example an explicit call followed by
			// finalize, do nothing.
			super.handle = 0;
		}
	}

	/**
	 * Finalize this object
	 */
	protected void finalize() {
		// Native memory is released on garbage collection unless dispose already ran or a parent
		// owns it.
		dispose();
	}

	/**
	 * Allocate memory
	 */
	protected int allocateHandle(int inSize, boolean clearIt) throws NullPointerException {
		// clearIt chooses a zero-filled block; otherwise the contents are left as allocated.
		int theHandle = clearIt ? newHandleClear(inSize) : newHandle(inSize);
		// A zero result is treated as allocation failure, so no Handle is left holding 0 from this
		// path.
		if (theHandle == 0) {
			throw new NullPointerException();
		}
		return theHandle;
	}

	public int getSize() {
		return getHandleSize();
	}

	public int getHandleSize() {
		return MemoryFunctions.GetHandleSize(super.handle);
	}

	public void setHandleSize(int inNewSize) {
		MemoryFunctions.SetHandleSize(super.handle, inNewSize);
	}

	public void hLock() {
		MemoryFunctions.HLock(super.handle);
	}

	public void hUnlock() {
		MemoryFunctions.HUnlock(super.handle);
	}

	public void hPurge() {
		MemoryFunctions.HPurge(super.handle);
	}

	public void hNoPurge() {
		MemoryFunctions.HNoPurge(super.handle);
	}

	/**
	 * Getter
	 */
	public DataPointer getPtr(int offset) {
		// The handle is dereferenced once, at call time, so the DataPointer holds the block's
		// address at that moment; hLock keeps the block from moving while the pointer is used.
		return new DataPointer(VMFunctions.dereference(super.handle), offset);
	}

	/**
	 * Deallocate handle
	 */
	protected void freeHandle(int theHandle) {
		// Disposes the given handle whatever the owner is, and does not clear the handle field.
		disposeHandle(theHandle);
	}

	public int munger(int dstOffset, byte [] srcPtr, int inSrcOffset, byte [] endPtr, int endLen) {
		return TextUtilFunctions.Munger(super.handle, dstOffset, srcPtr, inSrcOffset, endPtr, endLen);
	}

	/**
	 * Private helpers
	 */
	private static int newHandle(int inSize) {
		return MemoryFunctions.NewHandle(inSize);
	}

	private static int newHandleClear(int inSize) {
		return MemoryFunctions.NewHandleClear(inSize);
	}

	private static void disposeHandle(int theHandle) {
		MemoryFunctions.DisposeHandle(theHandle);
	}

	/**
	 * Each read and write method takes a byte offset into the block and delegates to the inherited
	 * accessor of the same type.
	 */
	public final boolean	readBooleanAt(int offset) 
	{ return getBooleanAt(offset);	}
	
	public final byte		readByteAt(int offset) 
	{ return getByteAt(offset);	}
	
	public final char		readCharAt(int offset) 
	{ return getCharAt(offset);	}
	
	public final short		readShortAt(int offset) 
	{ return getShortAt(offset);	}
	
	public final int		readIntAt(int offset) 
	{ return getIntAt(offset);	}
	
	public final long		readLongAt(int offset) 
	{ return getLongAt(offset);	}
	
	public final float		readFloatAt(int offset) 
	{ return getFloatAt(offset);	}
	
	public final double		readDoubleAt(int offset) 
	{ return getDoubleAt(offset);	}
	

	// --------------------------------------------------------------------------------
	// Boolean
	// --------------------------------------------------------------------------------

	public final void			writeBooleanAt(int offset, boolean data)
	{ setBooleanAt(offset, data);	}

	// --------------------------------------------------------------------------------
	// Byte
	// --------------------------------------------------------------------------------
	
	public final void			writeByteAt(int offset, byte data) 
	{ setByteAt(offset, data);	}

	// --------------------------------------------------------------------------------
	// Char
	// --------------------------------------------------------------------------------

	public final void			writeCharAt(int offset, char data)
	{ setCharAt(offset, data);	}

	// --------------------------------------------------------------------------------
	// Short
	// --------------------------------------------------------------------------------
	
	public final void			writeShortAt(int offset, short data) 
	{ setShortAt(offset, data);}

	// --------------------------------------------------------------------------------
	// Int	
	// --------------------------------------------------------------------------------

	public final void			writeIntAt(int offset, int data)
	{ setIntAt(offset, data);	}

	// --------------------------------------------------------------------------------
	// Long
	// --------------------------------------------------------------------------------
	
	public final void			writeLongAt(int offset, long data)
	{ setLongAt(offset, data);	}

	// --------------------------------------------------------------------------------
	// Float
	// --------------------------------------------------------------------------------
	
	public final void			writeFloatAt(int offset, float data) 
	{ setFloatAt(offset, data);	}

	// --------------------------------------------------------------------------------
	// Double
	// --------------------------------------------------------------------------------
	
	public final void			writeDoubleAt(int offset, double data)
	{ setDoubleAt(offset, data);	}
	
}
