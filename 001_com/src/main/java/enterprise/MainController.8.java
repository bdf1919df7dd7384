package enterprise;

import enterprise.dbase.DatabaseConnection;
import enterprise.gui.OpenWorkspaceDialog;
import enterprise.gui.MainWindow;
import enterprise.gui.ZoomPanel;
import enterprise.gui.ImageSlotButton;
import enterprise.gui.CustomTableDialog;
import enterprise.gui.MessageDialog;
import enterprise.handlers.ProjectConfig;
import enterprise.zoom.AppSettings;
import enterprise.zoom.Tag;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;

import java.awt.Color;
import java.awt.Cursor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;

public class MainController {
	public static boolean loading = false;

	public static String vqSetting = "";

	public static float vqFraction = 0.5f;

	public static String appTitle = decodeString("");

	private static JFileChooser fileChooser;

	public static boolean canceled = false;

	public static boolean readOnly = false;

	public static final String emptyText = "";

	public static String lastDirectory = null;

	public static String lastFilter = null;

	public static String lastTemplate = null;

	public static boolean dirty2 = false;

	public static boolean imagesLoaded = false;

	public static boolean ftpErrorShown = false;

	public static boolean autoChain = false;

	private static final int SIZE_LIMIT = 16;

	public static boolean dirty = false;

	public static boolean ready = false;

	public static Properties settings;

	public static AppSettings currentImage;

	public static boolean imagesSaved = false;

	public static boolean chainsClean = false;

	public static ZoomPanel imageBrowser;

	public static MainWindow mainFrame;

	public static DatabaseConnection database;

	private static JProgressBar progressBar;

	private static ImageSlotButton[] iconButtons;

	public static ProjectConfig eventHandler;

	public static ZoomSettings currentProject;

	public static String lastWorkspace = null;

	public static boolean freeZoomEnabled;

	public static String[] getAllNames() {
		Vector names = new Vector();
		names.addAll(eventHandler.viewTemplate.names);
		names.addAll(eventHandler.imageTemplate.names);
		names.addAll(eventHandler.objectTemplate.names);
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

}
