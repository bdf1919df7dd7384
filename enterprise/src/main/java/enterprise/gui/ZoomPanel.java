/*
 * Shows a scaled image of the current document view and lets the user draw, resize, move, paste
 * and reorder rectangular child views on it with the mouse and keys. A press hit-tests the
 * children of doc.secondaryLink: a lower corner starts sizing, an upper corner starts moving, and
 * anything else is recorded as a possible click or the anchor of a new shape. Drags feed
 * image-coordinate points to a ShapeEditor. A release either commits the editor's shape into the
 * child list or, on a quick click, steps into a child or back out to its parent. setWorkingSize
 * fits the image to the panel and recalc rebuilds the cached image that paint draws. The state
 * shared across handlers is doc, origin, workingSize, the sizing and moving flags, dragger, and
 * the savedView and lastPoint pair that copy, paste and key moves reuse.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JPanel;

import enterprise.zoom.ShapeEditor;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomView;

public class ZoomPanel
    extends JPanel {

    //Zoom Panel objects
  boolean hasTarget;
  /**
   * Document seen by the previous recalc; with lastView it decides whether the cached viewImage
   * can still be used.
   */
  private ZoomNode lastDocument = null;

  /**
   * Current view seen by the previous recalc; it is compared against doc.secondaryLink to detect
   * navigation.
   */
  private ZoomView lastView = null;

  /**
   * Highlight that setTarget installs and paint draws on top while hasTarget is true; every mouse
   * release clears it.
   */
  ZoomView target;
  Color targetColor;
  Point targetPoint;

  /**
   * When true, the next recalc rebuilds viewImage whatever the sizes are, then resets the flag.
   */
  public boolean forceRedraw = false;

  private ZoomView pendingView;
  /**
   * Image-coordinate origin of the last edited or pasted view; copy, paste and front/back ordering
   * start from it.
   */
  private Point lastPoint;
  /**
   * Editor for the shape currently being sized or moved; its current view is what gets added to or
   * replaces a child on release.
   */
  private ShapeEditor dragger;
  /**
   * Top-left corner of the drawn image in panel coordinates, set by setWorkingSize; mouse handlers
   * subtract it to get image coordinates, and paint reads it without a null check.
   */
  private Point origin;
  private MediaTracker tracker;
  /**
   * Time of the last press that hit no corner; a release within 200 ms of it counts as a click,
   * and drags within 200 ms are ignored.
   */
  private long pressTime = 0L;

  /**
   * Set when a press lands outside the drawn image, so the following drag and release leave the
   * views untouched.
   */
  private boolean pressedOutside = false;
  /**
   * Sizing and moving are mutually exclusive modes set on press or first drag and cleared on
   * release.
   */
  private boolean sizing = false;
  private boolean moving = false;
  /**
   * Flips on every paint so that child views are drawn by ViewPainter only on alternate paints.
   */
  private boolean paintToggle = false;
  /**
   * Whether the last plain press fell inside a child; a quick release then descends into hitView.
   */
  private boolean pressedInside;
  private boolean pasteActive = false;
  private boolean ready = true;
  private String label = "";
  private Point pastePoint;
  private Point cursorPoint;
  /**
   * Arrow-key releases are handled only while this is true; it is set through setKeyMoveEnabled.
   */
  private boolean keyMoveEnabled = false;
  private ZoomView spareView;
  public boolean active = true;

  /**
   * Cached image of the current view at panel width, drawn by paint and rebuilt by recalc,
   * loadStartImage and click navigation.
   */
  private Image viewImage;

  public ZoomNode doc;
    public enterprise.zoom.ZoomView hitView;
    /**
     * Copy of the view taken before an edit so it can be restored when the user declines; after
     * each edit it holds a copy of the result, which copyCurrentView puts on the clipboard.
     */
    private enterprise.zoom.ZoomView savedView;

  /**
   * View that pasteAView duplicates, filled by copyCurrentView or by the front/back lookup.
   */
  public ZoomView clipboardView;
  /**
   * Makes the next recalc skip its same-size early return so children are rescaled and the image
   * rebuilt.
   */
  public boolean viewDirty;
  /**
   * True while loadStartImage runs; mouse moves are ignored meanwhile.
   */
  public boolean loading = false;
  public boolean layoutInitialized = false;
  public boolean suspendResize = false;
  public boolean pasting = false;

  private String name = "";

  /**
   * Panel image size at the previous recalc; the width ratio against it rescales children, e.g.
   * 400 to 600 gives 1.5.
   */
  public Dimension previousSize = new Dimension(10, 10);
  /**
   * Size in pixels at which the current view image is drawn.
   */
  public Dimension workingSize;

  private Point pressPoint;
  private long moveStartTime = 0L;

  boolean dirty = false;
	/**
	 * Static, so one menu instance is shared by every ZoomPanel.
	 */
	public static ZoomPanelMenu menu = new ZoomPanelMenu();
	/**
	 * Suffix counter used to give pasted views an errorText that listViews does not report as
	 * taken.
	 */
	int pasteCount;

  GridBagLayout layout = new GridBagLayout();

  int paintCount = 0;

  // class used to look up the start image resource
  static Class cachedClass;

  /**
   * Builds a double-buffered panel; an exception from jbInit is printed and the panel keeps
   * whatever setup finished before it.
   */
  public ZoomPanel() {
    super(true);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Registers adapters that forward AWT events to the this_ handlers, lays out the menu, then
   * loads the start image so doc exists before any handler runs.
   */
  private void jbInit() throws Exception {
      addComponentListener(new ZoomPanel_this_componentAdapter(this));
      addMouseMotionListener(new ZoomPanel_this_mouseDraggedAdapter(this));
      addMouseMotionListener(new ZoomPanel_this_mouseMovedAdapter(this));
      addKeyListener(new ZoomPanel_this_keyAdapter(this));
      addMouseListener(new ZoomPanel_this_mouseAdapter(this));
    addFocusListener(new ZoomPanel_this_focusAdapter(this));
    addNotify();
    this.setEnabled(true);
    this.setLayout(layout);

    // Weights of 1.0 and BOTH fill make the menu take the whole panel cell, and the 392 by 292
    // padding enlarges its minimum size.
    this.add(menu,
             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                    ,GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH,
                                    new Insets(0, 0, 0, 0), 392, 292));
    this.setBackground(enterprise.MainController.dialogBackground);
    //load the start image
    loadStartImage();

  }

  //mouse move & drag action handlers

  void this_mousePressed(MouseEvent event) {
      // A press is ignored when no project is open or while a drag is already active, so a stray
      // second button cannot restart an edit.
      if (enterprise.MainController.currentProject == null) {
          return;
      }
      if (sizing == true || moving == true) {
          return;
      }
     // screen x and y in image coordinates
      int x = event.getX();
      int y = event.getY();
      // Converts to image coordinates, e.g. a press at (50, 40) with origin (3, 20) gives (47,
      // 20).
      Point p = new Point(x - origin.x, y - origin.y);
      // The bounds test uses panel coordinates against origin plus workingSize; a press in the
      // margin only sets pressedOutside.
      if (event.getX() < origin.x || event.getX() > origin.x +
          workingSize.width
          || event.getY() < origin.y || event.getY() > origin.y +
          workingSize.height) {
          pressedOutside = true;
          return;
      }

      // Lower-corner hits have priority and start resizing; hidden children cannot be edited.
      hitView = doc.secondaryLink.checkCorner(p);
      if (hitView != null) {
          if (hitView.hidden) {
              return;
          }
          doc.primaryLink = hitView;
          // Snapshot taken before the edit; release or a key move puts it back if the user answers
          // the confirmation with 8.
          savedView = doc.primaryLink.copy();
          // A new editor is built for each gesture from the current workingSize, scale and origin
          // so its mapping matches the present layout.
          dragger = new enterprise.zoom.ShapeEditor(workingSize, doc.scale, origin);

          dragger.initSizing(hitView);
          sizing = true;
          moving = false;
      }
      else {
          // Upper-corner hits start a move; moveStartTime feeds the 180 ms check on release.
          hitView = doc.secondaryLink.checkUpperCorner(p);
          if (hitView != null) {

              //move hit region
              if (hitView.hidden) {
                  return;
              }
              // lastPoint records where the move started, in image coordinates.
              lastPoint = p;
              doc.primaryLink = hitView;
              savedView = doc.primaryLink.copy();
              dragger = new enterprise.zoom.ShapeEditor(workingSize, doc.scale, origin);
              moveStartTime = System.currentTimeMillis();

              dragger.initMoving(p, hitView);
              sizing = false;
              moving = true;
          }
          else {
              // Neither corner was hit: the press time and point are kept so release can tell a
              // click, and a later drag can start a new shape anchored at pressPoint.
              pressTime = System.currentTimeMillis();
              pressPoint = p;
              hitView = doc.secondaryLink.checkInside(p);
              if (hitView != null) {
                  pressedInside = true;
              }
              else {
                  pressedInside = false;
              }
          }
      }
  }

  //drag action handler
  void this_mouseDragged(MouseEvent event) {
      // Drags with the right button held are ignored.
      if ((event.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
          return;
      }

      if (enterprise.MainController.currentProject == null) {
          return;
      }

      if (pressedOutside == true) {

          return;

      }

      // Ignores drags within 200 ms of a plain press so a slightly shaky click does not start a
      // shape; e.g. press at 1000 ms and drag at 1150 ms gives 1000 > 950, so it returns. Corner
      // presses leave pressTime at its older value, so their drags pass.
      if (pressTime > System.currentTimeMillis() - 200) {

          return;

      }
      //transform screen coords to image coords
      int x = event.getX();
      int y = event.getY();
      Point p = new Point(x - origin.x, y - origin.y);
      // The editor draws its rubber band straight onto getGraphics instead of waiting for a
      // repaint.
      if (sizing == true && dragger != null) {

      //resize hit area
      dragger.size(this.getGraphics(), p);

      }
      else if (moving == true && dragger != null) {
  //        move mode
          dragger.move(this.getGraphics(), p);
      }
      else {
      //        start of sizing mode
          hitView = null;

          // The first drag after a plain press begins a new shape anchored at the press point;
          // hitView is cleared so release adds it as a new child instead of replacing one.
          dragger = new enterprise.zoom.ShapeEditor(workingSize, doc.scale, origin);

          sizing = true;
          dragger.initSizing(pressPoint);
          moving = false;
      }
  }

  // mouse release signals to end the drag (or click)
  void this_mouseReleased(MouseEvent event) {
      // Clearing the target first means any highlight disappears on every release, even ignored
      // ones.
      clearTarget();
      if (enterprise.MainController.currentProject == null) {
          return;
      }

      // Ends an outside gesture by resetting the flag for the next press.
      if (pressedOutside == true) {

          pressedOutside = false;

          return;

      }


      // A release within 200 ms of a plain press is a click: inside a child it makes that child
      // the current view, elsewhere it climbs to the parent if there is one.
      if (pressTime > System.currentTimeMillis() - 200) {
          if (pressedInside == true) {
              // The new current view takes its label from its parent; the image is regenerated at
              // panel width with the source's editable mask, or 74049 when there is no source.
              doc.secondaryLink = hitView;
              doc.secondaryLink.label = doc.secondaryLink.getParent().label;
              int editable = 74049;
              if (doc.source != null) {
                  editable = doc.source.editable;
              }
              viewImage = doc.secondaryLink.createSubImage(doc.image, workingSize.width, 0, editable);
              doc.primaryLink = null;
          }
          else {
              // At the root, parent is null and only the selection is cleared.
              if (doc.secondaryLink.parent != null) {
                  doc.secondaryLink = doc.secondaryLink.parent;
                  int editable = 74049;
                  if (doc.source != null) {
                      editable = doc.source.editable;
                  }
                  viewImage = doc.secondaryLink.createSubImage(doc.image, workingSize.width, 0, editable);
              }
              doc.primaryLink = null;
          }
      }



      // A finished resize or move marks chains and images as unsaved before the edited shape is
      // committed.
      if (sizing == true || moving == true) {
          enterprise.MainController.chainsClean = false;
          enterprise.MainController.imagesSaved = false;
          // Editing an existing child: the editor's shape takes that child's position in the list,
          // replaces it, becomes the selection, and inherits image, scale and colors from the
          // current view.
          if (hitView != null && dragger != null) {
              dragger.current.copyAllValues(hitView);
              doc.secondaryLink.setSamePlaceInList(dragger.current, hitView);
              doc.secondaryLink.removeChild(hitView);
              doc.primaryLink = dragger.current;
              dragger.current.image = doc.secondaryLink.image;
              dragger.current.scale = doc.secondaryLink.scale;
              dragger.current.fillColor = doc.secondaryLink.fillColor;
              dragger.current.lineColor = doc.secondaryLink.lineColor;

          }
          else if (dragger != null) {
              // Drawing a new shape: it is appended as a child and also inherits header and
              // subtitle from the current view.
              doc.secondaryLink.addChild(dragger.current);
              doc.primaryLink = dragger.current;
              dragger.current.image = doc.secondaryLink.image;
              dragger.current.scale = doc.secondaryLink.scale;
              dragger.current.header = doc.secondaryLink.header;
              dragger.current.subtitle = doc.secondaryLink.subtitle;
              dragger.current.fillColor = doc.secondaryLink.fillColor;
              dragger.current.lineColor = doc.secondaryLink.lineColor;

          }
      }
      // A move that lasted more than 180 ms on a view with children asks for confirmation; an
      // answer of 8 puts savedView back and drops the moved copy.
      if ( (System.currentTimeMillis() - moveStartTime) >
          180) {
          if (moving == true) {
              if (hitView != null) {
                  if (hitView.children.size() > 0) {
                    new MessageDialog();
                    int answer = MessageDialog.display(enterprise.MainController.mainFrame,
                                                       decodeString(""),
                                                       12,
                                                       decodeString(""));

                    if (answer == 8) {
                      if (savedView != null) {
                        doc.secondaryLink.addChild(savedView);
                      }
                      
                      doc.secondaryLink.removeChild(doc.primaryLink);
                      dragger = null;
                      updateDisplayWithCurrentView();
                    }
                  }
              }
          }
      }
      // Resizing a view with children asks the same question; answer 8 restores savedView and
      // removes the resized shape.
      if (sizing == true) {
          if (hitView != null) {

              if (hitView.children.size() > 0) {
                new MessageDialog();
                int answer =
                    MessageDialog.display(enterprise.MainController.mainFrame, decodeString(""),
                                          12,
                                          decodeString(""));

                if (answer == 8) {

                  doc.secondaryLink.addChild(savedView);
                  doc.secondaryLink.removeChild(doc.primaryLink);

                  dragger = null;
                  updateDisplayWithCurrentView();
                }
              }
          }

      }
      // Modes are always cleared here, and tables are refreshed even when nothing changed.
      sizing = false;
      moving = false;
      enterprise.MainController.updateTables();
      // Remembering the result lets copy, paste and key moves work on the view just edited.
      if (dragger != null) {
          if (dragger.current != null) {
              lastPoint = new Point( (int) dragger.current.originX,
                  (int) dragger.current.originY);
              savedView = dragger.current.copy();
          }
      }
      repaint();
  }


  /**
   * Gives cursor feedback that mirrors the press hit tests, using the same corner priority;
   * nothing changes during a drag or while loading.
   */
  void this_mouseMoved(MouseEvent event) {
      if (enterprise.MainController.currentProject == null) {
          return;
      }

      if (sizing == true) {
          return;
      }
      if (moving == true) {
          return;
      }
      if (loading) {
          return;
      }

      //transform screen coords to image coords
      int x = event.getX();
      int y = event.getY();
      Point p = new Point(x - origin.x, y - origin.y);
      hitView = doc.secondaryLink.checkCorner(p);
      if (hitView != null) {
          if (hitView.hidden != true) {
            // The cursor is set on both the parent and the panel; hidden children show no resize
            // or move cursor.
            this.getParent().setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
            this.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
          }

      }
      else {
          hitView = doc.secondaryLink.checkUpperCorner(p);
          if (hitView != null) {

              if (hitView.hidden != true) {

                  this.getParent().setCursor(new Cursor(Cursor.MOVE_CURSOR));
                  this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
              }
          }
          else {
              this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
              this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
      }
  }

    /**
     * Reorders the child whose upper corner sits at lastPoint; if none is found there,
     * clipboardView becomes null and only a repaint happens.
     */
    public void moveToFront() {
        copyCurrentViewForFrontAndBackUse();
        if (clipboardView != null) {
            doc.secondaryLink.setFirstInList(clipboardView, this.getGraphics(), origin, Color.red);
        }
        repaint();
    }

    /**
     * Same lookup as moveToFront, but the view is moved to the end of its sibling list.
     */
    public void moveToBack() {
        copyCurrentViewForFrontAndBackUse();
        if (clipboardView != null) {
            doc.secondaryLink.setLastInList(clipboardView, this.getGraphics(), origin, Color.red);
        }
        repaint();
    }

  /**
   * Called from setWorkingSize with the root view; it rotates previousSize and records doc and
   * view before deciding anything, so the next call compares against this one.
   */
  public void recalc(enterprise.zoom.ZoomView subImageBounds, boolean forcedRecalc) {
      ZoomNode tempLastDocument = lastDocument;
      enterprise.zoom.ZoomView tempLastView = lastView;
    Dimension tempPreviousSize = previousSize;
    previousSize = workingSize;
    lastDocument = doc;
    lastView = doc.secondaryLink;

    boolean sameSize = false;
    // When nothing is dirty and the size is unchanged it returns before rescaling, so children are
    // never scaled twice for one size.
    if (viewDirty != true) {
        sameSize = ( (tempPreviousSize.width == workingSize.width) && (tempPreviousSize.height == workingSize.height));
        if (sameSize) {

            return;

        }
    }

    if (tempPreviousSize != null) {
        // With views enabled every descendant is rescaled; otherwise only direct children are.
        if (enterprise.MainController.viewsEnabled == true){
            subImageBounds.resizeAllChildren(
                (float) workingSize.width / (float) tempPreviousSize.width);
        }
        else
        {
            subImageBounds.resizeChildren(
                (float) workingSize.width / (float) tempPreviousSize.width);
        }
    }


      // Mask passed to createSubImage: the source's editable value, or 74049 when the document has
      // no source.
      int maskValue = 74049;
      if(doc.source != null){
          maskValue = doc.source.editable;
      }
    // Cached image counts as reusable only if size, document and current view all match the
    // previous call and an image already exists.
    if (tempPreviousSize != null && workingSize != null) {
        sameSize = ( (tempPreviousSize.width == workingSize.width) &&
                    (tempPreviousSize.height == workingSize.height) &&
                    (viewImage != null) && doc == tempLastDocument && doc.secondaryLink == tempLastView);
    }
    enterprise.zoom.ZoomUtil.debug(decodeString("") + sameSize + decodeString("") + forcedRecalc + decodeString("") + viewImage + decodeString("") + forceRedraw,
                        decodeString(""));
    // With && binding tighter than ||, the image is rebuilt when (not sameSize and not
    // forcedRecalc), when there is no image, or when forceRedraw is set.
    if (! (sameSize) && ! (forcedRecalc) || viewImage == null || forceRedraw == true) {
        forceRedraw = false;

    viewImage = subImageBounds.createSubImage(doc.image, this.getWidth(), 0,
                                         maskValue);
    }
    else {
        enterprise.zoom.ZoomUtil.debug(decodeString(""), decodeString(""));
    }

   // If the working size reaches the panel's width or height, the layout is fitted again through
   // setWorkingSize, which re-enters recalc.
   if(workingSize.width >= this.getWidth()){
        setWorkingSize(this.getWidth(), false);
   }
        if(workingSize.height >= this.getHeight()){
            setWorkingSize(this.getWidth(), false);
       }

    // Requests finalization and garbage collection after a possible image rebuild, then repaints.
    Runtime.getRuntime().runFinalization();
    Runtime.getRuntime().gc();
    repaint();

  }


  /**
   * Fits the image's aspect ratio into the panel minus a 10-pixel margin, centred along the axis
   * with spare room.
   */
  public void setWorkingSize(int panelWidth, boolean forced) {
    int sizeTestHeight = this.getHeight() - 10;
    int sizeTestWidth = panelWidth - 10;
    // doc.scale is height over width, so this is the height the full usable width would need.
    int scalingTestHeight = (int) (sizeTestWidth * doc.scale);

    // Width-limited case: panel 600 by 400 with scale 0.5 gives 590 by 295, and origin (3, 52)
    // from (400 - 295) / 2.
    if (scalingTestHeight < sizeTestHeight) {

      workingSize = new Dimension(sizeTestWidth, scalingTestHeight);
      origin = new Point(3, (this.getHeight() - workingSize.height) / 2);
    }
    else {

      // Height-limited case: panel 600 by 400 with scale 1.0 gives 390 by 390, and origin (105, 3)
      // from (600 - 390) / 2.
      workingSize = new Dimension( (int) (sizeTestHeight / doc.scale),
                                  sizeTestHeight);
      origin = new Point( (this.getWidth() - workingSize.width) / 2, 3);
    }

    // Resizing always returns to the root view, so navigation into a child is dropped on resize.
    doc.bounds = workingSize;
    doc.overlayLink.setNewSize(workingSize);
    doc.secondaryLink = doc.overlayLink;


    // viewDirty is cleared only after recalc, so a dirty flag set before the call still forces
    // that rebuild.
    recalc(doc.overlayLink, forced);
    viewDirty = false;
    JPanel thePanel = this.getInstance();
    thePanel.updateUI();


  }


  /**
   * Replaces doc with a new document holding the start image, picked by demo, platform and
   * edition, and sets it up as a single root view.
   */
  public void loadStartImage() {
      loading = true;

    // load the canvas with the start image

      workingSize = new Dimension(270, 145);
    try {

      // The mask is read from the fresh node before any image is loaded.
      doc = new ZoomNode();

      int bandMask = 74049;
      if(doc.source != null){
          bandMask = doc.source.editable;
      }
      if (enterprise.MainController.isDemo() != true) {
        if(enterprise.MainController.isWindowsPlatform()) {
          // The lookup class is static and loaded only once, then reused by later calls and other
          // panels.
          if (cachedClass == null) {
            cachedClass = loadClass(decodeString(""));
          }
          URL aURL = cachedClass.getResource(decodeString(""));

          doc.image = enterprise.handlers.ZoomExporter.loadJPEG(aURL, false);
        }
        else if(enterprise.MainController.isEnterprise()){
          if (cachedClass == null) {
            cachedClass = loadClass(decodeString(""));
          }
          URL aURL = cachedClass.getResource(decodeString(""));

          doc.image = enterprise.handlers.ZoomExporter.loadJPEG(aURL, false);
        }
        else{
          if (cachedClass == null) {
            cachedClass = loadClass(decodeString(""));
          }
          URL aURL = cachedClass.getResource(decodeString(""));

          doc.image = enterprise.handlers.ZoomExporter.loadJPEG(aURL,
              false);
        }
      }

      else {
          if (enterprise.MainController.isWindowsPlatform()) {
              if (cachedClass == null) {
                cachedClass = loadClass(decodeString(""));
              }
              URL aURL = cachedClass.getResource(decodeString(""));

              doc.image = enterprise.handlers.ZoomExporter.loadJPEG(aURL,
                false);
          }

          else {
              if (cachedClass == null) {
                cachedClass = loadClass(decodeString(""));
              }
              URL aURL = cachedClass.getResource(decodeString(""));

              doc.image = enterprise.handlers.ZoomExporter.loadJPEG(aURL,
                false);
          }

      }

      // Root view covers the whole image and scale is height over width, e.g. 800 by 600 gives
      // 0.75.
      doc.size = new Dimension(doc.image.getWidth(), doc.image.getHeight());

      doc.overlayLink = new enterprise.zoom.ZoomView(0, 0, doc.image.getWidth(),
                                            doc.image.getHeight(), 0.0);

      doc.scale = (float) doc.image.getHeight() /
          (float) doc.image.getWidth();

    viewImage = doc.overlayLink.createSubImage(doc.image, this.getWidth(), 0,
                                           bandMask);
      // Until setWorkingSize runs, the image is drawn at its native size.
      workingSize = new Dimension(doc.image.getWidth(), doc.image.getHeight());
      doc.secondaryLink = doc.overlayLink;
      doc.primaryLink = null;
    }
    catch (Exception e) {
        // Any failure is reported by class name and message; loading is still reset afterwards.
        enterprise.MainController.printMessage(getClass().getName() + " " + e.toString() );
    }
    loading = false;

  }

  /**
   * Fills the background, draws the cached image stretched to workingSize at origin, then the
   * selection in the view's fill color and the children in its line color.
   */
  public void paint(Graphics g) {
      this.getBounds();
  int x = origin.x;
      int y = origin.y;

      int panelHeight = this.getHeight();
      int panelWidth = this.getWidth();
      int imageWidth = workingSize.width;
      int imageHeight = workingSize.height;
      g.setColor(enterprise.MainController.dialogBackground);
      g.fillRect(0,0,panelWidth, panelHeight);
      if (viewImage != null) {

        g.drawImage(viewImage, x, y, imageWidth, imageHeight, this);
      }


  // The selection outline is drawn only when a child is selected.
  if (doc.primaryLink != null) {

        doc.primaryLink.drawSelection(g, new Color( (doc.secondaryLink.fillColor)),
                            origin);
  }
    
      doc.secondaryLink.drawChildren(g, origin, new Color( (doc.secondaryLink.lineColor)));

      // every second paint draws the visible child views on top
      if (paintToggle == false) {
          paintToggle = true;
          if(!hasTarget) {
              repaint();
          }
      }
      else {
          paintToggle = false;
          if(!hasTarget) {

              // Only the first childCount entries are visited, and hidden children are left out of
              // the painted list.
              LinkedList targetlist = doc.secondaryLink.children;
              int totalChildren = doc.secondaryLink.childCount;
              Vector removeZoomViews = new Vector();
              enterprise.zoom.ZoomView targetView;
              for(int counter = 0; counter < totalChildren; counter++){
                  targetView = (ZoomView)targetlist.get(counter);
                  if(targetView.hidden == false) removeZoomViews.add(targetlist.get(counter));
              }
              ViewPainter.drawViews(removeZoomViews, origin, g);
          }
      }
   // The target is drawn last so it sits above everything else.
   if(hasTarget ) {

    target.draw(g, targetColor, targetPoint);
   }


  }


  /**
   * Only stores the highlight; it appears on the next paint and stays until clearTarget.
   */
  public void setTarget(enterprise.zoom.ZoomView target, Color color, Point point) {
      this.target = target;
      targetColor = color;
      targetPoint = point;
      hasTarget = true;
  }
  public void clearTarget() {
      hasTarget = false;
  }



  /**
   * Skips the default clear because paint fills the whole panel itself.
   */
  public void update(Graphics g) {
    paint(g);
  }


  /**
   * Shows a wait cursor while the view is reset to the root and refitted to the new size, then
   * restores the default cursor.
   */
  public void this_componentResized(ComponentEvent e) {

    if (enterprise.MainController.mainFrame != null) {
        enterprise.MainController.mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
      this.getParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    updateDisplay();
    setWorkingSize(this.getWidth(), false); //resize the image to the current panel size
    if (enterprise.MainController.mainFrame != null) {
    enterprise.MainController.mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Returns the panel as a JPanel for the static accessor and for updateUI in setWorkingSize.
   */
  private JPanel getInstance(){
      return this;
  }
  /**
   * Lets the panel take keyboard focus so key releases reach this_keyReleased.
   */
  public boolean isFocusTraversable() {
    return true;
  }

  /**
   * Goes back to the root view and marks the display for recalculation.
   */
  public void updateDisplay() {
      doc.secondaryLink = doc.overlayLink;
      updateDisplayWithCurrentView();

  }
  /*marks the view for recalculation and clears the selection*/
  public void updateDisplayWithCurrentView() {
      viewDirty = true;
      doc.primaryLink = null;

  }


  /*true when no view is selected*/
  private boolean selView() {
    if (doc.primaryLink == null) {
      return true;
    }
    return false;
  }


  /**
   * Releasing Shift ends the editor's quadrant mode; arrow keys act only when keyMoveEnabled is
   * set and a move is active; other keys return before any state changes.
   */
  void this_keyReleased(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
          if(dragger != null){
              dragger.quadrantMode = false;
          }
      }
      else if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_UP ||
          e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT) {
          if (!keyMoveEnabled) {
                  return;
          }
                      // The move is ended here by restoring or replacing with savedView's values;
                      // if savedView has children and the answer is 8, it is removed instead.
                      if (moving == true) {
              if (savedView != null) {
                  if (savedView.children.size() > 0) {
                      new MessageDialog();
                      int answer = MessageDialog.display(enterprise.MainController.mainFrame, decodeString(""),
                          12,
                          decodeString(""));

                      if (answer == 8) {


                          doc.secondaryLink.removeChild(savedView);
                          dragger = null;
                          moving = false;
                          updateDisplayWithCurrentView();
                          repaint();

                      }
                      else {
                          // Any other answer puts savedView's values into the editor's shape and
                          // swaps it in for the selected child.
                          dragger.current.copyAllValues(savedView);
                          doc.secondaryLink.removeChild(doc.primaryLink);
                          doc.secondaryLink.addChild(dragger.current);
                          doc.primaryLink = dragger.current;

                          moving = false;
                          repaint();
                      }
                  }
                  else {
                      if (dragger != null) {
                          dragger.current.copyAllValues(savedView);
                          doc.secondaryLink.removeChild(doc.primaryLink);
                          doc.secondaryLink.addChild(dragger.current);
                          doc.primaryLink = dragger.current;

                          moving = false;
                          repaint();
                      }
                  }
              }
          }
      }
      else {
          return;
      }
      // As on mouse release, the result is kept for later copy and paste.
      if (dragger != null) {
          if (dragger.current != null) {
              lastPoint = new Point( (int) dragger.current.originX,
                                    (int) dragger.current.originY);
              savedView = dragger.current.copy();
          }
      }

      repaint();
  }

    /**
     * Clipboard takes savedView itself, the copy made after the last edit, and pasting restarts
     * from lastPoint with suffix 1.
     */
    public void copyCurrentView(){
        if(lastPoint != null && savedView != null){
              pasteCount = 1;
            clipboardView = savedView;
            pastePoint = lastPoint;
        }
    }

    public void copyCurrentViewForFrontAndBackUse() {
        if (lastPoint != null) {
            pasteCount = 1;
            // Clipboard gets whichever child has its upper corner at lastPoint, which may be null.
            clipboardView = doc.secondaryLink.checkUpperCorner(lastPoint);
            pastePoint = lastPoint;
        }
    }

    /**
     * Duplicates clipboardView as a new child of the image browser's current view, either stepping
     * 12 pixels from the last paste while pasting is set, or placing it near the cursor point.
     */
    public void pasteAView(){
        enterprise.MainController.pastePending = true;
        if(pasting == true){
            if(clipboardView != null){
                // Repeated paste: if another 12-pixel step would leave doc.bounds, placement
                // restarts 12 pixels from the root view's origin.
                if((pastePoint.x + clipboardView.boundsWidth) > doc.bounds.width ||
                    (pastePoint.y + clipboardView.boundsHeight) > doc.bounds.height){


                        pastePoint = new Point( (int)doc.overlayLink.originX +12, (int)doc.overlayLink.originY +12);

                        lastPoint = pastePoint;
                        hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                        if (hitView != null) {
                            doc.primaryLink = hitView;
                        }

                        dragger = new enterprise.zoom.ShapeEditor(workingSize, doc.scale, origin);
                        moving = true;

                        // The editor starts from the clipboard view's origin and moves a copy to
                        // the paste point.
                        dragger.initMoving(new Point( ( (int) clipboardView.originX),
                                                     ( (int) clipboardView.originY)),
                                           clipboardView);
                        dragger.move(this.getGraphics(), pastePoint);
                        // A non-empty errorText is made unique: with no trailing digit, pasteCount
                        // is appended and raised while listViews reports it as used, e.g. Door
                        // with Door1 taken gives Door2.
                        if (clipboardView.errorText.equalsIgnoreCase("") != true) {
                            char lastChar = clipboardView.errorText.charAt(clipboardView.errorText.length() - 1);

                            while (enterprise.MainController.listViews(clipboardView.errorText +
                                                                        (pasteCount), clipboardView)) {

                                pasteCount++;
                            }
                            if (Character.isDigit(lastChar) == false) {
                                dragger.current.errorText = clipboardView.errorText +
                                    (pasteCount);
                            }
                            else {

                                // With a trailing digit, that digit is raised until listViews
                                // reports the name free, e.g. Gate3 and Gate4 taken gives Gate5.
                                int currentNumber = Integer.valueOf(new Character(clipboardView.errorText.charAt(clipboardView.errorText.length() - 1)).toString());
                                while (enterprise.MainController.listViews(clipboardView.errorText.substring(0, clipboardView.errorText.length() - 1) +
                                    (currentNumber), clipboardView)) {
                                    currentNumber++;
                                }
                                dragger.current.errorText = clipboardView.errorText.substring(0, clipboardView.errorText.length() - 1) + currentNumber;

                            }
                        }
                        dragger.current.header = clipboardView.header;
                        dragger.current.subtitle = clipboardView.subtitle;
                        dragger.current.scale = clipboardView.scale;
                        dragger.current.image = clipboardView.image;
                        dragger.current.fillColor = doc.secondaryLink.fillColor;
                        dragger.current.lineColor = doc.secondaryLink.lineColor;
                        dragger.current.hint = clipboardView.hint;
                        dragger.current.label = clipboardView.label;
                        dragger.current.name = clipboardView.name;
                        dragger.current.getUserValues().putAll(
                                clipboardView.getUserValues());
                            // The pasted shape goes into the image browser's current view and
                            // becomes this panel's selection.
                            enterprise.MainController.imageBrowser.doc.secondaryLink.addChild(dragger.
                                current);

                        doc.primaryLink = dragger.current;
                    pasteCount++;
                    repaint();
                }
                else{
                    // Normal repeated paste: each one lands 12 pixels right of and below the
                    // previous one.
                    pastePoint = new Point(pastePoint.x +12, pastePoint.y +12);

                    lastPoint = pastePoint;
                    hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                    if (hitView != null) {
                        doc.primaryLink = hitView;
                    }

                    dragger = new enterprise.zoom.ShapeEditor(workingSize, doc.scale, origin);
                    moving = true;

                    dragger.initMoving(new Point( ( (int) clipboardView.originX),
                                                 ( (int) clipboardView.originY)),
                                       clipboardView);
                    dragger.move(this.getGraphics(), pastePoint);
                    if (clipboardView.errorText.equalsIgnoreCase("") != true) {
                        char lastChar = clipboardView.errorText.charAt(clipboardView.errorText.length() - 1);

                        while (enterprise.MainController.listViews(clipboardView.errorText +
                                                                    (pasteCount), clipboardView)) {

                            pasteCount++;
                        }
                        if (Character.isDigit(lastChar) == false) {
                            dragger.current.errorText = clipboardView.errorText +
                                (pasteCount);
                        }
                        else {

                            int currentNumber = Integer.valueOf( (new Character( lastChar)).toString());
                            while (enterprise.MainController.listViews(clipboardView.errorText.substring(0, clipboardView.errorText.length() - 1) +
                                (currentNumber), clipboardView)) {
                                currentNumber++;
                            }
                            dragger.current.errorText = clipboardView.errorText.substring(0, clipboardView.errorText.length() - 1) + currentNumber;

                        }
                    }
                    dragger.current.header = clipboardView.header;
                    dragger.current.subtitle = clipboardView.subtitle;
                    dragger.current.scale = clipboardView.scale;
                    dragger.current.image = clipboardView.image;
                    dragger.current.fillColor = doc.secondaryLink.fillColor;
                    dragger.current.lineColor = doc.secondaryLink.lineColor;
                    dragger.current.name = clipboardView.name;
                    dragger.current.hint = clipboardView.hint;
                    dragger.current.label = clipboardView.label;
                    dragger.current.getUserValues().putAll(
                            clipboardView.getUserValues());

                        enterprise.MainController.imageBrowser.doc.secondaryLink.addChild(dragger.
                            current);

                    doc.primaryLink = dragger.current;
                    pasteCount++;
                    repaint();
                }

            }
            // After a repeated paste, pasting and moving are cleared and the result is remembered
            // for the next step.
            pasting = false;
            moving = false;
            if (dragger != null) {
                if (dragger.current != null) {
                    lastPoint = new Point( (int) dragger.current.originX,
                                          (int) dragger.current.originY);
                    savedView = dragger.current.copy();
                }
            }

            repaint();
            return;
        }
        else if(clipboardView != null){
            // First paste is placed relative to cursorPoint, set through setCursorPoint.
            pastePoint = cursorPoint;
            if ( (pastePoint.x + clipboardView.boundsWidth) > doc.bounds.width ||
                (pastePoint.y + clipboardView.boundsHeight) > doc.bounds.height) {
                //start 12 pixels offset from the original location
                pastePoint = new Point( (int) clipboardView.originX + 12, (int) clipboardView.originY + 12);
                // If the paste would overflow the bounds, placement is chosen from the room around
                // the cursor.
                dragger = new enterprise.zoom.ShapeEditor(workingSize, doc.scale, origin);
                dragger.initMoving(new Point( ( (int) clipboardView.originX),
                                             ( (int) clipboardView.originY)),
                                   clipboardView);
                moving = true;
                // The room right of and below the cursor is compared with the clipboard size, e.g.
                // bounds 600 by 400, cursor (550, 100) and a 100 by 50 view: 50 < 100 and 300 >
                // 50, so it lands left of the cursor at (450, 100).
                if (pastePoint.x != clipboardView.originX &&
                    pastePoint.y != clipboardView.originY) {

                    if ( (doc.bounds.width - (cursorPoint.x)) < (clipboardView.boundsWidth) &&
                        (doc.bounds.height - (cursorPoint.y)) < (clipboardView.boundsHeight)) {
                        //no room right of or below the cursor: paste up and left of it

                        lastPoint = new Point( cursorPoint.x - clipboardView.boundsWidth,
                                              cursorPoint.y - clipboardView.boundsHeight);
                        hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                        if (hitView != null) {
                            doc.primaryLink = hitView;
                        }
                        dragger.move(this.getGraphics(), lastPoint);

                    }
                    else if ( (doc.bounds.width - (cursorPoint.x)) > (clipboardView.boundsWidth) &&
                             (doc.bounds.height - (cursorPoint.y)) < (clipboardView.boundsHeight)) {
                         //no room below the cursor: paste above it

                             lastPoint = new Point( cursorPoint.x,
                                                   cursorPoint.y - clipboardView.boundsHeight);
                             hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                             if (hitView != null) {
                                 doc.primaryLink = hitView;
                             }
                             dragger.move(this.getGraphics(), lastPoint);
                     }

                    else if ( (doc.bounds.width - (cursorPoint.x)) < (clipboardView.boundsWidth) &&
                        (doc.bounds.height - (cursorPoint.y)) > (clipboardView.boundsHeight)) {
                        //no room right of the cursor: paste left of it

                        lastPoint = new Point( cursorPoint.x - clipboardView.boundsWidth,
                                              cursorPoint.y);
                        hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                        if (hitView != null) {
                            doc.primaryLink = hitView;
                        }
                        moving = true;
                        dragger.move(this.getGraphics(), lastPoint);

                    }
                    else if ( (doc.bounds.width - (cursorPoint.x)) > (clipboardView.boundsWidth) &&
                             (doc.bounds.height - (cursorPoint.y)) > (clipboardView.boundsHeight)) {
                         //room on both sides: paste at the cursor
                             lastPoint = new Point( cursorPoint.x,
                                                   cursorPoint.y);
                             hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                             if (hitView != null) {
                                 doc.primaryLink = hitView;
                             }
                             moving = true;
                             dragger.move(this.getGraphics(), lastPoint);

                     }
                     else {
                      // Exact ties in the room comparison reach this branch and paste above the
                      // cursor.
                      lastPoint = new Point( cursorPoint.x,
                                            cursorPoint.y - clipboardView.boundsHeight);
                      hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                      if (hitView != null) {
                          doc.primaryLink = hitView;
                      }
                      moving = true;

                      dragger.move(this.getGraphics(), lastPoint);
                     }
                 }
                 else {
                  // When the offset point shares an x or y with the clipboard origin, the view is
                  // pasted above the cursor.
                  lastPoint = new Point( cursorPoint.x,
                                        cursorPoint.y - clipboardView.boundsHeight);
                  hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                  if (hitView != null) {
                      doc.primaryLink = hitView;
                  }
                  dragger.move(this.getGraphics(), lastPoint);
                 }

                // Same unique-name rule as the repeated paste, applied to the new shape's
                // errorText.
                if (clipboardView.errorText.equalsIgnoreCase("") != true) {
                  char lastChar = clipboardView.errorText.charAt(clipboardView.errorText.length() - 1);

                  while (enterprise.MainController.listViews(clipboardView.errorText +
                                                          (pasteCount), clipboardView)) {

                      pasteCount++;
                  }
                  if (Character.isDigit(lastChar) == false) {
                      dragger.current.errorText = clipboardView.errorText +
                          (pasteCount);
                  }
                  else {

                      int currentNumber = Integer.valueOf( (new Character( lastChar)).toString());
                      while (enterprise.MainController.listViews(clipboardView.errorText.substring(0, clipboardView.errorText.length() - 1) +
                          (currentNumber), clipboardView)) {
                          currentNumber++;
                      }
                      dragger.current.errorText = clipboardView.
                          errorText.substring(0, clipboardView.errorText.length() - 1) + currentNumber;

                  }
                }
                dragger.current.header = clipboardView.header;
                dragger.current.subtitle = clipboardView.subtitle;
                dragger.current.scale = clipboardView.scale;
                dragger.current.image = clipboardView.image;
                dragger.current.fillColor = doc.secondaryLink.fillColor;
                dragger.current.lineColor = doc.secondaryLink.lineColor;
                dragger.current.label = clipboardView.label;
                dragger.current.hint = clipboardView.hint;
                dragger.current.name = clipboardView.name;
                // User values are merged into the new shape's map; the other attributes are taken
                // from the clipboard or from the current view's colors.
                dragger.current.valueMap.putAll(
                        clipboardView.getUserValues());
                enterprise.MainController.imageBrowser.doc.secondaryLink.addChild(dragger.current);
                doc.primaryLink = dragger.current;
                pasteCount++;



                repaint();
            }
            else {
                    //paste 12 pixels offset from the cursor position
                    pastePoint = new Point(pastePoint.x + 12, pastePoint.y + 12);
                    // With room to spare, the view is pasted 12 pixels right of and below the
                    // cursor.
                    lastPoint = pastePoint;
                    dragger = new enterprise.zoom.ShapeEditor(workingSize, doc.scale, origin);
                    hitView = doc.secondaryLink.checkUpperCorner(lastPoint);
                    if (hitView != null) {
                        doc.primaryLink = hitView;
                    }
                    dragger.initMoving(new Point( ( (int) clipboardView.originX),
                                                 ( (int) clipboardView.originY)),
                                       clipboardView);
                    moving = true;
                    dragger.move(this.getGraphics(), pastePoint);

                    if (clipboardView.errorText.equalsIgnoreCase("") != true) {
                      char lastChar = clipboardView.errorText.charAt(clipboardView.errorText.length() - 1);

                      while (enterprise.MainController.listViews(clipboardView.errorText +
                                                              (pasteCount), clipboardView)) {

                          pasteCount++;
                      }
                      if (Character.isDigit(lastChar) == false) {
                          dragger.current.errorText = clipboardView.errorText +
                              (pasteCount);
                      }
                      else {

                          int currentNumber = Integer.valueOf( (new Character( lastChar)).toString());
                          while (enterprise.MainController.listViews(clipboardView.errorText.substring(0, clipboardView.errorText.length() - 1) +
                              (currentNumber), clipboardView)) {
                              currentNumber++;
                          }

                          dragger.current.errorText = clipboardView.
                              errorText.substring(0, clipboardView.errorText.length() - 1) + currentNumber;

                      }

                    }
                    dragger.current.header = clipboardView.header;
                    dragger.current.subtitle = clipboardView.subtitle;
                    dragger.current.scale = clipboardView.scale;
                    dragger.current.fillColor = doc.secondaryLink.fillColor;
                    dragger.current.lineColor = doc.secondaryLink.lineColor;
                    dragger.current.name = clipboardView.name;
                    dragger.current.image = clipboardView.image;
                    dragger.current.hint = clipboardView.hint;
                    dragger.current.label = clipboardView.label;
                    dragger.current.valueMap.putAll(
                            clipboardView.getUserValues());
                        enterprise.MainController.imageBrowser.doc.secondaryLink.addChild(dragger.
                            current);

                    doc.primaryLink = dragger.current;
                    pasteCount++;

                    repaint();

                }
            }
            else{
                  // With nothing on the clipboard, a message is shown and no view is added.
                  enterprise.MainController.printRatioMessage(decodeString(""),
                      decodeString(""),
                      1);
            }
            // Whatever branch ran, modes are cleared and the last pasted view becomes savedView
            // and lastPoint.
            sizing = false;
            moving = false;
            if (dragger != null) {
                if (dragger.current != null) {
                    lastPoint = new Point( (int) dragger.current.originX,
                                          (int) dragger.current.originY);
                    savedView = dragger.current.copy();
                }
            }

            repaint();

    }

    /**
     * Entering the panel cancels the pending paste flag that pasteAView sets.
     */
    void this_mouseEntered(MouseEvent e) {
        enterprise.MainController.pastePending = false;
    }

    void this_mouseExited(MouseEvent e) {

    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, which the catch of Exception in
     * loadStartImage does not catch.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw(new NoClassDefFoundError(e.getMessage()));
      }
    }

    /**
     * Static accessors give same-package handler classes access to private state; each setter
     * returns the value it was given.
     */
    static boolean selView(ZoomPanel panel) {
        return panel.selView();
    }

    static JPanel getInstance(ZoomPanel panel) {
        return panel.getInstance();
    }

    static Point getOrigin(ZoomPanel panel) {
        return panel.origin;
    }

    static boolean setKeyMoveEnabled(ZoomPanel panel, boolean enabled) {
        panel.keyMoveEnabled = enabled;
        return enabled;
    }

    static Point setCursorPoint(ZoomPanel panel, Point point) {
        panel.cursorPoint = point;
        return point;
    }

    static boolean setPasteActive(ZoomPanel panel, boolean active) {
        panel.pasteActive = active;
        return active;
    }

    static boolean getPasteActive(ZoomPanel panel) {
        return panel.pasteActive;
    }

    static boolean getPressedInside(ZoomPanel panel) {
        return panel.pressedInside;
    }

    static boolean setMoving(ZoomPanel panel, boolean moving) {
        panel.moving = moving;
        return moving;
    }

    static ZoomView setSavedView(ZoomPanel panel, ZoomView savedView) {
        panel.savedView = savedView;
        return savedView;
    }

    static ShapeEditor setDragger(ZoomPanel panel, ShapeEditor dragger) {
        panel.dragger = dragger;
        return dragger;
    }

    static ShapeEditor getDragger(ZoomPanel panel) {
        return panel.dragger;
    }

    static Point setLastPoint(ZoomPanel panel, Point lastPoint) {
        panel.lastPoint = lastPoint;
        return lastPoint;
    }

    static Point getLastPoint(ZoomPanel panel) {
        return panel.lastPoint;
    }

    static ZoomView setPendingView(ZoomPanel panel, ZoomView pendingView) {
        panel.pendingView = pendingView;
        return pendingView;
    }
    
    /**
     * Transforms each character by XOR with a key chosen by its position mod 5; the output has the
     * same length, and applying it twice gives back the input.
     */
    private static String decodeString(String s) {
        char[] data = s.toCharArray();
        int length = data.length;

        for (int i = 0; i < length; i++)
        {
            int j = i;
            char c = data[j];
            int k;

            // The five keys repeat in a cycle, so characters at positions 0, 5 and 10 share one
            // key.
            switch (i % 5)
            {
                case 0:
                    k = 98;
                    break;
                case 1:
                    k = 114;
                    break;
                case 2:
                    k = 34;
                    break;
                case 3:
                    k = 68;
                    break;
                case 4:
                default:
                    k = 18;
                    break;
            }

            data[j] = (char) (c ^ k);
        }

        return new String(data);
    }
}
