/*
 * Wraps a Mac OS Menu Manager menu handle in a Java object, forwarding menu and item operations to
 * native MenuFunctions calls and turning Java strings into Pascal byte strings on the way in.
 * Every instance method reaches the native menu through getMenu(), so once dispose has cleared the
 * menu field those calls cannot work. Menus made by NewMenu or detached from a resource are freed
 * by dispose or the finalizer, while menus wrapped with a non-null owner are left alone. After
 * each append, insert or text change the item's script is recorded through setItemTextEncoding, a
 * hook that subclasses can override.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.BalloonFunctions;
import com.apple.mrj.macos.generated.MenuConstants;
import com.apple.mrj.macos.generated.MenuFunctions;
import com.apple.mrj.macos.generated.MenuInfoStruct;
import com.apple.mrj.macos.generated.ResourceFunctions;
import com.apple.mrj.macos.generated.TextUtilFunctions;

public class MenuHandle implements MenuConstants {

	protected static final String emptyString= "";

	/**
	 * Struct view over the native menu record; null after dispose.
	 */
	protected MenuInfoStruct menu;
	Object					 owner; // when set, the menu is owned elsewhere and is not disposed here

	// cover methods
	public MenuInfoStruct getMenu() {
		return menu;
	}	

	protected int getHandleValue() {
		// The cast throws if the struct is not a HandleStruct.
		return ((HandleStruct) menu).getHandle();
	}
	
	// cover constructors
	protected MenuHandle(int newMenu) {
		menu = new MenuInfoStruct(newMenu);
	}
	
	protected MenuHandle(int newMenu, Object owningObject) {
		this(newMenu);
		owner = owningObject;
	}
	
	// static methods that return MenuHandles or subclasses
	public static MenuHandle GetHelpMenu() {
		int[] theHelpMenuHandlePtr = new int[1];
		BalloonFunctions.HMGetHelpMenuHandle(theHelpMenuHandlePtr);
		// A non-null owner marks the system help menu as held elsewhere, so dispose never calls
		// DisposeMenu on it.
		return new MenuHandle(theHelpMenuHandlePtr[0], (Object) decodeString(""));
	}
	
	public static MenuHandle GetOwnedMenu(int newMenu, Object owningObject) {
		// A zero handle yields null rather than a wrapper around nothing.
		return (newMenu != 0) ? new MenuHandle(newMenu, owningObject) : null;
	}
	
	// constructors
	public MenuHandle() {
		// Creates a new native menu with ID 0 and an empty title.
		this(0, emptyString);
	}

	public MenuHandle(int menuID, String title) {
		this(MenuFunctions.NewMenu((short)menuID, TranslateString.asPascalBytes(title)));
	}

	public MenuHandle(short menuID, Str255 title) {
		this(MenuFunctions.NewMenu(menuID, TranslateString.asPascalBytes(title)));
	}
	
	// static constructors
	public static MenuHandle GetResourceMenu(int menuID) {
		MenuHandle retVal = new MenuHandle(MenuFunctions.GetMenu((short)menuID));
		// Detaching turns the loaded menu into a standalone handle that this object holds and that
		// dispose may free, instead of a resource the Resource Manager still tracks.
		ResourceFunctions.DetachResource(retVal.getHandleValue());
		return retVal;
	}
	
	// overrides
	public String toString() {
		// Joins the class name, the title and the menu ID, with separator strings between them.
		return new StringBuffer(getClass().getName()).append(decodeString("")).append(getTitle()).append(decodeString("")).append(getMenuID()).append(emptyString).toString();
	}
	
	// accessors
	public short countItems()	{
		return MenuFunctions.CountMItems(getMenu());
	}
	
	public short getMenuID() {
		return getMenu().getMenuID();
	}
	
	public void setMenuID(int menuID) {
		getMenu().setMenuID((short)menuID);
	}

	public int getEnableFlags() {
		return getMenu().getEnableFlags();
	}
	
	public void setEnableFlags(int flags) {
		getMenu().setEnableFlags(flags);
	}

	public String getTitle() {
		byte[] menuStructure = getMenu().getMenuData();
		// The menu data begins with the title as a Pascal string, with the length in byte 0 and
		// the characters from byte 1.
		return TranslateString.asString(menuStructure, (short)1, menuStructure[0], TextUtilities.defaultScript);
	}
	
	public void setTitle(String newTitle) {
		final short munging = 14; // byte offset of the title in the menu record

		// The local menu shadows the field but refers to the same struct.
		MenuInfoStruct menu = getMenu();
		byte[] menuStructure = menu.getMenuData();
		byte[] newPTitle = TranslateString.asPascalBytes(newTitle);

		int menuHandle = ((HandleStruct) menu).getHandle();
		// Munger replaces the old title (its length byte plus its characters) with the whole new
		// Pascal title and resizes the handle to fit; for example, an old 4-character title
		// replaces 5 bytes and a new 7-character title inserts 8. The & 0xFF reads length bytes
		// above 127 as unsigned.
		TextUtilFunctions.Munger(menuHandle, munging, null, 1 + (menuStructure[0] & 0xFF), newPTitle, 1 + (newPTitle[0] & 0xFF));
	}
	
	public void getItemText(int item, Str255 text) {
		MenuFunctions.GetMenuItemText(getMenu(), (short)item, ((ByteArrayStruct) text).getByteArray());
	}
	
	public String getItemString(int item) {
		Str255 itemText = new Str255();
		getItemText(item, itemText);
		// Relies on Str255 being a StringPtr to turn the Pascal bytes into a String.
		return ((StringPtr) itemText).toString();
	}

	public byte getItemCmd(int item) {
		short[] itemCmd = new short[1];
		MenuFunctions.GetItemCmd(getMenu(), (short)item, itemCmd);
		// Only the low byte of the returned command is kept.
		return (byte)itemCmd[0];
	}
	
	public void setItemCmd(int item, char cmdCode) {
		// Only the low 8 bits of the char reach the native call, and the byte cast sign-extends
		// values from 0x80 up.
		MenuFunctions.SetItemCmd(getMenu(), (short)item, (short)((byte)cmdCode));
	}
	
	public byte getItemMark(int item) {
		short[] itemMark= new short[1];
		MenuFunctions.GetItemMark(getMenu(), (short)item, itemMark);
		return (byte)itemMark[0];
	}
	
	public void setItemMark(int item, char markChar)	{
		MenuFunctions.SetItemMark(getMenu(), (short)item, (short)((byte)markChar));
	}

	public short setItemHierarchicalID(short item, short hierarchicalID) {
		// Command 0x1B flags the item as having a submenu, and the mark field then holds the
		// submenu ID instead of a mark character. Because the mark is stored as a byte, only IDs 0
		// to 255 survive. The method always returns 0.
		setItemCmd(item, '\033');
		setItemMark(item, (char)hierarchicalID);
		return 0;
	}

	public boolean hasHierarchicalMenu(short item) {
		return getItemCmd(item) == '\033';
	}

	public short getItemHierarchicalID(short item)	{
		// The mark byte is read as unsigned, so ID 200 stored as byte -56 comes back as 200; items
		// without the 0x1B command report 0.
		if (hasHierarchicalMenu(item))
			return (short)(getItemMark(item) & 0xFF);
		else
			return 0;
	}

	public short getItemIcon(int item) {
		short[] iconIndex = new short[1];
		MenuFunctions.GetItemIcon(getMenu(), (short)item, iconIndex);
		return iconIndex[0];
	}
	
	public void setItemIcon(int item, short iconIndex) {
		MenuFunctions.SetItemIcon(getMenu(), (short)item, (short)iconIndex);
	}

	public short setItemTextEncoding(int item, short scriptID) {
		// the script code is kept in the item's icon field, flagged by command code 28
		MenuFunctions.SetItemIcon(getMenu(), (short)item, scriptID);
		MenuFunctions.SetItemCmd(getMenu(), (short)item, (short)28);
		// Always returns 0, since neither native call hands back a status here.
		return 0;
	}

	public short getItemStyle(int item) {
		byte[] itemStyle = new byte[1];
		MenuFunctions.GetItemStyle(getMenu(), (short)item, itemStyle);
		// The style byte is sign-extended, so a set high bit gives a negative result.
		return (short)itemStyle[0];
	}
	
	public void setItemStyle(int item, short textStyleFlags) {
		MenuFunctions.SetItemStyle(getMenu(), (short)item, (short)textStyleFlags);
	}
	
	// methods that return 1-based item indices
	public int append(String title) {
		// script starts at the default script, and the value in its first element after the
		// translation call becomes the item's encoding.
		short[] script = new short[] { TextUtilities.defaultScript };
		MenuFunctions.AppendMenu(getMenu(), TranslateString.asPascalBytes(title, script, true));
		// AppendMenu adds at the end, so the item count is the new item's 1-based index.
		short newItemIndex=	countItems();	
		setItemTextEncoding(newItemIndex, script[0]);
		return newItemIndex;
	}
	
	public int appendResMenu(int theType) {
		MenuFunctions.AppendResMenu(getMenu(), theType);
		// Returns the total item count after appending, not the number of items added.
		return countItems();
	}
	
	public int insertResMenu(int theType, int afterItem) {
		MenuFunctions.InsertResMenu(getMenu(), theType, (short)afterItem);
		return countItems();
	}

	public void insert() {
		// ID 0 places the menu after all others in the menu bar.
		insert(0);
	}
	
	public void insert(MenuHandle beforeThis) {
		insert(beforeThis.getMenuID());
	}

	public void insert(int beforeID) {
		MenuFunctions.InsertMenu(getMenu(), (short)beforeID);
	}
	
	public void delete() {
		// DeleteMenu works by ID, so it removes whichever installed menu carries this menu's ID.
		MenuFunctions.DeleteMenu(getMenuID());
	}
	
	// the StringPtr carries the script of the item text
	public void insertItem(String title, int beforeItem) {
		insertItem(new StringPtr(title, true), beforeItem);
	}
	
	public void insertItem(StringPtr title, int beforeItem) {
		MenuFunctions.InsertMenuItem(getMenu(), ((ByteArrayStruct) title).getBytes(), (short)beforeItem);
		// InsertMenuItem places the new item after beforeItem, so the encoding goes to
		// beforeItem+1; for example, beforeItem 0 puts the item first, at index 1.
		setItemTextEncoding(beforeItem+1, title.getScript());
	}

	public void deleteItem(int item) {
		MenuFunctions.DeleteMenuItem(getMenu(), (short)item);
	}

	public void hilite() {
		MenuFunctions.HiliteMenu(getMenuID());
	}
	
	// the StringPtr carries the script of the item text
	public void setItemText(int item, String title) {
		// Titles are capped at 240 characters when the StringPtr is built.
		setItemText(item, new StringPtr(title, 240, true));
	}

	public void setItemText(int item, String title, short[] script) {
		setItemText(item, new StringPtr(title, script, 240, true));
	}
	
	public void setItemText(int item, StringPtr title) {
		// Longer StringPtr titles are rebuilt with the 240 limit, matching the cap of the String
		// overloads.
		if (title.length() > 240) {
			title = new StringPtr(title, 240);
		}
		MenuFunctions.SetMenuItemText(getMenu(), (short)item, ((ByteArrayStruct) title).getBytes());
		// Calls the overridable encoding hook, so a MenuRef records the script with its own native
		// call.
		setItemTextEncoding(item, title.getScript());
	}
		
	public void disableItem(int item) {
		MenuFunctions.DisableItem(getMenu(), (short)item);
	}
	
	public void enableItem(int item) {
		MenuFunctions.EnableItem(getMenu(), (short)item);
	}
	
	public void checkItem(int item, boolean checked) {
		MenuFunctions.CheckItem(getMenu(), (short)item, checked);
	}
	
	public void calcMenuSize() {
		MenuFunctions.CalcMenuSize(getMenu());
	}
	
	public int countMenuItems() {
		return countItems();
	}
	
	public void flashMenuBar() {
		MenuFunctions.FlashMenuBar(getMenuID());
	}	
	
	public void initProcMenu(int resId) {
		// Acts on the resource ID alone; this menu's handle is not used.
		MenuFunctions.InitProcMenu((short)resId);
	}
	
	public int popupMenuSelect(int top, int left, int popUpItem) {
		return MenuFunctions.PopUpMenuSelect(getMenu(), (short)top, (short)left, (short)popUpItem);
	}

	public int menuChoice() {
		// Reads the global last-choice value; the instance is not consulted.
		return MenuFunctions.MenuChoice();
	}
		
	public void insertFontResMenu(int afterItem, int scriptFilter) {
		MenuFunctions.InsertFontResMenu(getMenu(), (short)afterItem, (short)scriptFilter);
	}
	
	public void insertIntlResMenu(int theType, int afterItem, int scriptFilter)	{
		MenuFunctions.InsertIntlResMenu(getMenu(), theType, (short)afterItem, (short)scriptFilter);
	}

	// finalizer and its helper
	protected void dispose() {
		// Frees the native menu only when no owner holds it and the handle is non-zero.
		if (owner == null && getMenu() != null && getHandleValue() != 0) {
			MenuFunctions.DisposeMenu(getMenu());
		}
		// Clearing menu makes a second dispose call a no-op and keeps finalize from freeing twice.
		menu = null;
	}
	
	protected void finalize() {
		// Runs dispose at most once and skips objects already disposed.
		if (menu != null) {
			dispose();
			menu = null;
		}
	}
	
	public static void drawMenuBar() {
		MenuFunctions.DrawMenuBar();
	}
	
	public static int getMBarHeight() {
		return MenuFunctions.GetMBarHeight();
	}
	
	public static void invalMenuBar() {
		MenuFunctions.InvalMenuBar();
	}
	
	public static void clearMenuBar() {
		MenuFunctions.ClearMenuBar();
	}
	
	public static void flashMenuBar(int menuID) {
		MenuFunctions.FlashMenuBar((short)menuID);
	}
	
	public static void setMenuFlash(int count) {
		MenuFunctions.SetMenuFlash((short)count);
	}
	
	public static int menuKey(int ch) {
		// Only the low 8 bits of the character are passed, so 0x141 becomes 0x41.
		return MenuFunctions.MenuKey((short)(ch & 0xFF));
	}

	public static int menuSelect(Point startPt) {
		// The result packs the menu ID in the high 16 bits and the item in the low 16 bits, and is
		// 0 when nothing was chosen.
		return MenuFunctions.MenuSelect(startPt.getPoint());
	}

	public static int menuSelect(int startH, int startV) {
		return menuSelect(new Point(startH, startV));
	}
	
	public static void hiliteMenu(int menuID) {
		MenuFunctions.HiliteMenu((short)menuID);
	}
	
	public static boolean systemEdit(short itemID) {
		return MenuFunctions.SystemEdit(itemID);
	}
	
	public static void systemMenu(int menuResult) {
		MenuFunctions.SystemMenu(menuResult);
	}

	public short setItemModifiers(short inItem, byte mask) {
		return 0;
	}

	public short setItemKeyGlyph(short inItem, short keyGlyph) {
		return 0;
	}

	public static final char charCodeA = (char) 0x12;
	public static final char charCodeB = (char) 0xa5;

	/**
	 * XORs each character with one of five keys chosen by its index modulo 5, so applying it twice
	 * restores the input.
	 */
	private static String decodeString(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0, iEnd = chars.length; i < iEnd; i++) {
			int xorVal;
			switch (i%5){
				case 0: xorVal = '&'; break;
				case 1: xorVal = 'J'; break;
				case 2: xorVal = '\\'; break;
				case 3: xorVal = 'k'; break;
				default: xorVal = '_'; break;
			}
			chars[i] ^= xorVal;
		}
		return new String(chars);
	}

}
