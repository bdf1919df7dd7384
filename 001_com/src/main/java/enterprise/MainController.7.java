package enterprise;

import enterprise.gui.MainWindow;
import enterprise.gui.ZoomPanel;
import enterprise.gui.MessageDialog;
import enterprise.gui.ProjectSelectDialog;
import enterprise.handlers.ProjectConfig;
import enterprise.handlers.MediaTagRegistry;
import enterprise.handlers.ZoomExporter;
import enterprise.zoom.Tag;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;
import java.awt.Dimension;
import java.io.File;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class MainController {

	public static boolean started = false;

	// application title
	public static String appTitle = zkmToString("");

	private static JFileChooser fileChooser;
	public static boolean exporting = false;
	public static boolean ftpErrorShown;
	public static boolean skipExport;
	public static boolean statusFlag;

	// app settings
	public static Properties settings;

	public static boolean imagesSaved;
	public static boolean chainsClean;

	// the imageBrowser panel
	public static ZoomPanel imageBrowser;

	// main window reference
	public static MainWindow mainFrame;

	private static JProgressBar exportProgressBar;

	// media tag database
	public static ProjectConfig eventHandler;

	public static ZoomSettings currentProject;

	// data fields
	public static String lastWorkspace;
	public static String defaultSubDir;
	public static String defaultName;
	public static boolean freeZoomEnabled;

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
			return (String) eventHandler.userObjectTable.tagValues.elementAt(eventHandler.userObjectTable.tagKeys
					.indexOf(keyToFind));
		}

		// image tags?
		if (keyType.equals(ProjectConfig.imageTagList)) {
			return (String) eventHandler.userImageTable.tagValues.elementAt(eventHandler.userImageTable.tagKeys
					.indexOf(keyToFind));
		}

		// view tags?
		if (keyType.equals(ProjectConfig.viewTagList)) {
			return (String) eventHandler.userViewTable.tagValues.elementAt(eventHandler.userViewTable.tagKeys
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
			MainWindow.splitPane.setDividerLocation(250);
		} else {
			MainWindow.splitPane.setDividerLocation(260);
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
		tagKeys.addAll(eventHandler.viewTemplate.tagKeys);
		tagKeys.addAll(eventHandler.imageTemplate.tagKeys);
		tagKeys.addAll(eventHandler.objectTemplate.tagKeys);
		tagKeys.addAll(eventHandler.userViewTable.tagKeys);
		tagKeys.addAll(eventHandler.userImageTable.tagKeys);
		tagKeys.addAll(eventHandler.userObjectTable.tagKeys);

		// get the names of all tags
		tagNames.addAll(eventHandler.viewTemplate.tagLabels);
		tagNames.addAll(eventHandler.imageTemplate.tagLabels);
		tagNames.addAll(eventHandler.objectTemplate.tagLabels);
		tagNames.addAll(eventHandler.userViewTable.tagNames);
		tagNames.addAll(eventHandler.userImageTable.tagNames);
		tagNames.addAll(eventHandler.userObjectTable.tagNames);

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
		tagKeys.addAll(eventHandler.viewTemplate.tagKeys);
		tagKeys.addAll(eventHandler.imageTemplate.tagKeys);
		tagKeys.addAll(eventHandler.objectTemplate.tagKeys);

		// get the names of all tags
		tagNames.addAll(eventHandler.viewTemplate.tagLabels);
		tagNames.addAll(eventHandler.imageTemplate.tagLabels);
		tagNames.addAll(eventHandler.objectTemplate.tagLabels);

		// merge tag Names with tag Keys
		String[] returnArray = new String[tagKeys.size()];
		for (int i = 0; i < tagKeys.size(); i++) {
			returnArray[i] = ((String) tagKeys.elementAt(i) + "" + zkmToString("") + ((String) tagNames.elementAt(i)) + "");
			tmp.add(returnArray[i]);
		}

		return tmp;
	}

}
