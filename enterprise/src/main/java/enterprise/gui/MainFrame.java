/*
 * Builds the main window: a tool bar on top, a status bar below, and a horizontal split with
 * DataPanel's table tabs on the left and a tabbed area of load panels and an applet preview on the
 * right. The constructor creates the shared objects, stores several in static fields or in
 * MainController, and only then calls jbInit to lay them out. Tab positions depend on
 * isEnterprise: with it the preview is tab 2, without it tab 1. Window closing goes to
 * MainController.exitSystem, and an MRJ quit request queues a quit runnable.
 */
package enterprise.gui;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJQuitHandler;

import enterprise.EEInit;
import enterprise.telmenix.ZoomApplet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class MainFrame extends JFrame implements MRJQuitHandler,MRJAboutHandler {

  private Properties config;
  public static Properties adminProperties;
  /**
   * Must stay above progressBar, whose initialiser reads bottomPanel.progressBar; fields
   * initialise in textual order.
   */
  private MainFrameBottomPanel bottomPanel=new MainFrameBottomPanel(this);
  private JPanel contentPane;
  private JPanel bottomContainer=new JPanel();
  private MainMenuBar menuPanel;
  public static ButtonToolBar toolBar;
  private BorderLayout borderLayout1 = new BorderLayout();
  private DataPanel dataPanel;
  public static enterprise.handlers.ProjectConfig configHandler;
  public JProgressBar progressBar=bottomPanel.progressBar;
  private JPanel tabContainer=new JPanel();
  private JPanel sidePanel=new JPanel();
  public static LoadPanel primaryPanel;
  private LoadPanel secondaryPanel;
  public ZoomApplet telmeNix=new ZoomApplet();
  /**
   * Built during field initialisation, before the constructor body assigns
   * MainController.imageTables, so this PreviewPanel sees the value that field had before this
   * frame was built.
   */
  public PreviewPanel previewPanel=new PreviewPanel(telmeNix);
  /**
   * Set by setDisabled from the split pane's last divider location when disabling while on the
   * first tab.
   */
  int savedDividerLocation=0;
  private  TagEditDialog statusPanel;
  public static JTabbedPane tabbedPane=new JTabbedPane();
  /**
   * Holds one of the tab constants; showZoomPanel sets it to FIRST_TAB and setDisabled checks it.
   */
  public int panelState;
  public final static int FIRST_TAB=0;
  private final static int SECOND_TAB=1;
  private final static int THIRD_TAB=2;
  public static JSplitPane splitPane;
  private JButton editDefValuesButton=new JButton();
  Border border;
  /**
   * Filled on first use in jbInit so the class lookup by name happens only once.
   */
  static Class iconResourceClass;

  /**
   * p becomes the project configuration and u the static admin properties that
   * getButtonAdminProperties reads.
   */
  public MainFrame(Properties p,Properties u) {
		adminProperties=u;
		this.config = p;
		toolBar = new ButtonToolBar();
		configHandler = new enterprise.handlers.ProjectConfig(p);
		// DataPanel takes the config handler's three tables, so configHandler has to be created
		// first.
		dataPanel = new DataPanel(configHandler.objectTable,
				configHandler.imageTable, configHandler.viewTable);
		enterprise.MainController.imageTables = dataPanel;
		primaryPanel = new LoadPanel();
		secondaryPanel = new LoadPanel(1);
		enterprise.MainController.imageBrowser = primaryPanel.imageBrowser;
		if (enterprise.MainController.isWindowsPlatform())
			 toolBar.setSize(new Dimension(toolBar.getWidth(),40));
			else
			 toolBar.setSize(new Dimension(toolBar.getWidth(),40));
		menuPanel = new MainMenuBar(this);
		// With this registration an MRJ quit request reaches handleQuit.
		MRJApplicationUtils.registerQuitHandler(this);

		  try {
			jbInit();
		  }
		  catch (Exception e) {
			e.printStackTrace();
		  }
  }       


  private void jbInit() throws Exception {
		this.setBackground(enterprise.MainController.dialogBackground);
		// The icon path is resolved relative to the class loaded by loadClass; a missing class
		// raises NoClassDefFoundError, an Error that the constructor's catch of Exception does not
		// stop.
		this.setIconImage(new ImageIcon((iconResourceClass == null
				? (iconResourceClass = loadClass(decodeString(""))) : iconResourceClass)
				.getResource(decodeString(""))).getImage());
		border=BorderFactory.createLineBorder(Color.gray,2);
		this.addComponentListener(new MainFrame_this_componentAdapter(this));
	  this.addKeyListener(new MainFrame_this_keyAdapter());

	  contentPane = (JPanel)this.getContentPane();
	  contentPane.setLayout(borderLayout1);
	  this.setSize(new Dimension(800, 600));
      this.setJMenuBar(menuPanel);
	  menuPanel.setBackground(enterprise.MainController.dialogBackground);
	  contentPane.setDoubleBuffered(true);
	  Font f=new Font(decodeString(""),Font.PLAIN,10);


	if (enterprise.MainController.isWindowsPlatform())
		tabbedPane.setBackground(enterprise.MainController.dialogBackground);
	  tabbedPane.setFont(f);
	if (primaryPanel != null) {
			tabbedPane.add(decodeString(""), primaryPanel);
	  if (enterprise.MainController.isWindowsPlatform())
	  	primaryPanel.setBackground(enterprise.MainController.dialogBackground);
	 }
	// The second load tab is added only in enterprise mode, which moves the preview from index 1
	// to index 2.
	if (secondaryPanel != null && enterprise.MainController.isEnterprise()) {
			tabbedPane.add(decodeString(""), secondaryPanel);
	  if (enterprise.MainController.isWindowsPlatform())
	  	secondaryPanel.setBackground(enterprise.MainController.dialogBackground);
	 }
	 if (previewPanel!=null) {
			tabbedPane.add(decodeString(""), previewPanel);
	  if (enterprise.MainController.isWindowsPlatform())
	  	previewPanel.setBackground(enterprise.MainController.dialogBackground);
	  // Index 2 is the preview tab only when three tabs exist, hence the enterprise check before
	  // recolouring it.
	  if (enterprise.MainController.isEnterprise() && enterprise.MainController.isWindowsPlatform())
	 	tabbedPane.setBackgroundAt(2,enterprise.MainController.secondaryTabBackground);
	 }

	 tabContainer.setBackground(enterprise.MainController.borderColor);
	if (enterprise.MainController.isWindowsPlatform())
		tabbedPane.setBackgroundAt(0,enterprise.MainController.dialogBackground);
	if (enterprise.MainController.isEnterprise() && enterprise.MainController.isWindowsPlatform()) {
		tabbedPane.setBackgroundAt(1,enterprise.MainController.secondaryTabBackground);
		tabbedPane.setBackgroundAt(2,enterprise.MainController.secondaryTabBackground);
	 }
		tabbedPane.addChangeListener(new MainFrame_tabbedPane_changeAdapter(this));
   sidePanel.setBackground(Color.gray);
	sidePanel.setMinimumSize(new Dimension(140,220));
	sidePanel.setToolTipText("");
	sidePanel.setLayout(new BorderLayout());
	editDefValuesButton.setBackground(enterprise.MainController.dialogBackground);
	editDefValuesButton.setBorder(BorderFactory.createEtchedBorder());
	editDefValuesButton.setPreferredSize(new Dimension(135,16));
	editDefValuesButton.setToolTipText(decodeString(""));
	editDefValuesButton.setText(decodeString(""));
	editDefValuesButton.addActionListener(new MainFrame_editDefValuesButton_actionAdapter(this));
	bottomContainer.setBackground(enterprise.MainController.dialogBackground);
	  if (enterprise.MainController.isWindowsPlatform())
		progressBar.setPreferredSize(new Dimension(150,16));
	else
		progressBar.setPreferredSize(new Dimension(150,30));
		
	// These run on every platform, unlike the Windows-only background calls above, and the second
	// panel is coloured even when its tab was not added.
	primaryPanel.setBackground(enterprise.MainController.dialogBackground);
	secondaryPanel.setBackground(enterprise.MainController.dialogBackground);
	telmeNix.setBackground(enterprise.MainController.dialogBackground);
	previewPanel.setBackground(enterprise.MainController.dialogBackground);
	
	sidePanel.add(dataPanel,decodeString(""));
	tabContainer.setMinimumSize(new Dimension(300,220));
	tabContainer.setLayout(new BorderLayout());
	tabContainer.add(tabbedPane,decodeString(""));
	// Continuous layout is on; the side panel holding the tables is the left component and the tab
	// area the right.
	splitPane=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,true,sidePanel,tabContainer);
	splitPane.setOneTouchExpandable(false);
	splitPane.setUI(new BasicSplitPaneUI());
	splitPane.setToolTipText(decodeString(""));
	splitPane.setEnabled(true);
	if (enterprise.MainController.isWindowsPlatform())
		splitPane.setDividerLocation(250);
	else
		splitPane.setDividerLocation(260);
	splitPane.setDoubleBuffered(false);
	splitPane.setBackground(enterprise.MainController.dialogBackground);
	splitPane.repaint();
	bottomContainer.setLayout(new BorderLayout());
	bottomContainer.add(bottomPanel);
	contentPane.add(toolBar,decodeString(""));
	contentPane.add(bottomContainer,decodeString(""));
	contentPane.add(splitPane,decodeString(""));

	  // Creates the frame's native peer before the splash screen is disposed.
	  this.addNotify();
	  EEInit.splash.dispose();
	splitPane.addComponentListener(new MainFrame_splitPane_componentAdapter(this));

	splitPane.addPropertyChangeListener(new MainFrame_splitPane_propertyChangeAdapter(this));
  }


  /**
   * Does not pass events on to the superclass, so window listeners and the frame's default close
   * operation are not applied; every event may reload the configuration when the named property is
   * set, and closing goes only through exitSystem.
   */
  protected void processWindowEvent(WindowEvent e) {
	String name=enterprise.MainController.getProperty(decodeString(""));
	if (!name.equalsIgnoreCase("")) {
		configHandler.getConfig();
	}
	if (e.getID()==WindowEvent.WINDOW_CLOSING) {
	  enterprise.MainController.exitSystem();
	}
  }

	/**
	 * The buttons come from the second load panel, which is built even when its tab is not shown.
	 */
	public ImageSlotButton[] getArrowButtons() {
		return secondaryPanel.getLoadButtons();
	}

	public void startApplet() {
		previewPanel.startApplet();
	}

	/**
	 * The preview panel recomputes its margins for the new size first, then the applet itself is
	 * resized.
	 */
	public void setAppletSize(Dimension d) {
		previewPanel.setInsets(d);
		telmeNix.setSize(d);
	}

	/**
	 * Stops the old applet, builds a new applet and panel and re-adds the panel as the last tab.
	 * The new applet is neither initialised nor started here; startApplet has to be called for
	 * that.
	 */
	public void updateApplet() {
		tabbedPane.remove(previewPanel);
		if(telmeNix!=null)
			telmeNix.stop();
		telmeNix=new ZoomApplet();
		previewPanel=new PreviewPanel(telmeNix);
		tabbedPane.add(decodeString(""),previewPanel);
		// The preview is always the last tab: index 2 with the enterprise tab, index 1 without.
		if (enterprise.MainController.isWindowsPlatform()) {
			if (enterprise.MainController.isEnterprise())
				tabbedPane.setBackgroundAt(2,enterprise.MainController.secondaryTabBackground);
			else
				tabbedPane.setBackgroundAt(1,enterprise.MainController.secondaryTabBackground);
		}
	}

	/**
	 * Selects the first tab, copies the browser document's overlay link into its secondary link,
	 * refreshes the display and current image, then rebuilds the applet at zero size.
	 */
	public void showZoomPanel() {
		this.tabbedPane.setSelectedIndex(this.FIRST_TAB);
		enterprise.MainController.imageBrowser.doc.secondaryLink=enterprise.MainController.imageBrowser.doc.overlayLink;
		enterprise.MainController.imageBrowser.updateDisplay();
		enterprise.MainController.updateCurrentImage(false);
		updateApplet();
		telmeNix.setSize(0,0);
		panelState=this.FIRST_TAB;
	}


   private void editDefValuesButton_actionPerformed(ActionEvent e) {
		enterprise.MainController.editDefaultValues();
   }

	public void setVQLabel(String s) {
		bottomPanel.setVQLabel(s);
	}

	public void setNumberOfObjects() {
		bottomPanel.setNumberOfObjects();
	}

	/**
	 * String concatenation turns a missing key into the text "null" rather than a null reference;
	 * without admin properties the decoded fallback is returned.
	 */
	public static String getButtonAdminProperties(Object key) {
		if (MainFrame.adminProperties!=null)
			return ""+(String)MainFrame.adminProperties.get(key);
		else
			return decodeString("");
	}

	/**
	 * A failure is only printed, so the look and feel in use stays unchanged.
	 */
	public static void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) {
		   System.out.println(decodeString("")+e);
		}
	}

	public MainMenuBar getMenuPanel() {
		return menuPanel;
	}

	/**
	 * Disabling hides the table side panel and locks the split pane, first saving the divider
	 * position when on the first tab; enabling shows the panels and unlocks the divider again.
	 */
	public void setDisabled(boolean disable) {
		if (disable) {
			if (panelState==FIRST_TAB) {
				splitPane.updateUI();
				savedDividerLocation=splitPane.getLastDividerLocation();
			}
			// On Windows the frame is repainted at once between steps by calling update with its
			// current Graphics.
			if (enterprise.MainController.isWindowsPlatform())
	 			update(this.getGraphics());
			dataPanel.setVisible(false);
			if (enterprise.MainController.isWindowsPlatform())
	 			update(this.getGraphics());
			splitPane.setEnabled(false);
			sidePanel.setVisible(false);
			if (enterprise.MainController.isWindowsPlatform())
	 			update(this.getGraphics());
			splitPane.validate();
		}
		else {
			dataPanel.setVisible(true);
			splitPane.setEnabled(true);
			sidePanel.setVisible(true);
			splitPane.validate();
		}
	}

	/**
	 * b is passed through as the enabled state, so true enables the tool bar buttons and the menu
	 * items.
	 */
	public void disableOnStart(boolean b) {
			toolBar.setButtonsEnabled(b);
			menuPanel.settMenuItemsEnabled(b);
	}

	void splitPane_componentResized(ComponentEvent e) {

		// Each resize event shrinks the image browser by one pixel in each direction, e.g. 400 by
		// 300 becomes 399 by 299.
		enterprise.MainController.imageBrowser.setSize(enterprise.MainController.imageBrowser.getWidth()-1,enterprise.MainController.imageBrowser.getHeight()-1);

	}

	void splitPane_propertyChange(PropertyChangeEvent e) {
	}

  /**
   * checkFrameSize has an empty body, so a frame resize has no effect through this path.
   */
  void this_componentResized(ComponentEvent e) {
	  checkFrameSize();
  }

	public void checkFrameSize() {
	}

	public void handleAbout() {
		enterprise.MainController.about();
	}
	
    /**
     * The quit runnable is queued on the event dispatch thread, so it runs after this call has
     * already ended by throwing IllegalStateException.
     */
    public void handleQuit() {
		SwingUtilities.invokeLater(new MainFrameQuitRunnable());
		  throw new IllegalStateException (decodeString(""));
    }

	
	public void updateSlider() {
		dataPanel.firstTable.slider_resized();
		dataPanel.firstTable.updateTable();
	 }

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError so callers need no try
	 * block.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Static bridge through which another class can reach the private button handler.
	 */
	static void editDefValuesButton_actionPerformed(MainFrame frame, ActionEvent e) {
		frame.editDefValuesButton_actionPerformed(e);
	}

	/**
	 * XORs each character with one of this file's five constants chosen by position modulo five,
	 * e.g. position 1 uses 0x0d; applying it twice returns the input.
	 */
	private static String decodeString(String s) {
	
		char[]val=s.toCharArray();
	  for (int i=0,j=val.length;i<j;i++) {
		char q=val[i];
		int k;
		switch (i%5) {
		   case 0:k=0x6c;      break;   
		   case 1:k=0x0d;      break;   
		   case 2:k=0x78;      break;   
		   case 3:k=0x55;      break;   
		   default:k=0x35;      break;   
		}

		val[i]=(char)(q^k);
	  }
	  return new String(val);
	}
}
