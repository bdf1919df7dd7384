package enterprise;

import com.apple.mrj.MRJFileUtils;
import enterprise.gui.DeleteProjectOrObjectDialog;
import enterprise.gui.LoveePanel;
import enterprise.gui.MainWindow;
import enterprise.gui.SnapshotSaveDialog;
import enterprise.gui.ZoomPanel;
import enterprise.handlers.ZoomExporter;
import enterprise.handlers2.LicenseInfo;
import enterprise.log.LogManager;
import enterprise.zoom.ZoomView;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class MainController {
	public static boolean loading = false;
	public static boolean dirty2;
	public static LicenseInfo license;
	public static boolean viewsEnabled;
	public static boolean imagesSaved;
	public static boolean chainsClean;
	public static ZoomPanel imageBrowser;
	public static MainWindow mainFrame;
	private static JProgressBar progressBar;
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
		MainWindow.primaryPanel.setEnabled(false);
	}
	public static void startLovee(){
		EEManagerClosure windowCloser = new EEManagerClosure();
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
		ZoomView currentView = imageBrowser.doc.view;		
				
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
	
	// loads a class by name and reports a missing one as an error
	static Class classForName(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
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
