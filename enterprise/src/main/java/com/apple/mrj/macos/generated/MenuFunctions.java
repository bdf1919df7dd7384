/*
 * Declares static Java bindings, most of them native, for menu, menu-bar, menu-item and
 * contextual-menu calls. Most calls that act on one menu come in pairs under the same name. The
 * public Java overload takes a MenuInfoStruct and forwards the int from its getHandle() to the
 * native overload. Java array arguments go through NonNullArray.assert_ first, and event records
 * go over as the byte array of their struct. The class has no fields, so any state between calls
 * lives behind the native methods.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.AppearanceLib;
import com.apple.mrj.macos.libraries.ContextualMenu;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.MenusLib;
import com.apple.mrj.macos.libraries.fw;

/**
 * Only static members are declared here, so implementing these library interfaces adds no instance
 * behaviour from this class itself.
 */
public class MenuFunctions implements ContextualMenu, AppearanceLib, MenusLib, fw, InterfaceLib {
	/**
	 * A private constructor with no callers in the class keeps MenuFunctions from being
	 * instantiated elsewhere, so it is used only through its static methods.
	 */
	private MenuFunctions() {}
	public static native void InitProcMenu(short ResourceID);
	/**
	 * The native int result is returned as is; passing it to the MenuInfoStruct(int) constructor
	 * gives the struct form that the paired overloads below accept.
	 */
	public static native int NewMenu(short menuID,byte[] menuTitle);
	public static native int GetMenu(short resourceID);
	/**
	 * Forwards theMenu's handle to the native overload. A null theMenu throws NullPointerException
	 * inside getHandle before any native code runs, and the same holds for every MenuInfoStruct
	 * overload in this class.
	 */
	public static void DisposeMenu(MenuInfoStruct theMenu) {
		DisposeMenu(theMenu.getHandle());
	}
	public static native void DisposeMenu(int theMenu);
	public static void CalcMenuSize(MenuInfoStruct theMenu) {
		CalcMenuSize(theMenu.getHandle());
	}
	public static native void CalcMenuSize(int theMenu);
	public static short CountMItems(MenuInfoStruct theMenu) {
		return CountMItems(theMenu.getHandle());
	}
	public static native short CountMItems(int theMenu);
	/**
	 * data goes through NonNullArray.assert_ before the native call. Every wrapper here that takes
	 * a Java array argument does the same, while calling a native overload directly skips that
	 * step.
	 */
	public static void AppendMenu(MenuInfoStruct theMenu,byte[] data) {
		AppendMenu(theMenu.getHandle(),NonNullArray.assert_(data));
	}
	public static native void AppendMenu(int theMenu,byte[] data);
	public static void InsertResMenu(MenuInfoStruct theMenu,int theType,short afterItem) {
		InsertResMenu(theMenu.getHandle(),theType,afterItem);
	}
	public static native void InsertResMenu(int theMenu,int theType,short afterItem);
	public static void AppendResMenu(MenuInfoStruct theMenu,int theType) {
		AppendResMenu(theMenu.getHandle(),theType);
	}
	public static native void AppendResMenu(int theMenu,int theType);
	public static void InsertMenuItem(MenuInfoStruct theMenu,byte[] itemString,short afterItem) {
		InsertMenuItem(theMenu.getHandle(),NonNullArray.assert_(itemString),afterItem);
	}
	public static native void InsertMenuItem(int theMenu,byte[] itemString,short afterItem);
	public static void DeleteMenuItem(MenuInfoStruct theMenu,short item) {
		DeleteMenuItem(theMenu.getHandle(),item);
	}
	public static native void DeleteMenuItem(int theMenu,short item);
	public static void InsertFontResMenu(MenuInfoStruct theMenu,short afterItem,short scriptFilter) {
		InsertFontResMenu(theMenu.getHandle(),afterItem,scriptFilter);
	}
	public static native void InsertFontResMenu(int theMenu,short afterItem,short scriptFilter);
	public static void InsertIntlResMenu(MenuInfoStruct theMenu,int theType,short afterItem,short scriptFilter) {
		InsertIntlResMenu(theMenu.getHandle(),theType,afterItem,scriptFilter);
	}
	public static native void InsertIntlResMenu(int theMenu,int theType,short afterItem,short scriptFilter);
	public static native int MenuKey(short ch);
	/**
	 * The point is passed as the single int returned by PointStruct.getValue, not as a struct.
	 */
	public static int MenuSelect(PointStruct position) {
		return MenuSelect(position.getValue());
	}
	public static native int MenuSelect(int position);
	/**
	 * Only the menu is converted. top, left and popUpItem pass through as shorts, and the native
	 * int result is returned unchanged.
	 */
	public static int PopUpMenuSelect(MenuInfoStruct menu,short top,short left,short popUpItem) {
		return PopUpMenuSelect(menu.getHandle(),top,left,popUpItem);
	}
	public static native int PopUpMenuSelect(int menu,short top,short left,short popUpItem);
	public static native int MenuChoice();
	/**
	 * The cast throws ClassCastException if macEvent is not a ByteArrayStruct at run time.
	 * Otherwise the array from getByteArray is passed, unlike the menu overloads, which pass a
	 * handle.
	 */
	public static int MenuEvent(EventRecordStruct macEvent) {
		return MenuEvent(((ByteArrayStruct)macEvent).getByteArray());
	}
	public static native int MenuEvent(byte[] macEvent);
	public static native short GetMBarHeight();
	public static native void DrawMenuBar();
	public static native void InvalMenuBar();
	public static native void HiliteMenu(short menuID);
	/**
	 * beforeID is a menu ID given as a short, not a handle, so only the menu being inserted needs
	 * a MenuInfoStruct.
	 */
	public static void InsertMenu(MenuInfoStruct theMenu,short beforeID) {
		InsertMenu(theMenu.getHandle(),beforeID);
	}
	public static native void InsertMenu(int theMenu,short beforeID);
	/**
	 * DeleteMenu works by menu ID alone and has no struct overload, unlike DeleteMenuItem, which
	 * needs the menu and an item number.
	 */
	public static native void DeleteMenu(short menuID);
	public static native void ClearMenuBar();
	public static native void SetMenuFlash(short count);
	public static native void FlashMenuBar(short menuID);
	public static native boolean SystemEdit(short editCmd);
	public static native void SystemMenu(int menuCmd);
	public static void CheckItem(MenuInfoStruct theMenu,short item,boolean checked) {
		CheckItem(theMenu.getHandle(),item,checked);
	}
	public static native void CheckItem(int theMenu,short item,boolean checked);
	public static void SetMenuItemText(MenuInfoStruct theMenu,short item,byte[] itemString) {
		SetMenuItemText(theMenu.getHandle(),item,NonNullArray.assert_(itemString));
	}
	public static native void SetMenuItemText(int theMenu,short item,byte[] itemString);
	/**
	 * Despite the Get name, nothing is returned. The caller allocates itemString, and that same
	 * array is handed to the native call after NonNullArray.assert_.
	 */
	public static void GetMenuItemText(MenuInfoStruct theMenu,short item,byte[] itemString) {
		GetMenuItemText(theMenu.getHandle(),item,NonNullArray.assert_(itemString));
	}
	public static native void GetMenuItemText(int theMenu,short item,byte[] itemString);
	public static void SetItemMark(MenuInfoStruct theMenu,short item,short markChar) {
		SetItemMark(theMenu.getHandle(),item,markChar);
	}
	public static native void SetItemMark(int theMenu,short item,short markChar);
	/**
	 * Get methods of this form return nothing and take a caller-allocated array in place of a
	 * return value. Here it is a short[], for cmd and icon it is also a short[], and for style it
	 * is a byte[].
	 */
	public static void GetItemMark(MenuInfoStruct theMenu,short item,short[] markChar) {
		GetItemMark(theMenu.getHandle(),item,NonNullArray.assert_(markChar));
	}
	public static native void GetItemMark(int theMenu,short item,short[] markChar);
	public static void SetItemCmd(MenuInfoStruct theMenu,short item,short cmdChar) {
		SetItemCmd(theMenu.getHandle(),item,cmdChar);
	}
	public static native void SetItemCmd(int theMenu,short item,short cmdChar);
	public static void GetItemCmd(MenuInfoStruct theMenu,short item,short[] cmdChar) {
		GetItemCmd(theMenu.getHandle(),item,NonNullArray.assert_(cmdChar));
	}
	public static native void GetItemCmd(int theMenu,short item,short[] cmdChar);
	public static void SetItemIcon(MenuInfoStruct theMenu,short item,short iconIndex) {
		SetItemIcon(theMenu.getHandle(),item,iconIndex);
	}
	public static native void SetItemIcon(int theMenu,short item,short iconIndex);
	public static void GetItemIcon(MenuInfoStruct theMenu,short item,short[] iconIndex) {
		GetItemIcon(theMenu.getHandle(),item,NonNullArray.assert_(iconIndex));
	}
	public static native void GetItemIcon(int theMenu,short item,short[] iconIndex);
	public static void SetItemStyle(MenuInfoStruct theMenu,short item,short chStyle) {
		SetItemStyle(theMenu.getHandle(),item,chStyle);
	}
	public static native void SetItemStyle(int theMenu,short item,short chStyle);
	/**
	 * The style is read into a byte[] here, while SetItemStyle takes it as a short, so callers
	 * must convert between the two widths themselves.
	 */
	public static void GetItemStyle(MenuInfoStruct theMenu,short item,byte[] chStyle) {
		GetItemStyle(theMenu.getHandle(),item,NonNullArray.assert_(chStyle));
	}
	public static native void GetItemStyle(int theMenu,short item,byte[] chStyle);
	public static void DisableItem(MenuInfoStruct theMenu,short item) {
		DisableItem(theMenu.getHandle(),item);
	}
	public static native void DisableItem(int theMenu,short item);
	public static void EnableItem(MenuInfoStruct theMenu,short item) {
		EnableItem(theMenu.getHandle(),item);
	}
	public static native void EnableItem(int theMenu,short item);
	/**
	 * From here through GetMenuItemKeyGlyph, each wrapper returns the native short result
	 * unchanged, and each Get variant takes its value through a caller-allocated array.
	 */
	public static short SetMenuItemCommandID(MenuInfoStruct inMenu,short inItem,int inCommandID) {
		return SetMenuItemCommandID(inMenu.getHandle(),inItem,inCommandID);
	}
	public static native short SetMenuItemCommandID(int inMenu,short inItem,int inCommandID);
	public static short GetMenuItemCommandID(MenuInfoStruct inMenu,short inItem,int[] outCommandID) {
		return GetMenuItemCommandID(inMenu.getHandle(),inItem,NonNullArray.assert_(outCommandID));
	}
	public static native short GetMenuItemCommandID(int inMenu,short inItem,int[] outCommandID);
	/**
	 * inModifiers is a single byte here, and GetMenuItemModifiers takes it back through a byte[].
	 */
	public static short SetMenuItemModifiers(MenuInfoStruct inMenu,short inItem,byte inModifiers) {
		return SetMenuItemModifiers(inMenu.getHandle(),inItem,inModifiers);
	}
	public static native short SetMenuItemModifiers(int inMenu,short inItem,byte inModifiers);
	public static short GetMenuItemModifiers(MenuInfoStruct inMenu,short inItem,byte[] outModifiers) {
		return GetMenuItemModifiers(inMenu.getHandle(),inItem,NonNullArray.assert_(outModifiers));
	}
	public static native short GetMenuItemModifiers(int inMenu,short inItem,byte[] outModifiers);
	/**
	 * inIconHandle is a raw int passed beside the menu handle, with no struct wrapper of its own.
	 */
	public static short SetMenuItemIconHandle(MenuInfoStruct inMenu,short inItem,byte inIconType,int inIconHandle) {
		return SetMenuItemIconHandle(inMenu.getHandle(),inItem,inIconType,inIconHandle);
	}
	public static native short SetMenuItemIconHandle(int inMenu,short inItem,byte inIconType,int inIconHandle);
	/**
	 * Both out arrays go through NonNullArray.assert_ in argument order before the native call
	 * runs.
	 */
	public static short GetMenuItemIconHandle(MenuInfoStruct inMenu,short inItem,byte[] outIconType,int[] outIconHandle) {
		return GetMenuItemIconHandle(inMenu.getHandle(),inItem,NonNullArray.assert_(outIconType),NonNullArray.assert_(outIconHandle));
	}
	public static native short GetMenuItemIconHandle(int inMenu,short inItem,byte[] outIconType,int[] outIconHandle);
	public static short SetMenuItemTextEncoding(MenuInfoStruct menu,short item,int scriptCode) {
		return SetMenuItemTextEncoding(menu.getHandle(),item,scriptCode);
	}
	public static native short SetMenuItemTextEncoding(int menu,short item,int scriptCode);
	public static short GetMenuItemTextEncoding(MenuInfoStruct menu,short item,int[] outScriptCode) {
		return GetMenuItemTextEncoding(menu.getHandle(),item,NonNullArray.assert_(outScriptCode));
	}
	public static native short GetMenuItemTextEncoding(int menu,short item,int[] outScriptCode);
	public static short SetMenuItemHierarchicalID(MenuInfoStruct menu,short item,short hierID) {
		return SetMenuItemHierarchicalID(menu.getHandle(),item,hierID);
	}
	public static native short SetMenuItemHierarchicalID(int menu,short item,short hierID);
	public static short GetMenuItemHierarchicalID(MenuInfoStruct menu,short item,short[] outHierID) {
		return GetMenuItemHierarchicalID(menu.getHandle(),item,NonNullArray.assert_(outHierID));
	}
	public static native short GetMenuItemHierarchicalID(int menu,short item,short[] outHierID);
	public static short SetMenuItemFontID(MenuInfoStruct menu,short item,short fontID) {
		return SetMenuItemFontID(menu.getHandle(),item,fontID);
	}
	public static native short SetMenuItemFontID(int menu,short item,short fontID);
	public static short GetMenuItemFontID(MenuInfoStruct menu,short item,short[] outFontID) {
		return GetMenuItemFontID(menu.getHandle(),item,NonNullArray.assert_(outFontID));
	}
	public static native short GetMenuItemFontID(int menu,short item,short[] outFontID);
	public static short SetMenuItemRefCon(MenuInfoStruct menu,short item,int inRefCon) {
		return SetMenuItemRefCon(menu.getHandle(),item,inRefCon);
	}
	public static native short SetMenuItemRefCon(int menu,short item,int inRefCon);
	public static short GetMenuItemRefCon(MenuInfoStruct menu,short item,int[] outRefCon) {
		return GetMenuItemRefCon(menu.getHandle(),item,NonNullArray.assert_(outRefCon));
	}
	public static native short GetMenuItemRefCon(int menu,short item,int[] outRefCon);
	public static short SetMenuItemRefCon2(MenuInfoStruct menu,short item,int inRefCon) {
		return SetMenuItemRefCon2(menu.getHandle(),item,inRefCon);
	}
	public static native short SetMenuItemRefCon2(int menu,short item,int inRefCon);
	public static short GetMenuItemRefCon2(MenuInfoStruct menu,short item,int[] outRefCon) {
		return GetMenuItemRefCon2(menu.getHandle(),item,NonNullArray.assert_(outRefCon));
	}
	public static native short GetMenuItemRefCon2(int menu,short item,int[] outRefCon);
	public static short SetMenuItemKeyGlyph(MenuInfoStruct menu,short item,short glyph) {
		return SetMenuItemKeyGlyph(menu.getHandle(),item,glyph);
	}
	public static native short SetMenuItemKeyGlyph(int menu,short item,short glyph);
	public static short GetMenuItemKeyGlyph(MenuInfoStruct menu,short item,short[] outGlyph) {
		return GetMenuItemKeyGlyph(menu.getHandle(),item,NonNullArray.assert_(outGlyph));
	}
	public static native short GetMenuItemKeyGlyph(int menu,short item,short[] outGlyph);
	public static native int InitContextualMenus();
	/**
	 * As in MenuEvent, the event is cast to ByteArrayStruct and its byte array is passed, so a
	 * non-ByteArrayStruct event throws ClassCastException.
	 */
	public static boolean IsShowContextualMenuClick(EventRecordStruct inEvent) {
		return IsShowContextualMenuClick(((ByteArrayStruct)inEvent).getByteArray());
	}
	public static native boolean IsShowContextualMenuClick(byte[] inEvent);
}
