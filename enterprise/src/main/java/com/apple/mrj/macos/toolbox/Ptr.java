/*
 * Wraps a nonrelocatable Memory Manager block: createPtr allocates with NewPtr or NewPtrClear and
 * throws NullPointerException when the result is zero. dispose frees with DisposePtr and zeroes
 * pointer, so repeated calls do nothing; both freePointer overloads route the base class's release
 * hooks to dispose.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.MemoryFunctions;

public class Ptr extends PointerStruct
{

public Ptr(int size, boolean clear)
	{
  	super(createPtr(size, clear));
	}

public Ptr(byte[] contents)
	{
	// Allocated uncleared, since the contents are copied over the whole block.
	this(contents.length, false);

	setBytesAt(0, contents);
	}

protected int allocatePointer(int size, boolean clear) throws NullPointerException
	{
	return createPtr(size, clear);
	}

protected static int createPtr(int size, boolean clear) throws NullPointerException
	{
  int pointer = clear ? newPtrClear(size) : newPtr(size);
  // A zero pointer means the allocation failed.
  if (pointer == 0)
		throw new NullPointerException();
  return pointer;
	}


public int getSize()
{
	return getPtrSize();
}

/**
 * The argument is ignored; the block in this.pointer is the one freed.
 */
protected void freePointer(int pointer)
	{
	freePointer();
	}

protected void freePointer()
	{
	dispose();
	}

protected void dispose()
	{
	if (this.pointer != 0)
		MemoryFunctions.DisposePtr(this.pointer);
	// Zeroed so a second dispose does not free the block again.
	this.pointer = 0;
	}

int getPtrSize()
	{
	return MemoryFunctions.GetPtrSize(this.pointer);
	}

private static int newPtr(int size)
{
	return MemoryFunctions.NewPtr(size);
	}

private static int newPtrClear(int size)
	{ 
	return MemoryFunctions.NewPtrClear(size);
	}

protected final void putIntAt(int offset, int value)
	{
	setIntAt(offset, value);
	}

protected final int readIntAt(int offset)
	{
	return getIntAt(offset);
	}
}
