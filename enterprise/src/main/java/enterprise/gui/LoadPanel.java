package enterprise.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import enterprise.MainController;

/**
 * A tab of the main window. The first tab (LoadPanel()) holds the image browser,
 * the second (LoadPanel(1)) the image slots: the top image in the middle, the
 * images linked to the east, south, west and north around it, each with its
 * move and delete button.
 */
public class LoadPanel extends JPanel {

  /**
   * Any panelType other than this value builds the slot layout; MainFrame passes 1 for the second
   * tab.
   */
  private static final int BROWSER_PANEL = 0;

  /**
   * Set only by the browser constructor, so it stays null on a slot panel.
   */
  public ZoomPanel imageBrowser;

  /** The image slots 0..3 (east, south, west, north) and the top image, in the order MainController uses them. */
  private ImageSlotButton[] loadButtons;

  public LoadPanel() {
    this(BROWSER_PANEL);
  }

  public LoadPanel(int panelType) {
    try {
      if (panelType == BROWSER_PANEL) {
        jbInitBrowser();
      } else {
        jbInitSlots();
      }
    }
    catch (Exception e) {
      // Errors are printed only, so the constructor still returns a panel, possibly with missing
      // children.
      e.printStackTrace();
    }
  }

  private void jbInitBrowser() throws Exception {
    setLayout(new BorderLayout());
    setBackground(MainController.dialogBackground);
    imageBrowser = new ZoomPanel();
    add(imageBrowser, BorderLayout.CENTER);
  }

  private void jbInitSlots() throws Exception {
    setLayout(new GridBagLayout());
    setBackground(MainController.dialogBackground);
    ImageSlotButton east = new ImageSlotButton(ImageSlotButton.IMAGE_SLOT_0);
    ImageSlotButton south = new ImageSlotButton(ImageSlotButton.IMAGE_SLOT_1);
    ImageSlotButton west = new ImageSlotButton(ImageSlotButton.IMAGE_SLOT_2);
    ImageSlotButton north = new ImageSlotButton(ImageSlotButton.IMAGE_SLOT_3);
    ImageSlotButton top = new ImageSlotButton(ImageSlotButton.TOP_BUTTON);
    // This order fixes the indices callers see from getLoadButtons: 0 east, 1 south, 2 west, 3
    // north, 4 top.
    loadButtons = new ImageSlotButton[] {east, south, west, north, top};

    // the top image in the middle, then outwards: move button, image slot, delete button
    place(top, 3, 3);
    // The grid spans cells 0..6 on each axis with the top image at (3,3). Each side has a move
    // button one cell out, its slot two out and its delete button three out.
    place(new ImageSlotButton(ImageSlotButton.MOVE_SLOT_0), 4, 3);
    place(east, 5, 3);
    place(new ImageSlotButton(ImageSlotButton.DELETE_SLOT_0), 6, 3);
    place(new ImageSlotButton(ImageSlotButton.MOVE_SLOT_1), 3, 4);
    place(south, 3, 5);
    place(new ImageSlotButton(ImageSlotButton.DELETE_SLOT_1), 3, 6);
    place(new ImageSlotButton(ImageSlotButton.MOVE_SLOT_2), 2, 3);
    place(west, 1, 3);
    place(new ImageSlotButton(ImageSlotButton.DELETE_SLOT_2), 0, 3);
    place(new ImageSlotButton(ImageSlotButton.MOVE_SLOT_3), 3, 2);
    place(north, 3, 1);
    place(new ImageSlotButton(ImageSlotButton.DELETE_SLOT_3), 3, 0);
  }

  private void place(ImageSlotButton button, int x, int y) {
    // One cell each, no weight and fill NONE, so every button keeps its preferred size with a
    // 2-pixel gap.
    add(button, new GridBagConstraints(x, y, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
  }

  public ImageSlotButton[] getLoadButtons() {
    // Null on the browser panel. This is the array itself, not a copy.
    return loadButtons;
  }
}
