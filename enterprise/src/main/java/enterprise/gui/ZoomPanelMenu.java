/*
 * Builds the popup menu for a zoom panel, and the items it shows depend on the menu type given at
 * construction. Type -1, from the no-argument constructor, gets the edit items, with all but paste
 * hidden until setTrue or setOneTrue shows one group. Type 12 gets show-top, change-image and
 * zoom. Any other type gets show-top, delete, change-image and rotate, plus align for types 4 and
 * 6 or flip for types 5 and 7. Each item gets a mouse adapter holding this menu, and static
 * getters expose the stored type, object id and derived offset. Public methods later switch items
 * on and off as the panel's state changes.
 */
package enterprise.gui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import enterprise.MainController;
import enterprise.zoom.ZoomUtil;

/**
 * popup menu for each ZoomPanel.
 */
public class ZoomPanelMenu extends JPopupMenu {

    private JMenuItem copyItem = new JMenuItem();
    private JMenuItem selectItem = new JMenuItem();
    private JMenuItem moveUpItem = new JMenuItem();
    private JMenuItem moveDownItem = new JMenuItem();
    private JMenuItem lockItem = new JMenuItem();
    private JMenuItem unlockItem = new JMenuItem();
    private JMenuItem pasteItem = new JMenuItem();
    private JMenuItem deleteItem = new JMenuItem();
    private JMenuItem resizeItem = new JMenuItem();
    private JMenuItem rotateItem = new JMenuItem();
    private JMenuItem showTopItem = new JMenuItem();
    private JMenuItem changeImageItem = new JMenuItem();
    private JMenuItem duplicateItem = new JMenuItem();

    /**
     * These fields are initialized in declaration order, so zoomItem, flipItem and alignItem
     * already exist when the chain aliases below copy them.
     */
    public JMenuItem zoomItem = new JMenuItem();
    public JMenuItem flipItem = new JMenuItem();
    public JMenuItem alignItem = new JMenuItem();
    /**
     * These aliases point to the same JMenuItem objects: chainBothItem is zoomItem,
     * chainHorisontalItem is alignItem and chainVerticalItem is flipItem, so a change made through
     * either name affects the same entry.
     */
    public JMenuItem chainBothItem = zoomItem;
    public JMenuItem chainHorisontalItem = alignItem;
    public JMenuItem chainVerticalItem = flipItem;

    /**
     * Each constant is set once, in the static initializer below, when the class first loads.
     */
    public static final String stringConstA;
    public static final String stringConstB;
    public static final String stringConstC;
    public static final String stringConstD;
    public static final String stringConstE;
    public static final String stringConstF;

    static {
        stringConstA = decode("");
        stringConstB = decode("");
        stringConstC = decode("");
        stringConstD = decode("");
        stringConstE = decode("");
        stringConstF = decode("");
    }

    /**
     * A value of -1 marks a menu built by the no-argument constructor, and jbInit picks the
     * edit-item layout for it.
     */
    private int menuType = -1;
    private int originX = -1;
    private int originY = -1;


