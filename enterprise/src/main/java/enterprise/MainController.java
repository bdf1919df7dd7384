package enterprise;

import enterprise.gui.TagEditorDialog;
import enterprise.gui.TagEditDialog;
import enterprise.gui.MainFrame;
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
import com.apple.mrj.MRJFileUtils;
import enterprise.gui.AboutDialog;
import enterprise.gui.CustomTableDialog;
import enterprise.gui.DeleteProjectOrObjectDialog;
import enterprise.gui.EditDefaultValuesDialog;
import enterprise.gui.FtpSettingsDialog;
import enterprise.gui.LoveePanel;
import enterprise.gui.OpenWorkspaceDialog;
import enterprise.gui.ProjectSelectDialog;
import enterprise.gui.RegistrationDialog;
import enterprise.gui.SettingsDialog;
import enterprise.gui.SnapshotFileChooser;
import enterprise.gui.SnapshotSaveDialog;
import enterprise.handlers.MediaTagRegistry;
import enterprise.handlers.ProjectProperties;
import enterprise.handlers2.LicenseCodec;
import enterprise.log.LogManager;
import enterprise.telmenix.HtmlParameters;
import enterprise.zoom.Tag;
import enterprise.zoom.ZoomUtil;
import enterprise.zoom.ZoomView;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.TableModel;

/**
 * The methods of this class are related with the managing of the GUI,
 * together with setting and getting necessary values.
 */
/**
 * <p>A class responsible of controlling the main operations of the program.
 * <p>This class contains a reference to
 * all necessary UI components and methods to carry out the main
 * functions, such as opening and closing projects and saving
 * projects and images.
 */
/** The main controller of the application. */
public class MainController {
	
	public static boolean loading = false;
	public static String fileType = "";
	
	public static int[] sizes = null;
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
	public static boolean showGrid = false;
	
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
	
	public static boolean dirty = false;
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
	public static MainFrame mainFrame;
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
	
	// tab and panel colours of the main window
	public static Color tabBackground;
	public static Color secondaryTabBackground;
	public static Color inactiveTabBackground;
	public static Color secondaryBackground;
	
	// flags the dialogs and the publish, preview and project steps set
	public static boolean customQualityCancelled = false;
	public static boolean previewRequested = false;
	public static boolean published = false;
	public static boolean ftpSettingsOpened = false;
	public static boolean dbSettingsOpened = false;
	public static boolean connectionSettingsEdited = false;
	public static boolean sameProject = false;
	public static boolean saveNeeded = false;
	public static boolean pastePending = false;
	public static boolean tableHovered = false;
	public static String previewUrl = "";
	public static String systemUserName;
	public static String registeredUserName;
	
	// image loading, licence properties and FTP upload state used by ZoomExporter and ProjectExporter
	public static int[] pixelBuffer;
	public static boolean loadFailed = false;
	public static String demoName;
	public static String demoKey;
	public static boolean firstFtpUpload = true;
	public static boolean refreshFlag = false;
	public static int currentPage;
	
	public static boolean isStandard() { return license.getEdition() == 3; }
	public static boolean isEnterprise() { return license.getEdition() == 5; }
	public static boolean isFreeware() { return license.getEdition() == 1; }
	
	public static boolean isDemo() { return license.getKind() == 1; } 
	public static boolean isCampus() { return license.getKind() == 2; }
	
	public static PixelImage getCurrentImage() { return referenceImage; }
	public static void setCurrentImage(PixelImage pn_) { referenceImage = pn_; }
	
	public MainController(Properties settings_, MainFrame parent_) {
		initDemoImage();
		settings = settings_;
		mainFrame = parent_;
		progressBar = exportProgressBar = parent_.progressBar;
		eventHandler = MainFrame.configHandler;
		database = new DatabaseConnection();
		iconButtons = parent_.getArrowButtons();
		main = this;
		instance = this;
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
	
		if (imageBrowser.doc.primaryLink == null) return;

		imageBrowser.doc.secondaryLink.removeChild(imageBrowser.doc.primaryLink);
		updateAllViews();
		imageBrowser.doc.primaryLink = null;	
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

    private static PixelImage referenceImage = null;

    /** GUI variables */

    private static ZoomNode currentImage2;

    public static String pageDirPath;
    public static int defaultZoom;
    public static boolean freeZoomEnabled;
    public static String loadedImagePath;
    public static String loadedDirPath;
    public static String selectedFilePath;

    /**
     * Lets the user choose an image file and loads it next to the current image,
     * in the direction given by <code>buttonTag</code>.
     */
    public static boolean loadImageToButton(int buttonTag) {

        String titleMessage = "";
        String key = getProperty(zkmToString(""));
        SnapshotFileChooser imageFileChooser;
        String infoMessage;
        Object possibilities = null;

        imageFileChooser = new SnapshotFileChooser(key, 0);
        int returnVal = imageFileChooser.showOpenDialog(mainFrame);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            SwingUtilities.updateComponentTreeUI(mainFrame);
            final ImageIcon newIcon =
                    new ImageIcon(imageFileChooser.getSelectedFile().getAbsolutePath());
            if (currentProject != null) {
                if (newIcon.getImage().getHeight(newIcon.getImageObserver())
                        != referenceImage.getHeight()
                        && newIcon.getImage().getWidth(newIcon.getImageObserver())
                        != referenceImage.getWidth()) {
                    MessageDialog.display(mainFrame,
                            zkmToString(""), JOptionPane.INFORMATION_MESSAGE,
                            zkmToString(""));
                    return false;
                }
            }
            String dirPath = String.valueOf(imageFileChooser.getSelectedFile().getParent()).concat("");
            setProperty(zkmToString(""), dirPath);
            String imagePath = imageFileChooser.getSelectedFile().getName();
            selectedFilePath = dirPath.concat(imagePath);
            int index = imagePath.lastIndexOf("");
            if (index == -1) {
                infoMessage = new StringBuffer(zkmToString(""))
                        .append(imagePath).append(zkmToString("")).toString();
                printMessage(infoMessage);
                return false;
            }
            String type = imagePath.substring(index, imagePath.length());
            if ((type.equalsIgnoreCase(zkmToString(""))
                    || (type.equalsIgnoreCase(zkmToString("")))
                    || (type.equalsIgnoreCase(zkmToString("")))
                    || (type.equalsIgnoreCase(zkmToString("")))
                    || (type.equalsIgnoreCase(zkmToString(""))))
                    && (imageFileChooser.getSelectedFile().isFile())) {
                if (currentProject != null) {
                    String path2image = new StringBuffer(String.valueOf(ZoomExporter.getProjectDir()))
                            .append(currentProject.imagePath).append("")
                            .append(currentProject.imageName).append("")
                            .append(zkmToString("")).append(imagePath).toString();
                    String firstVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    String secondVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    String thirdVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    String fourthVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    if (currentProject != null) {
                        if ((ZoomExporter.loadedImages.contains(firstVariant))
                                || (ZoomExporter.loadedImages.contains(secondVariant))
                                || (ZoomExporter.loadedImages.contains(thirdVariant))
                                || (ZoomExporter.loadedImages.contains(fourthVariant))
                                || (ZoomExporter.loadedImages.contains(path2image))) {
                            infoMessage = new StringBuffer(zkmToString("")).append(imagePath)
                                    .append(zkmToString("")).toString();
                            printMessage(infoMessage);
                            return false;
                        }
                    }
                }
            } else {
                return false;
            }
            boolean done = loadImage(dirPath.concat(imagePath), buttonTag, imagePath);
            if (!done) {
                return false;
            }
            for (int i = 0; i < 4; i++) {
                iconButtons[i].setImageLoaded();
            }
            chainsClean = false;
            imagesSaved = false;
            return true;
        }
        return false;
    }

