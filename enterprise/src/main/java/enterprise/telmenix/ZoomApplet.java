package enterprise.telmenix;

import enterprise.handlers.ZoomExporter;
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.io.File;
import java.net.URL;

/**
 * An applet that knows how to do zoom
 */
public class ZoomApplet extends Applet implements Runnable, ImageProducer {

  private ZoomEngine2 zoomObject = null;
  private ZoomRenderer gfx;
 
  private boolean eventsDisabled = true;

  private PointerHandler mouseTracker = null;
  private Thread clickThread = null;
  
  private int mouseX = 0;
  private int mouseY = 0;
  private boolean mouseInside = false;
 
  private boolean initialized = false;
 
  private Object docBase;
  private Object regFlag = this;

  public boolean enterpriseMode = false;

  public final Object getDocBase() { return docBase; }
  public final ZoomRenderer getGfx() { return gfx; }
  public final Object getRegFlag() { return regFlag; }

  public final EffectEngine getEffectEngine() { return effectEngine; }
  public final ZoomEngine getZoomEngine() { return zoomEngine; }
  public final ZoomEngine2 getZoomObject() { return zoomObject; }

  /* Implemented in order to be able to switch between "normal"
     TelmeNix and Enterprise telmenix framework */  
  public final boolean isEnterprise() { return enterpriseMode; }

  public final boolean isInitialized() { return initialized; }
  public final boolean isMouseInside() { return mouseInside; }

  // check if waiting for ready-command
  private final boolean isWaiting() { return waiting; }
  
  private final void enableEvents() { eventsDisabled = false; }
  private final void disableEvents() { eventsDisabled = true; }

  public final void setDocBase(Object docBase) {
    this.docBase = docBase;
  }
  
  private final void setInitialized() { initialized = true; }
  private final void setMouseInside(boolean _mouseInside) { mouseInside = _mouseInside; }
    
  private final void setWaiting(boolean f) { waiting = f; }
  
  // Attributes for a root zoom view
  public ZoomView rootView;

  public final void setZoomObject(ZoomEngine2 zoomObject) {
    this.zoomObject = zoomObject;
    gfx.setZoomObject(zoomObject);
  }
  
  // wrapper for the easier life with the zoom viewer core %-)
  public void updateImage(int[] npixels) {
    update(npixels);
  }
  
  // destructs the applet
  public void destroy() {}  
  
  // Image producer state

  private int width, height; // size of image
  
  private Image image; // the image we're producing
  
  private ImageConsumer consumer;
  private DirectColorModel colorModel;

  /**
   * Sets up the image producer and the mouse tracker
   */
  public void init() {
    Dimension size = size();
    width = size.width; height = size.height;

    colorModel = new DirectColorModel(32, 0xff0000, 0xff00, 0xff, 0x00);

    image = Toolkit.getDefaultToolkit().createImage(this);
      
    mouseTracker = new PointerHandler(this);
  }  
  
  private Thread runner = null;
  private ZoomEngine zoomEngine;
  private EffectEngine effectEngine;  
  private boolean waiting = false; // for control of event enabling/disabling
  
  /**
   * Initialization of ZoomApplet
   */
  public void start() {
    printCopyrightHeader();    
    
    eventsDisabled=true;
    mouseX=0; mouseY=0; mouseInside=false;
    initialized=false;
    
    // init stuff
    if (gfx==null) gfx = new ZoomRenderer(this,width,height);

    AppletUtils.yallah(this);

    zoomEngine = new ZoomEngine(this);
    effectEngine = new EffectEngine(this);

    if (runner == null) {
      runner = new Thread(this);
      runner.start();
    }
  }

  /* Standard Java applet method. Stops the given processThread. */
  public void stop() {
    if (runner != null) {                   
      runner.stop();                       
      runner = null;
    }
  }
  
  /**
   * Queues a command and wakes the processing thread if it is waiting.
   */
  private CommandQeueu commandQueue;
  private synchronized void addCommand(Command cmd) {
    commandQueue.addCommand(cmd);
    if (isWaiting()) notify();
  }

