package enterprise;

import enterprise.gui.TagEditorDialog;
import enterprise.gui.TagEditDialog;
import enterprise.gui.MainWindow;
import enterprise.gui.DataPanel;
import enterprise.gui.ZoomPanel;
import enterprise.gui.ImageSlotButton;
import enterprise.gui.LoginDialog;
import enterprise.gui.QueryDialog;
import enterprise.gui.MessageDialog;
import enterprise.handlers.BrowserLauncher;
import enterprise.handlers.ProjectConfig;
import enterprise.handlers.ZoomExporter;
import enterprise.handlers2.LicenseInfo;
import enterprise.images.PixelImage;
import enterprise.dbase.DatabaseConnection;
import enterprise.zoom.AppSettings;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class MainController {
	
	public static boolean loading = false;
	public static String fileType = "";
	
	public static int[] sizes = null;
	private static PixelImage currentImage_ = null;
	public static PixelImage demoImage;
	
	public static int currentIndex = 0;
	
	public static float vqFraction = 0.5f; 
	
	public static long lastFileLength = 0;
	public static boolean topUpdated = false;
	public static String appTitle = zkmToString("");
	
	private static JFileChooser fileChooser;
	
	public static boolean exporting = false;
	public static boolean initialized = false;
	
	public static boolean canceled = false;

	public static boolean readOnly = false;

	public static final String emptyText = zkmToString("");
	
	public static String lastDirectory = "";
	public static String lastFilter = "";
	public static String lastTemplate = "";
	
	public static boolean dirty2 = false;
	
	public static boolean imagesLoaded = false;
	
	public static boolean ftpErrorShown = false;	
	
	public static boolean autoChain = false;
	public static boolean tileMode = false;
	public static boolean skipExport = false;
	
	public static boolean dirty3 = false;
	
	public static boolean pendingSave = false;
	public static boolean pendingLoad = false;
	public static boolean needsRefresh = false;
	
	public static boolean hasErrors = false;
	
	private static int objectCount = 0;

	public static LicenseInfo license;
	
	private static final int FLAG_ONE = 1;
	private static final int FLAG_TWO = 2;
	private static final int SIZE_LIMIT = 16;
	
	private static int maxLevel = 17;
	
	public static String prefixKey = zkmToString("");
	public static String suffixKey = zkmToString("");
	
	public static int selectedIndex = -1;
	
	public static String tagName = "";
	public static String tagValue = "";
	
	public static boolean forceLoad = false;
	
	public static boolean dirty = true;
	public static String[] tableNames = null;
	
	public static boolean viewsEnabled = true;
	public static boolean fullScreen = false;
	
	public static boolean ready = false;
	
	private static final String licenseSalt = zkmToString("");
	
	public static Properties settings;
	
	public static final char[] forbiddenChars = {
		
	};
	
	public static String currentPath = "";
	public static String currentName = "";
	
	public static AppSettings appSettings;
	public static boolean imagesSaved = false;
	public static boolean chainsClean = true;
	private static boolean firstTime = true;
	
	public static DataPanel imageTables;
	public static ZoomPanel imageBrowser;
	public static MainWindow mainFrame;
	public static DatabaseConnection database;
	private static JProgressBar progressBar;
	private static ImageSlotButton[] iconButtons;
	public static ProjectConfig eventHandler;
	private static ZoomNode zoomNode = null;
	
	public static boolean modified = false;
	public static String lastFileName = "";
	public static Properties projectProperties;
	public static ZoomSettings currentProject;
	
	public static int lightRGB = Color.lightGray.getRGB();
	public static int darkRGB = Color.gray.getRGB();
	
	public static String lastWorkspace;
	
	public static Vector objects = new Vector();
	public static Vector selectedObjects = new Vector();
	
	public static boolean busy = false;
	public static int counter = 0;
	public static boolean changed = false;
	public static boolean updated = false;
	
	public static Vector history;
	public static Vector undoList = new Vector();
	
	private static MainController main;
	
	public static boolean debug = false;
	public static boolean verbose = false;
	public static boolean autoSave = true;
	private static boolean restarting = false;
	
	private static HashMap cache;
	public static int currentLevel;
	
	public static String defaultSubDir;
	public static String defaultName;
	
	public static HashMap extraValues;
	public static HashMap extraSettings;
	public static HashMap imageMap = new HashMap();
	public static HashMap tableMap = new HashMap();
	public static HashMap viewMap = new HashMap();
	
	public static boolean waiting = false;
	public static Cursor handCursor = new Cursor(12);
	public static boolean enabled = true;
	public static HashMap extraMap;
	
	public static Color foregroundColor;
	public static Color backgroundColor;
	public static Color highlightColor;
	
	public static String headerText;
	public static String footerText;
	public static String titleText;
	public static String labelText;
	
	public static boolean isStandard() { return license.getEdition() == 3; }
	public static boolean isEnterprise() { return license.getEdition() == 5; }
	public static boolean isFreeware() { return license.getEdition() == 1; }
	
	public static boolean isDemo() { return license.getKind() == 1; } 
	public static boolean isCampus() { return license.getKind() == 2; }
	
	public static PixelImage getCurrentImage() { return currentImage_; }
	public static void setCurrentImage(PixelImage pn_) { currentImage_ = pn_; }
	
	public MainController(Properties settings_, MainWindow parent_) {
		initDemoImage();
		settings = settings_;
		mainFrame = parent_;
		eventHandler = MainWindow.configHandler;
		database = new DatabaseConnection();
		iconButtons = parent_.getArrowButtons();
		main = this;
		ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);

		// Need to require that the image be created correctly
		if (demoImage == null)
			System.exit(0);

		// integrity checksum over a grid of the image's pixels
		long check = 213772635L;

		for (int y=0; y < demoImage.getHeight(); y+=10)
			for (int x=0; x < demoImage.getWidth(); x+=10)
				check += x * demoImage.getRGB(x,y) * y;
		if (check != -29180899261L)
			System.exit(0);
		
		objectCount = license.getNumberOfObjects();
	}

	public static void setCountLimit(int objectCount_) { objectCount = objectCount_; }
	public static int getCountLimit() { return objectCount; }
	
	public static String getProperty(Object key) {		
		if (settings != null) {
			int i;
			
			if (extraValues != null) {
				Object[] keys = extraValues.keySet().toArray();
				for (i=0; i < keys.length; i++)
					settings.put(keys[i], extraValues.get(keys[i]));
				extraValues = null;
			}
			if (extraSettings != null) {
				Object[] keys = extraSettings.keySet().toArray();
				for (i=0; i < keys.length; i++)
					settings.put(keys[i], extraSettings.get(keys[i]));
				extraSettings = null;
			}
			
			if (lastWorkspace != null)
				settings.setProperty(zkmToString(""), 
					lastWorkspace);
			return "" + (String)settings.get(key);
		} else
			return "";
	}
	
	public static void setProperty(Object key, Object value) {
		settings.put(key, value);
	}
	
	public static Properties getProperties() {
		settings = eventHandler.getConfig();
		return settings;
	}
	
	public static void storeSnapshotConfig() {
		storeProjProps();
		ZoomExporter.storeConfig(settings, zkmToString(""));
	}
	
	public static void removeView() {
		if (currentProject == null) return;
		SwingUtilities.updateComponentTreeUI(mainFrame);
		
		if (imageBrowser.doc == null) return;
	
		if (imageBrowser.doc.view == null) return;

		imageBrowser.doc.parent.removeChild(imageBrowser.doc.view);
		updateAllViews();
		imageBrowser.doc.view = null;	
		imageBrowser.repaint();
		imageBrowser.updateUI();
		imagesSaved = false;
		chainsClean = false;
	}
	
	// Checks that the project's prefix and suffix endings suit the selected file type
	public static boolean checkFlashJava() {
		if (!topUpdated)
		{
			updateTop();
			updateAllViews(); 
		}
		
		if (currentProject != null) {

			if ((MainController.fileType == MainController.zkmToString("")) &&
					(currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString("")))) {
				printMessage(MainController.zkmToString(""), 
									MainController.zkmToString(""));
				MainController.skipExport = true;
				return false;
			}
			
			if (MainController.fileType == MainController.zkmToString("")) {
				if ((currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString(""))) || 
					(currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString("")))) {
					
					if (!(currentProject.suffix.toLowerCase().endsWith(MainController.zkmToString(""))) && 
						!(currentProject.suffix.toLowerCase().endsWith(MainController.zkmToString("")))) {
						printMessage(MainController.zkmToString(""), 
								MainController.zkmToString(""));
						MainController.skipExport = true;
						return false;
					}
				}
				
				if ((currentProject.suffix.toLowerCase().endsWith(MainController.zkmToString(""))) || 
						 (currentProject.suffix.toLowerCase().endsWith(MainController.zkmToString("")))) {
					
					if (!(currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString(""))) && 
						!(currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString("")))) {
						printMessage(MainController.zkmToString(""), 
								MainController.zkmToString(""));
						MainController.skipExport = true;
						return false;
					}
				}
				
				if (currentProject.prefix.length() > 0) {
					if (!(currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString(""))) && 
						!(currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString("")))) {
						printMessage(MainController.zkmToString(""), 
								MainController.zkmToString(""));
						MainController.skipExport = true;
						return false;
					}
				}
				
				if (currentProject.suffix.length() > 0) {
					if (!(currentProject.suffix.equalsIgnoreCase(MainController.zkmToString(""))) &&
						!(currentProject.suffix.toLowerCase().endsWith(MainController.zkmToString(""))) && 
						!(currentProject.suffix.toLowerCase().endsWith(MainController.zkmToString("")))) {
						printMessage(MainController.zkmToString(""), 
								MainController.zkmToString(""));
						MainController.skipExport = true;
						return false;
					}
				}
			}  
			
			if ((MainController.fileType == MainController.zkmToString("")) && (!currentProject.prefix.equalsIgnoreCase("")) && !(currentProject.prefix.toLowerCase().endsWith(MainController.zkmToString("")))) {
				printMessage(MainController.zkmToString(""), 
									MainController.zkmToString(""));
				MainController.skipExport = true;
				return false;
			}
			
		}

		return true;
	}
	
	public static void showHTMLSample(String command) {
		
		if (currentProject == null) {
			printMessage(MainController.zkmToString(""));
			MainController.newTop();
			return;
		}
		
		if (!checkFlashJava())
			return;
		
		updateAllViews();
		ProjectExporter.getInstance();
		MainController.ready = false;
		ProjectExporter.setTmp(true);
		MainController.save(true, true);
		
		String loc = "";
		
		int loadStart = 0;
		
		if (command.equalsIgnoreCase(zkmToString(""))) {
		
			 loc = new File(ZoomExporter.getTmpDir()+defaultSubDir
					+"" 
					+defaultName+MainController.zkmToString("")).getAbsolutePath();
			loadStart = 0;
		} else if (command.equalsIgnoreCase(MainController.zkmToString(""))) {
			loc = MainController.lastFilter;
			loadStart = 1;
		} else if (command.equalsIgnoreCase(MainController.zkmToString("")))   {
			loadStart = 1;
			loc = MainController.lastTemplate;
		}

		if (MainController.isWindowsPlatform()) {
			if (loadStart == 0) MainController.displayFileInBrowser(loc);
			else MainController.showHTML(loc);
		} else {
			if (!loc.startsWith(MainController.zkmToString("")))
				loc = MainController.replaceSpaceWithPorcent20(MainController.zkmToString("")+loc);
			try {
				BrowserLauncher.openURL(loc);
			} catch (IOException e) {
				printMessage(MainController.zkmToString(""));
			}

		}
	}
	
	private static String replaceSpaceWithPorcent20(String loc) {
		
		StringBuffer buff = new StringBuffer(loc);
		
		for (int i=0; i < buff.length(); i++) 
			if(buff.charAt(i) == ' ') {
				buff.deleteCharAt(i);
				buff.insert(i, zkmToString(""));
			}
		
		return buff.toString();
	}
	
	public static void showTopView() {
		if (currentProject == null)
			return;
		imageBrowser.updateDisplay();
		imageBrowser.forceRedraw = true;
		imageBrowser.setWorkingSize(imageBrowser.getWidth(), false);
		updateTables();
	}
	
	public static boolean getFirstConnection() {
		String user = MainController.getProperty(
			MainController.zkmToString(""));
		String dbname = MainController.getProperty(
			MainController.zkmToString(""));
		
		if (database.isConnected()) {
			MessageDialog.display(
					mainFrame, 
					MainController.zkmToString(
						"")
							+ settings.getProperty(
								MainController.zkmToString("")),
					1,
					MainController.zkmToString(""));
		}
		
		LoginDialog dialog = new LoginDialog(mainFrame, 
				MainController.zkmToString(""), 
				true,
				user, // user
				dbname,
				database.getDBpassword(),
				true);
		dialog.setModal(true);
		dialog.show();
		if (dialog.accepted || dialog.cancelled) return true;		
		String message = MainController.zkmToString("")
				+ dialog.message;
		MessageDialog md = new MessageDialog();
		md.display(mainFrame, message);
		dialog.dispose();
		
		return true;
	}
	
	public static boolean getFirstConnectionSettings() {
		String user = MainController.getProperty(
			MainController.zkmToString(""));
		String dbname = MainController.getProperty(
			MainController.zkmToString(""));
		
		if (database.isConnected()) disconnect();
		LoginDialog dialog = new LoginDialog(mainFrame, MainController.zkmToString(""), 
				true, // modal
				user, // user
				dbname,
				database.getDBpassword(),
				false);
		dialog.setModal(true);
		dialog.show();
		
		return true;
	}
	
	public static void createTables() {
		if (MainController.isEnterprise() && MainController.isWindowsPlatform()) {
			String title = zkmToString("");
			TagEditDialog dialog = new TagEditDialog(
				mainFrame, 
				title,
				true);
			dialog.show();
		} else {
			String title = zkmToString("");
			TagEditorDialog dialog = new TagEditorDialog(
				mainFrame, 
				title,
				true);
			dialog.show();
		}
	}
	
	public static void launchSQL() {
		canceled = true;
		Dialog dialog = new QueryDialog(
				mainFrame,
				zkmToString(""),
				"");
		dialog.setModal(true);
		dialog.show();
	}
	
	public static void launchSQL(String query) {
		Dialog dialog = new QueryDialog(
				mainFrame, 
				zkmToString(""),
				query, 
				0);
		dialog.setModal(false);
		dialog.show();
	}
	
	public static boolean getConnection(String dbname, 
			String user, 
			String password)
	{
		// make sure that dbname is up to date
		eventHandler.user = user;
		eventHandler.dbName = dbname;
		eventHandler.getConfig();
		
		storeSnapshotConfig();
		
		if (database.isConnected(dbname, user, password)) {
			return true;
		}
		
		return database.getConnection(
				dbname, 
				user, 
				password);
	}
	
	public static boolean isConnected() {
		return database.isConnected();
	}
	
	public static synchronized void updateTables() {
		imageTables.updateTables();
		imageTables.updateUI();
	}
	
	public static String createDefaultTables() {
		return database.createDefaultTables();
	}
	
	public static void disconnect() {
		if (isConnected()) {
			if (!database.disconnect(true)) {
				printMessage(
					MainController.zkmToString(""));
	}}}
	
}
