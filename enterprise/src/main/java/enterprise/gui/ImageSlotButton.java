/*
 * A Swing button taking one of thirteen roles, chosen by the constructor's mode: four move arrows,
 * four delete buttons, four image slots and a top button. The mode fixes its size, icon resource,
 * tooltip and border. Image slots and the top button also get a ZoomPanelMenu. jbInit attaches a
 * mouse adapter, and static bridge methods let outside code reach the private click handler and
 * the noImage flag. Clicks do nothing unless MainController.isEnterprise() is true; otherwise they
 * move, delete or load images through MainController.
 */
package enterprise.gui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;

public class ImageSlotButton extends JButton {

	/**
	 * Per-slot texts appended to the tooltip on mouse entry; setIconText fills them.
	 */
	private String slot8Tip = "";
	private String slot10Tip = "";
	private String slot11Tip = "";
	private String slot9Tip = "";
	private String slot12Tip = "";
	private static final String cachedText0 = decodeString("");
	private static final String cachedText1 = decodeString("");
	private static final String cachedText2 = decodeString("");
	private static final String cachedText3 = decodeString("");
	private static final String cachedText4 = decodeString("");
	private static final String cachedText5 = decodeString("");
	
	/**
	 * Arrows are 30 by 56 or 56 by 30, delete buttons 30 square, and image slots and the top
	 * button 56 square. jbInit fixes the preferred, minimum and maximum size to the chosen one.
	 */
	private static final Dimension horizontalSize = new Dimension(56,30);
	private static final Dimension verticalSize = new Dimension(30,56);
	private static final Dimension largeSize = new Dimension(56,56);
	private static final Dimension smallSize = new Dimension(30,30);
	/**
	 * Mode values 0 to 12. Modes 8 to 11 reach slot indices 0 to 3 only through the explicit
	 * mapping written in each switch case.
	 */
	public static final int MOVE_SLOT_0 = 0;
	public static final int MOVE_SLOT_1 = 1;
	public static final int MOVE_SLOT_2 = 2;
	public static final int MOVE_SLOT_3 = 3;
	public static final int DELETE_SLOT_0 = 4;
	public static final int DELETE_SLOT_1 = 5;
	public static final int DELETE_SLOT_2 = 6;
	public static final int DELETE_SLOT_3 = 7;
	public static final int IMAGE_SLOT_0 = 8;
	public static final int IMAGE_SLOT_1 = 9;
	public static final int IMAGE_SLOT_2 = 10;
	public static final int IMAGE_SLOT_3 = 11;
	public static final int TOP_BUTTON = 12;
	private Image icon; // not used
	private String resourceName;
	public int mode;
	private Dimension size;
	/**
	 * Starts true, so clicks on image slots do nothing until setImageLoaded runs; the top button
	 * clears it itself when clicked.
	 */
	private boolean noImage = true;
	/**
	 * When true, loadImageIcon returns at once, and an image slot click waits 500 ms and then
	 * calls moveImage with its slot index.
	 */
	public boolean delayMove = false;
	public ZoomPanelMenu changeImageMenu;
	public boolean deleteEnabled = true;
	/**
	 * Filled on first use in jbInit and then shared by all instances.
	 */
	static Class resourceClass;