    /**
     * For example, type 4 gives originY 8, while type 12 gives 12; all three fields must be set
     * before jbInit runs, because jbInit reads menuType to choose the items.
     */
    public ZoomPanelMenu(int menutype, int objectID) {
        // every menu type except 12 is shifted by 4
        if (menutype != 12)
            this.originY = menutype + 4;
        else
            this.originY = menutype;

        menuType = menutype;
        originX = objectID;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public ZoomPanelMenu() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Style 0 is Font.PLAIN, at 12 points.
        setFont(new Font(decode(""), 0, 12));
        setBorder(BorderFactory.createEtchedBorder());
        setBackground(MainController.dialogBackground);
        copyItem.setText(decode(""));
        selectItem.setText(decode(""));
        moveUpItem.setText(decode(""));
        moveDownItem.setText(decode(""));
        lockItem.setText(decode(""));
        unlockItem.setText(decode(""));
        pasteItem.setText(decode(""));
        duplicateItem.setText(decode(""));
        deleteItem.setText(decode(""));
        resizeItem.setText(decode(""));
        rotateItem.setText(decode(""));
        zoomItem.setText(decode(""));
        flipItem.setText(decode(""));
        alignItem.setText(decode(""));
        showTopItem.setText(decode(""));
        changeImageItem.setText(decode(""));
        // The change-image item starts hidden in every layout; updateChangeImage(true) makes it
        // visible.
        changeImageItem.setVisible(false);
        copyItem.setBackground(MainController.dialogBackground);
        zoomItem.setBackground(MainController.dialogBackground);
        alignItem.setBackground(MainController.dialogBackground);
        flipItem.setBackground(MainController.dialogBackground);
        changeImageItem.setBackground(MainController.dialogBackground);
        unlockItem.setBackground(MainController.dialogBackground);
        selectItem.setBackground(MainController.dialogBackground);
        deleteItem.setBackground(MainController.dialogBackground);
        moveUpItem.setBackground(MainController.dialogBackground);
        rotateItem.setBackground(MainController.dialogBackground);
        pasteItem.setBackground(MainController.dialogBackground);
        duplicateItem.setBackground(MainController.dialogBackground);
        resizeItem.setBackground(MainController.dialogBackground);
        showTopItem.setBackground(MainController.dialogBackground);
        lockItem.setBackground(MainController.dialogBackground);
        moveDownItem.setBackground(MainController.dialogBackground);
        zoomItem.setSelected(false);
        flipItem.setSelected(false);
        alignItem.setSelected(false);
        // In this layout, paste is the only item left visible; setTrue and setOneTrue later swap
        // which group shows.
        if (menuType == -1) {
            add(copyItem);
            add(selectItem);
            add(moveUpItem);
            add(moveDownItem);
            add(lockItem);
            add(pasteItem);
            add(unlockItem);
            add(duplicateItem);
            moveUpItem.setVisible(false);
            moveDownItem.setVisible(false);
            lockItem.setVisible(false);
            unlockItem.setVisible(false);
            selectItem.setVisible(false);
            copyItem.setVisible(false);
            duplicateItem.setVisible(false);

		} else	if (menuType == 12) {
            // Type 12 layout: show-top and change-image, a separator, then zoom.
            add(showTopItem);
            add(changeImageItem);

            addSeparator();

            add(zoomItem);

		} else {
            add(showTopItem);
            addSeparator();
            add(deleteItem);
            add(changeImageItem);
            add(rotateItem);
            addSeparator();

            // For example, type 8 gets neither align nor flip, so its menu ends with the separator
            // added just above.
            if (menuType == 4 || menuType == 6 )
                add(alignItem);
            if (menuType == 5 || menuType == 7 )
                add(flipItem);
		}

        // A listener is attached to every item whatever the layout, and each adapter is given this
        // menu.
        changeImageItem.addMouseListener(new ZoomPanelMenu_changeImageItem_mouseAdapter(this));

        showTopItem.addMouseListener(new ZoomPanelMenu_showTopItem_mouseAdapter(this));

        zoomItem.addMouseListener(new ZoomPanelMenu_zoomItem_mouseAdapter(this));

        alignItem.addMouseListener(new ZoomPanelMenu_alignItem_mouseAdapter(this));

        flipItem.addMouseListener(new ZoomPanelMenu_flipItem_mouseAdapter(this));

        copyItem.addMouseListener(new ZoomPanelMenu_copyItem_mouseAdapter(this));

        duplicateItem.addMouseListener(new ZoomPanelMenu_duplicateItem_mouseAdapter(this));

        selectItem.addMouseListener(new ZoomPanelMenu_selectItem_mouseAdapter(this));

        resizeItem.addMouseListener(new ZoomPanelMenu_resizeItem_mouseAdapter(this));

        moveDownItem.addMouseListener(new ZoomPanelMenu_moveDownItem_mouseAdapter(this));

        lockItem.addMouseListener(new ZoomPanelMenu_lockItem_mouseAdapter(this));

        unlockItem.addMouseListener(new ZoomPanelMenu_unlockItem_mouseAdapter(this));

        pasteItem.addMouseListener(new ZoomPanelMenu_pasteItem_mouseAdapter(this));

        moveUpItem.addMouseListener(new ZoomPanelMenu_moveUpItem_mouseAdapter(this));

        deleteItem.addMouseListener(new ZoomPanelMenu_deleteItem_mouseAdapter(this));

        rotateItem.addMouseListener(new ZoomPanelMenu_rotateItem_mouseAdapter(this));

	} // popup menu constructor