  /*
   * ZoomApplet's processThread.
   */
  public void run() {
    showIntroImage();

    // Load initial parameters
    if (!loadInitialParameters()) return;
      
    // Display initial image
    displayImage(); 
    
    // Initialization completed
    setInitialized();

    // Ready to respond to commands
    commandQueue = new CommandQeueu();

    // Processing loop
    while (true) {
      waitForCommand(); // wait by default

      // empty the command queue..
      while (!commandQueue.isEmpty())
        commandQueue.removeCommand().execute(this);
        
      gfx.changeCursor(2);
     
      // update the view flags for the last known mouse position
      reUpdateViewFlags();
      gfx.enableViews();
      
      displayImage();
      System.gc();
    }
  }

  
  /* Prints the copyright header to the console */
  private void printCopyrightHeader() {
    String header = new StringBuffer(decodeString("")).append("").append(decodeString("")).append(decodeString("")).toString();
    StringBuffer rulerBuffer = new StringBuffer(header.length());
    for (int n = 0; n < header.length(); n++) rulerBuffer.append('-');
    String ruler = rulerBuffer.toString();
    System.out.println(header);      
    System.out.println(ruler);
    System.out.println(decodeString(""));
    System.out.println(decodeString(""));
    String statement = decodeString("");
    System.out.println(new StringBuilder(   String.valueOf(String.valueOf(decodeString("")))).append(statement).toString());
    System.out.println(ruler);
    System.out.println(decodeString(""));
  }

  /* Displays an intro image */
  private void showIntroImage() {
    gfx.showIntroImage();
  }

  /* Loads the initial TelmeNix parameters and transfers control to the
   * ZoomObject */
  private boolean loadInitialParameters() {
    boolean     notExit = false;

    // Create ZoomEngine2
    ZoomEngine2 tmp = new ZoomEngine2(this);

    // Load its parameters
    int[] sourceBuff = tmp.loadParameters();

    if (sourceBuff != null) {

      // Initialize internal buffers
      gfx.setSourceBuffer(sourceBuff);

      notExit = true;
    }

    // Set ZoomObject
    setZoomObject(tmp);

    // Return success or not
    return notExit;
  }

  /* Displays the given image */
  private void displayImage() {
    gfx.buildImage();
    gfx.updateImage();
  }

  /**
   * Waits until a command i received. Also handles enabling and disabling
   * of events (mouse and whatnot).
   */
  private void waitForCommand() {
    enableEvents();
    setWaiting(true);
    
    gfx.setProcessing(false);
    synchronized(this) {
      try { if (commandQueue.isEmpty()) wait(); }
      catch (Exception ex) {}
    }

    disableEvents();
    setWaiting(false);
    
    gfx.disableViews();
    gfx.setProcessing(true);
    gfx.changeCursor(1);
  }

  /* Called when the mouse enters the applet's area.
   * This method is responsible for setting the mouseInside flag */
  public boolean mouseEnter(Event event, int x, int y) {
    // Set mouse inside
    setMouseInside(true);

    // Exit method if events are disabled
    if (eventsDisabled) return true;

    // Exit method if not initialized
    if (!initialized) return true;

    // Display image
    displayImage();

    return true;
  }

  /* Called when the mouse exits the applet's area.
   * This method is responsible for clearing the mouseInside flag */
  public boolean mouseExit(Event event, int x, int y) {
    // Set mouse outside
    setMouseInside(false);

    // Exit method if events are disabled
    if (eventsDisabled) return true;

    // Exit method if not initialized
    if (!initialized) return true;

    // Display image
    displayImage();

    return true;
  }

  /* Called when the mouse is moved inside the applet's area.
   * Updates mouse's position and refresh views if necessary */
  public boolean mouseMove(Event event, int x, int y) {
    // Set Mouse inside
    setMouseInside(true);

    // Update mouse coordinates
    mouseX = x;
    mouseY = y;

    // Exit method if events are disabled
    if (eventsDisabled) return true;

    // Exit method if not initialized
    if (!initialized) return true;

    // Update flags
    updateViewFlags(x, y);

    return true;
  }

