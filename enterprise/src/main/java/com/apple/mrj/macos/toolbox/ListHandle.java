/*
 * Wraps a native List Manager list record, reached through a handle, and forwards each list
 * operation to ListFunctions with that record as the last argument. Overloads taking Cell, Point,
 * Rect or PointerStruct unwrap them to the generated struct or raw pointer and call the
 * struct-based form. The owner field decides whether dispose frees the native list: a list built
 * here through LNew has no owner and is freed, while a wrapped handle given an owner is left
 * alone. Scrollbar controls are cached after the first lookup, so later reads skip
 * GetOwnedControlRef.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.CellStruct;
import com.apple.mrj.macos.generated.ListFunctions;
import com.apple.mrj.macos.generated.ListRecStruct;
import com.apple.mrj.macos.generated.ListSearchClosureUPP;
import com.apple.mrj.macos.generated.PointStruct;
import com.apple.mrj.macos.generated.RectStruct;

public class ListHandle
{
	/**
	 * Native list record; null after the no-argument constructor and again after dispose or
	 * finalize.
	 */
	ListRecStruct listRec;
	/**
	 * When non-null, dispose leaves the native list alive, since something else is taken to own
	 * it.
	 */
	Object        owner;

	public static final short zeroValue = (short) 0;

	// ListHandles cache the current ControlRef
	// to save on the GetOwnedControlRef calls.

	private ControlRef vScrollRef;	// cache to save GetOwnedControlRef calls
	private ControlRef hScrollRef;	// cache to save GetOwnedControlRef calls

	protected ListRecStruct getListRec ()
	{	return listRec;
	}

	/**
	 * Relies on the list record also being a HandleStruct, or the cast throws ClassCastException;
	 * dispose uses the result to skip a zero handle.
	 */
	protected int getHandleValue ()
	{
		// the list record is backed by a handle structure
		return ((HandleStruct) listRec).getHandle();
	}

	/**
	 * Wraps an existing native list handle; pass a non-null owner when something else must free
	 * it, since dispose then skips LDispose.
	 */
	public ListHandle(int LHandle, Object owner)
	{	this.listRec = new ListRecStruct(LHandle);
		this.owner = owner;
	}

	/**
	 * No owner is given, so a later dispose frees this handle.
	 */
	public ListHandle(int LHandle)
	{	this(LHandle,null);
	}
	
	/**
	 * Leaves listRec null, so every forwarding method passes a null record until the field is
	 * assigned.
	 */
	public ListHandle()
	{	
	}

	/**
	 * Joins the class name, the visible rectangle and the data bounds, each preceded by the output
	 * of unscramble.
	 */
	public String toString()
	{	return getClass().getName()+
				unscramble("")+getRView()+
				unscramble("")+getDataBounds()+	""	;
	}

	/**
	 * XORs each character with a mask picked by its index modulo 5 from five fixed values, so the
	 * key repeats every five characters and applying it twice gives back the input.
	 */
	private static String unscramble(String in)
	{	char[] str = in.toCharArray();
		int L = str.length;
		int i;
		for(i=0;i<L;i++)
		{	int bits;

			switch(i%5)
			{	case 0:	bits = 0x40;break;
				case 1:	bits = 0x49;break;
				case 2:	bits = 0x47;break;
				case 3:	bits = 0x4a;break;
				default:bits = 0x5c;break;
			}
			str[i] ^= bits;
		}
		return new String(str);
	}


	/**
	 * Creates a new native list with LNew and wraps the returned handle with no owner, so a later
	 * dispose frees it.
	 */
	public ListHandle(Rect bounds, ListBounds cellBounds, Point size, short theProc, WindowRef theWindow, boolean drawIt, boolean hasGrow, boolean scrollHoriz, boolean scrollVert)
	{	this(ListFunctions.LNew(
			 bounds.getRect(), cellBounds.getListBounds(), size.getPoint(), theProc,
			 theWindow.getWindowRecord(), drawIt, hasGrow, scrollHoriz, scrollVert));

	}


    /**
     * Frees the native list only when it has no owner, a record is present and its handle is
     * non-zero; listRec is cleared in every case, so a second call makes no native call.
     */
    public void dispose()
    {	if ((owner==null) && (getListRec()!=null) && (getHandleValue()!=0))
        {	ListFunctions.LDispose(getListRec());
        }
        listRec = null;
	}

	/**
	 * Writes to standard error when the object is collected while listRec is still set, meaning
	 * dispose was never called; it clears the field but does not free the native list.
	 */
	public void finalize()
	{	if (listRec!=null)
		{	System.err.println(unscramble(""));
			listRec = null;
		}
	}

	public short addColumn(short count, short colNum)
	{	return ListFunctions.LAddColumn(count, colNum, getListRec());
	}

	public short addRow(short count, short rowNum)
	{	return ListFunctions.LAddRow(count, rowNum, getListRec());
	}

	public void delColumn(short count, short colNum)
	{	ListFunctions.LDelColumn(count, colNum, getListRec());
	}

	public void delRow(short count, short rowNum)
	{	ListFunctions.LDelRow(count, rowNum, getListRec());
	}

	/**
	 * theCell is both input and output: with next true, LGetSelect starts its search at that cell
	 * and writes the selected cell it finds back into it.
	 */
	public boolean getSelect(boolean next, CellStruct theCell)
	{	return ListFunctions.LGetSelect(next, theCell, getListRec());
	}

	public boolean getSelect(boolean next, Cell theCell)
	{	return getSelect(next, theCell.getCell());
	}

	public void setSelect(boolean set, CellStruct cell)
	{	ListFunctions.LSetSelect(set, cell, getListRec());
	}

	public void setSelect(boolean set, Cell cell)
	{	setSelect(set, cell.getCell());
	}

	/**
	 * The Java array is passed straight to the native call, and dataLen says how many of its bytes
	 * become the cell's contents.
	 */
	public void setCell(byte[] dataPtr, short dataLen, CellStruct theCell)
	{	ListFunctions.LSetCell(dataPtr, dataLen, theCell, getListRec());
	}

	public void setCell(byte[] dataPtr, short dataLen, Cell theCell)
	{	setCell(dataPtr, dataLen, theCell.getCell());
	}

	/**
	 * Pointer overloads hand the raw address from getPointer to the native call instead of a Java
	 * array.
	 */
	public void setCell(PointerStruct dataPtr, short dataLen, CellStruct theCell)
	{	ListFunctions.LSetCell(dataPtr.getPointer(), dataLen, theCell, getListRec());
	}

	public void setCell(PointerStruct dataPtr, short dataLen, Cell theCell)
	{	setCell(dataPtr, dataLen, theCell.getCell());
	}

	public void setCell(String str, Cell theCell)
	{	setCell(str, theCell.getCell());
	}

	/**
	 * The character count of theText is passed as the data length for the pointer made by
	 * TranslateString.asPtr.
	 */
	public void setCell(String theText, CellStruct theCell)
	{	setCell(TranslateString.asPtr(theText),(short)theText.length(), theCell);
	}

	public void addToCell(byte[] dataPtr, short offset, CellStruct theCell)
	{	ListFunctions.LAddToCell(dataPtr, offset, theCell, getListRec());
	}

	public void addToCell(byte[] dataPtr, short offset, Cell theCell)
	{	addToCell(dataPtr, offset, theCell.getCell());
	}

	public void addToCell(PointerStruct dataPtr, short offset, CellStruct theCell)
	{	ListFunctions.LAddToCell(dataPtr.getPointer(), offset, theCell, getListRec());
	}

	public void addToCell(PointerStruct dataPtr, short offset, Cell theCell)
	{	addToCell(dataPtr, offset, theCell.getCell());
	}

	public void clrCell(CellStruct theCell)
	{	ListFunctions.LClrCell(theCell, getListRec());
	}

	public void clrCell(Cell theCell)
	{	clrCell(theCell.getCell());
	}

	/**
	 * Writes the value straight into the record's user handle field, with no native List Manager
	 * call.
	 */
	public void setUserHandle(int UserHandle)
	{	getListRec().setUserHandle(UserHandle);
	}
	
	/**
	 * dataLen is a one-element array, so the native call can read the buffer capacity from it and
	 * write back the number of bytes it copied, which is returned; for example, maxLen 32 on a
	 * cell holding 5 bytes returns 5.
	 */
	public short getCell(byte[] dataPtr, short maxLen, CellStruct theCell)
	{	short[] dataLen = {maxLen};
		ListFunctions.LGetCell(dataPtr, dataLen, theCell, getListRec());
		return dataLen[0];
	}

	public short getCell(byte[] dataPtr, short maxLen, Cell theCell)
	{	return getCell(dataPtr, maxLen, theCell.getCell());
	}

	public short getCell(PointerStruct dataPtr, short maxLen, CellStruct theCell)
	{	short[] dataLen = {maxLen};
		ListFunctions.LGetCell(dataPtr.getPointer(), dataLen, theCell, getListRec());
		return dataLen[0];
	}

	public short getCell(PointerStruct dataPtr, short maxLen, Cell theCell)
	{	return getCell(dataPtr, maxLen, theCell.getCell());
	}

	public boolean click(PointStruct pt, short modifiers)
	{	return ListFunctions.LClick(pt, modifiers, getListRec());
	}

	public boolean click(Point pt, short modifiers)
	{	return click(pt.getPoint(), modifiers);
	}

	public void activate(boolean act)
	{	ListFunctions.LActivate(act, getListRec());
	}

	public void update(Region theRgn)
	{	ListFunctions.LUpdate(theRgn.getRegion(), getListRec());
	}

	/**
	 * Forwards to activate, so it changes the same LActive state that getLActive reads.
	 */
	public void isHilited(boolean isHilited)
	{	 activate(isHilited);
	}

	public void setDrawingMode(boolean draw)
	{	ListFunctions.LSetDrawingMode(draw, getListRec());
	}

	public void draw(CellStruct theCell)
	{	ListFunctions.LDraw(theCell, getListRec());
	}

	public void draw(Cell theCell)
	{	draw(theCell.getCell());
	}

	public void autoScroll()
	{	ListFunctions.LAutoScroll(getListRec());
	}

	public void scroll(short dCols, short dRows)
	{	ListFunctions.LScroll(dCols, dRows, getListRec());
	}


	/**
	 * startCell is where LSearch begins, and LSearch writes the matching cell back into it when it
	 * returns true.
	 */
	public boolean search(byte[] strToFind, short strLen, ListSearchClosureUPP callBackProc, CellStruct startCell)
	{	return ListFunctions.LSearch(strToFind, strLen, callBackProc, startCell, getListRec());
	}

	public boolean search(byte[] strToFind, short strLen, ListSearchClosureUPP callBackProc, Cell startCell)
	{	return search(strToFind, strLen, callBackProc, startCell.getCell());
	}

	public boolean search(PointerStruct strToFind, short strLen, ListSearchClosureUPP callBackProc, CellStruct startCell)
	{	return ListFunctions.LSearch(strToFind.getPointer(), strLen, callBackProc, startCell, getListRec());
	}

	public boolean search(PointerStruct strToFind, short strLen, ListSearchClosureUPP callBackProc, Cell startCell)
	{	return search(strToFind, strLen, callBackProc, startCell.getCell());
	}

	public boolean search(String strToFind, ListSearchClosureUPP callBackProc, Cell startCell)
	{	return search(strToFind, callBackProc, startCell.getCell());
	}

	/**
	 * Converts the text with TranslateString.asBytes and passes the String's character count as
	 * the length.
	 */
	public boolean search(String strToFind, ListSearchClosureUPP callBackProc, CellStruct startCell)
	{	return search(TranslateString.asBytes(strToFind),(short) strToFind.length(), callBackProc, startCell);
	}


	public void size(short width, short height)
	{	ListFunctions.LSize(width, height, getListRec());
	}

	public void cellSize(Point cSize)
	{	ListFunctions.LCellSize(cSize.getPoint(), getListRec());
	}

	/**
	 * LNextCell advances theCell in place; the result is false when there is no further cell in
	 * the chosen direction.
	 */
	public boolean nextCell(boolean hNext, boolean vNext, CellStruct theCell)
	{	return ListFunctions.LNextCell(hNext, vNext, theCell, getListRec());
	}

	public boolean nextCell(boolean hNext, boolean vNext, Cell theCell)
	{	return nextCell(hNext, vNext, theCell.getCell());
	}


	public void rect(RectStruct cellRect, CellStruct theCell)
	{	ListFunctions.LRect(cellRect, theCell, getListRec());
	}

	public void rect(Rect cellRect, Cell theCell)
	{	rect(cellRect.getRect(), theCell.getCell());
	}

	public void lastClick(CellStruct lastCell)
	{	ListFunctions.LLastClick(lastCell, getListRec());
	}

	public void lastClick(Cell theCell)
	{	lastClick(theCell.getCell());
	}

	/**
	 * Allocates a fresh Cell and lets LLastClick fill it, so each call returns a new object.
	 */
	public Cell lastClick()
	{	Cell cell = new Cell();
		lastClick(cell);
		return cell;
	}


	/**
	 * Returns a new WindowRef wrapping the list's port on every call.
	 */
	public WindowRef getWindowRef()
	{	return getPort();
	}


	// **** Attribute Accessor Methods ****


	/**
	 * @return  The value of this list's LActive field
	 * <p>This field is normally accessed indirectly
	 * via {@link #activate(boolean)} or {@link #isHilited(boolean)}.
	 *
	 * @see com.apple.mrj.macos.toolbox.ListHandle#activate
	 * @see com.apple.mrj.macos.toolbox.ListHandle#isHilited
	 */
	final public boolean getLActive()	{	return getListRec().getLActive();}


	
	/**
	 * @return  The coordinates of the list's visible boundaries.
	 */
	final public Rect getRView()
	{	return new Rect(getListRec().getRView());
	}

	final public void setRView(Rect rect)
	{	getListRec().setRView(rect.getRect());
	}


	/**
	 *
	 * @return  The grafport associated with the list.
	 */
	final public WindowRef getPort()
	{	return new WindowRef(getListRec().getPort());
	}

	final public void setPort(WindowRef port)
	{	getListRec().setPort(port.getWindowPointer());
	}


	/**
	 *
	 * @return  The indent of cells within the list's visible rectangle.
	 */
	final public Point getIndent()
	{	return new Point(getListRec().getIndent());
	}

	final public void setIndent(Point theIndent)
	{	getListRec().setIndent(theIndent.getPoint());
	}


	/**
	 *
	 * @return  The size of the area occupied by a single cell.
	 */
	final public Point getCellSize()
	{	return new Point(getListRec().getCellSize());
	}

	final public void setCellSize(Point size)
	{	getListRec().setCellSize(size.getPoint());
	}


	/**
	 *
	 * @return  The visible boundaries of the list.
	 */
	public Rect getVisible()
	{	return	new Rect(getListRec().getVisible());
	}

	final public void setVisible(ListBounds theBounds)
	{	getListRec().setVisible(theBounds.getListBounds());
	}


	/**
	 *
	 * @return  The list's selection flags.
	 */
	final public byte getSelFlags()
	{	return getListRec().getSelFlags();
	}

	final public void setSelFlags(byte flags)
	{	getListRec().setSelFlags(flags);
	}

	/**
	 * Row and column counts are the height and width of the data bounds rectangle, which is
	 * rebuilt from the record on each call.
	 */
	final public short getRowCount()
	{	return getDataBounds().getHeight();
	}

	final public short getColumnCount()
	{	return getDataBounds().getWidth();
	}


	/**
	 *
	 * @return  The bounds of the cells holding data in the list.
	 */
	public final Rect getDataBounds()
	{	return new Rect(getListRec().getDataBounds());
	}


	/**
	 * Sets the vertical scrollbar control; <code>null</code> removes it.
	 */
	public final void setVScroll(ControlRef control)
	{	vScrollRef = control;
		// A null control stores handle 0 in the record; otherwise the control's owner is set to
		// this list before its handle is stored, so the record and the cache name the same
		// control.
		if (control == null)
		{	getListRec().setVScroll(0);
		} else
		{	vScrollRef.owner = this;
			getListRec().setVScroll(vScrollRef.getHandleValue());
		}
	}


	public final void setHScroll(ControlRef control)
	{	hScrollRef = control;
		// Same steps as setVScroll for the horizontal scrollbar: handle 0 for null, otherwise mark
		// this list as owner and store the control's handle.
		if (hScrollRef == null)
		{	getListRec().setHScroll(0);
		} else
		{	hScrollRef.owner = this;
			getListRec().setHScroll(hScrollRef.getHandleValue());
		}
	}

	/**
	 * Reads the handle from the record only while the cache is empty; a zero handle returns null
	 * without caching, so the record is checked again next time, and a non-zero handle is wrapped
	 * once and then reused.
	 */
	public final ControlRef getVScroll()
	{	if (vScrollRef == null)
		{	int handle = getListRec().getVScroll();
			if (handle == 0)
			{	return null;
			}
			vScrollRef = ControlRef.GetOwnedControlRef(handle,this);
		}
		return vScrollRef;
	}

	/**
	 * Mirrors getVScroll for the horizontal scrollbar, with its own cache field.
	 */
	public final ControlRef getHScroll()
	{	if (hScrollRef == null)
		{	int handle = getListRec().getHScroll();
			if (handle == 0)
			{	return null;
			}
			hScrollRef = ControlRef.GetOwnedControlRef(handle,this);
		}
		return hScrollRef;
	}
}
