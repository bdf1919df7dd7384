/*
 * Extends the menu wrapper with per-item attributes that the native menu keeps itself: command
 * IDs, fonts, submenu IDs, icon handles, key glyphs, modifiers, two reference constants and text
 * encodings. Each setter returns the native status code. Each getter passes a one-element array
 * for the native call to fill and returns its first element. Because setItemTextEncoding,
 * setItemHierarchicalID and hasHierarchicalMenu override the base versions, the inherited append,
 * insertItem and setItemText record encodings through the native call rather than through the icon
 * and command fields.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.BalloonFunctions;
import com.apple.mrj.macos.generated.MenuFunctions;

public class MenuRef extends MenuHandle {

	public static void initContextualMenus() {
		// The native status is handed to MacOSError.checkResult.
		MacOSError.checkResult (MenuFunctions.InitContextualMenus());
	}

	public MenuRef(int newMenuRef, Object owner) {
		super(newMenuRef, owner);
	}
	
	public MenuRef(int menuID, String title) {
		super(menuID, title);
	}
	
	public MenuRef(short menuID, Str255 title) {
		super(menuID, title);
	}

	public static MenuRef GetHelpMenuRef() {
		int[] theHelpMenuHandlePtr = new int[1];
		BalloonFunctions.HMGetHelpMenuHandle(theHelpMenuHandlePtr);
		// A non-null owner keeps dispose from freeing the system help menu.
		return new MenuRef(theHelpMenuHandlePtr[0], (Object) decodeString(""));
	}

	public static int  menuEvent(final EventRecord eventPtr) {
		return (int) MenuFunctions.MenuEvent(eventPtr.getEventRecord());
	}
	
	public static boolean isShowContextualMenuClick(final EventRecord eventPtr) {
		return MenuFunctions.IsShowContextualMenuClick(eventPtr.getEventRecord());
	}

	public short	setItemCommandID(final short inItem, final int inCommandID) {
		return MenuFunctions.SetMenuItemCommandID(getMenu(), (short) inItem, inCommandID);
	}
	
	public int	getItemCommandID (final short inItem) {
		int[] theCommandID = new int[1];
		MenuFunctions.GetMenuItemCommandID(getMenu(), (short) inItem, theCommandID);
		return theCommandID[0];
	}
	
	public short	setItemFontID(final short inItem, final short inFontID) {
		return MenuFunctions.SetMenuItemFontID(getMenu(), (short) inItem, inFontID);
	}
	
	public short	getItemFontID (final short inItem) {
		short[] theFontID = new short[1];
		MenuFunctions.GetMenuItemFontID(getMenu(), (short) inItem, theFontID);
		return (short) theFontID[0];
	}
	
	public short	setItemHierarchicalID(final short inItem, final short inHierID) {
		// Stores the submenu ID natively, so IDs are not limited to a byte as they are in the base
		// class.
		return MenuFunctions.SetMenuItemHierarchicalID(getMenu(), (short) inItem, (short) inHierID);
	}
	
	public short getItemHierarchicalID(final short inItem) {
		short[] theHierID = new short[1];
		MenuFunctions.GetMenuItemHierarchicalID(getMenu(), (short) inItem, theHierID);
		return (short) theHierID[0];
	}
	
	public boolean hasHierarchicalMenu(final short inItem) {
		// Only positive IDs count as a submenu; 0 and negative IDs report none.
		return getItemHierarchicalID (inItem) > 0;
	}
	
	public short	setItemIconHandle(final short inItem, final byte inIconType, final HandleStruct inIconHandle) {
		return MenuFunctions.SetMenuItemIconHandle(getMenu(), (short) inItem, (byte) inIconType, inIconHandle.getHandle());
	}
	
	public int	getItemIconHandle(final short inItem, byte[] outIconType) {
		int[] theIconHandle = new int[1];
		// outIconType needs at least one element for the native call to store the icon type; the
		// handle comes back as a raw int.
		MenuFunctions.GetMenuItemIconHandle(getMenu(), (short) inItem, (byte[]) outIconType, theIconHandle);
		return theIconHandle[0];
	}

	public short	setItemKeyGlyph(final short inItem, final short inGlyph) {
		return MenuFunctions.SetMenuItemKeyGlyph(getMenu(), (short) inItem, (short) inGlyph);
	}
	
	public short	getItemKeyGlyph(final short inItem) {
		short[] theGlyph = new short[1];
		MenuFunctions.GetMenuItemKeyGlyph(getMenu(), (short) inItem, theGlyph);
		return theGlyph[0];
	}
	
	public short	setItemModifiers(final short inItem, final byte inModifiers) {
		return MenuFunctions.SetMenuItemModifiers(getMenu(), (short) inItem, inModifiers);
	}
	
	public short	getItemModifiers(final short inItem) {
		byte[] theModifiers = new byte[1];
		MenuFunctions.GetMenuItemModifiers(getMenu(), (short) inItem, theModifiers);
		// The modifier byte is sign-extended, so a set high bit yields a negative short.
		return (short) theModifiers[0];
	}
	
	public short	setItemRefCon(final short inItem, final int inRefCon) {
		return MenuFunctions.SetMenuItemRefCon(getMenu(), (short) inItem, inRefCon);
	}
	
	public int	getItemRefCon(final short inItem) {
		int[] theRefCon = new int[1];
		MenuFunctions.GetMenuItemRefCon(getMenu(), (short) inItem, theRefCon);
		return theRefCon[0];
	}
	
	public short	setItemRefCon2(final short inItem, final int inRefCon2) {
		return MenuFunctions.SetMenuItemRefCon2(getMenu(), (short) inItem, inRefCon2);
	}
	
	public int	getItemRefCon2(final short inItem) {
		int[] theRefCon2 = new int[1];
		MenuFunctions.GetMenuItemRefCon2(getMenu(), (short) inItem, theRefCon2);
		return theRefCon2[0];
	}
	
	public short	setItemTextEncoding(final int inItem, final short inScriptCode) {
		// Returns the native status, where the base version always returns 0.
		return MenuFunctions.SetMenuItemTextEncoding(getMenu(), (short) inItem, inScriptCode);
	}
	
	public int	getItemTextEncoding(final short inItem) {
		int[] theScriptCode = new int[1];
		MenuFunctions.GetMenuItemTextEncoding(getMenu(), (short) inItem, theScriptCode);
		// Returns an int, although the setter takes a short script code.
		return theScriptCode[0];
	}

	/**
	 * A private copy of the XOR helper with its own five keys, one of them charCodeA inherited
	 * from MenuHandle; the base version is private and cannot be called from here.
	 */
	private static String decodeString(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0, iEnd = chars.length; i < iEnd; i++) {
			int xorVal;
			switch (i%5){
				case 0: xorVal = charCodeA; break;
				case 1: xorVal = 'g'; break;
				case 2: xorVal = 'f'; break;
				case 3: xorVal = 25; break;
				default: xorVal = 'M'; break;
			}
			chars[i] ^= xorVal;
		}
		return new String(chars);
	}

}