  /* Called when the mouse button is pressed inside the applet's area.
   * This method is responsible for detecting single and double click. */
  public boolean mouseDown(Event event, int x, int y) {
    // Don't do something if the right button is pressed
    if ((event.modifiers & Event.META_MASK) != 0)
      return true;

    // Set mouse tracker's coordinates
    // This is used to get the correct coordinates for the ZoomObject
    // when the click() method is called
    mouseTracker.setPosition(x, y);
   
    // Check if a thread is already running
    if (clickThread == null) {
      // Create a new thread, who makes sure that onMouseClick() is being
      // called. It is issued from a single click
      clickThread = new Thread(mouseTracker);
      clickThread.start();
    } else {
      clickThread.stop(); // kill the running thread
      onMouseClick(x, y, true); // process the click-event
    }

    return true;
  }

  /* Parameters are read from the shared parameter store */
  public String getParameter(String strParam) {
    return HtmlParameters.getParameter(strParam);
  }
  
  /** 
   * Returns a document base that can be used to retrieve files within 
   * the local distribution filesystem.
   */
  public URL getDocumentBase() {
    URL documentBase = null;
    try {
      String tmpDir = ZoomExporter.getTmpDir();
      documentBase = new File(tmpDir).toURL();
    } catch(Exception e) {
      /* If something goes wrong at this point, we can do nothing else
       * but to write the exception and return null */
      System.out.println(e.toString());
    }
    return documentBase;
  }

  /* Method for internal use only.
   * onMouseClick is called when a single- or a double-click is detected.
   * The flag singleClick is true when the click is the second one of
   * a double-click */
  public void onMouseClick(int x, int y, boolean singleClick) {
    clickThread = null;

    // Exit method if events are disabled
    if (eventsDisabled) return;

    // Exit method if not initialized
    if (!initialized) return;

    // Update flags
    updateViewFlags(x, y);
    
    ZoomImage curImage = zoomObject.getCurImage();

    // Issue a zoom as long as a view is available for zooming or
    // a new view is currently being fetched based on the clicked url
    int selectedArrow = curImage.getSelectedArrow();

    // Follow the selected arrow
    if (selectedArrow != -1) {
      addCommand(new ArrowCommand(selectedArrow));
      return;
    }

    // Exit method if no view found
    ZoomView curView = curImage.getSelectedView();
    if (curView == null) return;

    // If double-click is detected issue a zoom-out:
    // we will first zoom back to the view where we were before
    // we clicked it. This is done by calling a BackwardZoomCommand instance.
    if (singleClick) {                            
      curImage.setSelectedView(curImage.getCurrentView());
      if (curImage.getSelectedView().getParent() != null)
        addCommand(new BackwardZoomCommand());
      
    // The root view handles its own click
    } else if (curView == rootView) {
      rootView.onMouseClick();
      
    // If mouse is currently over a view (the view is eg.
    // a ZoomObject)...
    } else if (curView != curImage.getCurrentView()) {
      // and if the curView is not the active view, then ZOOM FORWARD:
      addCommand(new ForwardZoomCommand(curView));

    // Otherwise: Zoom backward:
    // Only zoom if there is some where to zoom
    } else if (curImage.getSelectedView().getParent() != null) {
      addCommand(new BackwardZoomCommand());
    }
  }

  // Re-applies the view flags at the last known mouse position
  private final void reUpdateViewFlags() { updateViewFlags(mouseX,mouseY); }
  