	public ImageSlotButton(int slot) {
		super();
		mode = slot;
		this.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Image slots 8 to 11 get ZoomPanelMenu(4 to 7, 0 to 3), and the top button gets (12, 12).
		// Move and delete modes leave changeImageMenu null, so updateMenuChangeImage may only be
		// called on image slot and top buttons.
		if(mode == ImageSlotButton.IMAGE_SLOT_0){
			changeImageMenu = new ZoomPanelMenu(4, 0);
		}
		else if(mode == ImageSlotButton.IMAGE_SLOT_1){
			changeImageMenu = new ZoomPanelMenu(5, 1);			
		}
		else if(mode == ImageSlotButton.IMAGE_SLOT_2){
			changeImageMenu = new ZoomPanelMenu(6, 2);			
		}
		else if(mode == ImageSlotButton.IMAGE_SLOT_3){
			changeImageMenu = new ZoomPanelMenu(7, 3);
		}
		else if(mode == ImageSlotButton.TOP_BUTTON){
			changeImageMenu = new ZoomPanelMenu(12, 12);
		}
		//Get the resource name and other variables
		switch (slot) {
		case MOVE_SLOT_0: {
			deleteEnabled = false;
			size = verticalSize;
			resourceName = decodeString("");
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(false);
			break;
		}

		case MOVE_SLOT_1: {
			deleteEnabled = false;
			size = horizontalSize;
			resourceName = decodeString("");
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(false);
			break;
		}

		case MOVE_SLOT_2: {
			deleteEnabled = false;
			size = verticalSize;
			resourceName = decodeString("");
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(false);
			break;
		}

		case MOVE_SLOT_3: {
			deleteEnabled = false;
			size = horizontalSize;
			resourceName =  decodeString("");
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(false);
			break;
		}

		case DELETE_SLOT_0: {
			deleteEnabled = true;
			size = smallSize;
			resourceName = decodeString("");
			this.setBorderPainted(false);
			break;
		}

		case DELETE_SLOT_1: {
			deleteEnabled = true;
			size = smallSize;
			resourceName =   decodeString("");
			this.setBorderPainted(false);
			break;
		}

		case DELETE_SLOT_2: {
			deleteEnabled = true;
			size = smallSize;
			resourceName =  decodeString("");
			this.setBorderPainted(false);
			break;
		}

		case DELETE_SLOT_3: {
			deleteEnabled = true;
			size = smallSize;
			resourceName =  decodeString("");
			this.setBorderPainted(false);
			break;
		}

		case IMAGE_SLOT_0: {
			deleteEnabled = true;
			
			size = largeSize;
			resourceName =  decodeString("");

			
			this.setBorder(BorderFactory.createLineBorder(MainController.dialogBackground,1));
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(true);
			break;
		}

		case IMAGE_SLOT_1: {
			deleteEnabled = true;
			size = largeSize;
			resourceName =  decodeString("");

			this.setBorder(BorderFactory.createLineBorder(MainController.dialogBackground,1));
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(true);
			break;
		}

		case IMAGE_SLOT_2: {
			deleteEnabled = true;
			size = largeSize;
			resourceName =  decodeString("");

			this.setBorder(BorderFactory.createLineBorder(MainController.dialogBackground,1));
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(true);
			break;
		}

		case IMAGE_SLOT_3: {
			deleteEnabled = true;
			size = largeSize;
			resourceName =  decodeString("");
			
			this.setBorder(BorderFactory.createLineBorder(MainController.dialogBackground,1));
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(true);
			break;
		}
		case TOP_BUTTON: {
			deleteEnabled = true;
			size = largeSize;
			resourceName =  decodeString("");
			this.setBorder(BorderFactory.createLineBorder(MainController.dialogBackground,1));
			this.setToolTipText(decodeString(""));
			this.setBorderPainted(true);
			break;
		}
		}

		// An exception from jbInit is only printed, and the constructor still returns.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void jbInit() throws Exception {
		this.addMouseListener(new ImageSlotButton_this_mouseAdapter(this));
		this.setMargin(new Insets(0,0,0,0));		
		this.setBackground(MainController.dialogBackground);
		// The icon resource is resolved against a class looked up by name on first use.
		// classForName turns a missing class into NoClassDefFoundError.
		this.setIcon(new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(resourceName)));
		this.setFocusPainted(false);
		this.setPreferredSize(size);
		this.setMinimumSize(size);
		this.setMaximumSize(size);
	}

	/**
	 * Prints a message and ignores the click unless MainController.isEnterprise() is true.
	 */
	private void generalActionPerformed(MouseEvent e) {
		if (!MainController.isEnterprise()) {
			MainController.printMessage(decodeString(""));
			return;
		}
		switch (mode) {
		case MOVE_SLOT_0: {
			this.move(0);
			break;
		}

		case MOVE_SLOT_1: {
			this.move(1);
			break;
		}

		case MOVE_SLOT_2: {
			this.move(2);
			break;
		}

		case MOVE_SLOT_3: {
			this.move(3);
			break;
		}

		case DELETE_SLOT_0: {
			this.delete();
			break;
		}

		case DELETE_SLOT_1: {
			this.delete();
			break;
		}

		case DELETE_SLOT_2: {
			this.delete();
			break;
		}

		case DELETE_SLOT_3: {
			this.delete();
			break;
		}

		case IMAGE_SLOT_0: {
			if (noImage) {
				return;
			} else {
				// For a loaded image slot, this turns off ZoomExporter resizing, loads the slot's
				// image and sets the progress bar maximum to 0. loadImageIcon skips the load when
				// delayMove is set.
				ZoomExporter.allowResize = false;
				loadImageIcon();
				MainController.mainFrame.progressBar.setMaximum(0);
			}
			// An interrupt only cuts the 500 ms wait short; the move still follows.
			if (delayMove) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
				MainController.moveImage(0);
			}

			break;
		}

		case IMAGE_SLOT_1: {
			if (noImage) {
				return;
			} else {
				ZoomExporter.allowResize = false;
				loadImageIcon();
				MainController.mainFrame.progressBar.setMaximum(0);
			}
			if (delayMove) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
				MainController.moveImage(1);
			}
			break;
		}

		case IMAGE_SLOT_2: {
			if (noImage) {
				return;
			} else {
				ZoomExporter.allowResize = false;
				loadImageIcon();
				MainController.mainFrame.progressBar.setMaximum(0);
			}
			if (delayMove) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
				MainController.moveImage(2);
			}
			break;
		}

		case IMAGE_SLOT_3: {
			if (noImage) {
				return;
			} else {
				ZoomExporter.allowResize = false;
				loadImageIcon();
				MainController.mainFrame.progressBar.setMaximum(0);
			}
			if (delayMove) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
				MainController.moveImage(3);
			}				
			break;
		}

		// The top button works whether or not an image is loaded, and it marks itself as loaded.
		case TOP_BUTTON: {
			noImage = false;
			this.loadImageIcon();
			break;
		}
		}
	}

	/**
	 * For the top button, this creates a new top, loads the default user tags and puts the split
	 * pane divider at 250 on Windows or 260 elsewhere. Other modes load into the button by their
	 * mode value.
	 */
	private void loadImageIcon() {
		if (delayMove) {
			return;
		}
		if (mode == ImageSlotButton.TOP_BUTTON) {
			MainController.newTop();
			MainController.loadDefaultUserTags();
			if(MainController.isWindowsPlatform())
				MainFrame.splitPane.setDividerLocation(250);
			else
				MainFrame.splitPane.setDividerLocation(260);
		}
		else MainController.loadImageToButton(mode);
		
	}

	/**
	 * setImageLoaded and noImageLoaded switch the flag that decides whether image slot clicks act.
	 */
	public void setImageLoaded() {
		noImage = false;
	}

	public void noImageLoaded() {
		noImage = true;
	}

	private JButton getInstance() {
		return this;
	}

	public void updateMenuChangeImage(boolean enterprise) {
		changeImageMenu.updateChangeImage(enterprise);
	}

	/**
	 * Arrows pass their own index 0 to 3 to moveImage; image slots make the same call after a
	 * delay.
	 */
	private void move(int slot) {
		MainController.moveImage(slot);
	}

	/**
	 * Passes the mode itself, 4 to 7, not a slot index from 0 to 3.
	 */
	private void delete() {
		MainController.deleteImage(mode);		
	}

	void this_mouseEntered(MouseEvent e) {
		// Tooltips stay unchanged until a project is open.
		if (MainController.currentProject == null) {
			return;
		}
		// the image slot cases fall through, so the last tool tip set wins
		switch(mode) {
		// For example, IMAGE_SLOT_1 runs its own case, then IMAGE_SLOT_3 and TOP_BUTTON, so the
		// tooltip ends up with slot12Tip.
		case IMAGE_SLOT_0: {
			this.setToolTipText(decodeString("")+slot8Tip);
		}
		case IMAGE_SLOT_2: {
			this.setToolTipText(decodeString("")+slot10Tip);
		}
		case IMAGE_SLOT_1: {
			this.setToolTipText(decodeString("")+slot9Tip);
		}
		case IMAGE_SLOT_3: {
			this.setToolTipText(decodeString("")+slot11Tip);
		}
			
		case TOP_BUTTON: {
			this.setToolTipText(decodeString("")+slot12Tip);
			break;
		}
		}
	}

	void this_mouseExited(MouseEvent e) {
	}
	
	/**
	 * Does nothing while the button has no icon. The mode argument, not this button's mode, picks
	 * the fields: IMAGE_SLOT_2 stores s in slot10Tip, slot11Tip, slot9Tip and slot12Tip.
	 */
	public void setIconText(String s,int mode) {		
		if (this.getIcon() == null) return;
		// the cases fall through, so a slot's text is also stored for the slots after it
		switch(mode) {
		case IMAGE_SLOT_0: {
			slot8Tip = s;
		}
		case IMAGE_SLOT_2: {
			slot10Tip = s;
		}
		case IMAGE_SLOT_3: {
			slot11Tip = s;
		}
		case IMAGE_SLOT_1: {
			slot9Tip = s;
		}
		case TOP_BUTTON: {
			slot12Tip = s;
			break;
		}
		}
	}

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the lookup can run
	 * inside the expression in jbInit.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Static bridges that give code outside the class the private getInstance,
	 * generalActionPerformed and noImage.
	 */
	static JButton getInstance(ImageSlotButton button) {
		return button.getInstance();
	}

	static void generalActionPerformed(ImageSlotButton button, MouseEvent event) {
		button.generalActionPerformed(event);
	}

	static boolean getNoImage(ImageSlotButton button) {
		return button.noImage;
	}


	// Decodes the strings within this class.
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int size = chars.length;
		for (int i = 0; i < size; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 13; break;
			case 1: key = 17; break;
			case 2: key = 96; break;
			case 3: key = 50; break;
			default: key = 51; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}

}