    /**
	 * Shows or hides the change-image item.
	*/
	public void updateChangeImage(boolean visible){

		if(visible)
			changeImageItem.setVisible(true);
		else
			changeImageItem.setVisible(false);

	}

	/**
	 * Disables the delete and change-image items.
	*/
	public void disableChangeDelete(){

		// Among this class's methods, only enableChangeDelete turns these two items back on.
		deleteItem.setEnabled(false);

		changeImageItem.setEnabled(false);

    }

	public void enableChangeDelete( int imgType ){

		deleteItem.setEnabled(true);

		changeImageItem.setEnabled(true);

        // With imgType 4, resizeItem keeps whatever enabled state it already had, because this
        // method never enables it.
        if ( imgType != 4 ) // resize only for image type 4
            resizeItem.setEnabled(false);
	}

	/**
	 * Disables the show-top, change-image and rotate items.
	*/
	public void deactivateMiddleButtonMenu(){

		 // The show-top item can be turned back on through disShowTop(true), and the change-image
		 // item through enableChangeDelete.
		 showTopItem.setEnabled(false);

		 changeImageItem.setEnabled(false);

		 rotateItem.setEnabled(false);

	}

	public void setThisMenu(){
		// Hides the popup without changing any item.
		setVisible(false);
	}

	public void disShowTop(boolean state) {
		 showTopItem.setEnabled(state);
	}

    /**
     * Shows copy, select, paste and duplicate, and hides the move and lock group; setOneTrue does
     * the reverse.
     */
    public void setTrue() {
        moveUpItem.setVisible(false);
        moveDownItem.setVisible(false);
        lockItem.setVisible(false);
        // Logs MainController.dirty2 after some decoded text; the nested String.valueOf calls
        // leave the text unchanged.
        ZoomUtil.debug(decode("").concat(String.valueOf(String.valueOf(MainController.dirty2))), decode(""));
        unlockItem.setVisible(false);
        pasteItem.setVisible(true);
        selectItem.setVisible(true);
        copyItem.setVisible(true);
        duplicateItem.setVisible(true);
    }

    /**
     * The reverse of setTrue, except that unlock is shown here, while setTrue hides it.
     */
    public void setOneTrue() {
        moveUpItem.setVisible(true);
        moveDownItem.setVisible(true);
        lockItem.setVisible(true);
        pasteItem.setVisible(false);
        unlockItem.setVisible(true);
        selectItem.setVisible(false);
        copyItem.setVisible(false);
        duplicateItem.setVisible(false);
    }

    public void setPaste(boolean state) {
        if (state)
            pasteItem.setEnabled(true);
        else
            pasteItem.setEnabled(false);
    }

    /**
     * These package-level static accessors take the menu as an argument, so code in this package
     * can read its private fields.
     */
    static int getOriginY(ZoomPanelMenu menu) {
        return menu.originY;
    }

    static int getOriginX(ZoomPanelMenu menu) {
        return menu.originX;
    }

    static int getMenuType(ZoomPanelMenu menu) {
        return menu.menuType;
    }

    private static String decode(String str) {
        char[] chars = str.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            // The same position-keyed XOR as in the other classes, but with its own five-character
            // key.
            chars[i] ^= (((i % 5) != 0) ? (((i % 5) != 1) ? (((i % 5) != 2) ? (((i % 5) != 3) ? 'o' : 'y') : 'S') : '%') : '\\');
        }
        return new String(chars);
    }
}