  // Method responsible for updating view flags
  private void updateViewFlags(int x, int y) {
    // Nothing to update before the applet has been initialized
    if (!initialized) return;
        
    int n, selectedArrow;
    ZoomImage curImage = zoomObject.getCurImage();

    // Save the selected arrow's index
    selectedArrow = curImage.getSelectedArrow();

    // Update selected arrow
    boolean foundArrow = false;

    ZoomView curView = curImage.getCurrentView();
    
    if (curView.getParent() == null) { // only try to find any arrows if the current view is the root-view
      for (n=0;n<4;n++) {
        if (curImage.getArrowPolygon(n) != null &&
          curImage.getArrowPolygon(n).contains(x,y) &&
          curImage.getNeighborURL(n) != null) {
          curImage.setSelectedArrow(n);
          foundArrow = true;
          break;
        }
      }
    }

    // No arrow found
    if (!foundArrow) curImage.setSelectedArrow(-1);

    // Choose the cursor from the arrow and view selection
    if (curImage.getSelectedArrow() == -1 && curImage.getSelectedView() == curView)
      gfx.changeCursor(2);
    else
      gfx.changeCursor(0);

    ZoomView newView = curView.insideView(x, y);

    // Update selected view. SelectedView is the View currently selected by
    // the mouse cursor. This has nothing to do with CurImage.Current (the 
    // view which is currently "being watched")
    ZoomView oldView = curImage.getSelectedView();
    curImage.setSelectedView(newView);

    // Do only onMouseOver if necessary
    if (newView!=oldView || curImage.getSelectedArrow()!=selectedArrow) {
      newView.onMouseOver();
      displayImage();
    }
  }

  // Implemented to facilitate the communication of Enterprise TelmeNix
  // Here, the following methods has been implemented:
  // 1. ca()
  // 2. ga()
  // 3. isDone()
  public void ca(Object r) {
    regFlag = r;
  }

  public void ga(Object r) {
    if (r == null) gfx.setRegistered();   
  }

  public int isDone() {
    if (isEnterprise()) return isWaiting() ? 1 : 0; 
    return 1;  
  }

  /* Implemented to facilitate the communication of Enterprise TelmeNix
   * Here, the method 'wait' is implemented */
  public void wait(int timeMs) {
    if (isEnterprise()) {
      addCommand(new WaitCommand(timeMs));
    }
  }

  public void zoomToTag(String tag) {
    if (isEnterprise()) {
      addCommand(new ZoomToTagCommand(tag));    
    }
  }

  public void loadParameters(String preview, int style, int duration) {
    if (isEnterprise()) {
      addCommand(new LoadCommand(preview, style, duration));    
    }
  }

  public void setZoomMode(int mode) {
    if (isEnterprise()) {
      addCommand(new SetZoomModeCommand(mode));    
    }
  }

  public void loadParameters(String preview, int style) {
    if (isEnterprise()) {
      addCommand(new LoadCommand(preview, style));    
    }
  }

  public void fadeToTag(String tag) {
    if (isEnterprise()) {
      addCommand(new FadeToTagCommand(tag));    
    }
  }

  // Pushes a new frame of pixels to the consumer and repaints
  public synchronized void update(Object npixels) {
    if (npixels == null) return;
    
    if (consumer != null) {
      consumer.setPixels(0, 0, width, height, colorModel, (int[])npixels,
				0, width);
      consumer.imageComplete(ImageConsumer.SINGLEFRAMEDONE);
    }
    
    paint();
  }
  
  // Do not clear background - avoids flicker
  public void update(Graphics g) {
   paint(); 
  }
  
  public void paint(Graphics g) {
    paint();
  }
  
  // Draws the produced image onto the applet
  private synchronized void paint() {
    Graphics g = getGraphics();
    if (g == null) return;

    if (image != null) {
      g.drawImage(image, 0, 0, width, height, null);
    }
  }
  
  // implement image producer interface
  public synchronized void addConsumer(ImageConsumer ic) {
    consumer = ic;
    consumer.setDimensions(width, height);

    consumer.setHints(ImageConsumer.TOPDOWNLEFTRIGHT | ImageConsumer.COMPLETESCANLINES |
	ImageConsumer.SINGLEFRAME | ImageConsumer.SINGLEPASS);

    consumer.setColorModel(colorModel);
  }

  public synchronized boolean isConsumer(ImageConsumer ic) {
    return true;            // let any consumer in
  }

  public synchronized void removeConsumer(ImageConsumer ic) {
  }

  public void startProduction(ImageConsumer ic) {
    addConsumer(ic);
  }

  public void requestTopDownLeftRightResend(ImageConsumer ic) {
  }

  private static String decodeString(String s) {
    char[] cs = s.toCharArray();
    int l = cs.length;
    for (int i=0; i<l; i++) cs[i]^=("@\rp*]".charAt(i%5));
    return new String(cs);
  }
}