    /**
     * Loads the image identified by the fullPath argument onto the GUI.
     */
    public static boolean loadImage(String fullPath,
            int buttonTag,
            String shortName) {
        String source, targetFile, logMessage;
        String prefix;
        String pageName = "";
        String pageTitle = "";
        String defDir, defPage;
        Object[] keySet;

        logMessage = new StringBuffer(zkmToString("")).append(fullPath)
                .append(zkmToString("")).append(shortName).append(zkmToString(""))
                .append(buttonTag).toString();
        LogManager.getInstance().error(getInstance(),
                logMessage, null);

        progressBar = mainFrame.progressBar;
        progressBar.setString(zkmToString(""));
        progressBar.setMaximum(5);
        progressBar.setValue(1);
        progressBar.paint(progressBar.getGraphics());

        if (currentProject != null) {
            HashMap map = new HashMap<>();
            map.putAll(imageBrowser.doc.getUserValues());
            map.putAll(imageBrowser.doc.getValues());
            keySet = map.keySet().toArray();
        } else {
            keySet = null;
        }

        imageBrowser.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        imageBrowser.loading = true;
        imagesSaved = false;
        chainsClean = false;

        if (currentProject == null) { //if no project has been loaded before

            defDir = defaultSubDir;
            defPage = defaultName;
        } else {

            defDir = currentProject.imagePath;
            defPage = currentProject.imageName;
        }

        prefix = new StringBuffer(zkmToString("")).append(defDir).append("").
                append(defPage).append("").append(zkmToString("")).toString();
        source = prefix.concat(String.valueOf(shortName));
        pageDirPath = prefix.concat(zkmToString(""));
        ZoomExporter.defaultLabel = source;
        loadedImagePath = source;
        loadedDirPath = prefix;

        if (!(source.equals(fullPath))) {
            ZoomExporter.copyAndScaleImage(prefix, fullPath);
        }

        progressBar.setValue(2);
        progressBar.paint(progressBar.getGraphics());

        targetFile = source;
        ZoomNode newImage = new ZoomNode();

        if ((currentProject != null)
                && (currentProject.view != null)) {

            ZoomNode loaded = ZoomExporter.loadImage(newImage,
                    source,
                    shortName,
                    currentProject.view.size);

            if (loaded == null) {
                return false;
            }
            String tail = String.valueOf(loaded.href).concat(" ");
            if (loaded.below != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.below.href)
                        .append(" ").toString());
            }
            if (loaded.above != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.above.href)
                        .append(" ").toString());
            }
            if (loaded.right != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.right.href)
                        .append(" ").toString());
            }
            if (loaded.left != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.left.href)
                        .append(" ").toString());
            }
        } else {

            ZoomNode loaded = ZoomExporter.loadImage(newImage,
                    source,
                    shortName,
                    null);

            if (loaded == null) {
                return false;
            }
            String tail = String.valueOf(loaded.href).concat(" ");
            if (loaded.below != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.below.href)
                        .append(" ").toString());
            }
            if (loaded.above != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.above.href)
                        .append(" ").toString());
            }
            if (loaded.right != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.right.href)
                        .append(" ").toString());
            }
            if (loaded.left != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.left.href)
                        .append(" ").toString());
            }
        }

        ZoomView overlay = new ZoomView();
        newImage.overlayLink = overlay;

        progressBar.setValue(2);
        progressBar.paint(progressBar.getGraphics());

        if (currentProject != null) {
            overlay.document = newImage;
            overlay.template = currentProject;
            newImage.source = currentProject;
        }
        newImage.overlayLink = overlay;

        if (currentProject == null) {
            currentProject = new ZoomSettings();
            currentProject.title = zkmToString("");
            currentProject.enabled = true;
            newImage.hidden = true;
            newImage.source = currentProject;
            overlay.template = currentProject;
            overlay.document = newImage;
            currentProject.imageName = defaultName;
            currentProject.imagePath = defaultSubDir;
            currentProject.width = defaultZoom;
            currentProject.view = newImage;
            imageBrowser.doc = newImage;
        } else {
            if ((currentProject.title == null)
                    || (currentProject.title.equalsIgnoreCase(""))
                    || (currentProject.title.equalsIgnoreCase(zkmToString("")))) {
                saveImage(imageBrowser.doc);
            }

            imageBrowser.doc.image = null;

            switch (buttonTag) {
                case 8:
                    imageBrowser.doc.modified = false;
                    newImage.left = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.right = newImage;
                    imageBrowser.doc = newImage;
                    break;
                case 9:
                    imageBrowser.doc.modified = false;
                    newImage.above = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.below = newImage;
                    imageBrowser.doc = newImage;
                    break;
                case 10:
                    imageBrowser.doc.modified = false;
                    newImage.right = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.left = newImage;
                    imageBrowser.doc = newImage;
                    break;
                case 11:
                    imageBrowser.doc.modified = false;
                    newImage.below = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.above = newImage;
                    imageBrowser.doc = newImage;
                    break;
            }
        }

        if (keySet != null) {
            HashMap map = new HashMap<>();
            for (int i = 0; i < keySet.length; i++) {
                if (!isNotUserImageTag((String) keySet[i])) {
                    map.put(keySet[i], "");
                    newImage.getValues().putAll(map);
                }
            }
        }

        progressBar.setValue(4);
        progressBar.paint(progressBar.getGraphics());

        imageBrowser.viewDirty = true;
        resize();
        updateAllViews();
        imageTables.updateTables();
        loadIcons(iconButtons);
        imageBrowser.loading = false;
        imageBrowser.repaint();
        imageBrowser.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        mainFrame.showZoomPanel();
        imageBrowser.setVisible(true);
        progressBar.setValue(5);
        progressBar.paint(progressBar.getGraphics());

        if (imageBrowser.isVisible()) {
            try {
                ZoomPanel.menu.show(imageBrowser,
                        imageBrowser.getWidth() / 2,
                        imageBrowser.getHeight() / 2);
                ZoomPanel.menu.setVisible(false);
            } catch (IllegalComponentStateException excep) {
            } finally {
                // show and hide the popup once more after the frame has been laid out again
                mainFrame.validate();
                mainFrame.repaint();
                try {
                    Thread.sleep(200);
                } catch (Exception nil) {
                }
                ZoomPanel.menu.show(imageBrowser,
                        imageBrowser.getWidth() / 2,
                        imageBrowser.getHeight() / 2);
                ZoomPanel.menu.setVisible(false);
            }
        }

        if (newImage == null) {
            return false;
        }
        if (freeZoomEnabled) {
            makeFreeZoomForAnImage(newImage);
        }
        progressBar.setString(zkmToString(""));
        progressBar.setValue(0);
        progressBar.paint(progressBar.getGraphics());
        progressBar.setStringPainted(true);
        progressBar.setString(zkmToString(""));
        return true;
    }

    /** 
     * Finds unacceptable values in the input string
     */
    public static boolean tryForbiddenValues(String name) {

        for (int i = 0; i < name.length(); i++) {
            char key = name.charAt(i);
            if (!Character.isLetterOrDigit(key)) {
                return true;
            }

            if (aForbiddenValue(key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean aForbiddenValue(char value) {
        for (int i = 0; i < forbiddenChars.length; i++) {
            if (value == forbiddenChars[i]) {
                return true;
            }
        }
        return false;
    }

	private static boolean reloadPending;

	/*
	 * DELETE OPEN IMAGE
	 */
	// remove a loaded image from the chain
	public static void deleteImage(int buttonHref) {
		int selection = 0;
		ZoomNode deletedImage = getImageAtDeleteButtonNumber(buttonHref);
		ZoomNode available;

		// if this button doesn't link to anything, just come back
		if (deletedImage == null) {
			new MessageDialog();
			MessageDialog
					.display(MainController.mainFrame, zkmToString(""),
							1, zkmToString(""));
			return;

			// a hidden image cannot be deleted.
		} else if (deletedImage.hidden) {
			new MessageDialog();
			MessageDialog.display(MainController.mainFrame, zkmToString(""),
					1, zkmToString(""));
			return;

		} else if (!deletedImage.active && !deletedImage.locked) {
			// confirm a delete of an unloaded image
			new MessageDialog();
			selection = MessageDialog.display(MainController.mainFrame,
					new StringBuffer(zkmToString(""))
							.append(deletedImage.href)
							.append("")
							.toString(), 12,
					zkmToString(""));
			if (selection != 4) {
				return;
			}
		} else {
			// confirm a delete of a loaded image
			new MessageDialog();
			selection = MessageDialog.display(MainController.mainFrame,
					new StringBuffer(zkmToString(""))
							.append(deletedImage.href)
							.append("")
							.toString(), 12,
					zkmToString(""));
			if (selection != 4) {
				return;
			}
		}

		// if there is only one image loaded, it cannot be deleted.
		if (numberOfImages() == 2) {
			if (deletedImage.active || deletedImage.locked) {
				new MessageDialog();
				MessageDialog.display(MainController.mainFrame, zkmToString(""),
						1, zkmToString(""));
				return;
			}
		}

		SwingUtilities.updateComponentTreeUI(MainController.mainFrame);

		// delete and adjust chains
		MainController.imagesSaved = false;
		MainController.chainsClean = false;
		available = null;
		switch (buttonHref) {
		case 4:
			if (imageBrowser.doc.right == null) {
				return;
			}
			if (imageBrowser.doc.right.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.right.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ZoomExporter.loadedImages.remove(imageBrowser.doc.right.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.right, buttonHref);
			if (available == null) {
				break;
			}
            // reset the deleted image links to null
			if (imageBrowser.doc.right.above != null && imageBrowser.doc.right.below != null) {
				ZoomNode above = imageBrowser.doc.right.above;
				imageBrowser.doc.right.resetAll();
                available.left = imageBrowser.doc;
                imageBrowser.doc.right = available;
				imageBrowser.doc.right.above = above;
				above.below = imageBrowser.doc.right;
			} else {
				imageBrowser.doc.right.resetAll();
                available.left = imageBrowser.doc;
                imageBrowser.doc.right = available;
			}
			break;
		case 5:
			if (imageBrowser.doc.below == null) {
				return;
			}
			if (imageBrowser.doc.below.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.below.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ZoomExporter.loadedImages.remove(imageBrowser.doc.below.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.below, buttonHref);
			if (available == null) {
				break;
			}

            // reset the deleted image links to null
			if (imageBrowser.doc.below.left != null && imageBrowser.doc.below.right != null) {
			    ZoomNode left = imageBrowser.doc.below.left;
				imageBrowser.doc.below.resetAll();
                available.above = imageBrowser.doc;
                imageBrowser.doc.below = available;
				imageBrowser.doc.below.left = left;
				left.right = imageBrowser.doc.below;
			} else {
				imageBrowser.doc.below.resetAll();
                available.above = imageBrowser.doc;
                imageBrowser.doc.below = available;
			}
			break;
		case 6:
			if (imageBrowser.doc.left == null) {
				return;
			}
			if (imageBrowser.doc.left.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.left.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ZoomExporter.loadedImages.remove(imageBrowser.doc.left.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.left, buttonHref);
			if (available == null) {
				break;
			}
            // reset the deleted image links to null
			if (imageBrowser.doc.left.above != null && imageBrowser.doc.left.below != null) {
			    ZoomNode above = imageBrowser.doc.left.above;
				imageBrowser.doc.left.resetAll();
                available.right = imageBrowser.doc;
                imageBrowser.doc.left = available;
				imageBrowser.doc.left.above = above;
				above.below = imageBrowser.doc.left;
			} else {
				imageBrowser.doc.left.resetAll();
                available.right = imageBrowser.doc;
                imageBrowser.doc.left = available;
			}
			break;
		case 7:
			if (imageBrowser.doc.above == null) {
				return;
			}
			if (imageBrowser.doc.above.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.above.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ZoomExporter.loadedImages.remove(imageBrowser.doc.above.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.above, buttonHref);
			if (available == null) {
				break;
			}
            // reset the deleted image links to null
			if (imageBrowser.doc.above.left != null && imageBrowser.doc.above.right != null) {
			    ZoomNode left = imageBrowser.doc.above.left;
				imageBrowser.doc.above.resetAll();
                available.below = imageBrowser.doc;
                imageBrowser.doc.above = available;
				imageBrowser.doc.above.left = left;
				left.right = imageBrowser.doc.above;
			} else {
				imageBrowser.doc.above.resetAll();
                available.below = imageBrowser.doc;
                imageBrowser.doc.above = available;
			}
			break;
		}
		MainController.chainsClean = false;
		MainController.imagesSaved = false;
		MainController.reloadPending = false;
		// after the delete, reload the images in the button bar.
		loadIcons(iconButtons);
		PixelImage.setCurrentFileName(zkmToString(""));
	}

    /*
     * HELPER METHODS FOR DeleteImage()
     */
	private static ZoomNode getAvailableLink(ZoomNode image, int direction) {
		switch (direction) {
		case 4:
			// East link case
			if (image.right != null) {
				// if it is the tail gunner, nothing else is loaded.
				if (image.below == null && image.above == null) {
                    // remove the image from the memory cache
                    ZoomExporter.loadedImages.remove(image.alt);
					return image.right;
				} else {
					// several links are present, so bring up the warning
					if (((image.below != null && image.above != null) || (image.below != null && image.right != null) || (image.above != null && image.right != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									12,
									zkmToString("")) != 4) {
						return null;
					}
					return image.right;
				}
			} else if (image.below != null && ((image.above == null || image.below == null) && image.above == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.above != null && ((image.above == null || image.below == null) && image.below == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
            } else if (image.above != null && image.below != null) {
					MessageDialog
							.display(MainController.mainFrame, zkmToString(""),
									1, zkmToString(""));
			} else {
                // remove the image from the memory cache
                ZoomExporter.loadedImages.remove(image.alt);
                image.resetAll();
			}
			break;
		case 5:
			// South link case
			if (image.below != null) {
				// if it is the tail gunner then nothing is else is loaded.
				if (image.right == null && image.left == null) {
                    // remove the image from the memory cache
                    ZoomExporter.loadedImages.remove(image.alt);
					return image.below;
				} else {
					// several links are present, so bring up the warning
					if (((image.right != null && image.left != null) || (image.below != null && image.right != null) || (image.below != null && image.left != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									12,
									zkmToString("")) != 4) {
						return null;
					}
					return image.below;
				}
			} else if (image.left != null && ((image.right == null || image.left == null) && image.right == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.right != null && ((image.right == null || image.left == null) && image.left == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
            } else if (image.right != null && image.left != null) {
					MessageDialog
							.display(MainController.mainFrame,
									zkmToString(""),
									1,
									zkmToString(""));
			} else {
                // remove the image from the memory cache
                ZoomExporter.loadedImages.remove(image.alt);
                image.resetAll();
            }
			break;
		case 6:
			// West link case
			if (image.left != null) {
				// if it is the tail gunner then nothing else is loaded
				if (image.below == null && image.above == null) {
                    // remove the image from the memory cache
                    ZoomExporter.loadedImages.remove(image.alt);
					return image.left;
				} else {
					// several links are present, so bring up the warning
					if (((image.below != null && image.above != null)
							|| (image.below != null && image.right != null) || (image.above != null && image.right != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									12,
									zkmToString("")) != 4) {
						return null;
					}
					return image.left;
				}
            } else if (image.below != null && ((image.above == null || image.below == null) && image.above == null)) {
					MessageDialog
							.display(MainController.mainFrame,
									zkmToString(""),
									1, zkmToString(""));
			} else if (image.above != null && ((image.above == null || image.below == null) && image.below == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.above != null && image.below != null) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else {
                // remove the image from the memory cache
                ZoomExporter.loadedImages.remove(image.alt);
                image.resetAll();
            }
			break;
		case 7:
			// North link case
			if (image.above != null) {
				// if it is the tail gunner then nothing else is loaded
				if (image.right == null && image.left == null) {
                    // remove the image from the memory cache
                    ZoomExporter.loadedImages.remove(image.alt);
					return image.above;
				} else {
					if (((image.right != null && image.left != null)
							|| (image.below != null && image.right != null) || (image.below != null && image.left != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									12,
									zkmToString("")) != 4) {
						return null;
					}
					return image.above;
				}
			} else if (image.left != null && ((image.left == null || image.right == null) && image.right == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.right != null && ((image.right == null || image.left == null) && image.left == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.right != null && image.left != null) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else {
                // remove the image from the memory cache
                ZoomExporter.loadedImages.remove(image.alt);
				image.resetAll();
			}
			break;
		}

		return null;

	}

    /*
     * MOVE IMAGE
     */
	public static void moveImage(int direction) {
		// release the current image before continuing
		imageBrowser.doc.image = null;
		System.runFinalization();
		System.gc();

		// set the current image to the one linked in the given direction
		switch (direction) {
		// East
		case 0:
			if (imageBrowser.doc.right != null) {
				imageBrowser.doc = imageBrowser.doc.right;
			} else {
				return;
			}
			break;
		// South
		case 1:
			if (imageBrowser.doc.below != null) {
				imageBrowser.doc = imageBrowser.doc.below;
			} else {
				return;
			}
			break;
		// West
		case 2:
			if (imageBrowser.doc.left != null) {
				imageBrowser.doc = imageBrowser.doc.left;
			} else {
				return;
			}
			break;
		// North
		case 3:
			if (imageBrowser.doc.above != null) {
				imageBrowser.doc = imageBrowser.doc.above;
			} else {
				return;
			}
			break;
		}

		loadIcons(iconButtons);
		// show that the view is dirty
		imageBrowser.viewDirty = true;
		imageTables.updateTables();
    }

    public static void updateCurrentImage(boolean phone) {
        if (MainController.currentProject == null) {
            return;
        }
    
        imageBrowser.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        progressBar = mainFrame.progressBar;
    
        // If the BufferedImage is not available, get it.
        if (imageBrowser.doc.image == null) {
            ZoomExporter.loadImage(true,
                    imageBrowser.doc, imageBrowser.doc.alt, imageBrowser.doc.href, currentProject.view.size);
        }
        MainFrame.primaryPanel.validate();
        imageBrowser.setWorkingSize(imageBrowser.getWidth(), phone);
        imageBrowser.updateUI();
        
        imageBrowser.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public static Color borderColor;
    public static Color dialogBackground;

    static Class resourceClass;

    // Slots 0-3 show the right, below, left and above neighbours; slot 4 shows the current image.
    private static void loadIcons(ImageSlotButton[] imageButtons) {
        if (imageBrowser.doc.right != null) {

            if (imageBrowser.doc.right.hidden) {
                imageButtons[0].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[0].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.right.path, imageButtons[0]);
            imageButtons[0].setIconText(imageBrowser.doc.right.href, imageButtons[0].mode);
            imageButtons[0].delayMove = true;
            imageButtons[0].updateMenuChangeImage(true);
            imageButtons[0].setBackground(Color.white);
        }

        else {
            imageButtons[0].setBorder(null);
            imageButtons[0].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[0].setIconText("", imageButtons[0].mode);
            imageButtons[0].delayMove = false;
            imageButtons[0].updateMenuChangeImage(false);
            imageButtons[0].setBackground(Color.white);
        }

        if (imageBrowser.doc.below != null) {

            if (imageBrowser.doc.below.hidden) {
                imageButtons[1].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[1].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.below.path, imageButtons[1]);
            imageButtons[1].setIconText(imageBrowser.doc.below.href, imageButtons[1].mode);
            imageButtons[1].delayMove = true;
            imageButtons[1].updateMenuChangeImage(true);
            imageButtons[1].setBackground(Color.white);
        }

        else {
            imageButtons[1].setBorder(null);
            imageButtons[1].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[1].setIconText("", imageButtons[1].mode);
            imageButtons[1].delayMove = false;
            imageButtons[1].updateMenuChangeImage(false);
            imageButtons[1].setBackground(Color.white);
        }

        if (imageBrowser.doc.left != null) {

            if (imageBrowser.doc.left.hidden) {
                imageButtons[2].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[2].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.left.path, imageButtons[2]);
            imageButtons[2].setIconText(imageBrowser.doc.left.href, imageButtons[2].mode);
            imageButtons[2].delayMove = true;
            imageButtons[2].updateMenuChangeImage(true);
            imageButtons[2].setBackground(Color.white);
        }

        else {
            imageButtons[2].setBorder(null);
            imageButtons[2].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[2].setIconText("", imageButtons[2].mode);
            imageButtons[2].delayMove = false;
            imageButtons[2].updateMenuChangeImage(false);
            imageButtons[2].setBackground(Color.white);
        }

        if (imageBrowser.doc.above != null) {

            if (imageBrowser.doc.above.hidden) {
                imageButtons[3].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[3].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.above.path, imageButtons[3]);
            imageButtons[3].setIconText(imageBrowser.doc.above.href, imageButtons[3].mode);
            imageButtons[3].delayMove = true;
            imageButtons[3].updateMenuChangeImage(true);
            imageButtons[3].setBackground(Color.white);
        }

        else {
            imageButtons[3].setBorder(null);
            imageButtons[3].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[3].setIconText("", imageButtons[3].mode);
            imageButtons[3].delayMove = false;
            imageButtons[3].updateMenuChangeImage(false);
            imageButtons[3].setBackground(Color.white);
        }

        if (imageBrowser.doc != null) {

            if (imageButtons.length > 3) {

                if (imageBrowser.doc.hidden) {
                    imageButtons[4].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
                }
                else {
                    imageButtons[4].setBorder(BorderFactory.createLineBorder(borderColor, 2));
                }

                loadIcon(imageBrowser.doc.path, imageButtons[4]);
                imageButtons[4].setIconText(imageBrowser.doc.href, imageButtons[4].mode);
                imageButtons[4].delayMove = true;
                imageButtons[4].updateMenuChangeImage(true);
                imageButtons[4].setBackground(Color.white);
            }
        }

        else if (imageBrowser.doc == null) {
            if (imageButtons.length > 3) {
                imageButtons[4].delayMove = false;
                imageButtons[4].setBorder(null);
                imageButtons[4].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                        : resourceClass).getResource(zkmToString(""))));
                imageButtons[4].setIconText("", imageButtons[4].mode);
                imageButtons[4].updateMenuChangeImage(false);
                imageButtons[4].setBackground(Color.white);
            }
        }
    }

    public static void setDefaultIcons() {
        for (int i = 0; i < iconButtons.length; i++) {
            iconButtons[i].delayMove = false;
            iconButtons[i].setBorder(null);
            iconButtons[i].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            iconButtons[i].setIconText("", iconButtons[i].mode);
            iconButtons[i].updateMenuChangeImage(false);
        }
    }

    private static void loadIcon(String iconPath, ImageSlotButton iconButton) {
        Image img = (new ImageIcon(zkmToString("") + iconPath + zkmToString(""))).getImage();

        if (img == null) {
            return;
        }

        iconButton.setIcon(new ImageIcon(img));
        iconButton.repaint();

    }

    public static void checkForAndCreateChains() {
        boolean isLooping = false;
        ZoomNode selectedNode;
        ZoomNode nextNode;

        int a = 0;

        boolean working = false;

        boolean doBreak = false;

        Vector nodeList = new Vector();

        Object imgArray[] = MainController.getImageArray();

        for (a = 0; a < imgArray.length; a++) {

            doBreak = false;
            selectedNode = (ZoomNode) imgArray[a];
            nextNode = selectedNode;
            isLooping = false;
            working = true;

            while (!isLooping && working) {

                if (selectedNode.right == null) {
                    working = false;
                }

                else {
                    nodeList.addElement(selectedNode.right);
                }

                if (selectedNode.active) {
                    working = false;
                }
                nodeList.addElement(selectedNode.right);

               if (selectedNode.right == nextNode) {
                    isLooping = true;
                    continue;
                }

                if (working) {
                    selectedNode = selectedNode.right;
                }
            }

            if (isLooping) {
                for (int b = 0; b < nodeList.size(); b++) {
                    ((ZoomNode) nodeList.elementAt(b)).active = true;
                }
            }
            nodeList.removeAllElements();
        }

        for (a = 0; a < imgArray.length; a++) {

            isLooping = false;
            selectedNode = (ZoomNode) imgArray[a];
            nextNode = selectedNode;
            working = true;

            while (!isLooping && working) {

                if (selectedNode.below == null) {
                    working = false;
                }

                else {
                    nodeList.addElement(selectedNode.below);
                }

                if (selectedNode.locked) {
                    working = false;
                }

                if (selectedNode.below == nextNode) {
                    isLooping = true;
                    continue;
                }

                if (working) {
                    selectedNode = selectedNode.below;
                }
            }

            if (isLooping) {
                for (int b = 0; b < nodeList.size(); b++) {
                    ((ZoomNode) nodeList.elementAt(b)).locked = true;
                }
            }
            nodeList.removeAllElements();

        }

    }

    public static boolean unchainHorisontal(ZoomNode doc, int direction) {

        if (direction == 0 && doc.active) {

      if (doc.right == null)   {
        return false;
      }

            doc.right.right.left = null;
            doc.right.right = null;
        }

        else if (direction == 2 && doc.active) {

            if (doc.left == null) {
                return false;
            }

            else {
                doc.left.left.right = null;
                doc.left.left = null;
            }

        }

        ZoomNode nextNode = doc;

        ZoomNode backTrack = doc;

        doc.active = false;
        while (backTrack.left != null) {

            backTrack = backTrack.left;
            backTrack.active = false;

        }

        if (nextNode.right != null) {
            while (nextNode.right != null) {
                nextNode = nextNode.right;
                nextNode.active = false;
            }
        }

        return true;
    }

    public static boolean chainHorisontal(ZoomNode originDoc) {

        if (!originDoc.hasHorisontalLink()) {
            return false;
        }

        Vector nodeList = new Vector();
        nodeList.add(originDoc);
        ZoomNode nextNode = originDoc;
        ZoomNode backTrack = originDoc;

        while (nextNode.right != null) {

            if (nextNode.right == originDoc) {
                return false;
            }

            if (!nodeList.contains(nextNode.right)) {
                nodeList.add(nextNode.right);
            }
            nextNode = nextNode.right;
        }

        while (backTrack.left != null) {

            if (backTrack.left == originDoc) {
                return false;
            }

            if (!nodeList.contains(backTrack.left)) {
                nodeList.add(backTrack.left);

            }
            backTrack = backTrack.left;
        }

        if (!(nextNode.path.equals(backTrack.path))) {
            nextNode.right = backTrack;
            backTrack.left = nextNode;
        }

        for (int a = 0; a < nodeList.size(); a++) {
            ((ZoomNode) nodeList.elementAt(a)).active = true;
        }

        return true;
    }

    public static boolean unchainVertical(ZoomNode doc, int direction) {

        if (direction == 1 && doc.locked) {

            if (doc.below == null) {

                return false;
            }

            else {
                doc.below.below.above = null;
                doc.below.below = null;
            }
        }

        else if (direction == 3 && doc.locked) {

            if (doc.above == null) {

                return false;
            }

            else {
                doc.above.above.below = null;
                doc.above.above = null;
            }
        }

        ZoomNode nextNode = doc;

        ZoomNode backTrack = doc;

        doc.locked = false;
        while (backTrack.above != null) {

            backTrack = backTrack.above;
            backTrack.locked = false;
        }

        if (nextNode.below != null) {
            while (nextNode.below != null) {
                nextNode = nextNode.below;
                nextNode.locked = false;
            }
        }
        return true;
    }

    public static boolean chainVertical(ZoomNode originDoc) {

        if (!originDoc.hasVerticalLink()) {

            return false;
        }

        Vector nodeList = new Vector();
        nodeList.add(originDoc);
        ZoomNode nextNode = originDoc;
        ZoomNode backTrack = originDoc;

        while (nextNode.below != null) {

            if (nextNode.below == originDoc) {

                return false;
            }

            if (!nodeList.contains(nextNode.below)) {
                nodeList.add(nextNode.below);
            }
            nextNode = nextNode.below;
        }

        while (backTrack.above != null) {

            if (backTrack.above == originDoc) {

                return false;

            }

            if (!nodeList.contains(backTrack.above)) {
                nodeList.add(backTrack.above);
            }

            backTrack = backTrack.above;
        }

        if (!(nextNode.path.equals(backTrack.path))) {
            nextNode.below = backTrack;
            backTrack.above = nextNode;
        }

        for (int a = 0; a < nodeList.size(); a++) {
            ((ZoomNode) nodeList.elementAt(a)).locked = true;
        }

        return true;
    }

    public static void chainImages( int imageButtonIndex) {

        ZoomNode doc = imageBrowser.doc;

        if (imageButtonIndex == 0 || imageButtonIndex == 2) {

            if (doc.active) {
                unchainHorisontal(doc, imageButtonIndex);
            }

            else {
                chainHorisontal(doc);
            }
        }

        if (imageButtonIndex == 1 || imageButtonIndex == 3) {

            if (doc.locked) {
                unchainVertical(doc, imageButtonIndex);
            }

            else {
                chainVertical(doc);
            }
        }

        if (imageButtonIndex == 12) {

            if (!tileMode) {

                if (!doc.active) {
                    chainHorisontal(doc );
                }

                if (!doc.locked) {
                    chainVertical( doc );
                }
            }

            else if (tileMode) {

                if (doc.active) {
                    unchainHorisontal(doc, 0);
                }

                if (doc.locked) {
                    unchainVertical(doc, 1);
                }
            }

            else {
                MessageDialog md = new MessageDialog();
                md.display(mainFrame,  zkmToString(""), 1, zkmToString(""));
            }
        }

        if (doc.active && doc.locked) {
            iconButtons[4].changeImageMenu.chainBothItem.setText(zkmToString(""));
        }

        else {
            iconButtons[4].changeImageMenu.chainBothItem.setText(zkmToString(""));
        }

        if (doc.active) {
            iconButtons[0].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
            iconButtons[2].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
        }

        else {
            iconButtons[0].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
            iconButtons[2].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
        }

        if (doc.locked) {
            iconButtons[1].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
            iconButtons[3].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
        }

        else {
            iconButtons[1].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
            iconButtons[3].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
        }

        loadIcons(iconButtons );

        imageBrowser.viewDirty = true;

        imageTables.updateTables();

        chainsClean = false;

        imagesSaved = false;
    
    }

    public static void printMessage(String message) {
        MessageDialog md = new MessageDialog();
        md.display(mainFrame, message);
    }

    public static void printMessage(String message, String title) {
        MessageDialog md = new MessageDialog();
        md.display(mainFrame, message, title);
    }

    public static int printRatioMessage(String message, int maxValue) {
        return printRatioMessage(message, "", maxValue);
    }

    public static int printRatioMessage(String message, String title, int maxValue) {
        MessageDialog md = new MessageDialog();
        md.setBackground(dialogBackground);
        return md.display(mainFrame, message, maxValue, title);
    }

    public static void about() {
        AboutDialog abd = new AboutDialog(mainFrame, zkmToString(""), true);
        abd.show();
    }


    public static void chooseTemplate() {
        if (currentProject == null) {
            return;
        }

        JFileChooser chooser = new JFileChooser(getProperty(zkmToString("")));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setPreferredSize(new Dimension(550, 309));
        chooser.setControlButtonsAreShown(true);
        chooser.setFileHidingEnabled(false);
        chooser.setDialogTitle(zkmToString(""));

        int returnValue = chooser.showDialog(mainFrame, zkmToString(""));
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            lastWorkspace = chooser.getSelectedFile().getAbsolutePath();

            if (!(lastWorkspace.endsWith(zkmToString("")) || (lastWorkspace.endsWith(zkmToString("")))) ) {
                lastWorkspace = "";
                printMessage( zkmToString(""));
            }
            settings.setProperty(zkmToString(""), lastWorkspace.replace('\\', '/'));
        }

        storeSnapshotConfig();
        String filePath = lastWorkspace;

        File f = new File(filePath);
        if (f.exists()) {

            if (f.length() != lastFileLength) {
                lastFileLength = f.length();
                imagesSaved = false;
            }
        }
    }

    public static void ftpSettings() {
        FtpSettingsDialog fs = new FtpSettingsDialog(mainFrame, zkmToString(""), true);
        fs.show();
    }

    public static Object[] getImageArray() {
    Vector v = new Vector();

    if (currentProject != null) {
      currentProject.view.addImage(v);
      return v.toArray();
    }

        return null;

    }

   public static boolean isObjectTag(String tag) {
        return eventHandler.isObjectTag(tag);
    }

    public static boolean isImageTag(String tag) {
        return eventHandler.isImageTag(tag);
    }

    public static boolean isNotUserImageTag(String tag) {
        return eventHandler.isNotUserImageTag(tag);
    }

    public static boolean isViewTag(String tag) {
        return eventHandler.isViewTag(tag);
    }

    public static void addUserObjectRow(String tagName, String objectType, String objectValue) {
        eventHandler.addUserObjectRow(tagName, objectType, objectValue);
        eventHandler.updateObjectTableDefinition();
    }

    public static void addObjectRow(Object rowObject, Object tagName, Object fileName, Object linkObject) {
        eventHandler.addObjectRow(eventHandler.objectTemplate, rowObject, tagName, fileName, linkObject);
        eventHandler.updateObjectTableDefinition();
    }

    public static void addUserImageRow(String tagName, String fileName, String longDesc) {
        eventHandler.addUserImageRow(tagName, fileName, longDesc);
        eventHandler.updateImageTableDefinition();
    }

    public static void addUserViewRow(String tagName, String startImageName, String viewOrder) {
        eventHandler.addUserViewRow(tagName, startImageName, viewOrder);
        eventHandler.updateViewTableDefinition();
    }

    public static void removeUserObjectRow(String path) {
        eventHandler.removeUserObjectRow(path);
        eventHandler.updateObjectTableDefinition();
        MediaTagRegistry.objectNameByTag.remove(path);
     }

    public static void removeUserImageRow(String path) {
        eventHandler.removeUserImageRow(path);
        eventHandler.updateImageTableDefinition();
    }

    public static void removeUserViewRow(String path) {
        eventHandler.removeUserViewRow(path);
        eventHandler.updateViewTableDefinition();
    }

    public static AppSettings currentImage;
    private static MainController instance;
    public static boolean projectMissing;
    public static boolean projectDirMissing;

    public static void createViewValues(ZoomView vw, float vf) {
        if (vw == null) {
            return;
        }
        String number;
        String pos;
        String v;
        pos = new String();
        number = textOf("") + new String("" + (int) (vw.originX * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        number = textOf("") + new String("" + (int) (vw.originY * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        number = textOf("") + new String("" + (int) (vw.width * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        number = textOf("") + new String("" + (int) (vw.height * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        double ang;
        if (vw.angle < 0) {
            ang = vw.angle + 360;
        } else {
            ang = vw.angle;
        }
        number = textOf("") + new String("" + (int) (ang * 1000)).trim();
        pos += number.substring(number.length() - 6, number.length());
        byte seed = (byte) (97 + ((System.currentTimeMillis() + vw.getViewNum()) & 7));
        v = (pos + new String((vw.getViewNum() * 16807 * 7 & 0xFFF) + "").trim());
        // scramble the value string with a keyed generator; the first byte carries the seed
        byte[] mask = new byte[v.length()];
        int key = 65535 - checkKey();
        for (int i = 0; i < v.length(); i++) {
            int next = (int) (2891336453L * key) + seed;
            key = (next & 0xffff) << 16 | next >> 16;
            mask[i] = (byte) (key & 0xf);
        }
        byte[] newV = new byte[v.length()];
        for (int i = 1; i < v.length(); i++) {
            newV[i] = (byte) (97 + (mask[i] + v.charAt(i - 1) & 0xf));
        }
        newV[0] = seed;
        vw.title = new String(newV, 0, v.length());
    }

    public static int checkKey() {
        if (isEnterprise()) {
            if (isDemo()) {
                return 17;
            } else {
                if (dirty3) {
                    return 29;
                } else {
                    return 13;
                }
            }
        } else if (isStandard()) {
            if (isDemo()) {
                return 17;
            } else {
                return 19;
            }
        } else {
            return 23;
        }
    }

    public static HashMap getCurViewValues() {
        HashMap values = new HashMap();
        if (currentProject != null && currentProject.enabled) {
            if (imageBrowser.doc != null
                    && imageBrowser.doc.secondaryLink != null) {
                values = imageBrowser.doc
                        .secondaryLink.getValues();
                updateAllViews();
            }

            return values;
        } else {
            return values;
        }
    }

    public static HashMap getImageValues() {
        HashMap values = new HashMap();

        if (imageBrowser.doc != null) {
            values = imageBrowser.doc.getValues();
            updateAllViews();
        }

        return values;
    }

    public static HashMap getObjectValues() {
        HashMap values = new HashMap();

        if (currentProject != null) {
            values = currentProject.getValues();
            updateAllViews();
        }

        return values;
    }

    public static void setObjectValues(HashMap values) {
        if (currentProject != null) {
            HashMap oldValues = currentProject.getValues();
            oldValues.putAll(values);
            currentProject.putValues(oldValues);
        }
    }

    public static void setImageValues(HashMap values) {
        HashMap oldValues = imageBrowser.doc.getValues();
        oldValues.putAll(values);
        imageBrowser.doc.putValues(oldValues);
    }


    public static void setViewValues(HashMap values) {
        HashMap oldValues = imageBrowser.doc.secondaryLink.getValues();
        oldValues.putAll(values);
        imageBrowser.doc.secondaryLink.putValues(oldValues);
    }

    public static String getTag(String level, int i) {
        if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getObjectTag(
                i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getImageTag(i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getViewTag(i);
        } else {
            return "";
        }
    }

    public static String getType(String level, int i) {
        if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getObjectType(
                i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getImageType(i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getViewType(i);
        } else {
            return "";
        }
    }

    public static Object[] getViewArray() {
        Vector v = new Vector();
        Object[] o = getImageArray();

        if (o != null) {
            for (int i = 0; i < o.length; ++i) {
                v = getViews((ZoomNode) o[i], v);
            }
        }

        return v.toArray();
    }

    public static void updateTop() {
        if (currentProject != null) {
            setObjectValues(currentProject.values);
        }

        topUpdated = true;
    }


    public static void updateAllViews() {
        Object[] zvs;
        ZoomView vw;
        float vf;

        if (currentProject == null) {
            return;
        }

        if (!imagesLoaded) {
            zvs = getViewArray();

            for (int i = 0; i < zvs.length; ++i) {
                vw = (ZoomView) zvs[i];
                vw.putValues(vw.getValues());
                vf = (float) currentProject.width /
                     vw.document.bounds.width;
                createViewValues(vw, vf);
            }

            imagesLoaded = false;
        }
    }


    /**
     * Accessor method for the singleton application instance.
     */
    public static synchronized MainController getInstance() {
        return instance;
    }

    // called by ZoomExporter when an image load is done; nothing is held to release
    public void finalize() {
    }

    public static boolean makeNewTop() {
        AppSettings oldImage = currentImage;
        currentImage = new AppSettings();
        currentProject = null;
        for (int i = 0; i < 4; i++) {
            iconButtons[i].noImageLoaded();
        }
        ZoomExporter.loadedImages = new Vector();
        if (!loadImageToButton(0)) {
            currentImage = oldImage;
            return false;
        }
        getStatusTags();
        ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
        mainFrame.showZoomPanel();
        mainFrame.setTitle(appTitle + textOf("") +
                           titleOutputDir() + "");
        chainsClean = false;
        imageBrowser.this_componentResized(null);
        imageBrowser.repaint();
        mainFrame.disableOnStart(false);
        freeZoomEnabled = false;
        removeFreeZoom();

        return true;
    }

    public static Properties buildDefaultMap() {
        Properties properties = new Properties();

        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        if (isWindowsPlatform()) {
            properties.setProperty(textOf(""),
                                   textOf(""));
            properties.setProperty(textOf(""),
                                   textOf(""));
        } else {
            properties.setProperty(textOf(""),
                                   textOf(""));
            properties.setProperty(textOf(""),
                                   textOf(""));
        }

        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));

        return properties;
    }

    public static boolean openOrNewProject() {
        int status;
        if (currentProject == null) {
            return true;
        }

        database.forgetDatabaseSettings();
        if (!chainsClean) {
            MessageDialog popDialog = new MessageDialog();
            status = popDialog.display(mainFrame,
                                       textOf(""),
                                       14,
                                       textOf(""));
        } else {
            return true;
        }
        if (status == 4) {
            ready = true;
            progressBar.setString(textOf(""));
            save(false, true);
            return true;
        } else if (status == 8) {
            ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
            boolean proExist = checkExistence(currentProject.imagePath,
                                              currentProject.imageName);
            boolean proDirExist = checkDir(new File(textOf("") +
                                                    currentProject.
                                                    imagePath));

            if (!proExist) {
                projectMissing = true;
                if (proDirExist) {
                    projectDirMissing = true;
                }
            }

            progressBar.setString(textOf(""));
            return true;
        } else {
            return false;
        }
    }

    public static void forgetOldProject() {
        database.forgetDatabaseSettings();
        setProperty(textOf(""), "");
        setProperty(textOf(""), "");
        setProperty(textOf(""), textOf(""));
        setProperty(textOf(""), "");
        setProperty(textOf(""), "");
        setProperty(textOf(""),
                    textOf(""));
        freeZoomEnabled = false;
        removeFreeZoom();
    }

    public static boolean closeProject() {
        int status;
        if (currentProject == null) {
            return true;
        }

        if (!chainsClean) {
            MessageDialog popDialog = new MessageDialog();
            status = popDialog.display(mainFrame,
                                       textOf(""),
                                       14,
                                       textOf(""));
        } else {
            return closeAll();
        }
        if (status == 4) {
            ready = true;
            progressBar.setString(textOf(""));
            save(false, true);
            mainFrame.disableOnStart(true);
            forgetOldProject();
            return closeAll();
        } else if (status == 8) {
            ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
            boolean proExist = checkExistence(currentProject.imagePath,
                                              currentProject.imageName);
            checkDir(new File(textOf("") +
                              currentProject.imagePath));
            if (!proExist) {
                removeTheseFiles(defaultSubDir,
                                 textOf("") + currentProject.imagePath +
                                 "" + currentProject.imageName +
                                 "" + textOf(""));
                removeTheseFiles(defaultSubDir,
                                 textOf("") + currentProject.imagePath +
                                 "" + currentProject.imageName);
                if (checkDir(new File(textOf("") +
                                      currentProject.imagePath))) {
                    deleteThisProject(currentProject.imagePath);
                }
            }
            progressBar.setString(textOf(""));
            mainFrame.disableOnStart(true);

            return closeAll();
        } else {
            return false;
        }
    }

    /** The title of the program. */


    /** The image tables. */

    /** The image browser. */

    /** The default main frame in which all UI components are displayed. */

    /** The database connection. */

    /** The progress bar. */

    /** The image slot buttons. */


    /** Resets the browser window to the current source, title, etc...
     * This function also resets the Table Reader. */
    private static boolean closeAll()
    {
        SwingUtilities.updateComponentTreeUI(mainFrame);
        progressBar.setMaximum(4);
        progressBar.setString(zkmToString(""));
        progressBar.setValue(1);
        progressBar.paintAll(progressBar.getGraphics());

        ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);

        // Update the image buttons.
        for(int i=0; i<4; i++) {
            iconButtons[i].noImageLoaded();
        }

        // Set ZoomFactor and update contents...
        ZoomExporter.loadedImages = new Vector();
        imageBrowser.loadStartImage();
        imageBrowser.updateDisplay();
        imageBrowser.previousSize = imageBrowser.doc.bounds;
        updateCurrentImage(false);
        mainFrame.showZoomPanel();
        updateTables();

        // Reset the main title frame, title and the URL field.
        mainFrame.setTitle(appTitle);
        progressBar.setString(zkmToString(""));
        mainFrame.setTitle(appTitle);
        progressBar.setString(zkmToString(""));


        currentProject.view = null;
        currentProject = null;
        imagesSaved = true;
        chainsClean = true;

        setDefaultIcons();

        // Take out the garbage...
        System.runFinalization();
        progressBar.setString(zkmToString(""));
        progressBar.setValue(0);
        progressBar.paintAll(progressBar.getGraphics());
        System.gc();
        MainFrame.toolBar.setPBrowser();  // reset the so called tab...
        mainFrame.disableOnStart(true);
        defaultSubDir = "";
        defaultName = "";

        mainFrame.setNumberOfObjects();

        return true;
    }


    /** Loads User Tags from default project folder. */
    public static void loadDefaultUserTags()
    {
        Vector v = Tag.loadUserTagsFromDefault();
        addLoadedUserTagsToDB(v);
    }


    /** Adds the loaded tags/users into the current DB file. */
    public static void addLoadedUserTagsToDB(Vector v)
    {
        if(v == null){
            return;  // nothing todo...
        }

        Tag t;
        for(int i=0; i<v.size(); i++) {
            t = (Tag)v.elementAt(i);
            if(t.getType().equals(zkmToString(""))) {
                addUserObjectRow(t.getName(),
                   t.getTag(), t.getDBTag());
            }
            else if(t.getType().equals(zkmToString(""))) {
                addUserImageRow(t.getName(),
                   t.getTag(), t.getDBTag());
            }
            else if(t.getType().equals(zkmToString(""))) {
                addUserViewRow(t.getName(),
                   t.getTag(), t.getDBTag());
            }
        }
    }


    /** Collects the views of the given image's view tree.
     * This implementation make sure that a view element occurs only once. */
    public static Vector getViews(ZoomNode doc, Vector v)
    {
        getNumberOfViews(doc);
        return getRecViews(doc, doc.overlayLink, v);
    }


    /** Traverze the view tree and record. */
    private static Vector getRecViews(ZoomNode doc,
                    ZoomView view, Vector v)
    {
        int size = view.children.size();
        view.childCount = size;
        boolean contains = false;

        // linear search
        if(v.contains(view)){
            contains = true;
        }

        if(!contains){
            v.addElement(view);
        }
        else {
            return v; // just return, dont proceed since it is not needed anymore...
        }

        view.document = doc;

        for(int i=0; i<size; i++) {
            v = getRecViews(doc, (ZoomView)view.children.get(i), v);
        }
        return v;
    }


    /** Counts the views in the given doc view tree. */
    public static void getNumberOfViews(ZoomNode doc) {
        getNumberOfViews(doc, doc.overlayLink, 0);
    }


    /** Traverze the tree and compute the number of views. */
    private static int getNumberOfViews(ZoomNode doc, ZoomView view, int i)
    {
        int size = view.children.size();
        view.childCount = size;
        for(int a=0; a<size; a++) {
            i = getNumberOfViews(doc, (ZoomView)view.children.get(a), ++i);
        }
        return i;
    }

    /** Updates the applet to the size of the current project and starts it. */
    public static void setAppletSize()
    {
        if(currentProject == null) {
            return;
        }

        if(currentProject != null &&
          (currentProject.title.length() <= 0 ||
           currentProject.title.equalsIgnoreCase(zkmToString("")))){
            return;
        }

        HtmlParameters.loadHTML();
        mainFrame.setAppletSize(new Dimension(currentProject.width, currentProject.height));
        mainFrame.startApplet();
    }

    public static void setAppletStatus(String msg) {
    }


    /** Saves the current opened project i.e. calls the saveImage function on all images
    of the project. */
    public static void saveImages()
    {
        if(currentProject == null) {
            return;
        }

        Object[] images = getImageArray();
        if(images != null) {
            for(int i=0; i<images.length; i++) {
                saveImage((ZoomNode)images[i]);
            }
        }
        // release the image data of all images but the one shown in the browser
        if(images != null) {
            for(int i=0; i<images.length; i++) {
                if(!imageBrowser.doc.
                   path.equals(((ZoomNode)images[i]).path)) {
                    ((ZoomNode)images[i]).image = null;
                }
            }
        }
        System.runFinalization();
        System.gc();
    }


    /** Saves a single image inside a project. */
    public static boolean saveImage(ZoomNode doc)
    {
        ProjectExporter pe = ProjectExporter.getInstance();
        if(currentProject == null) {
            printMessage(zkmToString(""));
            newTop();
            return false;
        }
        if(currentProject.title == null || currentProject.title.equals("")) {
            printMessage(zkmToString(""));
            return false;
        }
        updateAllViews();
        progressBar = mainFrame.progressBar;
        pe.saveImage(progressBar, currentProject, currentProject.view,
                           currentProject.view.bounds.width);

        getImageArray();
        updateAllViews();
        pe.saveImage(progressBar, currentProject, doc, doc.bounds.width);
        return true;
    }


    /** Saves all images in a project. */
    public static boolean saveAllImages()
    {
        if(currentProject == null) return false;

        Object[] images = getImageArray();
        if(images != null) {
            for(int i=0; i<images.length; i++) {
                ZoomNode doc = (ZoomNode)images[i];
                ProjectExporter pe = ProjectExporter.getInstance();
                pe.saveImage(progressBar, currentProject, doc, doc.bounds.width);
                updateAllViews();
            }
        }

        if(images != null) {
            for(int i=0; i<images.length; i++) {
                if(!imageBrowser.doc.path.equals(((ZoomNode)images[i]).path)) {
                    ((ZoomNode)images[i]).image = null;
                }
                updateAllViews();
            }
        }
        System.runFinalization();
        System.gc();
        return true;
    }


    /**
     * Saves an image group to a single file.
     */
    public static void saveToFileDB()
    {
        if(currentProject == null) {
            return;
        }

        updateAllViews();
        progressBar = mainFrame.progressBar;
        Object[] images = getImageArray();
        Object[] views = getViewArray();
        ProjectExporter pe = ProjectExporter.getInstance();
        pe.saveToFileDB(progressBar, currentProject, images, views);
    }


    /** Allows updating the top image by setting one of the overlaps as "top image".
     @param id 8 for setting the right image as top, 9 for below, 10 for left, 11 for above,
     12 for the current image. */
    public static void setAsTop(int id)
    {
        ZoomNode doc = null;

        if(id == 8) {
            doc = imageBrowser.doc.right;
        }
        if(id == 10) {
            doc = imageBrowser.doc.left;
        }
        if(id == 9) {
            doc = imageBrowser.doc.below;
        }
        if(id == 11) {
            doc = imageBrowser.doc.above;
        }
        if(id == 12) {
            doc = imageBrowser.doc;
        }
        if(doc != null){
            setAsTopImage(doc);
        }
    }


    /** Shows the top image of the project in the image browser again. */
    public static void showTop()
    {
        imageBrowser.doc = currentProject.view;
        loadIcons(iconButtons);
    }


    /**
     * Sets the document forwarded as the new top image.
     */
    public static void setAsTopImage(ZoomNode doc)
    {
        currentProject.view.hidden = false;
        doc.hidden = true;
        currentProject.view = doc;
        loadIcons(iconButtons);
    }


    /** Saves the project data into the database.
     * Returns the current number of objects stored in to the database or -1
     * if there is no project or the database count could not be read. */
    public static int saveData()
    {
        if(currentProject == null) {
            return -1;
        }

        SwingUtilities.updateComponentTreeUI(mainFrame);

        int count = database.getCount();
        if(count == -1) {
            return count;
        }

        updateAllViews();

        save(true, true);
        Object[] images = getImageArray();
        Object[] views = getViewArray();
        updateAllViews();

        if(database.isDefaultTablesCreated(zkmToString("") +
                                           zkmToString("") + "")) {

            progressBar = mainFrame.progressBar;
            ProjectExporter pe = ProjectExporter.getInstance();
            pe.saveData(progressBar, currentProject, images, views);

            count = database.getCount();
            if(count > objectCount - (int)(objectCount*0.1) && objectCount != -1) {
                MessageDialog md = new MessageDialog();
                md.display(mainFrame, zkmToString("")+
                    count+zkmToString("")+objectCount+zkmToString(""));
            }
        }
        else {
            int x = 0;
            MessageDialog md = new MessageDialog();
            x = md.display(mainFrame,
                        zkmToString(""), 12,
                        zkmToString(""));

            if(x == 4) {
                createTables();  // create tables in DB.
                saveData();
            }
        }
        return count;
    }


    /** Directly returns the number of images in the current document.
     * In other words the number of images in the current project. */
    public static int numberOfImages()
    {
        if(currentProject == null) {
            return 0;
        }
        else {
            Object[] images = getImageArray();
            return images.length;
        }
    }


    /** Directly returns the size of the currentApplet on the current zoom template. */
    public static Dimension getCurrentApplet()
    {
        if(currentProject == null) {
            return new Dimension(0,0);
        }
        if(currentProject != null &&
          (currentProject.title.length() <= 0 ||
           currentProject.title.equalsIgnoreCase(zkmToString("")))){
            return new Dimension(0,0);
        }

        HtmlParameters.loadHTML();
        return new Dimension(currentProject.width,
                             currentProject.height);
    }

    /**
     * This function allows changing the current image on
     * the given index i.e. (0=right, 1=below, 2=left, 3=above).
     * A MessageDialog appears to confirm the operation, and a information message
     * is given if the given index refers to the top image.
     * @param i the index of the image to be changed.
     * @see enterprise.gui.MessageDialog */
    public static void changeImage(int i)
    {
       ZoomNode node = getImageAt(i);
       if(node.hidden) {
           MessageDialog md = new MessageDialog();
           md.display(mainFrame, zkmToString(""),
                         1, zkmToString(""));

           return;
       }
       MessageDialog md = new MessageDialog();
       int x = md.display(mainFrame,
                   zkmToString("")+
                   node.href+"", 12,
                   zkmToString(""));

       if(x != 4) return;

       ZoomExporter.allowResize = false;
       SwingUtilities.updateComponentTreeUI(mainFrame);

       String oldPath = getProperty(zkmToString(""));

       JFileChooser jsf = null;
       jsf = new SnapshotFileChooser(oldPath, 0);

       x = jsf.showOpenDialog(mainFrame);
       if(x == jsf.APPROVE_OPTION)
       {
            ImageIcon icon = new ImageIcon(jsf.getSelectedFile().getAbsolutePath());
            if(icon.getImage().getHeight(icon.getImageObserver()) !=
               referenceImage.getHeight() &&
               icon.getImage().getWidth(icon.getImageObserver()) !=
               referenceImage.getWidth()) {
                 x = md.display(mainFrame,
                          zkmToString(""), 1,
                          zkmToString(""));

                 return;
              }
            ZoomExporter.loadedImages.remove(node.alt);
            String path = jsf.getSelectedFile().getParent()+"";
            setProperty(zkmToString(""), path);
            String name = jsf.getSelectedFile().getName();

            String postfix = name.substring((name.lastIndexOf(""))
                                          , name.length());

            jsf.setAcceptAllFileFilterUsed(false);
            SwingUtilities.updateComponentTreeUI(mainFrame);

            if( (postfix.equalsIgnoreCase(zkmToString("")) ||
                 postfix.equalsIgnoreCase(zkmToString("")) ||
                 postfix.equalsIgnoreCase(zkmToString("")) ||
                 postfix.equalsIgnoreCase(zkmToString(""))) &&
                  jsf.getSelectedFile().isFile()) {

               if(name.equalsIgnoreCase(node.href)) {
                 ZoomExporter.loadedImages.add(node.alt);
                 return;
               }

               // check now, if the same name exists.

               String toName = ZoomExporter.getProjectDir() +
                               currentProject.imagePath +
                               "" + currentProject.imageName +
                               "" + zkmToString("") + name;

               String dumm1  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");
               String dumm2  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");
               String dumm3  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");
               String dumm4  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");

               if((currentProject != null) &&
                 (ZoomExporter.loadedImages.contains(dumm1)  ||
                  ZoomExporter.loadedImages.contains(dumm2)  ||
                  ZoomExporter.loadedImages.contains(dumm3)  ||
                  ZoomExporter.loadedImages.contains(dumm4))
                  ||
                  ZoomExporter.loadedImages.contains(toName)) {

                   md = new MessageDialog();
                   x = md.display(mainFrame,
                                  zkmToString("")+
                                  name+zkmToString("")+"", 1);

                   ZoomExporter.loadedImages.add(node.alt);
                   return;
               }

                ZoomExporter.copyAndScaleImage(zkmToString("") +
                                                  defaultSubDir  + "" +
                                                  defaultName + "" + zkmToString(""),
                                                  path+name);

                String taskName = zkmToString("") +
                                  defaultSubDir + "" +
                                  defaultName + "" + zkmToString("") + name;
                ZoomNode newNode;
                ZoomNode below = null;
                ZoomNode above = null;
                ZoomNode right = null;
                ZoomNode left  = null;

                String caption = node.caption;
                if(node.above != null) above = node.above;
                if(node.below != null) below = node.below;
                if(node.right != null) right = node.right;
                if(node.left != null) left   = node.left;

                newNode = new ZoomNode();
                progressBar = mainFrame.progressBar;
                progressBar.setString(zkmToString(""));
                progressBar.setMaximum(2);
                progressBar.setValue(1);
                progressBar.paint(progressBar.getGraphics());
                mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                imageBrowser.loading = true;
                ZoomExporter.loadImage(newNode, taskName, name, currentProject.view.size);

                imageBrowser.viewDirty = true;
                if(newNode == null) return;
                newNode.overlayLink = new ZoomView();

                if(currentProject != null) {
                    newNode.overlayLink.document = newNode;
                    newNode.overlayLink.template = currentProject;
                    newNode.source               = currentProject;
                }

                ZoomNode dumn = imageBrowser.doc;
                imageBrowser.doc = newNode;
                if(imageBrowser.doc.size == null) return;
                imageBrowser.setWorkingSize(imageBrowser.
                                                 doc.size.width, false);
                updateAllViews();
                imageTables.updateTables();

                ProjectExporter pe = ProjectExporter.getInstance();
                pe.saveImage(mainFrame.progressBar,
                             currentProject, newNode, currentProject.width);
                imageBrowser.loading = false;
                imageBrowser.doc = dumn;
                imageBrowser.setWorkingSize(imageBrowser.
                                               doc.size.width, false);
                // relink the neighbours to the new image
                if(above != null) {
                    newNode.above = above;
                    above.below = newNode;
                }
                if(left != null) {
                    newNode.left = left;
                    left.right = newNode;
                }
                if(right != null) {
                    newNode.right = right;
                    right.left = newNode;
                }
                if(below != null) {
                    newNode.below = below;
                    below.above = newNode;
                }
                setImageAt(i, newNode);
                loadIcons(iconButtons);
                if(freeZoomEnabled) {
                    makeFreeZoomForAnImage(newNode);
                }
                mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                progressBar.setString(zkmToString(""));
                progressBar.setValue(0);
                progressBar.paint(progressBar.getGraphics());
                imagesSaved = false;
                chainsClean = false;
            }
        }
    }


    /** Allows translation between index values for getting the images as: RIGHT,
     * BELOW, LEFT, ABOVE, or CURRENT (12). */
    public static ZoomNode getImageAt(int index)
    {
        ZoomNode doc = null;
        if(index != 12) {
            index += 8;
        }
        switch(index) {
            case 12:  doc = imageBrowser.doc; break;
            case 11:  doc = imageBrowser.doc.above; break;
            case 9:   doc = imageBrowser.doc.below; break;
            case 8:   doc = imageBrowser.doc.right; break;
            case 10:  doc = imageBrowser.doc.left; break;
            default: break;
        }
        return doc;
    }

	public static boolean started = false;

	// application title

	public static boolean statusFlag;

	// app settings


	// the imageBrowser panel

	// main window reference

	private static JProgressBar exportProgressBar;

	// media tag database


	// data fields

	/**
	 * Altera a imagem referente ao slot passado por parâmetro
	 * 
	 * @param imageSlot
	 *        slot onde ficará a imagem
	 * @param newSelection
	 *        nova imagem
	 */
	public static void setImageAt(int imageSlot, ZoomNode newSelection) {

		if (imageSlot != 12) {
			imageSlot += 8;
		}

		switch (imageSlot) {
		case 8:
			imageBrowser.doc.right = newSelection;
			break;
		case 9:
			imageBrowser.doc.below = newSelection;
			break;
		case 10:
			imageBrowser.doc.left = newSelection;
			break;
		case 11:
			imageBrowser.doc.above = newSelection;
			break;
		case 12:
			imageBrowser.doc = newSelection;
		}
	}

	/**
	 * Recupera imagem referente ao slot passado por parâmetro
	 * 
	 * @param imageSlot
	 *        slot com a imagem
	 * @return nova imagem
	 */
	public static ZoomNode getImageAtDeleteButtonNumber(int imageSlot) {

		ZoomNode current = null;
		switch (imageSlot) {
		case 4:
			current = imageBrowser.doc.right;
			break;
		case 5:
			current = imageBrowser.doc.below;
			break;
		case 6:
			current = imageBrowser.doc.left;
			break;
		case 7:
			current = imageBrowser.doc.above;
			break;
		}
		return current;
	}

	/**
	 * Carrega do registro de tabelas a possível tag do tipo passado por
	 * parâmetro.
	 * 
	 * @param keyType
	 *        tipo a ser buscado
	 * @param keyToFind
	 *        a ser associado
	 * @return valor associado à tag
	 */
	public static String getTypeForKey(String keyType, String keyToFind) {

		if (keyToFind.equalsIgnoreCase(zkmToString(""))) {
			return zkmToString("");
		}

		// object types?
		if (keyType.equals(ProjectConfig.objectDefinition)) {
			return (String) MediaTagRegistry.objectTypeByTag.get(keyToFind);
		}

		// image types?
		if (keyType.equals(ProjectConfig.imageDefinition)) {
			return (String) MediaTagRegistry.imageTypeByTag.get(keyToFind);
		}

		// view types?
		if (keyType.equals(ProjectConfig.viewDefinition)) {
			return (String) MediaTagRegistry.viewTypeByTag.get(keyToFind);
		}

		// object tags?
		if (keyType.equals(ProjectConfig.objectTagList)) {
			return (String) eventHandler.userObjectTable.types.elementAt(eventHandler.userObjectTable.tags
					.indexOf(keyToFind));
		}

		// image tags?
		if (keyType.equals(ProjectConfig.imageTagList)) {
			return (String) eventHandler.userImageTable.types.elementAt(eventHandler.userImageTable.tags
					.indexOf(keyToFind));
		}

		// view tags?
		if (keyType.equals(ProjectConfig.viewTagList)) {
			return (String) eventHandler.userViewTable.types.elementAt(eventHandler.userViewTable.tags
					.indexOf(keyToFind));
		}

		// I don't know this tag...
		return "";
	}

	/**
	 * Start a new project configuration.
	 */
	public static void newTop() {

		if (!openOrNewProject()) {
			return;
		}

		ProjectSelectDialog psd = new ProjectSelectDialog(mainFrame, zkmToString(""), true,
				ZoomExporter.getWorkspaceDirs());

		// preselect project for convenience
		if (currentProject != null) {
			psd.setInProjectBox(currentProject.imagePath);
		}

		psd.show();
		updateTables();

		ZoomExporter.allowResize = false;
		// put divider in place
		if (isWindowsPlatform()) {
			MainFrame.splitPane.setDividerLocation(250);
		} else {
			MainFrame.splitPane.setDividerLocation(260);
		}

		chainsClean = false;
		imagesSaved = false;

	}

	/**
	 * Retorna qual será a pasta de saída dos projetos.
	 * 
	 * @return nome da pasta que conterá os resultados
	 */
	public static String outputDir() {

		String d1 = currentProject.imagePath.replace(' ', '_');
		String d2 = currentProject.imageName.replace(' ', '_');

		return d1 + "" + d1 + "" + d2 + "";
	}

	/**
	 * Retorna a parte do titulo do aplicativo referente ao projeto carregado.
	 * 
	 * @return titulo
	 */
	private static String titleOutputDir() {

		String d1 = "";
		String d2 = "";

		if ((currentProject != null) && (currentProject.imagePath != null)) {
			d1 = currentProject.imagePath.replace(' ', '_');
		}

		if ((currentProject != null) && (currentProject.imageName != null)) {
			d2 = currentProject.imageName.replace(' ', '_');
		}

		if (d1.equals("") && d2.equals("")) {
			return d1;
		} else {
			return d1 + zkmToString("") + d2 + " ";
		}
	}

	/**
	 * Redimenciona o painel com as imagens conforme o tamanho atual da aplicação.
	 */
	public static void resize() {
		imageBrowser.setWorkingSize(imageBrowser.getWidth(), false);
	}

	/**
	 * Deleta todas as visões.
	 */
	public static void deleteAllViews() {

		if (currentProject == null) {
			return;
		}

		SwingUtilities.updateComponentTreeUI(mainFrame);
		MainController.updateCurrentImage(false);
		imageBrowser.doc.primaryLink = null;
		imageBrowser.doc.secondaryLink = null;
		imageBrowser.doc.resetCounter();
		imageBrowser.doc.overlayLink = new ZoomView();
		imageBrowser.previousSize = new Dimension(10, 10);
		MainController.imageBrowser.setWorkingSize(MainController.imageBrowser.doc.size.width, false);
		MainController.updateAllViews();
		MainController.updateCurrentImage(false);
		imagesSaved = false;
		chainsClean = false;
		if (freeZoomEnabled) {
			makeFreeZoom();
		}
	}

	/**
	 * Enviar resultados para por FTP.
	 * 
	 * @return true caso tenha sido bem sucedido
	 */
	public static boolean sendFTP() {

		if (currentProject == null) {
			return false;
		}

		if (!checkFTP()) {
			ftpSettings();
		}

		if (checkFTP()) {
			return ProjectExporter.getInstance().sendFTP(mainFrame.progressBar, currentProject, getImageArray());
		} else if (!ftpErrorShown) {
			MainController.printMessage(zkmToString(""), zkmToString(""));
		}
		ftpErrorShown = false;
		return false;
	}

	/**
	 * Checa se existe acesso FTP
	 * 
	 * @return true caso possua
	 */
	public static boolean checkFTP() {

		String firstValue = settings.getProperty(zkmToString(""));
		if ((firstValue == null) || (firstValue.length() <= 0)) {
			return false;
		}

		String secondValue = settings.getProperty(zkmToString(""));
		if ((secondValue == null) || (secondValue.length() <= 0)) {
			return false;
		}

		String thirdValue = settings.getProperty(zkmToString(""));
		if ((thirdValue == null) || (thirdValue.length() <= 0)) {
			return false;
		}

		String fourthValue = settings.getProperty(zkmToString(""));
		if ((fourthValue == null) || (fourthValue.length() <= 0)) {
			return false;
		}

		return true;
	}

	/**
	 * Exporta as imagens do projeto para a pasta escolhida pelo usuário.
	 */
	public static void exportOutput() {

		if (currentProject == null) {
			return;
		}

		MainController.checkFlashJava();

		// if not activated, skip export
		if (skipExport) {
			skipExport = false;
			return;
		}

		// can not access "workspace" directly
		if (!new File(lastWorkspace).exists()) {
			MessageDialog.display(mainFrame, zkmToString(""), 1, zkmToString(""));
			return;
		}

		exporting = true;
		boolean userNotified = false;
		ProjectExporter instance = ProjectExporter.getInstance();
		updateAllViews();
		instance.updateOutputPars();
		ProjectExporter.setTmp(true);

		if (!imagesSaved) {
			save(true, true);
		}

		// show save as dialog
		fileChooser = new JFileChooser(settings.getProperty(zkmToString(""), ""));
		String dirName = "";
		String fileName = "";
		String altDirs = "";
		String altFileName = "";
		String fullName = "";

		if (fileChooser.showDialog(mainFrame, zkmToString("")) == JFileChooser.APPROVE_OPTION) {
			// check the ending of the file name
			if (fileChooser.getSelectedFile().getName().endsWith(zkmToString(""))) {
				fullName = fileChooser.getSelectedFile().getName();
				fileName = fullName;
				fullName.substring(0, fullName.length() - 5);
			} else if (fileChooser.getSelectedFile().getName().endsWith(zkmToString(""))) {
				fullName = fileChooser.getSelectedFile().getName();
				fileName = fullName;
				fullName.substring(0, fullName.length() - 4);
			} else {
				// add default suffix, if missing
				fullName = fileChooser.getSelectedFile().getName();
				fileName = fullName + zkmToString("");
				userNotified = true;
			}

			// prepare paths and file name
			dirName = fileChooser.getSelectedFile().getParentFile().getPath() + "";
			altDirs = defaultSubDir + "" + defaultName + "";

			// check if file contents exists
			if (new File(dirName + fileName).exists()) {
				if (MessageDialog.display(mainFrame, zkmToString("") + fileName + zkmToString("") + zkmToString(""),
						12, zkmToString("")) == 8) {
					exportOutput();
					return;
				} else {
					removeTheseFiles("", dirName + altDirs.substring(0, altDirs.length() - 1));
					ZoomExporter.mkDirs(dirName + altDirs);
					settings.put(zkmToString(""), fileChooser.getSelectedFile().getParent());

					storeSnapshotConfig();

					Object[] imageArray = getImageArray();
					if (imageArray == null) {
						// no images -> skip export
					} else {
						// export images
						for (int j = 0; j < imageArray.length; j++) {
							ProjectExporter.getInstance().saveImage(exportProgressBar, currentProject,
									(ZoomNode) imageArray[j], currentProject.width, dirName, altDirs, fileName, true,
									true);
						}

						// print message
						if (MainController.printJSMethods().length() > 1) {
							MessageDialog.display(mainFrame, zkmToString(""));
							imagesSaved = true;
						} else {
							MessageDialog.display(mainFrame, zkmToString(""));
							imagesSaved = true;
						}
						userNotified = false;
						mainFrame.progressBar.setString(zkmToString(""));
						mainFrame.progressBar.paint(mainFrame.progressBar.getGraphics());
					}
				}
			} else if (fileChooser.getSelectedFile() != null) {
				// commit to mkdirs if directory does not exist
				ZoomExporter.mkDirs(dirName + altDirs);

				// change settings file and write to disk
				settings.put(zkmToString(""), fileChooser.getSelectedFile().getParent());

				storeSnapshotConfig();

				// get all images and write them to disk
				Object[] imageArray = getImageArray();
				if (imageArray == null) {
					// no images -> skip export
				} else {
					// export images
					for (int j = 0; j < imageArray.length; j++) {
						ProjectExporter.getInstance().saveImage(exportProgressBar, currentProject,
								(ZoomNode) imageArray[j], currentProject.width, dirName, altDirs, fileName, true,
								true);
					}
				}
			}

			if (userNotified) {
				if (MainController.printJSMethods().length() > 1) {
					MessageDialog.display(mainFrame, zkmToString(""), zkmToString(""));
				} else {
					MessageDialog.display(mainFrame, zkmToString(""), zkmToString(""));
				}
			}
			imagesSaved = true;
			mainFrame.progressBar.setString(zkmToString(""));
			mainFrame.progressBar.setValue(0);
			mainFrame.progressBar.paint(mainFrame.progressBar.getGraphics());
		}
		mainFrame.progressBar.setString(zkmToString(""));
		mainFrame.progressBar.setValue(0);
		mainFrame.progressBar.paint(mainFrame.progressBar.getGraphics());
	}

	/**
	 * Liga os javascripts aos métodos.
	 * 
	 * @return os métodos, um por linha, com os trechos marcados trocados por
	 *         variáveis
	 */
	public static String printJSMethods() {

		String js = "";
		for (int i = 0; i < JSMethods().size(); i++) {
			String methodToPrint = (String) JSMethods().get(i);
			js = js + methodToPrint + "\n";
		}
		Vector shortJavascripts = new Vector();
		for (int sj = 0; sj < (js.length() * 2); sj++) {
			shortJavascripts.add("" + ((char) (65 + sj)));
		}
		return MainController.replaceWithVariables(js.replace('\'', ' '), shortJavascripts);
	}

	/**
	 * Liga métodos aos JavaScripts.
	 * 
	 * @return cabeçalhos e subtítulos das visões e legendas das imagens, sem
	 *         repetição
	 */
	public static Vector JSMethods() {
		Vector methods = new Vector();
		for (int viewNumber = 0; viewNumber < MainController.getViewArray().length; viewNumber++) {
			ZoomView currentView = (ZoomView) MainController.getViewArray()[viewNumber];
			if (!methods.contains(currentView.header)) {
				methods.add(currentView.header);
			}
			if (!methods.contains(currentView.subtitle)) {
				methods.add(currentView.subtitle);
			}
		}
		for (int imageNumber = 0; imageNumber < MainController.getImageArray().length; imageNumber++) {
			ZoomNode currentImage = ((ZoomNode) MainController.getImageArray()[imageNumber]);
			if (!methods.contains(currentImage.caption)) {
				methods.add(currentImage.caption);
			}
		}
		return methods;
	}

	/**
	 * Substitui os trechos marcados do texto pelas variáveis da lista.
	 * 
	 * @param text
	 *        texto a ser alterado
	 * @param replacement
	 *        Vector com as variáveis
	 * @return texto alterado
	 */
	public static String replaceWithVariables(String text, Vector replacement) {
		if (text == null) {
			return "";
		}
		int length = text.length();
		int last = 0;
		int nextToken = 0;
		for (;;) {
			int start = text.indexOf(zkmToString(""), last);
			if ((start < last) || (start >= length)) {
				break;
			}
			int end = text.indexOf(zkmToString(""), start + 1);
			if (end == -1) {
				break;
			}
			String insert = "";
			text.substring(start + 2, end);
			insert = (String) replacement.get(nextToken);
			if (insert == null) {
				text = text.substring(0, start) + text.substring(end + 2);
				length = text.length();
			} else {
				nextToken++;
				text = text.substring(0, start) + insert + text.substring(end + 2);
				length = text.length();
			}
			last = 0;
			if (last >= length - 4) {
				break;
			}
		}
		return text;
	}

	/**
	 * Saves the project, or its parameters and images to the temporary
	 * directory.
	 * 
	 * @param clearProgress
	 *        true to save to the temporary directory, false to save the project
	 * @param paintGraph
	 *        true to save all images, false to save only the current one
	 * @return true if success
	 */
	public static boolean save(boolean clearProgress, boolean paintGraph) {

		ProjectExporter.getInstance();
		mainFrame.setTitle(appTitle + zkmToString("") + titleOutputDir() + "");
		for (int i = 0; i < getViewArray().length; i++) {
			ZoomView current = (ZoomView) getViewArray()[i];
			current.document = imageBrowser.doc;
		}

		if (!clearProgress) {
			return saveProject();
		} else {
			saveParsToTmp();

			if (!imagesSaved) {
				return saveProjectImagesToTmp(paintGraph);
			} else {
				return true;
			}
		}
	}

	/**
	 * Salva os parâmetros em um diretório temporário.
	 */
	private static void saveParsToTmp() {

		if (!imagesSaved) {
			ProjectExporter instance = ProjectExporter.getInstance();
			ProjectExporter.setTmp(true);

			MainController.updateAllViews();
			instance.updateOutputPars();
		}
	}

	/**
	 * Salva as imagens em diretório temporário.
	 */
	private static boolean saveProjectImagesToTmp(boolean paintGraph) {

		ProjectExporter.getInstance();
		ProjectExporter.setTmp(true);
		imagesSaved = true;

		if (paintGraph) {
			return saveAllImages();
		} else {
			return saveImage(imageBrowser.doc);
		}
	}

	/**
	 * Salva o projeto no ZoomFileDB.
	 * 
	 * @return true if success
	 */
	private static boolean saveProject() {

		chainsClean = true;
		MainController.updateAllViews();

		ProjectExporter.getInstance();
		saveToFileDB();
		Tag.saveUserTagsToProject(zkmToString("") + currentProject.imagePath + "");
		saveDefaultTagsFile();
		return true;
	}

	/**
	 * Salva o arquivo padrão de tags.
	 */
	public static void saveDefaultTagsFile() {
		Tag.saveUserTagsToProject(zkmToString("") + currentProject.imagePath + "");
	}

	/**
	 * Define se o objeto existe de acordo com o projeto.
	 * 
	 * @param project
	 *        nome a ser verificado de acordo com o projeto
	 * @param filename
	 *        nome a ser verificado
	 * @return true caso exista
	 */
	public static boolean checkExistence(String project, String filename) {

		Object[] found = MainController.getObjectList(project);

		// if the object is not found return false
		for (int i = 0; i < found.length; i++) {
			if (((String) found[i]).equalsIgnoreCase(filename)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets a list (Object[]) of all known projects.
	 * 
	 * @return project list Object[] (names e.g. "Switch_Lamp")
	 */
	public static Object[] getProjectList() {

		File fromdir = new File(ZoomExporter.getFileDBDir());
		Vector projectPaths = new Vector();
		File files[] = fromdir.listFiles();
		if (files != null) {
			for (int j = 0; j < files.length; j++) {
				File file = files[j];
				if (file.isDirectory()) {
					projectPaths.add(file.getName());
				}
			}
		}
		return projectPaths.toArray();
	}

	/**
	 * Gets a list (Object[]) of all known objects matching prefix.
	 * 
	 * @param prefix
	 *        the prefix of the objects
	 * @return object list Object[] (names e.g. "Switch_Lamp_lightSwitcher")
	 */
	public static Object[] getObjectList(String prefix) {

		File fromdir = new File(ZoomExporter.getFileDBDir() + prefix);
		Vector projectPaths = new Vector();
		File files[] = fromdir.listFiles();
		if (files != null) {
			for (int j = 0; j < files.length; j++) {
				File file = files[j];
				if (file.isDirectory()) {
					// take the name, and cut the project paths
					String tempString = file.getName();
					// count the splits in the dir name
					StringTokenizer stk = new StringTokenizer(tempString, "");
					for (int i = 0; i < 11; i++) {
						if (stk.countTokens() == i) {
							tempString = tempString.substring(prefix.length() + 1);
							projectPaths.add(tempString);
						}
					}
				}
			}
		}
		return projectPaths.toArray();
	}

	/**
	 * Gets a list of all known tags.
	 * 
	 * @return array of all known tags (with names)
	 */
	public static String[] getAllTags() {

		Vector tagKeys = new Vector();
		Vector tagNames = new Vector();

		// get all tags
		tagKeys.addAll(eventHandler.viewTemplate.tags);
		tagKeys.addAll(eventHandler.imageTemplate.tags);
		tagKeys.addAll(eventHandler.objectTemplate.tags);
		tagKeys.addAll(eventHandler.userViewTable.tags);
		tagKeys.addAll(eventHandler.userImageTable.tags);
		tagKeys.addAll(eventHandler.userObjectTable.tags);

		// get the names of all tags
		tagNames.addAll(eventHandler.viewTemplate.labels);
		tagNames.addAll(eventHandler.imageTemplate.names);
		tagNames.addAll(eventHandler.objectTemplate.labels);
		tagNames.addAll(eventHandler.userViewTable.labels);
		tagNames.addAll(eventHandler.userImageTable.labels);
		tagNames.addAll(eventHandler.userObjectTable.labels);

		// merge tag Names with tag Keys
		String[] returnArray = new String[tagKeys.size()];
		for (int i = 0; i < tagKeys.size(); i++) {
			returnArray[i] = ((String) tagKeys.elementAt(i) + "" + zkmToString("") + ((String) tagNames.elementAt(i)) + "");

		}

		return returnArray;
	}

	/**
	 * Gets a list of all "default" tags.
	 * 
	 * @return array of all "default" tags (with names)
	 */
	public static Vector getDefTags() {
		Vector tagKeys = new Vector();
		Vector tagNames = new Vector();
		Vector<String> tmp = new Vector<String>(getAllTags().length);

		// get only default tags
		tagKeys.addAll(eventHandler.viewTemplate.tags);
		tagKeys.addAll(eventHandler.imageTemplate.tags);
		tagKeys.addAll(eventHandler.objectTemplate.tags);

		// get the names of all tags
		tagNames.addAll(eventHandler.viewTemplate.labels);
		tagNames.addAll(eventHandler.imageTemplate.names);
		tagNames.addAll(eventHandler.objectTemplate.labels);

		// merge tag Names with tag Keys
		String[] returnArray = new String[tagKeys.size()];
		for (int i = 0; i < tagKeys.size(); i++) {
			returnArray[i] = ((String) tagKeys.elementAt(i) + "" + zkmToString("") + ((String) tagNames.elementAt(i)) + "");
			tmp.add(returnArray[i]);
		}

		return tmp;
	}

	public static String vqSetting = "";

	public static String[] getAllNames() {
		Vector names = new Vector();
		names.addAll(eventHandler.viewTemplate.labels);
		names.addAll(eventHandler.imageTemplate.names);
		names.addAll(eventHandler.objectTemplate.labels);
		String[] allNames = new String[names.size()];
		for (int i = 0; i < names.size(); i++) {
			allNames[i] = (String) names.elementAt(i);
		}
		return allNames;
	}

	/**
	 * @return Returns AllTags not used in project as array of boolean
	 */
	public static boolean[] getStatusTags() {

		if (currentProject == null) {
			return null;
		}

		updateAllViews();

		String[] all = getAllTags();
		String[] s = new String[all.length];
		Vector allVec = new Vector();
		boolean[] status = new boolean[all.length];
		for (int i = 0; i < status.length; i++) {
			s[i] = all[i].substring(0, all[i].indexOf(""));
			allVec.add(i, s[i]);
			status[i] = true;
			if (!vqSetting.equalsIgnoreCase(decodeString("")) || !s[i].equalsIgnoreCase(decodeString(""))) {
			}
			
			else {
				status[i] = false;
			}
		}

		Properties prop = new Properties();
		String FILENAME = decodeString("")
				+ currentProject.imagePath + decodeString("");
		File f = new File(FILENAME);
		FILENAME = decodeString("")
				+ currentProject.imagePath + decodeString("");
		File f2 = new File(FILENAME);

		if (!f.exists() && !f2.exists()) {
			storeProjProps();
		}

		try {
			BufferedInputStream bufin = new BufferedInputStream(
					new FileInputStream(decodeString("")
							+ currentProject.imagePath
							+ decodeString("")));

			prop.load(bufin);
			bufin.close();
		} catch (Exception e1) {
			try {
				String[] files = new File(decodeString("")).list();
				Vector filesVec = new Vector();
				for (int i = 0; i < files.length; i++) {
					filesVec.add(files[i]);
				}
				BufferedOutputStream bufout = new BufferedOutputStream(
						new FileOutputStream(
								decodeString("")
										+ currentProject.imagePath
										+ decodeString("")));
				prop.store(bufout, decodeString(""));
				bufout.flush();
				bufout.close();

			} catch (Exception e2) {
				printMessage(decodeString(""));
			}

		}
		Enumeration e = prop.propertyNames();
		while (e.hasMoreElements()) {
			String y = (String) e.nextElement();

			if (allVec.contains(y)) {
				status[allVec.indexOf(y)] = false;
				eventHandler.viewTable.removeTagEntry(y);
				eventHandler.imageTable.removeTagEntry(y);
				eventHandler.objectTable.removeTagEntry(y);
			}
			updateTableModel(eventHandler.objectTable,
					eventHandler.imageTable, eventHandler.viewTable);
		}
		return status;
	}

	public static void reloadTables() {
		eventHandler.viewTable.removeAllElements();

		eventHandler
				.addViewRow(eventHandler.viewTable, decodeString(""), decodeString(""), decodeString(""),
						"");

		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler.addViewRow(eventHandler.viewTable, decodeString(""),
				decodeString(""), decodeString(""), "");
		eventHandler
				.addViewRow(eventHandler.viewTable, decodeString(""), decodeString(""), decodeString(""),
						"");

	}

	/**
	 * Saves Display Properties of tables after editing
	 * 
	 * @param ourPro the tags to hide from the tables
	 */
	public static void storeTableDispProp(Properties ourPro) {

		Enumeration e = ourPro.propertyNames();
		eventHandler.viewTable = eventHandler.viewTemplate.doClone();
		eventHandler.imageTable = eventHandler.imageTemplate.doClone();
		eventHandler.objectTable = eventHandler.objectTemplate.doClone();
		eventHandler.updateObjectTableDefinition();
		eventHandler.updateImageTableDefinition();
		eventHandler.updateViewTableDefinition();
		while (e.hasMoreElements()) {
			String y = (String) e.nextElement();
			eventHandler.viewTable.removeTagEntry(y);
			eventHandler.imageTable.removeTagEntry(y);
			eventHandler.objectTable.removeTagEntry(y);

		}
		updateTableModel(eventHandler.objectTable, eventHandler.imageTable,
				eventHandler.viewTable);

		try {

			BufferedOutputStream bufout = new BufferedOutputStream(
					new FileOutputStream(
							decodeString("")
									+ currentProject.imagePath
									+ decodeString("")));
			ourPro.store(bufout, decodeString(""));
			bufout.flush();
			bufout.close();
		} catch (Exception e2) {
		}
	}

	public static void editTableDispProp() {

		if (MainController.currentProject == null) {
			return;
		}

		CustomTableDialog cTD = new CustomTableDialog(mainFrame,
				decodeString(""), false, getAllTags(),
				getStatusTags(), getDefTags());

		cTD.show();
		cTD.okButton.repaint();
		cTD.cancelButton.repaint();

	}

	private static String loadPathString(String arg1, String arg2) {
		String f = decodeString("") + arg1 + "" + arg1 + "" + arg2;
		return f;
	}

	public static boolean openWs(String arg1, String arg2) {

		loading = true;
		try {

			ProjectExporter.getInstance();
			ZoomSettings model;

			if ((model = ProjectExporter.getTop(loadPathString(arg1, arg2))) == null) {
				return false;
			}

			mainFrame.disableOnStart(false);
			if (freeZoomEnabled) {
				freeZoomEnabled = true;
			}
			else {
				freeZoomEnabled = false;
			}

			enterprise.handlers.ZoomExporter.loadedImages.clear();
			settings.setProperty((decodeString("")), eventHandler.getConfig(arg1).getProperty(decodeString("")));
			settings = eventHandler.getConfig(arg1);
			lastWorkspace = settings.getProperty(decodeString(""));
			if (settings.getProperty((decodeString("")))!= null)
			lastDirectory = settings.getProperty((decodeString("")));
			if (settings.getProperty((decodeString(""))) != null)
			lastTemplate = settings.getProperty((decodeString("")));
			if (settings.getProperty((decodeString(""))) != null)
			lastFilter = settings.getProperty((decodeString("")));
			mainFrame.showZoomPanel();
			imageBrowser.getParent().setCursor(new Cursor(3));
			mainFrame.setCursor(new Cursor(3));

			getInstance();
			currentProject = null;
			imageBrowser.doc = model.view;
			model.title = decodeString("");
			getInstance();
			currentProject = model;
			currentProject.enabled = true;
			// notify the viewer tha the view is ready
			imageBrowser.doc = model.view;
			imageBrowser.viewDirty = true;
			updateCurrentImage(false);
			// loop through all views and process them
			Object[] ar = getImageArray();
			imageBrowser.doc = model.view;
			imageBrowser.viewDirty = true;
			updateCurrentImage(true);

			for (int i = 0; i < ar.length; i++) {
				enterprise.handlers.ZoomExporter.loadedImages
						.addElement(decodeString("")
								+ currentProject.imagePath + "" + currentProject.imageName
								+ "" + decodeString("") + ((ZoomNode) ar[i]).href);
				progressBar.setMaximum(numberOfImages());
				mainFrame.progressBar.setForeground(new Color(143, 165, 239));
				progressBar.setValue(i + 1);
				progressBar.setString((decodeString("")) + numberOfImages() + (decodeString("")) + (i + 1));
				progressBar.paint(progressBar.getGraphics());

				imageBrowser.doc.image = null;
				ZoomNode node = (ZoomNode) ar[i];
				imageBrowser.doc = node;
				imageBrowser.previousSize = imageBrowser.doc.bounds;
				imageBrowser.updateDisplay();
				updateCurrentImage(true);

			}
			
			checkForAndCreateChains();
			reloadTables();
			if (Tag.getAllTags() != null)
				Tag.getAllTags().clear();
			Vector v = null;

			if (new java.io.File(decodeString("")
					+ currentProject.imagePath + "" + decodeString("")).exists()) {
				
				v = Tag
						.loadUserTagsFromProjectFile(decodeString("")
								+ currentProject.imagePath + "");
			}

			else {
				
				v = Tag
						.loadUserTagsFromProjectFile(decodeString("")
								+ currentProject.imagePath + ""
								+ currentProject.imageName);
						
			}
			
			addLoadedUserTagsToDB(v);
			
			model.enabled = true;
			// notify the viewer tha the view is ready
			imageBrowser.doc = model.view;
			imageBrowser.viewDirty = true;
			updateCurrentImage(false);
			getStatusTags();
			updateAllViews();
			for (int i = 0; i < 4; ++i) {
				iconButtons[i].setImageLoaded();
			}
			loadIcons(iconButtons);

			imageBrowser.doc = currentProject.view;

			imageBrowser.setCursor(new Cursor(0));
			mainFrame.setCursor(new Cursor(0));

			updateTables();
			mainFrame.setTitle(appTitle + decodeString(""

			) + titleOutputDir() + "");

		} catch (NullPointerException npe) {
			enterprise.log.LogManager.getInstance().error(MainController.getInstance(),npe.toString());
			new MessageDialog();
			MessageDialog
					.display(
							mainFrame,
									
									decodeString(""),
							1, decodeString(""));
			enterprise.EEInit.firstRunFlag.delete();
			return false;
		}
		if (autoChain) {
			chainsClean = false;
			imagesSaved = true;
		} else {
			chainsClean = true;
			imagesSaved = false;
		}

		enterprise.handlers.ZoomExporter.cleanUpDir(
				enterprise.handlers.ZoomExporter.getTmpDir(), true);

		if (freeZoomEnabled) {
			MainController.makeFreeZoom();
		}
		if (settings.getProperty(decodeString("")) != null) {
			vqSetting = settings.getProperty(decodeString(""));
		} else if (MainController.isWindowsPlatform()) {
			vqSetting = decodeString("");
		}

		else {
			vqSetting = decodeString("");
		}

		if (enterprise.handlers.ZoomExporter.jpegQuality == (float) 0.6)
			mainFrame.setVQLabel(vqSetting + decodeString(""));

		else if (enterprise.handlers.ZoomExporter.jpegQuality == (float) 0.75)

			mainFrame.setVQLabel(vqSetting + decodeString(""));

		else if (enterprise.handlers.ZoomExporter.jpegQuality == (float) 0.88)

			mainFrame.setVQLabel(vqSetting + decodeString(""));

		else
			mainFrame.setVQLabel(vqSetting + (decodeString("")) + (int) (vqFraction * 100));

		if (vqSetting == decodeString("")) {
			setVQ(enterprise.handlers.ZoomExporter.jpegQuality, decodeString(""));

			new Properties();

		} else
			setVQ(enterprise.handlers.ZoomExporter.jpegQuality, decodeString(""));

		progressBar.setString(decodeString(""));
		progressBar.setValue(0);
		progressBar.paint(progressBar.getGraphics());
		autoChain = dirty = false;
		updateTables();

		ready = true;
		mainFrame.updateSlider();

		loading = false;

		return true;
	}

	public static void setVQ(float vq, String vqSetting) {
		if (vq == (float) 0.6)
			mainFrame.setVQLabel(vqSetting + decodeString(""));
		else if (vq == (float) 0.75)
			mainFrame.setVQLabel(vqSetting + decodeString(""));
		else if (vq == (float) 0.88)
			mainFrame.setVQLabel(vqSetting + decodeString(""));
		else{
			mainFrame.setVQLabel(vqSetting + (decodeString(""))
					+ (int) (vqFraction * 100));
		}

	}

	public static void openWSDialog() {
		if (!openOrNewProject()) {
			return;
		}
		if (database.isConnected()) {
			database.disconnect(false);

		}
		enterprise.handlers.ZoomExporter.allowResize = true;
		OpenWorkspaceDialog ds = new OpenWorkspaceDialog(mainFrame,
				decodeString(""), true, enterprise.handlers.ZoomExporter
						.getWorkspaceDirs());

		ds.show();
	}

  public static Properties mouseProperties;
  public static HashMap projectValues;
  public static HashMap viewValues;
  public static HashMap mouseValues = new HashMap();

  /**
   * Constructs an image icon with the input name
   * 
   * @param directory :
   *          the directory where to search for the image
   * @param imageName :
   *          the name of the image
   * @return the search image file(s) as an image icon
   */
  public static Image loadImageIcon(String directory, String imageName) {

    File f = new File(new StringBuffer(zkmToString(""))
        .append(directory).append("").append(imageName).append("")
        .append(zkmToString(""))
        .append(zkmToString(""))
        .toString());
    File imageFile = null;
    File[] allFiles = f.listFiles();
    if (allFiles != null) {
      for (int i = 0; i < allFiles.length; i++) {
        if (allFiles[i].getName().endsWith(zkmToString(""))) {
          imageFile = allFiles[i];
          break;
        }

      }
    }
    if (imageFile != null) {
      return new ImageIcon(imageFile.getAbsolutePath()).getImage();
    } else {
      return null;
    }
  }

  /**
   * Updates an input table model
   * 
   * @param tableModel1 -
   *          a table model
   * @param tableModel2 -
   *          a table model
   * @param tableModel3 -
   *          a table model
   */
  public static void updateTableModel(final TableModel tableModel1,
      final TableModel tableModel2, final TableModel tableModel3) {
    imageTables.updateTableModel(tableModel1, tableModel2,
        tableModel3);
  }

  /** Configures ODBC. */
  public static void confODBC() {
    final Runtime run = Runtime.getRuntime();
    try {
      run.exec(zkmToString(""));
    } catch (final IOException e) {
      printMessage(zkmToString(""));
    }
  }

  /** Stores the settings of the current project. */
  public static void storeProjProps() {
    if (currentProject == null) {
      return;
    }
    ProjectProperties.getInstance().storeProperties(settings,
        currentProject.imagePath);
  }

  /** Sets the default values of a project */
  public static void editDefaultValues() {
    new EditDefaultValuesDialog(mainFrame,
        zkmToString(""), true, eventHandler)
        .show();
  }

  /** Saves the default values of a project */
  public static void saveDefaultValues() {
    projectValues = currentProject.getValues();
    viewValues = currentProject.view.getValues();
    mouseValues = currentProject.view.overlayLink
        .getValues();
    mouseProperties = new Properties();
    final Properties projProp = new Properties();
    final Properties viewProp = new Properties();
    final File location = new File(zkmToString("")
        + currentProject.imagePath);
    location.mkdirs();
    final File[] files = location.listFiles();
    Object[] temp;
    Object[] temp1;

    temp = mouseValues.keySet().toArray();
    for (int i = 0; i < mouseValues.size(); i++) {
      String s = (String) temp[i];
      if (!(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))) {
        mouseProperties.put(temp[i], mouseValues.get(temp[i])
            .toString());
      }
    }
    temp = viewValues.keySet().toArray();
    for (int i = 0; i < viewValues.size(); i++) {
      String s = (String) temp[i];
      if (!(s.equals(zkmToString("")))
          && !(s.endsWith(zkmToString("")))
          && !(s.endsWith(zkmToString("")))
          && !(s.equals(zkmToString("")))) {
        viewProp.put(temp[i], viewValues.get(temp[i]).toString());
      }
    }
    temp1 = projectValues.keySet().toArray();

    for (int i = 0; i < projectValues.size(); i++) {
      String s = (String) temp1[i];
      if (!(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))) {
        projProp.put(temp1[i], projectValues.get(temp1[i])
            .toString());
      }
    }
    try {
      final BufferedOutputStream f = new BufferedOutputStream(
          new FileOutputStream(zkmToString("")
              + currentProject.imagePath
              + zkmToString("")));
      mouseProperties.store(f, zkmToString(""));
      f.flush();
      f.close();

      final BufferedOutputStream f1 = new BufferedOutputStream(
          new FileOutputStream(zkmToString("")
              + currentProject.imagePath
              + zkmToString("")));
      viewProp.store(f1, zkmToString(""));
      f1.flush();
      f1.close();

      final BufferedOutputStream f2 = new BufferedOutputStream(
          new FileOutputStream(zkmToString("")
              + currentProject.imagePath
              + zkmToString("")));
      projProp.store(f2, zkmToString(""));
      f2.flush();
      f2.close();
    } catch (final Exception ex) {
      LogManager.getInstance().error(MainController.getInstance(),
          ex.toString());
    }
  }

  /**
   * Removes the directory at the given location together with its contents
   * 
   * @param subDir
   *          -subdirectory
   * @param location
   *          -the directory to remove
   */
  public static void removeTheseFiles(final String subDir,
      final String location) {
    final File dir = new File(location);
    final File[] contents = dir.listFiles();
    if (contents != null) {
      for (int i = 0; i < contents.length; i++) {
        if (contents[i].isDirectory()) {
          emptyDir(contents[i]);
        } else {
          contents[i].delete();
        }
      }
    }
    dir.delete();
  }

  /**
   * Removes the file at the given location if it exists
   * 
   * @param location
   *          -a file path
   */
  public static void removeFile(final String location) {
    final File f = new File(location);
    if (f.exists()) {
      f.delete();
    }
  }

  /**
   * Empties a directory and deletes it
   * 
   * @param directory
   *          -a directory
   */
  private static void emptyDir(final File directory) {
    final File[] contents = directory.listFiles();
    if (contents != null) {
      for (int i = 0; i < contents.length; i++) {
        if (contents[i].isDirectory()) {
          emptyDir(contents[i]);
        } else {
          contents[i].delete();
        }
      }
    }
    directory.delete();
  }

  /**
   * Checks if a directory is empty or not
   * 
   * @param dir
   *          - a directory
   * @return True if it is empty, or False if it is not empty
   */
  public static boolean checkDir(final File dir) {
    final File[] contents = dir.listFiles();
    if (contents != null) {
      if (contents.length == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Exports pyramids to a temporary folder
   * 
   * @return True if they are exported sucessfully, or False if not
   */
  public static boolean toTmp() {
    return ProjectExporter.toTmp();
  }

  /** Collects the default values of the current project and its settings. */
  public static HashMap createHashMap() {
    final HashMap m = new HashMap();
    m.putAll(currentProject.defValues());
    m.putAll(currentProject.view.overlayLink
        .defValues());
    m.putAll(currentProject.view.defValues());

    return m;
  }

  /** Editing default mouse values. */
  public static void editDefaultMouseValues() {
    if (currentProject == null) {
      return;
    }
    new SettingsDialog(mainFrame, zkmToString(""), true)
        .show();
  }

  /** Marks all views as saved or not saved to the temporary folder. */
  public static void setAllViewsSavedToTmpStatus(final boolean saved) {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      ((ZoomView) views[i]).savedToTmp = saved;
    }
  }

  /** Exits the system. */
  public static boolean exitSystem() {
    int choice = 0;
    ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
    if (!chainsClean && currentProject != null) {
      final int response = MessageDialog
          .display(
              mainFrame,
              zkmToString(""),
              14,
              zkmToString(""));
      if (response == 2) {
        return false;
      } else if (response == 4) {
        ready = true;
        save(false, true);
        storeSnapshotConfig();
      }
      if (response == 8) {
        boolean b = true;
        int status = 1;
        if (MainController.currentProject != null) {
          b = checkExistence(currentProject.imagePath, currentProject.imageName);
          checkDir(
              new File(zkmToString("")
                  + currentProject.imagePath));
        }
        if (!b) {

          removeTheseFiles(
              MainController.defaultSubDir,
              zkmToString("")
                  + currentProject.imagePath
                  + ""
                  + currentProject.imageName
                  + ""
                  + zkmToString(""));
          removeTheseFiles(MainController.defaultSubDir,
              zkmToString("")
                  + currentProject.imagePath
                  + "" + currentProject.imageName);
          if (checkDir(new File(zkmToString("")
              + currentProject.imagePath))) {
            deleteThisProject(currentProject.imagePath);
          }
        }
      }
      ZoomExporter
          .cleanUpDir(ZoomExporter.getTmpDir(), true);
    }
    setProperty(
        zkmToString(""),
        zkmToString(""));
    EEInit.firstRunFlag.delete();

    ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
    System.exit(0);
    return true;
  }

  /** Initializes Demo Image. */
  public static void initDemoImage() {
    try {
      final java.net.URL url = (resourceClass == null
          ? (resourceClass = class$(zkmToString(""))) : resourceClass)
          .getResource(zkmToString(""));
      demoImage = ZoomExporter.fetchImage(url);
    } catch (final Exception e) {
      ZoomUtil.debug(e.getMessage(), zkmToString(""));
      e.printStackTrace();
    }
  }

  /** Validates the license codes; shows the registration dialog if they are not valid. */
  public static boolean checkCode(final java.util.Properties props) {
    if (props.getProperty(zkmToString("")) == null) {
      new RegistrationDialog(new JFrame(), true, false)
          .show();
      return false;
    }
    String serial = "";
    final java.util.Vector codeVec = new java.util.Vector();
    final Object[] codes = props.keySet().toArray();
    final java.util.Vector codeVals = new java.util.Vector(
        props.values());
    for (int i = 0; i < codes.length; i++) {
      if (!((String) codes[i]).equalsIgnoreCase(zkmToString(""))) {
        codeVec.add(codeVals.get(i));
      } else {
        serial = (String) codeVals.get(i);
      }
    }
    license = new LicenseInfo(serial, codeVec);
    if (license.getEdition() != 5
        && license.getEdition() != 3
        && license.getEdition() != 1 || LicenseCodec.decodeSerial(serial) >= 79999
        || LicenseCodec.decodeSerial(serial) <= 50000) {
      new RegistrationDialog(new JFrame(), true, false)
          .show();
      return false;
    } else if (LicenseCodec.decodeSerial(serial) <= 79999
        && LicenseCodec.decodeSerial(serial) >= 70000) {
      dirty3 = true;
    }

    return true;
  }

  /** Returns the last valid license code found in the properties. */
  public static String checkLisence(final java.util.Properties props) {
    String validCode = "";
    if (props.getProperty(zkmToString("")) == null) {
      validCode = "";
    }
    String serial = "";
    final java.util.Vector codeVec = new java.util.Vector();
    final Object[] codes = props.keySet().toArray();
    final java.util.Vector codeVals = new java.util.Vector(
        props.values());
    for (int i = 0; i < codes.length; i++) {
      if (!((String) codes[i]).equalsIgnoreCase(zkmToString(""))) {
        codeVec.add(codeVals.get(i));
      } else {
        serial = (String) codeVals.get(i);
      }

    }
    license = new LicenseInfo(serial, codeVec);
    if (license.getEdition() != 5
        && license.getEdition() != 3) {
      validCode = "";
    }
    for (int i = 0; i < codeVec.size(); i++) {
      if (license.isValid((String) codeVec.get(i))) {
        validCode = (String) codeVec.get(i);
      }
    }
    return validCode;
  }

  /******************************************************************************
   * FreeZoom *
   *************************************************************************************************************/

  /** Makes a freezoom. */
  public static void makeFreeZoom() {

    if (checkFreeZoom()) {
      return;
    }
    // calculate the factor
    double factor = currentProject.view.size.getWidth()
        / currentProject.width;
    double overlap, prec = 0.25;
    int octaves = 1, linesFZ = 5; // depth & lines in freezoom field

    // 7x7 freezoom field if its overlap lies in range
    if ((7 - factor) / 6 > 0.1 && (7 - factor) / 6 < 0.33) {
      overlap = (7 - factor) / 6;
      linesFZ = 7;
      octaves = 1;
    }
    // otherwise a 5x5 freezoom field
    else {
      if (Math.sqrt(factor) > 3.33) {
        octaves++;
        factor = Math.sqrt(factor);
      }

      overlap = (5 - factor) / 4;
      if ((overlap > 0.1) && (overlap < 0.33)) {
        overlap = overlap;
      } else if (overlap < 0.1) {
        overlap = 0.1;
      } else {
        overlap = 0.33;
      }
    }
    ZoomUtil.debug(zkmToString("") + factor + zkmToString("") + overlap
        + zkmToString("") + octaves + zkmToString("") + linesFZ,
        zkmToString(""));
    final Object[] images = getImageArray();
    for (int i = 0; i < images.length; i++) {
      makeFreeZoomForAnImage((ZoomNode) images[i]);
    }
    loading = false;
    mainFrame.getMenuPanel().menuItemFreeZoom.setState(true);
  }

  /** Removes an existing freezoom. */
  public static void removeFreeZoom() {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      final ZoomView view = (ZoomView) views[i];
      if (view.hidden) {
        view.parent.removeChild(view);
        view.parent = null;
      }
      final Object[] images = getImageArray();
      for (int x = 0; x < images.length; x++) {
        ((ZoomNode) images[x]).resetFreeZoomCounter();
      }
    }
    mainFrame.getMenuPanel().menuItemFreeZoom.setState(false);
  }

  /**
   * Checks FreeZoom
   * 
   * @return the result of the search
   */
  private static boolean checkFreeZoom() {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      if (((ZoomView) views[i]).hidden) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks the freezoom for a input image
   * 
   * @param image -
   *          an input image to be checked if it has a freezoom
   * @return the result of the search
   */
  private static boolean checkFreeZoomForAnImage(final ZoomNode image) {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      final ZoomView view = (ZoomView) views[i];
      if (view.document == image) {
        if (view.hidden) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Makes a freezoom with the paramters in the input parent view
   * 
   * @param parent
   *          input view
   * @param n
   *          - number of rows and columns
   * @param overlap -
   *          an percentage number
   * @return a vector of zoom view
   */
  private static Vector freeZoomForAView(final ZoomView parent,
      final int n, final double overlap) {
    final Vector views = new Vector();

    // determine borders of main view
    final float mainWidth = (float) (imageBrowser.workingSize
        .getWidth());
    final float mainHeight = (float) (imageBrowser.workingSize
        .getHeight());

    // virtual split up of main view
    final float cellWidth = mainWidth / n;
    final float cellHeight = mainHeight / n;
    final float width = cellWidth * ((float) overlap + 1);
    final float height = cellHeight * ((float) overlap + 1);

    int x = 0, y = 0;

    // set iterator
    float posX, posY = 0;

    // iterate through lines and columns to place the freezoom views
    for (int row = 0; row < n; row++) {
      final float rowY = posY - (cellHeight * (float) overlap);
      posX = 0;
      for (int column = 0; column < n; column++) {
        // keep overlap of current freezoom view
        float left = posX - (cellWidth * (float) overlap);
        float top = rowY;
        float w = width;
        float h = height;

        // very far left & top - left and top border can't be outboard
        if (left < 5) {
          left = 5.0F;
        }
        if (top < 5) {
          top = 5.0F;
        }

        // very far right & bottom - right and bottom border can't be
        // outboard
        if (left + w >= mainWidth - 4) {
          left = mainWidth - w - 5;
        }

        if (top + h >= mainHeight - 4) {
          top = mainHeight - h - 5;
        }

        // add a freezoom view to the fitting position
        final ZoomView child = new ZoomView(left, top, w, h, 0.0);

        // apply parameter to current freezoom view
        child.enabled = 0;
        child.editable = 0;
        child.hidden = true;

        child.setParent(parent);
        parent.addChild(child);

        views.addElement(child);

        // next cell
        posX = posX + cellWidth;
      }
      // next row
      posY = posY + cellHeight;
    }
    return views;
  }

  /**
   * Creates a freezoom for the input image
   * 
   * @param image
   *          - an input image
   */
  private static void makeFreeZoomForAnImage(final ZoomNode image) {
    if (checkFreeZoomForAnImage(image)) {
      return;
    }
    // calculate the factor
    double factor = currentProject.view.size.getWidth()
        / currentProject.width;
    double overlap, prec = 0.25;
    int octaves = 1, linesFZ = 5; // depth & lines in freezoom field

    // 7x7 freezoom field if its overlap lies in range
    if ((7 - factor) / 6 > 0.1 && (7 - factor) / 6 < 0.33) {
      overlap = (7 - factor) / 6;
      linesFZ = 7;
      octaves = 1;
    }
    // otherwise a 5x5 freezoom field
    else {
      if (Math.sqrt(factor) > 3.33) {
        octaves++;
        factor = Math.sqrt(factor);
      }

      overlap = (5 - factor) / 4;
      if ((overlap > 0.1) && (overlap < 0.33)) {
        overlap = overlap;
      } else if (overlap < 0.1) {
        overlap = 0.1;
      } else {
        overlap = 0.33;
      }
    }
    ZoomUtil.debug(zkmToString("") + factor + zkmToString("") + overlap
        + zkmToString("") + octaves + zkmToString("") + linesFZ,
        zkmToString(""));

    Vector layer = new Vector();

    layer.addElement(image.overlayLink);

    for (int depth = 0; depth < octaves; depth++) {
      final Vector newLayer = new Vector();
      for (int index = 0; index < layer.size(); index++) {
        newLayer.addAll(freeZoomForAView((ZoomView) layer
            .elementAt(index), linesFZ, overlap));
      }
      layer = newLayer;
    }
  }

	static Class iconClass;
		
//////////////////
// File Methods //
//////////////////
	public static int checkEdition(Properties props){
		int edition = 0;
		if(props.getProperty(analyze("")) == null){
			edition = 5;
		}
		String ownerStr = "";
		
		Vector addresses = new Vector();
		Object[] keys = props.keySet().toArray();
		Vector properties = new Vector(props.values());
		for (int i = 0; i < keys.length; i++) {
			if(!((String) keys[i]).equalsIgnoreCase(analyze(""))){
				addresses.add(properties.get(i));
			}else{
				ownerStr = (String) properties.get(i);
			}
		}
		
		license = new LicenseInfo(ownerStr, addresses);
		edition = license.getEdition();
		return edition;
	}
	public static void setEnabledVidStart(){
		MainFrame.primaryPanel.setEnabled(false);
	}
	public static void startLovee(){
		MainController_frame_windowAdapter windowCloser = new MainController_frame_windowAdapter();
		Frame frame = new Frame(analyze(""));
		frame.addWindowListener(windowCloser);
		frame.setIconImage(new ImageIcon((iconClass == null
				? (iconClass = classForName(analyze(""))) : iconClass)
				.getResource(analyze(""))).getImage());
		frame.add(analyze(""), new LoveePanel());
		frame.pack();
		frame.setSize(new Dimension(800, 250));
		frame.show();
	}
	
	public static void displayFileInBrowser(String fileTo){
		boolean gotException = false;
		boolean isWindows = isWindowsPlatform();
		String address = null;
		
		Runtime rt;
		Runtime runtime = Runtime.getRuntime();
		if (isWindows) {
			String command = analyze("");
			address = command + fileTo;
			
			try {
				runtime.exec(commandLine(command, fileTo));
			} catch (IOException e) {
				System.err.println(analyze("") + address);
					gotException = true;
			} finally {
				if (gotException) {													
					String params = analyze("");
					try {
						rt = Runtime.getRuntime();
						Process p = rt.exec(commandLine(params, fileTo));
						JOptionPane.showInternalMessageDialog(null,
							analyze("")); 						
					} catch (IOException e) {
						printMessage(analyze(""));
						LogManager.getInstance().error(MainController.getInstance(), e.getMessage());
					}
				}	
			} // end finally block
		} else {
			try {
				rt = Runtime.getRuntime();
				String[] strArray = { analyze(""), fileTo };
				Process p = rt.exec(strArray);
			} catch (IOException e) {
				e.printStackTrace();
				JOptionPane.showInternalMessageDialog(null,
					analyze("")); 						
			}
		} // end else block
	}


	public static void showHTML(String path) {
		URL htmlURL = null;
		boolean gotException = false;

		int length = path.length();

		if (length == 0) {
			return;
		}

		try {
			htmlURL = new URL(path);
		} catch (MalformedURLException e) {
			try {

				String strHTMLurl = "";

				try {
					strHTMLurl = path.substring(0,
							path.lastIndexOf('/') + 1);
				} catch (Exception e2) {
				}

				htmlURL = new URL(strHTMLurl + path);
			} catch (MalformedURLException e1) {
				htmlURL = null;
			}
		}


		Runtime runtime = Runtime.getRuntime();
		String LAUNCH = analyze("");
		String LAUNCH2 = analyze("");

		try {
			runtime.exec(commandLine(LAUNCH, String.valueOf(htmlURL)));
		} catch (IOException e) {
			gotException = true;
		} finally {
			if (gotException) {
												
				try {
					Process p = runtime.exec(commandLine(LAUNCH2, String.valueOf(htmlURL)));
					
				} catch (IOException e) {
				}
			}	
		} // end finally block

	} // end showHTML() method

// End File Methods //

	///////////////////////////////
	// Platform related methods //
	/////////////////////////////

	public static boolean isWindowsPlatform() {
		String os = System.getProperty(analyze(""));
		if (os != null && os.startsWith(analyze("")))
			return true;
		else
			return false;
	}
	
	public static boolean checkViewTag(String name){
		ZoomView currentView = imageBrowser.doc.primaryLink;		
				
		Object[] views = getViewArray();
		for (int i = 0; i < views.length; i++) {
			if(!name.equalsIgnoreCase(((ZoomView) views[i]).errorText)){
				return true;
			}					
		}
		
		return false;
	}
	
	public static void saveThumbnail(){
		SnapshotSaveDialog ssd = new SnapshotSaveDialog(mainFrame, analyze(""), true);
		ssd.show();
	}
	public static void moveViewToFront(){
		imageBrowser.moveToFront();
	}
	
	public static boolean listViews(String toCheck, ZoomView v){
		boolean viewExists = false;
		if(viewsEnabled){
			if(!toCheck.equalsIgnoreCase("")){
				int checkInt = exists(toCheck, v);
				if(checkInt > 0){
					viewExists = true;
				}
			}
		}
		
		return viewExists;
	}
	
	
	private static int exists(String toCheck, ZoomView view){
		int viewsFound = 0;
		Object[] views = getViewArray();
		for (int i = 0; i < views.length; i++) {
			ZoomView dvview = (ZoomView)views[i];
			if(!dvview.equals(view)){
				ZoomView otherView = (ZoomView)views[i];
				String name = otherView.errorText;
								
				if(name.equalsIgnoreCase(toCheck)){					
					viewsFound ++;
					break;
				}
			}				
		}
		
		return viewsFound;
	}
	
	public static void deleteProjectOrObject(){
		DeleteProjectOrObjectDialog dpooDialog = new DeleteProjectOrObjectDialog(mainFrame, analyze(""), true, ZoomExporter.getWorkspaceDirs());
		dpooDialog.show();
	}
	
	public static void deleteThisProject(String projectName){
		File f = new File(ZoomExporter.getProjectDir()+""+projectName+analyze(""));
		File f3 = new File(ZoomExporter.getProjectDir()+""+projectName+analyze(""));
		String fToRemove = ZoomExporter.getProjectDir()+""+projectName+"";
		String folderToRemove = analyze("")+projectName+"";
		String projToZipText = projectName;
		
		removeTheseFiles(projToZipText, fToRemove);
		removeTheseFiles(projToZipText, folderToRemove);
		f.delete();
		f3.delete();
	}
	
	public static void deleteThisProjectFromFileDB(String projectName){		
		String folderToRemove = analyze("")+projectName+"";
		String projToZipText = projectName;
		
		removeTheseFiles(projToZipText, folderToRemove);
	}
	
	public static void deleteThisObject(String projName, String objName){
		String fToRemove = ZoomExporter.getProjectDir()+""+projName+""+objName+"";
		String folderToCopy = analyze("")+projName+""+projName+""+objName;

		removeTheseFiles(objName, fToRemove);
		removeTheseFiles(projName+""+objName, folderToCopy);
	}
	
	public static void valueEdited(){
		chainsClean = false;
		imagesSaved = false;
		setAllViewsSavedToTmpStatus(false);
	}
	
	public static String getNewestTelmeNix(String arch){
		File dir = new File("");
		Vector maxVector = new Vector();
		String retString = "";
		Vector count = new Vector();
						
		File[] files = dir.listFiles();
		if(files != null){
			String viewerName;
					
			for (int i = 0; i < files.length; i++) {
				if(files[i].isFile()){					
					viewerName  = files[i].getName();
					if(arch.equalsIgnoreCase(analyze(""))){
						if(viewerName.startsWith(analyze("")) && viewerName.endsWith(analyze(""))){			    
				    		if(Character.isDigit(viewerName.charAt(11))){
				    			String s = viewerName.substring(10, viewerName.indexOf('.'));
				    			if(allIsDigits(s)){
				    				maxVector.add(s);				    						    				
				    			}
							}   		
				    	}	
					}else if(arch.equalsIgnoreCase(analyze(""))){
						if(viewerName.startsWith(analyze("")) && viewerName.endsWith(analyze(""))){			    
				    		if(Character.isDigit(viewerName.charAt(11))){
				    			String s = viewerName.substring(10, viewerName.indexOf('.'));
				    			if(allIsDigits(s)){
				    				maxVector.add(s);				    						    				
				    			}
				    		}			    				    	
						}
					}
				}
			}
		}
		
		
		int number = maxNumber(maxVector);
		if(number == Integer.MAX_VALUE){			
			if(arch.equalsIgnoreCase(analyze(""))){
				retString = analyze("");
			}else{
				retString = analyze("");
			}
		}else{
			if(arch.equalsIgnoreCase(analyze(""))){
				retString = analyze("")+maxNumber(maxVector)+analyze("");
			}else{
				retString = analyze("")+maxNumber(maxVector)+analyze("");
			}
		}
				
		return retString;
	}
	
	private static int maxNumber(Vector numbers){
		int maxNum = Integer.MAX_VALUE;
		
		if(numbers.size() > 0){
			int currentNum;
			int firstNum = Integer.valueOf((String)numbers.firstElement()).intValue();
			for (int i = 0; i < numbers.size(); i++) {
				
				String strNum = (String)numbers.get(i);
				currentNum = Integer.valueOf(strNum).intValue();
				if(currentNum >= firstNum){
					firstNum = currentNum;
					maxNum = currentNum;
				}
			}
		}		
		return maxNum;
	}
	
	private static boolean allIsDigits(String s){
		boolean is = true;
		for (int i = 0; i < s.length(); i++) {
			if(!Character.isDigit(s.charAt(i))){
				is = false;
			}
		}
		
		return is;
	}
	
	///////////////////
	// transfer handler methods
	
	public static void copyTempImagesDirectoryToIZTemp(String absolutePathOfZipFile, String outPath){
		File tmpdir = new File(outPath);
		File dir = new File(absolutePathOfZipFile);
		
		if(!dir.exists()){
			dir.mkdir();
		}
		
		File[] dirs = tmpdir.listFiles();
		for (int i = 0; i < dirs.length; i++) {
			if(dirs[i].isDirectory()){
				String nextDirString = outPath + "" + dirs[i].getName();
				File nextDir = new File(nextDirString);
				nextDir.mkdirs();
				
				File[] imageFiles = dirs[i].listFiles();
				for (int j = 0; j < imageFiles.length; j++) {
					if(!imageFiles[j].isDirectory()){
						String filetoCopy = absolutePathOfZipFile + "" + dirs[i].getName() + "";
						ZoomExporter.copyFile(filetoCopy, imageFiles[j].getAbsolutePath());
					}else{// deals with recursive directories..
						copyTempImagesDirectoryToIZTemp(absolutePathOfZipFile + "" + dirs[i].getName() + "" + imageFiles[j].getName() + "", imageFiles[j].getAbsolutePath());
					}
				}
				
			}else{
				String filetoCopy = absolutePathOfZipFile + "";
				ZoomExporter.copyFile(filetoCopy, outPath + "" + dirs[i].getName());
			}
		}
	}
	public static boolean doUserWantFreeZoom(){
		String ryoDontWant = analyze("");
		String buyText = analyze("");
					
		int choice = printRatioMessage(ryoDontWant, buyText, 3);

		boolean doWant = true;
		if(choice == 2){
			doWant = false;
		}else{
			doWant = true;
		}
		
		return doWant;
	}
	public static void startNetscape(String u){
		try {
			MRJFileUtils.openURL(u);
		} catch (IOException ex) {
			printMessage(analyze(""));
		}
	}
	
	// splits a command prefix into its words and appends the argument as one word
	private static String[] commandLine(String command, String argument){
		StringTokenizer st = new StringTokenizer(command);
		String[] parts = new String[st.countTokens() + 1];
		int n = 0;
		while (st.hasMoreTokens()) {
			parts[n++] = st.nextToken();
		}
		if (n > 0 && " \t\n\r\f".indexOf(command.charAt(command.length() - 1)) < 0) {
			parts[n - 1] = parts[n - 1] + argument;
			String[] joined = new String[n];
			System.arraycopy(parts, 0, joined, 0, n);
			return joined;
		}
		parts[n] = argument;
		return parts;
	}
	
	static Class class$(String className) { return classForName(className); }
	
	// loads a class by name and reports a missing one as an error
	static Class classForName(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	// hidden strings stay hidden: returns its argument unchanged
	static String zkmToString(String s) { return s; }
	static String textOf(String s) { return zkmToString(s); }
	static String decodeString(String s) { return zkmToString(s); }
	
	// decodes a scrambled string literal with a repeating five-value XOR key
	private static String analyze(String s){
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 53;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 70;
					break;
				case 3:
					key = 105;
					break;
				default:
					key = 106;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
