/*
 * Loads source images and turns each one into an exported tree of close-up views. Images are
 * decoded through Jimi into MainController's shared pixel buffer, and loadImage records each
 * image's hash path, size, scale and a 48-pixel thumbnail on a ZoomNode. For a node, saveCloseups
 * writes one JPEG per ZoomView, savePAR or savePARForExport writes a parameter file describing the
 * view tree, and saveHTML fills an HTML template around a viewer tag; ftpCloseups uploads the
 * results, while saveAs, saveToDir and copyImages copy them to an output directory. Every method
 * is static and shares state with MainController and with public static fields here such as
 * viewerName, progressCount and loadedImages, so call order matters: saveHTML and copyZoomApplet
 * set viewerName, which the later upload and copy steps read.
 */
package enterprise.handlers;

import com.sun.image.codec.jpeg.ImageFormatException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.sun.jimi.core.ImageAccessException;
import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;
import com.sun.jimi.core.raster.JimiRasterImage;

import enterprise.MainController;
import enterprise.SettingsMap;
import enterprise.gui.MessageDialog;
import enterprise.images.PixelImage;
import enterprise.log.LogManager;
import enterprise.zoom.Tag;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomUtil;
import enterprise.zoom.ZoomView;

import ftp.FtpConnection;
import ftp.FtpException;
import ftp.FtpFileList;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Has only static members; the one instance, kept in sharedInstance, is only passed as the source
 * object of LogManager error calls.
 */
public class ZoomExporter {
  /**
   * Global variables
   */
  private static final String pathPrefix = unscramble("");
  /**
   * Each constant is computed once during class initialisation by running its literal through
   * unscramble, and most string literals in the methods below go through the same call at run
   * time.
   */
  private static final String fileSuffix = unscramble("");
  public static final String htmlTagOpen = unscramble("");
  public static final String fileExtension = unscramble("");
  public static final String htmlTagClose = unscramble("");
  public static final String scriptOpen = unscramble("");
  public static final String scriptClose = unscramble("");
  public static final String templateOpen = unscramble("");
  public static final String templateClose = unscramble("");
  public static final String emptyMarker = unscramble("");
  public static final String tagDelimiter = unscramble("");
  public static String defaultLabel = "";
  /**
   * Read only by the four-argument loadImage. When false, an image whose width or height differs
   * from the requested size is rejected and its file deleted; when true the image is accepted and
   * the requested size is what the node records.
   */
  public static boolean allowResize = false;
  public static String sessionId = unscramble("");
  /**
   * Quality handed to JPEGEncodeParam.setQuality in saveJPEG for every close-up and thumbnail; the
   * encoder expects a value between 0 and 1.
   */
  public static float jpegQuality = 0.75f;
  /**
   * Every loadJPEG call that gets past the cache check appends its argument, a URL or a String
   * depending on the overload, so repeated loads appear repeatedly; the four-argument loadImage
   * removes the filename again when it rejects the image.
   */
  public static Vector loadedImages = new Vector();
  public static SettingsMap defaultSettings;
  public static String viewerName = "";
  public static String templateName = "";
  public static boolean isBusy = false;
  public static boolean debugMode = false;
  /**
   * Holds the viewer tag built by the most recent saveHTML call of either overload.
   */
  public static String lastAppletTag = "";
  /**
   * Prepended to a view's mouse value before macro replacement in createParParams; a non-empty
   * text here makes checkMouseValue write the parameter even for views without a value of their
   * own.
   */
  public static String mouseOverScript = "";
  public static String mouseOutScript = "";
  /**
   * Prepended to the node-level script value in savePAR and savePARForExport before its macros are
   * replaced.
   */
  public static String macroPrefix = "";
  /**
   * Set by the four-argument loadImage when loading fails with anything other than an
   * ImageFormatException; nothing in this class sets it back to false.
   */
  public static boolean hadError = false;
  public static final String outputName = unscramble("");
  /**
   * Number of views visited by createCloseups in the current run. It spans the whole recursion
   * because it is static, and it returns to zero only when it equals the progress bar's maximum.
   */
  private static int progressCount = 0;
  private static ZoomExporter sharedInstance = new ZoomExporter();

  
  /**
   * Saves the passed BufferedImage as a JPEG file.
   *
   * @param bufimg         the BufferedImage to save
   * @param filename       the filename to save it as
   */
  public static void saveJPEG(BufferedImage bufimg, String filename) throws ImageFormatException, IOException {
    //create the parent directories so the filename will be valid
    new File(ZoomUtil.stripFilename(filename)).mkdirs();
    // FileOutputStream creates or truncates the target, so an existing JPEG of the same name is
    // replaced.
    FileOutputStream out = new FileOutputStream(filename);
    JPEGImageEncoder encoder = null;
    
    ZoomUtil.debug(unscramble("") + filename + "" + bufimg.getWidth() + "" + bufimg.getHeight() +
        unscramble("") + jpegQuality + "", unscramble(""));

    // The encoder writes straight into the file stream. The default parameters are chosen to suit
    // the image's type, and only the quality is overridden, with forceBaseline set to true.
    encoder = JPEGCodec.createJPEGEncoder(out);
    JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufimg);
    param.setQuality(jpegQuality, true);
    encoder.encode(bufimg, param);
    out.close();
  }

  
  /**
   * Decodes the image at the URL through Jimi into a newly allocated array and wraps it in a
   * PixelImage without a file name. Unlike the loadJPEG overloads, it neither uses
   * MainController.pixelBuffer nor changes the current file name, so the cached current image is
   * left untouched.
   */
  public static PixelImage fetchImage(URL url) throws ImageAccessException, JimiException {
    JimiRasterImage ri = Jimi.getRasterImage(url);
    int width = ri.getWidth();
    int height = ri.getHeight();
    // waitFinished blocks until Jimi has finished producing the image, so the rectangle copied
    // below holds complete pixel data.
    ri.waitFinished();
    // One int per pixel; a 1000 by 800 image needs 800000 entries, about 3.2 MB.
    int[] buffer = new int[width * height];
    // The scanline stride is the width, so the pixel at column x of row y lands at index y * width
    // + x as a packed RGB int.
    ri.getRectangleRGB(0, 0, width, height, buffer, 0, width);
    PixelImage pi = new PixelImage(buffer, width, height, null);
    // Dropping the local references before System.gc lets the decoder's memory be reclaimed when
    // the collector runs.
    ri = null;
    buffer = null;
    System.gc();
    return pi;
  }
  
  /**
   * Loads an image from a URL as the current image. If the URL matches the name stored through
   * PixelImage.setCurrentFileName and no reload is forced, MainController's current image is
   * returned without decoding; otherwise the pixels are decoded into the shared
   * MainController.pixelBuffer.
   */
  public static PixelImage loadJPEG(URL url, boolean forcereload) throws ImageFormatException, IOException {
    PixelImage pi = null;
    if(url.equals(PixelImage.getCurrentFileName()) && !forcereload) {
      ZoomUtil.debug(unscramble("") + url + "" + PixelImage.getCurrentFileName(), unscramble(""));
      return MainController.getCurrentImage();
    }
    // Asks Swing to update the UI delegates of the image browser's component tree before decoding
    // starts.
    if(MainController.imageBrowser != null) {
      SwingUtilities.updateComponentTreeUI(MainController.imageBrowser);
    }
    loadedImages.add(url);
    ZoomUtil.debug(unscramble("") + url + "" + PixelImage.getCurrentFileName(), unscramble(""));
    ZoomUtil.dump(unscramble(""));
    try {
      JimiRasterImage ri = Jimi.getRasterImage(url);
      int width = ri.getWidth();
      int height = ri.getHeight();
      ri.waitFinished();
      int[] buffer = null;
      // The shared buffer only grows. With 1,000,000 ints allocated, an 800 by 600 image (480,000
      // pixels) reuses it, while a 1200 by 1000 image (1,200,000 pixels) forces a new array.
      // Because the array is reused, each load overwrites the array that was handed to the
      // previous PixelImage.
      if(MainController.pixelBuffer == null || MainController.pixelBuffer.length < (width*height)) {
        MainController.pixelBuffer = new int[width * height];
        System.gc();
      }
      buffer = MainController.pixelBuffer;
      ri.getRectangleRGB(0, 0, width, height, buffer, 0, width);
      // Recording the name before building the image is what lets a later call with the same name
      // take the early return. This overload does not call MainController.setCurrentImage, so that
      // early return yields whatever image was last stored there.
      PixelImage.setCurrentFileName(url.toString());
      pi = new PixelImage(buffer, width, height, url.toString());
      ri = null;
      buffer = null;
      System.gc();
    }
    catch (com.sun.jimi.core.JimiException je) {
      // Jimi failures are turned into ImageFormatException so that callers deal with one exception
      // type. One particular Jimi message gets its own text; any other message prints the stack
      // trace first.
      String jeMessage = je.getMessage();
      
      if(jeMessage.equalsIgnoreCase(unscramble(""))) {
        String msg = unscramble("");
        throw new ImageFormatException(unscramble("") + msg);
      }
      
      je.printStackTrace();
      System.gc();
      throw new ImageFormatException(unscramble(""));
    }
    return pi;
  }

  /**
   * Follows the same decode path as the URL overload, but for a local file. It may rename the file
   * first, stores the result with MainController.setCurrentImage, and records failure in
   * MainController.loadFailed.
   */
  public static PixelImage loadJPEG(String filename, boolean forcereload) throws ImageFormatException, IOException {
    PixelImage pi = null;
    if(filename.equals(PixelImage.getCurrentFileName()) && !forcereload) {
      ZoomUtil.debug(unscramble("") + filename + "" + PixelImage.getCurrentFileName(), unscramble(""));
      return MainController.getCurrentImage();
    }
    if(MainController.imageBrowser != null) {
      SwingUtilities.updateComponentTreeUI(MainController.imageBrowser);
    }
    loadedImages.add(filename);
    ZoomUtil.debug(unscramble("") + filename + "" + PixelImage.getCurrentFileName(), unscramble(""));
    try {
      File imageFile = null;
      
      // A file with a particular ending is renamed on disk to the text before the first '.' in the
      // whole path plus a new ending, and decoding continues from the renamed file; for example,
      // images/pic.old becomes images/pic plus the new ending. The new absolute path goes into
      // MainController.loadedImagePath, the file that the failure branches and loadImage delete.
      if(filename.endsWith(unscramble(""))) {
        imageFile = new File(filename);
        
        String prename = filename.substring(0, filename.indexOf('.'));
        File newImageFile = new File(prename + unscramble(""));
        
        imageFile.renameTo(newImageFile);
        
        filename = newImageFile.getAbsolutePath();
        MainController.loadedImagePath = filename;
      }
      
      JimiRasterImage ri = Jimi.getRasterImage(filename);
      int width = ri.getWidth();
      int height = ri.getHeight();
      ri.waitFinished();
      int[] buffer = null;
      // Uses the same grow-only reuse of MainController.pixelBuffer as the URL overload.
      if(MainController.pixelBuffer == null || MainController.pixelBuffer.length < (width*height)) {
        MainController.pixelBuffer = new int[width * height];
        System.gc();
      }
      buffer = MainController.pixelBuffer;
      ri.getRectangleRGB(0, 0, width, height, buffer, 0, width);
      PixelImage.setCurrentFileName(filename.toString());
      pi = new PixelImage(buffer, width, height, filename.toString());

      // Stored as the current image, so that the next call with this filename and forcereload
      // false returns it without decoding.
      MainController.setCurrentImage(pi);
      ri = null;
      buffer = null;
      System.gc();
    }
    catch (com.sun.jimi.core.JimiException je) {
      // Set before the message check, so every Jimi failure raises the flag, whichever exception
      // follows.
      MainController.loadFailed = true;
      String jeMessage = je.getMessage();
      // For one particular Jimi message, the file at MainController.loadedImagePath is deleted
      // before the format exception is thrown.
      if(jeMessage.equalsIgnoreCase(unscramble(""))) {
        File f = null;
        String msg = unscramble("");
        f = new File(MainController.loadedImagePath);
        f.delete();
        throw new ImageFormatException(unscramble("") + msg);
      }
      je.printStackTrace();
      System.gc();
      // Other Jimi failures are reported through MainController.printMessage with Jimi's text
      // before the generic exception is thrown.
      MainController.printMessage(unscramble("") + jeMessage, unscramble(""));
      throw new ImageFormatException(unscramble(""));
    }
    
    return pi;
  }


  /**
   * writes a string into a file
   */
  public static void saveFilename(String theFilename, String projectFilename) throws IOException {
    // The target path wraps projectFilename between two strings. loadImage passes the node's hash
    // path here, so each hashed image gets a file recording which source file produced it.
    String realFilename = unscramble("") + projectFilename + unscramble("");
    //create the parent directory of the filename so it will be valid
    new File(ZoomUtil.stripFilename(realFilename)).mkdirs();
    FileWriter fileWriter = new FileWriter(realFilename);
    fileWriter.write(theFilename);
    fileWriter.close();
  }

  
  /**
   * loads a filename (string) from a text file
   */
  public static String loadFilename(String filename) throws IOException {
    // Reads one character at a time into a fixed 1000-character buffer. The loop also stores the
    // -1 end marker, which is why the length is i - 1: for a file holding abc, the reads give a,
    // b, c and -1, i ends at 4, and the result has 3 characters. Content must be shorter than 1000
    // characters, otherwise indexing past the buffer throws ArrayIndexOutOfBoundsException.
    char[] buffer = new char[1000];
    FileReader fileReader = new FileReader(unscramble("") + filename + unscramble(""));
    int currentCharInt;
    int i = 0;
    do {
      currentCharInt = fileReader.read();
      buffer[i] = (char) currentCharInt;
      i++;
    } while(currentCharInt != -1);
    return new String(buffer, 0, i - 1);
  }


  /**
   * Load a configuration set from the given filename.
   */
  public static Properties loadConfig(String filename) {
    // Any failure, such as a missing file, is swallowed, so the caller gets an empty Properties
    // object or whatever had been loaded before the error.
    Properties props = new Properties();
    try {
      BufferedInputStream configStream = new BufferedInputStream(new FileInputStream(filename));
      props.load(configStream);
      configStream.close();
    }
    catch(Exception e) {
    }
    return props;
  }


  /**
   * Returns an empty configuration set.
   */
  public static Properties loadDefConfig() {
    Properties defprops = new Properties();
    return defprops;
  }


  /**
   * Saves a configuration set to the given filename.
   */
  public static void storeConfig(Properties config, String filename) {
    // Only selected keys are copied into a fresh Properties object, so other entries of config are
    // never written. If config lacks a particular key, a path obtained from getCanonicalPath is
    // first stored into the caller's own config.
    Properties props = new Properties();
    
    if (config.get(unscramble("")) == null) {
      File workingdir = new File("");
      try {
        config.put(unscramble(""), workingdir.getCanonicalPath()); 
      }
      catch(Exception e) {
      }
    }
    // Properties.setProperty rejects null values with a NullPointerException, and this step is
    // outside any try block, so config must hold both keys when storeConfig is called.
    props.setProperty(unscramble(""), config.getProperty(unscramble("")));
    props.setProperty(unscramble(""), config.getProperty(unscramble("")));
    // The demo name and key are persisted only while MainController reports demo mode.
    if(MainController.isDemo()) {
      props.setProperty(unscramble(""), "" + MainController.demoName + "");
      props.setProperty(unscramble(""), "" + MainController.demoKey + "");
    }
    
    try {
      FileOutputStream configOut = new FileOutputStream(filename);
      // store writes the header comment and a timestamp line before the entries; any write failure
      // is silently ignored.
      props.store(configOut, unscramble(""));
      configOut.close();
    }
    catch(Exception e) {
    }
  }


  /**
   * Loads <code>image</code> into the node.
   *
   * @param node           the node to load into
   * @param image          the image file to load
   * @param url            not used.
   * @param size           dimensions for the new image
   */
  public static ZoomNode loadImage(boolean loadonly, ZoomNode node, String image, String url, Dimension size) {
    // The controller instance is kept only so that the finally block can call finalize on it.
    MainController imageLoader = MainController.getInstance();

    try {
      PixelImage localImage;
      localImage = loadJPEG(image, false);

      int smallx = 0, bigx = 0;
      int smally = 0, bigy = 0;

      // if known, use the supplied size parameter
      if(size != null) {
        smallx = size.width;
        smally = size.height;
      }

      // otherwise, check the dimensions of the image itself
      else {
        smallx = localImage.getWidth();
        smally = localImage.getHeight();
      }

      // Only the pixels are attached; path, size, alt and the other fields stay as they were. This
      // is what saveCloseups needs when it reloads an image for a node that was already described.
      node.image = localImage;
    }
    catch(Exception ex) {
      // Failures are printed and logged but not rethrown, so the node comes back with its image
      // unchanged, possibly still null.
      MainController.printMessage(unscramble("") + ex.toString());
      LogManager.getInstance().error(getInstance(), ex.toString(), null);
    }
    finally {
      // Runs on every exit, including failures: finalize is called on the controller directly,
      // then finalization and a garbage collection are requested.
      imageLoader.finalize();
      imageLoader = null;
      System.runFinalization();
      System.gc();
    }
    return node;
  }

  /**
   * Loads <code>image</code> into the node and saves its thumbnail.
   *
   * @param node           the node to load into
   * @param image          the image file to load
   * @param url            the link of the node
   * @param size           dimensions for the new image
   */
  public static ZoomNode loadImage(ZoomNode node, String image, String url, Dimension size) {
    // Loads the file as the current image and fills the node with everything later export steps
    // read: hash path, height-to-width scale, size, source filename, pixels and link, and it also
    // saves a 48-pixel thumbnail. It returns null, after updating the progress bar text, when the
    // image is missing, rejected for its size, or fails to load.
    MainController imageLoader = MainController.getInstance();
    try {
      PixelImage localImage;
      localImage = loadJPEG(image, false);
      // A null can come from the early return in loadJPEG when no current image is stored. The
      // file at MainController.loadedImagePath is then deleted and the name removed from
      // loadedImages.
      if(localImage == null)
      {
        MessageDialog.display(MainController.mainFrame, unscramble(""), 1, unscramble(""));
        File f = new File(MainController.loadedImagePath);
        f.delete();
        MainController.mainFrame.progressBar.setString(unscramble(""));
        loadedImages.remove(image);
        return null;
      }
      int smallx = 0, bigx = 0;
      int smally = 0, bigy = 0;
      //if size is known already, make use of it
      if(size != null) {
        smallx = size.width;
        smally = size.height;
        // The three clauses together are true whenever width or height differs from the requested
        // size, i.e. whenever the image is not exactly that size. With size 800 by 600, an 800 by
        // 601 image matches the second clause and an 801 by 600 image matches the third.
        if(((localImage.getWidth() != smallx) && (localImage.getHeight() != smally)) ||
            ((localImage.getWidth() == smallx) && (localImage.getHeight() != smally)) ||
            ((localImage.getWidth() != smallx) && (localImage.getHeight() == smally))) {
          // Rejection also clears the current file name, so the next load of the same name decodes
          // again instead of returning the cached image.
          if(!allowResize) {
            MessageDialog.display(MainController.mainFrame, unscramble(""), 1, unscramble(""));
            File f = new File(MainController.loadedImagePath);
            f.delete();
            MainController.mainFrame.progressBar.setString(unscramble(""));
            loadedImages.remove(image);
            PixelImage.setCurrentFileName(unscramble(""));
            localImage = null;
            return null;
          }
        }
      }
      //if not, find out as we go
      else {
        smallx = localImage.getWidth();
        smally = localImage.getHeight();
      }
      // With allowResize true and mismatching dimensions, the node records the requested size
      // rather than the image's own size.
      Dimension realSize = new Dimension(smallx, smally);
      //load into the ZoomNode
      float scale = (float) smally / smallx;
      // The hash of the pixels and size becomes node.path, the stem used for the thumbnail, the
      // saved source name, the close-up files, the parameter file and the node's FTP directory.
      String filename = ZoomUtil.hashSourceImage(localImage, smallx, smally);
      node.path = filename;
      node.scale = scale;
      node.size = realSize;
      // alt keeps the original filename; saveCloseups hands it back to loadImage when the node's
      // pixels have been dropped.
      node.alt = image;
      node.image = localImage;
      node.href = url;
      //reduce image to max 48x48 (aspect ratio intact) and save as Jpeg
      int thumbx = smallx, thumby = smally;
      if(smallx > smally) {
        thumbx = 48;
        thumby = smally * thumbx / smallx;
      }
      else {
        thumby = 48;
        thumbx = smallx * thumby / smally;
      }
      saveJPEG(localImage.getScaledInstance(thumbx, 0.1f).getBufferedImage(), unscramble("") + filename + unscramble(""));
      //save the source filename
      saveFilename(image, filename);
      //copy the top icon file
      copyTopIconFile(unscramble("") + MainController.defaultSubDir + "" + MainController.defaultName + "" + unscramble(""), unscramble("") + filename + unscramble(""));

    }
    catch(ImageFormatException t) {
      // This handler must stay in front of the general Exception handler, because Java rejects a
      // catch for a subclass placed after its superclass. It sets the bar's maximum to 0 and shows
      // the exception message.
      MainController.mainFrame.progressBar.setBackground(MainController.mainFrame.getBackground());
      MainController.mainFrame.progressBar.setMaximum(0);
      MainController.mainFrame.progressBar.setString(unscramble(""));
      MainController.printMessage(t.getMessage(), unscramble(""));
      LogManager.getInstance().error(getInstance(), t.toString(), null);
      return null;
    }
    catch(Exception ex) {
      // Any other failure is printed, sets hadError and sets the bar's maximum to 2 before
      // returning null.
      MainController.printMessage(unscramble("") + ex.toString());
      hadError = true;
      MainController.mainFrame.progressBar.setMaximum(2);
      MainController.mainFrame.progressBar.setBackground(MainController.mainFrame.getBackground());
      MainController.mainFrame.progressBar.setString(unscramble(""));
      LogManager.getInstance().error(getInstance(), ex.toString(), null);
      return null;
    }
    finally {
      // Executes on the early returns as well, so the controller's finalize runs once per call
      // whatever the outcome.
      imageLoader.finalize();
      imageLoader = null;
      System.runFinalization();
      System.gc();
    }
    return node;
  }


  /**
   * Performs the task of saving one html file for one
   * ZoomNode's ZoomView.
   *
   * @param viewnum        the viewer width
   * @param node           the ZoomNode needing to be saved
   * @param thumbDivisor   not used
   */
  public static void saveHTML(int viewnum, ZoomNode node, int thumbDivisor) {
    // Writes the temporary HTML page for a node. It clears files of the other viewer type, builds
    // the viewer tag, copies the viewer files into getTmpDir, and fills the template named by a
    // MainController property with the object values plus that tag.
    ZoomUtil.debug(unscramble("") + node.href, unscramble(""));
    String applet;
    // Removes files left in the temporary directory for the viewer type that is not selected,
    // before new ones are copied in.
    doCheckViewerType();
    applet = appletTag(viewnum, node, null, null);
    lastAppletTag = applet;
    
    // viewerName depends on MainController.vqSetting; copyZoomApplet below sets it again in the
    // same way, and later uploads read it.
    if(MainController.vqSetting.equalsIgnoreCase(unscramble(""))) {
    	viewerName = MainController.getNewestTelmeNix(unscramble(""));
    }
    else{
    	viewerName = MainController.getNewestTelmeNix(unscramble(""));
    }
     
    try {
      // The viewer file is copied byte by byte into the temporary directory. When copyZoomApplet
      // reports a missing mask or viewer file, the method returns here and no HTML is written; any
      // exception in this block is ignored.
      File fileFlash = new File(viewerName);
      BufferedInputStream flashStream = new BufferedInputStream(new FileInputStream(fileFlash));
      File tmpDir = new File(getTmpDir());
      boolean doit = copyZoomApplet(getTmpDir());
      if(!doit)return;
      tmpDir.mkdirs();
      File outputFileFlash = new File(getTmpDir() + viewerName);
      BufferedOutputStream flashOutStream = new BufferedOutputStream(new FileOutputStream(outputFileFlash.getPath()));
      
      int b;
      while ((b = flashStream.read()) != -1) {
        flashOutStream.write(b);
      }
      flashStream.close();
      flashOutStream.close();
    }
    catch (Exception e) {}
    
    // The controller's map is cloned, a shallow copy, so the two entries added for the viewer tag
    // do not appear in MainController's own map.
    HashMap objValues = (HashMap)MainController.getObjectValues().clone();

    if(objValues != null) {
      objValues.put(unscramble(""), applet);
      objValues.put(unscramble(""), applet);
    }

    //load and write the template html file
    String template = "";
    try {
      // The template is read with a single read into a 100000-character array, so longer templates
      // are cut at what that one read returns. For an empty file, read returns -1 and the String
      // constructor throws; the empty catch swallows it and an empty page is written.
      char[] charArray = new char[100000];
      FileReader reader = new FileReader(MainController.getProperty(unscramble("")));
      int numRead = reader.read(charArray);
      template = replaceMacroStringTemplate(new String(charArray, 0, numRead), objValues);
    }
    catch (Exception e) {}

    if(objValues != null) {
      // The written path is stored in node.source.subtitle, and the parent directories are created
      // before the writer opens the file.
      String newFilename = getTmpDir() + MainController.defaultSubDir + "" + MainController.defaultName + unscramble("");
      node.source.subtitle = newFilename;
      ZoomUtil.stripFiletype(newFilename);
      new File(ZoomUtil.stripFilename(newFilename)).mkdirs();
      try {
        FileWriter fileWriter = new FileWriter(newFilename);
        fileWriter.write(template);
        fileWriter.flush();
        fileWriter.close();
      }
      catch(IOException t) {
        LogManager.getInstance().error(getInstance(), t.toString());
      }
    }
    else {
      // Writes the bare viewer tag between two fixed strings when there are no object values.
      int thumbx = viewnum;
      int thumby = viewnum * node.size.height / node.size.width;
      String newFilename = getTmpDir() + MainController.defaultSubDir + "" + MainController.defaultName + unscramble("");
      node.source.subtitle = newFilename;
      ZoomUtil.stripFiletype(newFilename);
      new File(ZoomUtil.stripFilename(newFilename)).mkdirs();
      try {
        FileWriter fileWriter = new FileWriter(newFilename);
        fileWriter.write(unscramble(""));
        fileWriter.write(applet);
        fileWriter.write(unscramble(""));
        fileWriter.close();
      }
      catch(IOException t) {
        LogManager.getInstance().error(getInstance(), t.toString());
      }
    }
  }


//****************************************************************//
  /**
   * Checks if the given ZoomView's parameter value is the same as
   * the parent ZoomView's.  Returns true if not the same or if
   * there is no parent, false if the same.
   *
   * @param param          the ZoomView parameter value to compare
   * @param view           the child ZoomView
   * @return true if different from parent ZoomView param; false if
   *         same as parent ZoomView param
   */
  private static boolean checkParam(String param, ZoomView view) {
    // A root view always gets its value written. A child gets it only when both it and its parent
    // have a value and the two differ: red under blue is written, red under red is not, and red
    // under a parent without the key is not written either.
    if(view.parent == null) {
      return true;
    }
    else if((view.valueMap.get(param) != null) && (view.parent != null)
        && (view.parent.valueMap.get(param) != null)
        && (!view.valueMap.get(param).equals(view.parent.valueMap.get(param)))) {
      return true;
    }
    else {
      return false;
    }
  }


  /**
   * Replaces each double-quote character with a replacement string,
   * then turns '¤' characters into double quotes.
   *
   * @param  theValue  the script string to convert
   * @return a script string with replaced double-quote characters
   */
  private static String awayWithCitation(String theValue) {
    // Quotes are replaced first and '¤' is converted last, so '¤' in the input is the way to get a
    // literal double quote into the output.
    if(theValue == null) {
      theValue = "";
    }
    StringBuffer buffer = new StringBuffer(theValue);
    for(int i = 0; i < buffer.length(); i++) {
      if(buffer.charAt(i) == '"') {
        buffer.deleteCharAt(i);
        buffer.insert(i, unscramble(""));
      }
    }

    return buffer.toString().replace('¤', '"');
  }


  /**
   * Replaces the `less-than' and `greater-than' characters.
   *
   * @param  theValue  the script string to convert
   * @return a script with replaced `less-than' and `greater-than' characters
   */
  private static String changeBigLessToHTML(String theValue) {
    // Both characters are tested at the same index in one pass; after each replacement the loop
    // carries on from the next position.
    if(theValue == null) {
      theValue = "";
    }
    StringBuffer buffer = new StringBuffer(theValue);
    for(int i = 0; i < buffer.length(); i++) {
      if(buffer.charAt(i) == '<') {
        buffer.deleteCharAt(i);
        buffer.insert(i, unscramble(""));
      }
      if(buffer.charAt(i) == '>') {
        buffer.deleteCharAt(i);
        buffer.insert(i, unscramble(""));
      }
    }
    theValue = buffer.toString();
    return theValue;
  }


  /**
   * Checks if the given ZoomView's parameter value or the given
   * prefix is not empty.
   *
   * @param param          the ZoomView parameter
   * @param view           the ZoomView
   * @param pre            the prefix
   * @return true if the value or the prefix is not empty; false if both are empty
   */
  private static boolean checkMouseValue(String param, ZoomView view, String pre) {
    // Example: a view without the key and an empty prefix gives false, so no mouse parameter is
    // written; the same view with a non-empty mouseOverScript gives true.
    if(view.valueMap.get(param) == null || view.valueMap.get(param).equals("")) {
      if(pre == null || pre.equals("")) {
        return false;
      }
      return true;
    }
    else {
      return true;
    }
  }


  /**
   * Recursively performs the task of building the <param> tags
   * for each ZoomView of a particular ZoomNode.
   *
   * @param writer         the writer to output to
   * @param node           the ZoomNode to output
   * @param currentView    the current ZoomView being written out
   * @param thumbDivisor   passed on to the child views
   */
  public static void createParParams(FileWriter writer, ZoomNode node, ZoomView currentView,
      float scale, int thumbDivisor, String containingDir)
      throws IOException {

    // Writes the parameters for one view and then, depth first, for each child, so a parent's
    // block always precedes those of its descendants in the file. The node's href is cleaned with
    // fixForbiddenValues and stored back on the node on every call.
    StringBuffer buffer = new StringBuffer();
    node.href = fixForbiddenValues(node.href);

    // The first block names the view's close-up image by subdirectory, project name, node path and
    // view number, the same order createCloseups uses when saving it, followed by the view number
    // and title.
    buffer.append(unscramble("") + currentView.getViewNum() +
        unscramble("") + MainController.defaultSubDir + "" + MainController.defaultName + "" + node.path +
        "" + currentView.getViewNum() + unscramble("") + unscramble("") +
        currentView.getViewNum() + unscramble("") + currentView.title +
        unscramble(""));

    // Colours are written for the root and for views whose colour differs from the parent's. The
    // mask drops the top byte, so 0xFF336699 becomes the hex text 336699 before trimhex.
    if(currentView.parent == null ||
        currentView.lineColor != currentView.parent.lineColor) {
      buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
          ZoomUtil.trimhex(Integer.toHexString(currentView.lineColor & 0xffffff)) +
          unscramble(""));
    }
    if(currentView.parent == null ||
        currentView.fillColor != currentView.parent.fillColor) {
      buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
          ZoomUtil.trimhex(Integer.toHexString(currentView.fillColor & 0xffffff)) +
          unscramble(""));
    }
    if(currentView.parent == null ||
        currentView.editable != currentView.parent.editable) {
      buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
          (currentView.editable) + unscramble(""));
    }
    if(currentView.parent == null ||
        currentView.enabled != currentView.parent.enabled) {
      buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
          (currentView.enabled) + unscramble(""));
    }
    // Every non-root view records its parent's view number.
    if(currentView.parent != null) {
      buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
          currentView.parent.getViewNum() + unscramble(""));
    }

    // values that differ from the parent view
    if(checkParam(unscramble(""), currentView)) {
      if(currentView.valueMap.get(unscramble("")) != null) {
        buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
            trimma(awayWithCitation((String)currentView.valueMap.get(unscramble("")))) + unscramble(""));
      }
    }
    if(checkParam(unscramble(""), currentView)) {
      if(currentView.valueMap.get(unscramble("")) != null) {
        buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
            trimma(awayWithCitation((String)currentView.valueMap.get(unscramble(""))))
             + unscramble(""));
      }
    }
    if(checkParam(unscramble(""), currentView)) {
      if(currentView.valueMap.get(unscramble("")) != null) {
        buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
            awayWithCitation(
            (String)currentView.valueMap.get(unscramble(""))) + unscramble(""));
      }
    }
    if(checkParam(unscramble(""), currentView)) {
      if(currentView.valueMap.get(unscramble("")) != null) {
        buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
            trimma(awayWithCitation(
            (String)currentView.valueMap.get(unscramble("")))) + unscramble(""));
      }
    }
 
    // Mouse scripts are expanded in a fixed order: macro replacement from the view's own values,
    // then quote conversion, then angle bracket escaping last, so brackets coming from replaced
    // values are escaped too.
    if(checkMouseValue(unscramble(""), currentView, mouseOverScript)) {
      buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
          changeBigLessToHTML( awayWithCitation(
          replaceMacroString((mouseOverScript + (String)currentView.valueMap.get(unscramble(""))), currentView.valueMap))) +
          unscramble(""));
    }

    if(checkMouseValue(unscramble(""), currentView, mouseOutScript)) {
      buffer.append(unscramble("") + currentView.getViewNum() + unscramble("") +
          changeBigLessToHTML( awayWithCitation(replaceMacroString((mouseOutScript + (String)currentView.valueMap.get(unscramble(""))), currentView.valueMap))) + unscramble(""));
    }
    buffer.append(unscramble(""));

    writer.write(buffer.toString());

    ZoomView[] views = currentView.getChildrenForPar();
    // The bar is reset for each view before its children are written.
    MainController.mainFrame.progressBar.setValue(0);
    MainController.mainFrame.progressBar.setString(unscramble(""));
    // Iterates childCount entries of the array from getChildrenForPar, so that array must have at
    // least that many elements.
    for(int i = 0; i < currentView.childCount; i++) {
      createParParams(writer, node, views[i], scale, thumbDivisor, containingDir);
    }
  }
  
  /**
   * Converts carriage returns to line feeds.
   */
  private static String trimma(String val)
  {
    // Keeps the length and maps character 13 to a line feed, so a carriage return plus line feed
    // pair becomes two line feeds: a, CR, LF, b turns into a, LF, LF, b.
    char[] chars = new char[val.length()];
    for(int i = 0; i < val.length(); i++)
    {
      if(val.charAt(i) == '\n')
        chars[i] = '\n';
      else if(val.charAt(i) == (char)13)
        chars[i] = '\n';
      else
        chars[i] = val.charAt(i);
    }
    return new String(chars);
  }

  /**
   * Performs the task of writing out a PAR file set.
   *
   * @param viewnum        the viewer width
   * @param node           the ZoomNode containing ZoomViews to export
   * @param thumbDivisor   the divisor of the viewer width
   */
  public static void savePAR(int viewnum, ZoomNode node, int thumbDivisor) {
    ZoomUtil.debug(unscramble("") + node.href, unscramble(""));
    // Writes the parameter file for one node into the temporary directory: background and border
    // colours, alignment codes, links to neighbouring nodes, the node script, and then every
    // view's parameters through createParParams.
    String filename = getTmpDir() + MainController.defaultSubDir + "" + MainController.defaultName + "" + node.path + unscramble("");
    int smallx, smally, bigx, bigy;

    // Nodes without a size produce no file; savePARForExport has no such check.
    if(node.size == null) {
      return;
    }
    smallx = viewnum;
    smally = viewnum * node.size.height / node.size.width;
    ZoomUtil.stripFiletype(filename);
    new File(ZoomUtil.stripFilename(filename)).mkdirs();
    try {
      FileWriter fileWriter = new FileWriter(filename);
      // -1 marks an unset colour. Here the full int is converted, so an ARGB value such as
      // 0xFF102030 gives the eight hex digits ff102030, while savePARForExport masks off the top
      // byte first.
      if(MainController.currentProject.backgroundColor == -1) {
        fileWriter.write(unscramble(""));
      }
      else {
        fileWriter.write(unscramble("") + 
            ZoomUtil.trimhex(Integer.toHexString(MainController.currentProject.backgroundColor)) + 
            unscramble(""));
      }

      if(MainController.currentProject.borderColor == -1) {
        fileWriter.write(unscramble(""));
      }
      else {
        fileWriter.write(unscramble("") + 
            ZoomUtil.trimhex(Integer.toHexString(MainController.currentProject.borderColor)) + 
            unscramble(""));
      }
      
      // Alignment names are compared case-insensitively against four names mapped to 0 to 3. An
      // unmatched name keeps 0, and because every test runs, a later match would win over an
      // earlier one.
      if(MainController.currentProject.horizontalAlign != null) {
        String ia = MainController.currentProject.horizontalAlign;
        int alNum = 0;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 0;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 1;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 2;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 3;
        fileWriter.write(unscramble("") + alNum + unscramble(""));
      }
      // The overlay alignment has one name that gives 1; anything else writes 0. savePAR writes
      // horizontal, overlay, vertical, while savePARForExport writes horizontal, vertical,
      // overlay.
      if(MainController.currentProject.overlayAlign != null) {
        String oa = MainController.currentProject.overlayAlign;
        int alNum = 0;
        if(oa.equalsIgnoreCase(unscramble("")))
          alNum = 1;
        fileWriter.write(unscramble("") + alNum + unscramble(""));
      }
      if(MainController.currentProject.verticalAlign != null) {
        String al = MainController.currentProject.verticalAlign;
        int alNum = 0;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 0;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 1;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 2;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 3;
        fileWriter.write(unscramble("") + alNum + unscramble(""));
      }

      // A link is written for each neighbour that exists, in the order right, left, below, above,
      // each as the neighbour's path under the project's subdirectory and name.
      String dirName = MainController.defaultSubDir + "" + MainController.defaultName + "";
      if(node.right != null) {
        fileWriter.write(unscramble("") + dirName + node.right.path + unscramble(""));
      }
      if(node.left != null) {
        fileWriter.write(unscramble("") + dirName + node.left.path + unscramble(""));
      }
      if(node.below != null) {
        fileWriter.write(unscramble("") + dirName + node.below.path + unscramble(""));
      }
      if(node.above != null) {
        fileWriter.write(unscramble("") + dirName + node.above.path + unscramble(""));
      }
      
        // The node-level script is macroPrefix plus the node's value, expanded against node.values
        // and then escaped like the view scripts.
        if(node.values.get(unscramble("")) != null) {
          fileWriter.write(unscramble("") + changeBigLessToHTML(awayWithCitation(replaceMacroString((macroPrefix + (String)node.values.get(unscramble(""))), node.values))) + unscramble(""));
        }
      
      fileWriter.write(unscramble(""));
      // Starts the view recursion at the node's root view. The scale is a float division, so
      // viewnum 400 with thumbDivisor 3 gives about 133.33, and a divisor of 0 gives Infinity
      // rather than an exception.
      createParParams(fileWriter, node, node.overlayLink, (float) viewnum / thumbDivisor, thumbDivisor, "");
      fileWriter.close();
    }
    catch(IOException t) {
      LogManager.getInstance().error(getInstance(), t.toString());
    }
  }


  /**
   * Saves the close-up image of the given ZoomView, unless it was saved
   * already, and then descends into its children.
   *
   * @param node           the ZoomNode being exported
   * @param progressBar    the progress bar monitoring this process
   * @param filename       the node's filename without file type
   * @param currentView    which ZoomView to make the close-up for
   * @param offset         passed to the sub image creation
   * @param shrinkfactor   passed on to the child views
   * @param largenfactor   passed to the sub image creation
   * @param exadepth       passed on to the child views
   * @param largenednow    passed on to the child views
   */
  public static void createCloseups(ZoomNode node, JProgressBar progressBar, String filename, ZoomView currentView,
      int offset, int shrinkfactor, int largenfactor, int exadepth, boolean largenednow)
      throws IOException {
    // Shows the number of the view about to be processed against the bar's maximum, then paints
    // the bar through its own Graphics so the change appears while this long recursion runs.
    if(progressBar != null) {
      progressBar.setString(unscramble("") + filename + unscramble("") + (progressCount + 1) + unscramble("") +
          progressBar.getMaximum() + unscramble(""));
      progressBar.setValue(progressCount + 1);
      progressBar.paint(progressBar.getGraphics());
    }
    // savedToTmp means each view's close-up is saved at most once until something resets the flag;
    // a view that was already saved is only logged.
    if(!currentView.savedToTmp) {
      // The close-up is cut from the node's full pixels at scale 1.0 using offset and
      // largenfactor; the other parameters only travel down the recursion.
      BufferedImage closeup = currentView.createSubImage(node.image, offset, 1.0f, largenfactor);
      node.href = fixForbiddenValues(node.href);
      // Saved under the temporary directory with the node's hash path and view number, built in
      // the same order as the paths createParParams writes and ftpCloseup uploads.
      saveJPEG(closeup, getTmpDir() + MainController.defaultSubDir + "" + MainController.defaultName + "" + node.path + "" +
          currentView.getViewNum() + unscramble(""));
      currentView.savedToTmp = true;
    }
    else {
      ZoomUtil.debug(unscramble("") + ZoomUtil.stripFiletype(node.href) + "" + currentView.getViewNum() +
          unscramble(""), unscramble(""));
    }
    // Counted for every visited view, saved or skipped, before descending into its children.
    progressCount++;
    for(int i = 0; i < currentView.childCount; i++) {
      createCloseups(node, progressBar, filename, (ZoomView) currentView.children.get(i), offset, shrinkfactor,
          largenfactor, exadepth, largenednow);
    }
    // When the count reaches the maximum set by saveCloseups, the counter and bar are reset. If
    // the maximum differs from the number of views visited, the count is carried over into the
    // next call.
    if(progressBar != null && progressCount == progressBar.getMaximum()) {
      progressCount = 0;
      progressBar.setString(unscramble(""));
      progressBar.setValue(0);
      progressBar.paint(progressBar.getGraphics());
    }
  }


  /**
   * Replaces spaces and some accented characters.
   */
  public static String fixForbiddenValues(String value) {
    // Each space and each of Ä, Å, Ö, Ü, ä, å, ö and ü is replaced by its own replacement text; a
    // null value throws from the StringBuffer constructor.
    StringBuffer buffer = new StringBuffer(value);
    for(int i = 0; i < value.length(); i++) {
      switch(buffer.charAt(i)) {
      case ' ':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00c4':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00c5':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00d6':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00dc':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00e4':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00e5':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00f6':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      case '\u00fc':
        buffer.deleteCharAt(i);
        buffer.insert(i, "");
        break;
      default:
        break;
      }
    }
    return buffer.toString();
  }


  /**
   * Counts all descendant views of the given view, added to <code>count</code>.
   */
  public static int numberOf(ZoomView view, int count) {
    // The view itself is not counted. For a root whose first child has three children and whose
    // second has none, the first child yields 3, the second 0, and the root returns 3 + 2 = 5;
    // ftpCloseups adds 1 for the root.
    for(int i = 0; i < view.childCount; i++) {
      count += numberOf((ZoomView) view.children.get(i), 0);
    }
    return count + view.childCount;
  }


  /**
   * Starts the whole process of creating the close-up image patches
   * from the original source image.
   *
   * @param offset         passed to the sub image creation
   * @param node           the ZoomNode being exported
   * @param progressBar    the progress bar monitoring this process
   * @param largenednow    passed on to the close-up creation
   */
  public static void saveCloseups(int offset, ZoomNode node, JProgressBar progressBar,
      int shrinkfactor, int largenfactor, int exadepth, boolean largenednow)
      throws IOException {
    // filename is used only for the progress text in createCloseups.
    String filename = ZoomUtil.stripFiletype(node.href);
    ZoomView topView = node.overlayLink;
    //if the image hasn't been loaded, load it now
    if(node.image == null) {
      // If the pixels were dropped, they are reloaded from the original filename kept in alt. A
      // failed reload is only logged, leaving image null for createSubImage.
      loadImage(true, node, node.alt, node.href, node.size);
    }
    if(progressBar != null) {
      progressBar.setValue(0);
      // The bar's maximum becomes the number of views MainController.getViews collects;
      // createCloseups compares progressCount against it to know when to reset.
      Vector allviews = MainController.getViews(node, new Vector());
      progressBar.setMaximum(allviews.size());
    }
    createCloseups(node, progressBar, filename, topView, offset, shrinkfactor, largenfactor, exadepth, largenednow);
  }


  /**
   * Uploads the close-up images of the node to its directory on the
   * FTP server, creating the directories as needed.
   *
   * @param node           the ZoomNode being exported
   * @param progressBar    the progress bar monitoring this process
   * @param ftpConnection  the FTP connection to upload with
   */
  public static void ftpCloseups(ZoomNode node, JProgressBar progressBar,
      FtpConnection ftpConnection)
      throws FtpException, IOException {
    // Uploads a node's close-ups. It makes sure the project directory and then the node's hash
    // directory exist on the server, enters both, uploads every view through ftpCloseup, and
    // climbs back up twice.
    String filename = ZoomUtil.stripFiletype(node.href);
    ZoomView topView = node.overlayLink;
    //here we give the user information of what is going on in the
    //progress bar
    progressBar.setValue(0);
    // numberOf counts descendants only, so adding 1 for the root makes the maximum equal the total
    // number of views.
    progressBar.setMaximum(numberOf(topView, 0) + 1);
    //for FTP connections
    FtpFileList ftpFileList = new FtpFileList();
    boolean fileExist = false;
    // The preview address is the server name plus the current directory, with a fixed prefix added
    // unless the server name already starts with a particular text.
    if (ftpConnection.getServerName().startsWith(unscramble(""))) {
       MainController.previewUrl = ftpConnection.getServerName() + ftpConnection.getDirectory() + "";
    }
    else {
       MainController.previewUrl = unscramble("") + ftpConnection.getServerName() + ftpConnection.getDirectory() + "";
    }
    try {
      // The listing is checked with a do-while, so its first entry is compared before next is
      // called. If listing or checking fails, creating the directory is tried anyway, and the
      // finally block enters it in every case, which assumes it exists by then.
      ftpFileList = ftpConnection.getDirectoryContent();
      fileExist = false;
      do {
        if (ftpFileList.getName().equals(ftpOutputDir(node.source))) {
          fileExist = true;
          break;
        }
      } while (ftpFileList.next());
      if (!fileExist) {
        ftpConnection.makeDirectory(ftpOutputDir(node.source));
      }
    }
    catch (Exception ftpex) {
     LogManager.getInstance().error(getInstance(), ftpex.getMessage());
     try{
       ftpConnection.makeDirectory(ftpOutputDir(node.source));
     }catch(Exception ftpex2)
     {
         LogManager.getInstance().error(getInstance(), ftpex2.getMessage());
     }
    }
    finally {
      ftpConnection.setDirectory(ftpOutputDir(node.source));
    }
    // The same check, create and enter sequence runs one level deeper, for the node's hash path.
    try {
      ftpFileList = ftpConnection.getDirectoryContent();
      fileExist = false;
      do {
        if (ftpFileList.getName().equals(node.path + "")) {
          fileExist = true;
          break;
        }
      } while (ftpFileList.next());
      if (!fileExist) {
        ftpConnection.makeDirectory(node.path + "");
      }
    }
    catch (Exception ftpex) {
      LogManager.getInstance().error(getInstance(), ftpex.toString());
      try {
        ftpConnection.makeDirectory(node.path + "");
      }
      catch (Exception ftpex2) {
        LogManager.getInstance().error(getInstance(), ftpex2.toString());
      }
    }
    finally {
      ftpConnection.setDirectory(node.path + "");
    }
    int temp = 0;
    ftpCloseup(node, progressBar, ftpConnection, filename, topView, temp);
    // Two steps up undo the two setDirectory calls above, leaving the connection in the directory
    // it started in.
    ftpConnection.toParentDirectory();
    ftpConnection.toParentDirectory();
  }
  
  /**
   * Extracts the path part in front of the last '/'.
   */
  public static String strip(String dbFile)
  {
      String newR = "";
      int start=0;
      int end=0;
      for (int i=dbFile.length()-1; i>0; i--)
      {
            if (dbFile.charAt(i) ==  '/')
            {
                end = i-1;
                start = findCharInString(dbFile.substring(0, i-1), '/');
                break;
            }
      }
            newR = dbFile.substring(start, end);
      return newR;     
  }


  /**
   * This method gets called up once for each ZoomView of the exporting
   * ZoomNode.  Uploads the view's close-up and, on the first upload,
   * the viewer files.  Calls itself to automatically descend the whole
   * ZoomNode's ZoomView tree.
   *
   * @param originatingNode the ZoomNode being exported
   * @param progressBar    the progress bar monitoring this process
   * @param ftpConnection  the FTP connection to upload with
   * @param filename       passed on to the child views
   * @param currentView    which ZoomView to upload the close-up for
   * @param temp           the current progress count
   * @return the progress count
   */
  public static int ftpCloseup(ZoomNode originatingNode, JProgressBar progressBar, FtpConnection ftpConnection, String filename, ZoomView currentView,
      int temp)
      throws FtpException, IOException {
    // temp is this view's progress position; the bar is painted directly so the value shows during
    // the upload.
    progressBar.setValue(temp + 1);
    progressBar.paint(progressBar.getGraphics());
    // These are the local paths of the node's files in the temporary directory. The close-up name
    // adds the view number, as createCloseups did when saving it.
    String newFilename = getTmpDir() + MainController.defaultSubDir + "" + MainController.defaultName + "" + originatingNode.path + "";
    String newDirectory = getTmpDir() + MainController.defaultSubDir + "" + MainController.defaultName + "";
    String tmpDir = getTmpDir();
    try {
      originatingNode.href = fixForbiddenValues(originatingNode.href);
      // MainController.firstFtpUpload is a shared flag. The first view uploaded while it is true
      // also uploads the node's file from the project directory, the viewer, and the support files
      // for the selected viewer type, then clears the flag, so later views upload only their
      // close-up. Nothing here sets it back to true.
      if(MainController.firstFtpUpload) {
        ftpConnection.putBinaryFile(newFilename + currentView.getViewNum() + unscramble(""), currentView.getViewNum() + unscramble(""));
        ftpConnection.putBinaryFile(newDirectory + originatingNode.path + unscramble(""),
          unscramble("") + originatingNode.path + unscramble(""));
        ftpConnection.putBinaryFile(tmpDir + "" + viewerName, unscramble("") + viewerName);
        if(MainController.vqSetting.equalsIgnoreCase(unscramble(""))) {
         ftpConnection.putBinaryFile(tmpDir + MainController.defaultSubDir + "" + MainController.defaultName + unscramble(""), 
           unscramble("") + MainController.defaultSubDir + "" + MainController.defaultName + unscramble(""));
         ftpConnection.putBinaryFile(tmpDir + unscramble(""), unscramble(""));
            if(MainController.checkFlashJava() == true){
             // findBackSlash gives the index after the last separator, so only the file name part
             // of the configured path is used, both for the local temporary copy and for the
             // remote name.
             ftpConnection.putBinaryFile(tmpDir + "" + MainController.currentProject.flashPath.substring(findBackSlash(MainController.currentProject.flashPath),  MainController.currentProject.flashPath.length()), unscramble("") + MainController.currentProject.flashPath.substring(findBackSlash(MainController.currentProject.flashPath), MainController.currentProject.flashPath.length()));
             ftpConnection.putBinaryFile(tmpDir + "" + MainController.currentProject.javaPath.substring(findBackSlash(MainController.currentProject.javaPath), MainController.currentProject.javaPath.length()), unscramble("") + MainController.currentProject.javaPath.substring(findBackSlash(MainController.currentProject.javaPath), MainController.currentProject.javaPath.length()));
           }
        }
        else{
         ftpConnection.putBinaryFile(tmpDir + unscramble(""), unscramble(""));
         ftpConnection.putBinaryFile(tmpDir + unscramble(""), unscramble(""));
         ftpConnection.putBinaryFile(tmpDir + unscramble(""), unscramble(""));
         ftpConnection.putBinaryFile(tmpDir +  MainController.defaultSubDir + "" + MainController.defaultName + unscramble(""), unscramble("") + MainController.defaultSubDir + "" + MainController.defaultName + unscramble(""));
            if(MainController.checkFlashJava() == true){
             ftpConnection.putBinaryFile(tmpDir + "" + MainController.currentProject.flashPath.substring(findBackSlash(MainController.currentProject.flashPath),  MainController.currentProject.flashPath.length()), unscramble("") + MainController.currentProject.flashPath.substring(findBackSlash(MainController.currentProject.flashPath), MainController.currentProject.flashPath.length()));
           }
       }
        MainController.firstFtpUpload = false;
      }
      else {
        ftpConnection.putBinaryFile(newFilename + currentView.getViewNum() + unscramble(""), currentView.getViewNum() + unscramble(""));
      }

      ZoomUtil.dump(unscramble("") + newFilename + ZoomUtil.stripFiletype(originatingNode.href) + "" + currentView.getViewNum() + unscramble(""), unscramble(""));
    }
    catch(Exception t) {
      // A failed upload is logged, and the recursion still continues with the children.
      LogManager.getInstance().error(getInstance(), t.toString());
    }

    // Each child receives the counter after one increment per child handled so far at this level.
    for(int i = 0; i < currentView.childCount; i++) {
      temp++;
      ftpCloseup(originatingNode, progressBar, ftpConnection, filename, (ZoomView) currentView.children.get(i), temp);
    }
    return temp;
  }
  
  
  /**
   * Supplies the object LogManager records as the source of errors.
   */
  private static ZoomExporter getInstance() {
    return sharedInstance;
  }


  /**
   * Returns the export directory built from the image path and
   * name of the settings, with underscores instead of spaces.
   */
  private static String outputDir(ZoomSettings settings) {
    // Spaces in both parts become underscores, e.g. My Pics becomes My_Pics; the path part appears
    // twice in the result.
    String imgPath = settings.imagePath.replace(' ', '_');
    String imgName = settings.imageName.replace(' ', '_');
    return (imgPath) + "" + (imgPath) + "" + (imgName) + "";
  }


  /**
   * Returns the FTP directory built from the image path and
   * name of the settings, with underscores instead of spaces.
   */
  private static String ftpOutputDir(ZoomSettings settings) {
    // Names the project directory on the server; ftpCloseups looks for it in the listing and
    // creates it when absent.
    String imgPath = settings.imagePath.replace(' ', '_');
    String imgName = settings.imageName.replace(' ', '_');
    return (imgPath) + "" + (imgName) + "";
  }


//****************************************************************//
  /**
   * Creates the given project directory, replacing a file of the
   * same name.
   *
   * Do not invoke this method unless you intend to create a folder!
   */
  public static void makeProjectDir(String dir) {
    // A plain file with the same name is deleted and replaced by a directory. mkdir creates only
    // the last path element, so the parent must already exist.
    File f = new File(dir);
    if(f.exists() && f.isDirectory()) {
      return;
    }
    else if(f.exists()) {
      f.delete();
      f.mkdir();
    }
    else {
      f.mkdir();
    }
  }

  /**
   * Returns the names of the direct subdirectories of the file database directory. If that path is
   * a plain file it is replaced by an empty directory, and if it is missing it is created; in both
   * cases the result is an empty array.
   */
  public static String[] getWorkspaceDirs() {
    File dir = new File(getFileDBDir());
    Vector tempdirs = new Vector();
    if(dir.exists() && dir.isDirectory()) {
      String[] possibleDirs = dir.list();
      for(int i = 0; i < (possibleDirs.length); i++) {
        // The entry name is appended directly to getFileDBDir(), so that path has to end with a
        // separator for this check to find the entry.
        if((new File(getFileDBDir() + possibleDirs[i])).isDirectory()) {
          tempdirs.add(possibleDirs[i]);
        }
      }
    }
    else if(dir.exists()) {
      dir.delete();
      dir.mkdir();
    }
    else {
      dir.mkdir();
    }
    String[] returnValue = new String[tempdirs.size()];
    for(int i = 0; i < (returnValue.length); i++) {
      returnValue[i] = (String) tempdirs.elementAt(i);
    }
    return returnValue;
  }

  public static Object[] getRegProps() {
    // Lists the files of a fixed directory whose names end with one suffix but not another, and
    // returns each name cut at a fixed marker; a missing directory gives an empty array.
    File dir = new File( unscramble(""));
    Vector tempdirs = new Vector();
    if(dir.exists() && dir.isDirectory()) {
      File[] possibleDirs = dir.listFiles();
      for(int i = 0; i < (possibleDirs.length); i++) {
        if(possibleDirs[i].getName().endsWith(unscramble("")) &&
            !possibleDirs[i].getName().endsWith( unscramble(""))) {
          String value = possibleDirs[i].getName();
          tempdirs.add(value.substring(0, value.indexOf("")));
        }
      }
    }
    return tempdirs.toArray();
  }

public static void saveToDir(String end, String newdir)
  {
  	try
  	{
    // The base is the absolute working directory with its last two characters removed, e.g.
    // /opt/proj/ab becomes /opt/proj/, and newdir is appended to it.
    File dir = new File("");
    String temp = dir.getAbsolutePath();
    String strDir = temp.substring(0, temp.length() - 2);
    File fdir = new File(strDir + "" + newdir);
    File destDir = new File(end + MainController.outputDir());
    destDir.mkdirs();
    File[] list = fdir.listFiles();
    // Copies one level deep: top-level files go straight into the destination, and files inside
    // each subdirectory go into a matching subdirectory; deeper directories are skipped. A missing
    // source directory makes listFiles return null, and the resulting exception is only printed.
    for(int i = 0; i < list.length; i++)
    {
      if(list[i].isDirectory())
      {
        File mkdir = new File(end + MainController.outputDir() + list[i].getName());
        mkdir.mkdirs();
        File[] files2 = list[i].listFiles();
        for(int j = 0; j < files2.length; j++)
        {
        	if(!files2[j].isDirectory())
        		copyFile(end + MainController.outputDir() + list[i].getName() + "" + files2[j].getName(), files2[j]);
        }
      }
      else
      {
        copyFile(end + MainController.outputDir() + list[i].getName(), list[i]);
      }
    }
  	}catch(Exception e)
  	{
  		e.printStackTrace();
  	}
  }

  public static void copyFile(String target, File srcfile)
  {
    try
    {
      // Copies byte by byte through buffered streams. An existing target is overwritten, and its
      // parent directory must already exist. Errors are printed but not thrown, so callers cannot
      // tell whether the copy succeeded.
      BufferedInputStream srcStream = new BufferedInputStream(new FileInputStream(srcfile));
      BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(target));
      int b;
      while((b = srcStream.read()) != -1)
      {
        outStream.write(b);
      }
      srcStream.close();
      outStream.close();
    }
    catch(Exception e)
    {
    	e.printStackTrace();
    }
  }
  
  public static void copyFile(String outputDir, String inputFilename)
  {
    File srcfile = new File(inputFilename);
    // Creates the output directory if needed and keeps the source's file name; the name is
    // appended directly, so outputDir must end with a separator.
    File m = new File(outputDir);
    if(!m.exists())
      m.mkdirs();
    copyFile(outputDir + srcfile.getName(), srcfile);
  }
  public static void copyIconFile(String outputDir, String inputFilename)
  {
    File srcfile = new File(inputFilename);
    File m = new File(outputDir);
    // The copy happens only when the directory is created by this call; once it exists, later
    // calls copy nothing, even for a different file.
    if(!m.exists())
    {
      m.mkdirs();
      copyFile(outputDir + srcfile.getName(), srcfile);
    }
  }
  public static void copyTopIconFile(String outputDir, String inputFilename)
  {
    File srcfile = new File(inputFilename);
    File m = new File(outputDir);
    if(!m.exists()){
      m.mkdirs();
      copyFile(outputDir +  srcfile.getName(), srcfile);
    }
  }

  public static void copyAndScaleImage(String outputDir, String inputFilename)
  {
      // Delegates to copyFile without altering the image.
      copyFile(outputDir, inputFilename);
  }


  public static void saveAs(String directory, String path, String tmpFilesAttr)
  {
    // viewerName is chosen from MainController.vqSetting, as elsewhere, so the viewer file can be
    // recognised in the loop below.
    if(MainController.vqSetting.equalsIgnoreCase(unscramble("")))
    	viewerName = MainController.getNewestTelmeNix(unscramble(""));
    else
    	viewerName = MainController.getNewestTelmeNix(unscramble(""));
    	
    try
    {
        // The source is the working directory minus its last two characters plus path, as in
        // saveToDir. Subdirectories are copied one level deep under directory plus tmpFilesAttr,
        // and the viewer file goes straight into directory. Files with a particular ending are
        // copied under one fixed name, and all other files get the tmpFilesAttr prefix.
        File sourceDir = new File("");
        File[] ff = null;
        String temp = sourceDir.getAbsolutePath();
        String ddd = temp.substring(0, temp.length() - 2);
        ff = new File(ddd + "" + path).listFiles();
        for(int i = 0; i < ff.length; i++)
        {
        	if(ff[i].isDirectory())
        	{
        		String filePath = directory + tmpFilesAttr + ff[i].getName();
        		File file = new File(filePath);
        		file.mkdirs();
        		File[] files = ff[i].listFiles();
        		for(int j = 0; j < files.length; j++)
        		{
        			if(!files[j].isDirectory())
        				copyFile(filePath + "" + files[j].getName(), files[j]);
        		}
        	}
        	else
        	{
        		if(ff[i].getName().equalsIgnoreCase(viewerName))
        		{
        			copyFile(directory + ff[i].getName(), ff[i]);
        		}
        		else if(ff[i].getName().endsWith(unscramble("")))
        		{
        			copyFile(directory + tmpFilesAttr + unscramble(""), ff[i]);
        		}
        		else
        		{
        			copyFile(directory + tmpFilesAttr + ff[i].getName(), ff[i]);
        		}
        	}
        }
      } catch (Exception ffio) {
      ffio.printStackTrace();
    }
  }

  public static void saveHTML(int viewnum, ZoomNode node, int thumbDivisor, String dir, String name)
  {
    // A null web path is passed on and treated as empty by the full overload.
    saveHTML(viewnum, node, thumbDivisor, dir, null, name);
  }
  public static void saveHTML(int viewnum, ZoomNode node, int thumbDivisor, String dir, String alternateWebPath, String filename) {
    ZoomUtil.debug(unscramble("") + node.href, unscramble(""));
    String applet;
    
    if(alternateWebPath == null)
      alternateWebPath = "";
    
    String template = "";
    // The template stem drops the last five characters when the name has one ending and the last
    // four for another; for any other name it stays empty.
    if(filename.endsWith(unscramble(""))) {
      template = filename.substring(0, filename.length() - 5);
    }
    else if(filename.endsWith(unscramble("")))
    {
      template = filename.substring(0, filename.length() - 4);
    }
    doCheckViewerType();
    
    applet = appletTag(viewnum, node, template, alternateWebPath);
    lastAppletTag = applet;
    // The viewer and mask files are copied into dir first; if that fails, nothing is written.
    boolean doit = copyZoomApplet(dir);
    if(!doit) return;
    
    HashMap objValues = (HashMap)MainController.getObjectValues().clone();
    
    if(objValues != null) {
      objValues.put(unscramble(""), applet);
      objValues.put(unscramble(""), applet);
    }

    //load and write the template html file
    String temp = "";
    try {
      char[] charArray = new char[100000];
      FileReader reader = new FileReader(MainController.getProperty(unscramble("")));
      int numRead = reader.read(charArray);
      temp = replaceMacroStringTemplate(new String(charArray, 0, numRead), objValues);
    }
    catch (Exception e) {}

    // No directories are created here, so dir must exist and end with a separator before the page
    // is written to dir plus filename.
    if(objValues != null) {
      String newFilename = dir + filename;
      node.source.subtitle = newFilename;
      try {
        FileWriter fileWriter = new FileWriter(newFilename);
        fileWriter.write(temp);
        fileWriter.flush();
        fileWriter.close();
      }
      catch(IOException t) {
        LogManager.getInstance().error(getInstance(), t.toString());
      }
    }
  }
  
  public static void savePARForExport(int viewnum, ZoomNode node, int thumbDivisor, String dir, String alternateWebPath, String filename)
  {
    ZoomUtil.debug(unscramble("") + node.href, unscramble(""));
    if(alternateWebPath == null)
      alternateWebPath = "";
      
    // Works like savePAR but writes into dir, masks colours to 24 bits, and passes
    // alternateWebPath plus filename to createParParams as the containing directory.
    String filenameOnly = dir + MainController.defaultSubDir + "" + MainController.defaultName + "" + node.path + unscramble("");
    int smallx, smally;
    // There is no early return for a missing size here, so node.size must be set with a non-zero
    // width, or this line throws before the file is opened. Example: viewnum 400 and a 1600 by
    // 1200 node give 300.
    smallx = viewnum;
    smally = viewnum * node.size.height / node.size.width;
    try {
      File f = new File(filenameOnly);
      FileWriter fileWriter = new FileWriter(f);
      if(MainController.currentProject.backgroundColor == -1)
        fileWriter.write(unscramble(""));
      else
        fileWriter.write(unscramble("") + ZoomUtil.trimhex(Integer.toHexString(MainController.currentProject.backgroundColor & 0xffffff)) + unscramble(""));
      if(MainController.currentProject.borderColor == -1)
        fileWriter.write(unscramble(""));
      else
        fileWriter.write(unscramble("") + ZoomUtil.trimhex(Integer.toHexString(MainController.currentProject.borderColor & 0xffffff)) + unscramble(""));

      if(MainController.currentProject.horizontalAlign != null)
      {
        String ia = MainController.currentProject.horizontalAlign;
        int alNum = 0;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 0;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 1;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 2;
        if(ia.equalsIgnoreCase(unscramble("")))
          alNum = 3;
        fileWriter.write(unscramble("") + alNum + unscramble(""));
      }
      if(MainController.currentProject.verticalAlign != null)
      {
        String al = MainController.currentProject.verticalAlign;
        int alNum = 0;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 0;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 1;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 2;
        if(al.equalsIgnoreCase(unscramble("")))
          alNum = 3;
        fileWriter.write(unscramble("") + alNum + unscramble(""));
      }
      if(MainController.currentProject.overlayAlign != null)
      {
        String oa = MainController.currentProject.overlayAlign;
        int alNum = 0;
        if(oa.equalsIgnoreCase(unscramble("")))
          alNum = 1;
        fileWriter.write(unscramble("") + alNum + unscramble(""));
      }
      
      String dirName = MainController.defaultSubDir + "" + MainController.defaultName + "";
      if(node.right != null)
      {
        fileWriter.write(unscramble("") + dirName + node.right.path + unscramble(""));
      }
      if(node.left != null)
      {
        fileWriter.write(unscramble("") + dirName + node.left.path + unscramble(""));
      }
      if(node.below != null)
      {
        fileWriter.write(unscramble("") + dirName + node.below.path + unscramble(""));
      }
      if(node.above != null)
      {
        fileWriter.write(unscramble("") + dirName + node.above.path + unscramble(""));
      }
      if(node.values.get(unscramble("")) != null)
      {
          fileWriter.write(unscramble("") + changeBigLessToHTML(awayWithCitation(replaceMacroString((macroPrefix + (String)node.values.get(unscramble(""))), node.values))) + unscramble(""));
      }   
      
      fileWriter.write(unscramble(""));
      // containingDir is the web path followed by the page's filename.
      createParParams(fileWriter, node, node.overlayLink, (float)viewnum/thumbDivisor, thumbDivisor, alternateWebPath + filename + "");
      fileWriter.close();
    }
    catch(IOException t) {
      LogManager.getInstance().error(getInstance(), t.toString());
    }
  }
  
  public static void copyImages(String destDir, String dirToCopyFrom)
  {
    try
    {
      // Copies every entry inside each subdirectory of the project's temporary directory into a
      // matching directory under destDir. Files lying directly in the temporary project directory
      // are not copied, and any failure, such as a missing source directory, is only logged.
      File bfile = new File(getTmpDir() + MainController.defaultSubDir + "" + MainController.defaultName + "");
      File[] src;
      File[] zoomDir;
      src = bfile.listFiles();
      for(int x = 0; x < src.length; x++)
      {
        if(src[x].isDirectory())
        {
          String zoomPath = destDir +  MainController.defaultSubDir + "" + MainController.defaultName + "" + "" + src[x].getName();
          File f = new File(zoomPath + "");
          f.mkdirs();
          zoomDir = src[x].listFiles();
          for(int i = 0; i < zoomDir.length; i++)
          {
            copyFile(zoomPath + "" + zoomDir[i].getName(), zoomDir[i]);
          }
        }
      }
    }catch(Exception e)
    {
      LogManager.getInstance().error(getInstance(), e.toString());
    }
  }
  
  public static void doCheckViewerType()
  {
    // Builds six candidate files in the temporary directory. The selected viewer type decides
    // which group is deleted, fileB, fileC, fileE and fileF for one setting and fileA and fileD
    // for the other, so files for the other type do not linger there.
    File fileA = new File(getTmpDir() + MainController.getNewestTelmeNix(unscramble("")));
    File fileB = new File(getTmpDir() + MainController.getNewestTelmeNix(unscramble("")));
    File fileC = new File(getTmpDir() + unscramble(""));
    File fileD = new File(getTmpDir() + unscramble(""));
    File fileE = new File(getTmpDir(), unscramble(""));
    File fileF = new File(getTmpDir(), unscramble(""));
    if(MainController.vqSetting.equalsIgnoreCase(unscramble("")))
    {
      if(fileB.exists())
        fileB.delete();
      if(fileC.exists())
        fileC.delete();
      if(fileF.exists())
        fileF.delete();
      if(fileE.exists())
        fileE.delete();
    }
    else
    {
      if(fileA.exists())
        fileA.delete();
      if(fileD.exists())
        fileD.delete();
    }
  }
  
  /**
   * Prepares dir with what the selected viewer needs: it sets viewerName, copies the mask files
   * through copyMaskFile and the viewer file, then copies any optional extra files that exist. It
   * returns false when the mask copy fails or the viewer file is missing or a directory; errors
   * during copying are logged and still give true.
   */
  public static boolean copyZoomApplet(String dir)
  {
    File f = null;
    File f2 = null;
    File f3 = null;
    File f4 = null;
    if(MainController.vqSetting.equalsIgnoreCase(unscramble("")))
    {
      viewerName = MainController.getNewestTelmeNix(unscramble(""));
      f2 = new File(unscramble(""));
      boolean ok = copyMaskFile(dir, true);
      if(!ok) return false;
      }
    else
    {
      viewerName = MainController.getNewestTelmeNix(unscramble(""));
      boolean ok = copyMaskFile(dir, false);
      if(!ok) return false;
      f3 = new File(unscramble(""));
      f4 = new File(unscramble(""));
      f = new File(unscramble(""));
    }
    try
    {
      File ff = new File(viewerName);
      if(!ff.exists() || ff.isDirectory())
    	return false;
      copyFile(dir + ff.getName(), ff);
      if(!MainController.vqSetting.equalsIgnoreCase(unscramble("")))
      {
        
        if(f3.exists())
        {
          copyFile(dir + f3.getName(), f3);
        }
        if(f4.exists())
        {
          copyFile(dir + f4.getName(), f4);
        }
        if(f.exists())
        {
          copyFile(dir + f.getName(), f);
        }
      }
      else
      {
        if(f2.exists())
          copyFile(dir + f2.getName(), f2);
      }
    }
    catch(Exception e)
    {
    	LogManager.getInstance().error(getInstance(), e.toString());
    }
    return true;
  }
  
  /**
   * Builds the viewer embedding tag for the node.
   */
  private static String appletTag(int viewnum, ZoomNode node, String name, String alternateWebPath)
  {
    // Computes the viewer height from its width and the node's aspect ratio in integer arithmetic:
    // viewnum 400 and a 1600 by 1200 node give 400 * 1200 / 1600 = 300.
    String appTag;
    int thumbx = viewnum;
    int thumby = viewnum * node.size.height / node.size.width;
    String paramName = node.source.caption;
    
    String temp = "";
    // A non-empty alternateWebPath replaces the name-based value instead of adding to it.
    if(name != null && name.length() > 0)
      temp = name + "";
    if(alternateWebPath != null && alternateWebPath.length() > 0)
    {
      temp = alternateWebPath + "";
    }
    else
    {
      alternateWebPath = "";
    }
    String tmpFilesAttr = alternateWebPath + temp;
    String dirName = MainController.defaultSubDir + "" + MainController.defaultName + "";
    String prefix = "";
    String flashPath = "";
    String flashPathA = "";
    String javaPath = "";
    String javaPathA = "";
    // Only the file name part after the last separator of each configured path goes into the tag.
    if(MainController.currentProject.flashPath != null && MainController.currentProject.flashPath.length() > 0)
    {
      flashPath = unscramble("") + MainController.currentProject.flashPath.substring(findBackSlash(MainController.currentProject.flashPath),  MainController.currentProject.flashPath.length());
      flashPathA = unscramble("") +  MainController.currentProject.flashPath.substring(findBackSlash(MainController.currentProject.flashPath) ,  MainController.currentProject.flashPath.length()) + unscramble("");
    }
    if(MainController.currentProject.javaPath != null && MainController.currentProject.javaPath.length() > 0)
    {
      javaPath = unscramble("");
      javaPathA = unscramble("") +  MainController.currentProject.javaPath.substring(findBackSlash(MainController.currentProject.javaPath) ,  MainController.currentProject.javaPath.length()) + unscramble("");
    }
    
    // Both tag variants are always built, and MainController.vqSetting picks one. The first takes
    // its fill colour from node.source, the second from the current project.
    StringBuffer strSFlash = new StringBuffer();
    strSFlash.append(unscramble("") + MainController.getNewestTelmeNix(unscramble("")) + unscramble("") +
      thumbx + unscramble("") + thumby + unscramble("") + 
      unscramble("") + dirName +  node.path + "" + unscramble("") + thumbx + unscramble("") + thumby + unscramble("") +
      unscramble("") + dirName + node.source.view.path + unscramble("") + unscramble("") + flashPathA + javaPathA + unscramble("") + node.source.maxSize + unscramble("") + 
      unscramble("") + ZoomUtil.trimhex(Integer.toHexString(node.source.fillColor)) + unscramble("") + unscramble("") + paramName + unscramble("") + unscramble(""));


    StringBuffer strSJava = new StringBuffer();
    strSJava.append(unscramble("") + thumbx + unscramble("") + thumby + unscramble("") + 
      unscramble("") + MainController.getNewestTelmeNix(unscramble("")) + unscramble("") + 
      unscramble("") + unscramble("") + unscramble("") + unscramble("") + unscramble("") + unscramble("") + 
      unscramble("") + thumby +
      unscramble("") + thumbx + flashPath + javaPath + 
      unscramble("") + paramName + unscramble("") + ZoomUtil.trimhex(Integer.toHexString(MainController.currentProject.fillColor)) +
      unscramble("") + node.source.maxSize + unscramble("") + dirName + node.source.view.path + unscramble("") + unscramble("") +
      MainController.getNewestTelmeNix(unscramble("")) + "" + unscramble("") + thumby + unscramble("") +
      thumbx + flashPath + javaPath + unscramble("") + paramName + unscramble("") +
      ZoomUtil.trimhex(Integer.toHexString(MainController.currentProject.fillColor)) + unscramble("") + node.source.maxSize + unscramble("") + dirName + node.source.view.path +
      unscramble("") + thumbx + unscramble("") + thumby + unscramble("") +
      unscramble("") + unscramble("") + unscramble(""));
      

    if(MainController.vqSetting.equalsIgnoreCase(unscramble(""))) {
      appTag = strSFlash.toString();
    }
    else {
      appTag = strSJava.toString();
    }

    return appTag;
  }
  
  /**
   * Returns the index after the last path separator, or 0 if there is none.
   */
  public static int findBackSlash(String jpPath)
  {
     // Scans from the end and stops before index 0, so a separator at the very start is ignored.
     // For example, lib/x.jar gives 4, so substring(4) is x.jar, while /x.jar gives 0 and keeps
     // the leading slash.
     int cp =0;
     for (int i=jpPath.length()-1; i>0; i--)
     {
        if ((jpPath.charAt(i) ==  '/')|| (jpPath.charAt(i) ==  '\\'))
         {
            cp = i+1;
            break;
   }      
}      
   return cp;     
   }
   /**
    * Returns the index after the last occurrence of the character, or 0 if there is none.
    */
   public static int findCharInString(String name, char _char)
   {
     // Uses the same backward scan as findBackSlash for a single character, also leaving index 0
     // unchecked.
     int cp =0;
     for (int i=name.length()-1; i>0; i--)
     {
        if (name.charAt(i) ==  _char)
         {
            cp = i+1;
            break;
   }      
}      
   return cp;     
   }
  
  
  /**
   * Indicates if the given string contains a macro.
   *
   * @param theValue       The string which possibly contains a
   *                       value macro.
   * @return Returns true if a macro is found; false if not.
   */
  private static boolean isMacroString(String theValue) {
    // Scans for the first opening marker and a closing marker after it. The key is taken from two
    // characters past the opening marker's position up to the closing marker.
    if(theValue == null) {
      return false;
    }
    int length = theValue.length();
    //find the first macro
    int openIndex = theValue.indexOf(unscramble(""), 0);
    if(openIndex >= 0 && openIndex < length) {
      int closeIndex = theValue.indexOf(unscramble(""), openIndex + 1);
      String valueKey = theValue.substring(openIndex + 2, closeIndex);
      
      if(closeIndex != -1) {
        return true;
      }
    }
    return false;
    
  }


  /**
   * Replaces a value macro with the value contained in the given
   * value replacements hash table.
   *
   * Does not intelligently replace only valid macros!
   *
   * @param theValue       the value with macro contained
   * @param replacements   the replacement values to replace with
   */
  private static String oldReplaceMacroString(String theValue, HashMap replacements) {
    // Expands only the first macro. Its key is looked up, a missing value becomes a single space,
    // and text before and after is kept, resuming two characters past the closing marker's
    // position. The result is handed to replaceMacroString unless the replacement value itself
    // contains a macro, in which case the input is returned unchanged.
    int closeIndex = 0;
    if(theValue == null) {
      return "";
    }
    int length = theValue.length();
    //find the first macro
    int openIndex = theValue.indexOf(unscramble(""), 0);
    if(openIndex >= 0 && openIndex < length) {
      closeIndex = theValue.indexOf(unscramble(""), openIndex + 1);
      String valueKey = theValue.substring(openIndex + 2, closeIndex);
      String pre = "";
      if(openIndex > 0) {
        pre = theValue.substring(0, openIndex);
      }
      // recurse on the result unless the replacement value itself contains a macro
      String newValue = null;
      newValue = (String)replacements.get(valueKey);
      boolean contChained = isMacroString(newValue);
      if (newValue != null) {
        newValue = pre + newValue;
      }
      else if(newValue == null) {
        newValue = pre + " ";
      }
      if(closeIndex + 2 < length) {
        newValue += theValue.substring(closeIndex + 2, length);
      }
      if (!contChained) {
        return replaceMacroString(newValue, replacements);
      }
    }
    return theValue;
  }
//+++//
  /**
   * Indicates if the given key is neither an object value nor a
   * user value.
   *
   * @param theValue       The string which is searched.
   * @return true if not found; false if found.
   */
  private static boolean isNotObjectTag(String theValue) {
    
    // Refreshes MainController's tables on every call, then checks the key against the object
    // values merged with the project's user values and against two fixed names.
    // replaceMacroStringTemplate calls this once per macro.
    MainController.updateTables();
    HashMap tempObjectValues = MainController.getObjectValues();
    
    tempObjectValues.putAll(MainController.currentProject.getUserValues());
    
    if(tempObjectValues.containsKey(theValue) || theValue.equalsIgnoreCase(unscramble("")) ||
    theValue.equalsIgnoreCase(unscramble(""))) {
      return false;
    }  
    else {return true;}
  }  
    
    
//+++//
  /**
   * Replaces value macros with the values contained in the given
   * value replacements hash table.  Macros without a value are removed.
   *
   * Does not intelligently pick out only valid macros!
   *
   * @param theValue       the value with macro contained
   * @param replacements   the replacement values to replace with
   */
  public static String replaceMacroString(String theValue, HashMap replacements)
  {
    // Replaces macros one at a time. A missing key removes the macro entirely, and an opening
    // marker without a closing one stops the scan and returns the text as it is.
    int closeIndex = 0;
    if(theValue == null)
    {
      return "";
    }
    int length = theValue.length();
    int searchFrom = 0;
    //find the first macro
    int openIndex = theValue.indexOf(unscramble(""), searchFrom);
    // The search restarts at the beginning after every replacement, so a value that itself
    // contains a macro is expanded in turn. Values must therefore never lead back to their own
    // macro, directly or through each other, or this loop never ends.
    while(openIndex >= searchFrom && openIndex < length)
    {
      closeIndex = theValue.indexOf(unscramble(""), openIndex + 1);
      if(closeIndex == -1)
      {
        return theValue;
      }
      String valueKey = theValue.substring(openIndex + 2, closeIndex);
      String newValue;
      newValue = (String)replacements.get(valueKey);
      if(newValue == null)
      {
        // The text after the macro resumes two characters past the closing marker's position.
        theValue = theValue.substring(0, openIndex) + theValue.substring(closeIndex + 2);
        length = theValue.length();
      }
      else
      {
        theValue = theValue.substring(0, openIndex) + newValue + theValue.substring(closeIndex + 2);
        length = theValue.length();
      }
      //search again from the start
      searchFrom = 0;
      // With searchFrom always 0, this returns once the text is four characters or shorter: a
      // result abcd of length 4 gives 0 >= 0 and ends the scan.
      if(searchFrom >= length - 4)
      {
        return theValue;
      }
      openIndex = theValue.indexOf(unscramble(""), searchFrom);
    }
    return theValue;
  }

//+++//
  /**
   * Replaces value macros with the values contained in the given
   * value replacements hash table.  Keys that are not object tags
   * are replaced by a div layer.
   *
   * Does not intelligently pick out only valid macros!
   *
   * @param theValue       the value with macro contained
   * @param replacements   the replacement values to replace with
   */
  public static String replaceMacroStringTemplate(String theValue, HashMap replacements)
  {
    // Runs the same restart-from-the-beginning loop as replaceMacroString, but keys that are
    // neither object nor user values are replaced by markup from buildDivLayer instead of a
    // lookup.
    int closeIndex = 0;
    if(theValue == null)
    {
      return "";
    }
    int length = theValue.length();
    int searchFrom = 0;
    //find the first macro
    int openIndex = theValue.indexOf(unscramble(""), searchFrom);
    while(openIndex >= searchFrom && openIndex < length)
    {
      closeIndex = theValue.indexOf(unscramble(""), openIndex + 1);
      if(closeIndex == -1)
      {
        return theValue;
      }
      String valueKey = theValue.substring(openIndex + 2, closeIndex);
      String newValue = "";
      if (isNotObjectTag(valueKey))
        newValue = buildDivLayer(valueKey);
      else
        newValue = (String)replacements.get(valueKey);
      
      // A key that counts as an object tag but has no entry in replacements is removed from the
      // text.
      if(newValue == null)
      {
        theValue = theValue.substring(0, openIndex) + theValue.substring(closeIndex + 2);
        length = theValue.length();
      }
      else
      {
        theValue = theValue.substring(0, openIndex) + newValue + theValue.substring(closeIndex + 2);
        length = theValue.length();
      }
      //search again from the start
      searchFrom = 0;
      if(searchFrom >= length - 4)
      {
        return theValue;
      }
      openIndex = theValue.indexOf(unscramble(""), searchFrom);
    }
    return theValue;
  }
  private static String buildDivLayer(String valueKey)
  {
    // The key appears twice in the generated markup, each time between fixed text.
    return unscramble("") + valueKey + unscramble("") +
           unscramble("") + unscramble("") + 
           unscramble("") + valueKey + unscramble("") + unscramble("") + unscramble("") ;
  }


  /**
   * Gets the working (file) directory (where all the images and
   * project files are located).
   *
   * @return The filesystem directory
   */
  public static String getFileDBDir() {
    return unscramble("");
  }
  
  public static String getProjectDir() {
    return unscramble("");
  }


  /**
   * Gets the temporary directory.
   *
   * @return String -- location where temporary files are created
   */
  public static String getTmpDir() {
    // Creates the platform's temporary directory on every call, then returns the matching path
    // string, to which callers append file names directly. mkdir needs the parent to exist and
    // does nothing when the directory is already there.
    File tmpDir = null;
    if(isWindowsPlatform()) {
      tmpDir = new File(unscramble(""));
    }
    else {
      tmpDir = new File(unscramble(""));
    }
    tmpDir.mkdir();
    if(isWindowsPlatform()) {
      return unscramble("");
    }
    else {
      return unscramble("");
    }
  }


  /**
   * Deletes the given directory and all sub-directories and contained files.
   *
   * @param dbFile         the directory
   * @param onlyEmpty      keeps the directory itself and only empties it
   * @return               false if the path does not exist, true otherwise
   */
  public static boolean cleanUpDir(String dbFile, boolean onlyEmpty) {

    // Returns false only when the path does not exist. A plain file is deleted, and an empty
    // directory is deleted unless onlyEmpty is set; otherwise the files inside are deleted and
    // subdirectories are handled recursively with onlyEmpty false.
    boolean hasErrors = false;
    int c = 0;
    File dbFolder = new File(dbFile);
    if(!dbFolder.exists()) {
      return false;
    }

    // if db is occupied from single file ==> delete it...
    // otherwise occupied from directory - then call recursively...
    if(dbFolder.exists() && !dbFolder.isDirectory()) {
      dbFolder.delete();
    }
    // if dbFile allusion to db-directory
    // and this is occupied ==> call child methode
    else if(dbFolder.exists() && dbFolder.isDirectory()) {

      if(dbFolder.listFiles().length == 0) {
        if(!onlyEmpty) {
          dbFolder.delete();
        }
      }
      else {
        File[] ff = dbFolder.listFiles();
        int lng = ff.length;
        for(int i = 0; i < lng; i++) {
          if(ff[i].isFile()) {
            ff[i].delete();
          }
          else {
            cleanUpDir(ff[i].getAbsolutePath(), false);
          }
        }
      }
    }

    // With onlyEmpty, the entries still directly inside are deleted in a final pass, so the
    // directory itself stays.
    if(onlyEmpty) {
      File[] ff = dbFolder.listFiles();
      for(File f : ff) {
        f.delete();
      }
    }

    return true;
  }


  /**
   * Blurs (smoothes) the given image.  Does this by taking the average
   * colour of the pixels adjacent for each pixel in the original image,
   * writing out that averaged colour value into a new image.
   * @param origImage The original image to be blurred.
   * @param width Width of the original image.
   * @param height Height of the original image.
   * @return The blurred image.
   */
  public static Image blurImage(Image origImage, int width, int height) {

    int w = width;
    int h = height;

    int[] inArray = new int[w * h];

    // Grabs the pixels as packed RGB ints; an interruption is ignored, and the array may then not
    // be completely filled.
    PixelGrabber pg = new PixelGrabber(origImage, 0, 0, w, h, inArray, 0, w);
    // pull page onto array
    try {
      pg.grabPixels();
    }
    catch(InterruptedException e) {
    }

    // Each channel becomes the average of the pixels above, left, right and below, masked so that
    // the sums cannot spill into a neighbouring channel; for example, red values 10, 20, 30 and 40
    // sum to 100 and shift right by two to 25. The alpha byte is not carried over, so every
    // computed pixel has a zero top byte.
    for(int i = 0; i < w * h; i++) {
      try {
        // Results are written back into the same array, so the pixels above and to the left are
        // already blurred when a pixel is computed. In the first and last rows an index falls
        // outside the array; the exception is swallowed and the pixel keeps its value. At the left
        // and right edges, i - 1 and i + 1 read pixels of the neighbouring rows.
        inArray[i] = ( ( ( ( (inArray[i - w] & 0x00ff0000) +
            (inArray[i - 1] & 0x00ff0000) +
            (inArray[i + 1] & 0x00ff0000) +
            (inArray[i + w] & 0x00ff0000)) >> 2) & 0x00ff0000) |
            ( ( ( (inArray[i - w] & 0x0000ff00) +
            (inArray[i - 1] & 0x0000ff00) +
            (inArray[i + 1] & 0x0000ff00) +
            (inArray[i + w] & 0x0000ff00)) >> 2) & 0x0000ff00) |
            ( ( ( (inArray[i - w] & 0x000000ff) +
            (inArray[i - 1] & 0x000000ff) +
            (inArray[i + 1] & 0x000000ff) +
            (inArray[i + w] & 0x000000ff)) >> 2) & 0x000000ff));
      }
      catch(Exception e) {
      }
    }
    // The result image is created through the main frame's toolkit, so MainController.mainFrame
    // must exist.
    Image resultImg = MainController.mainFrame.getToolkit().createImage(
        new MemoryImageSource(w, h, inArray, 0, w));

    return resultImg;
  }


  /**
   * loads user-tags from a an input file
   */
  public static void loadTags(String path, String filename) {
    // Lines that split into exactly four tokens become Tags registered through Tag.addTag, and
    // other lines are skipped. An I/O failure is logged, and tags read before it stay registered.
    try {
      FileReader fileReader = new FileReader(path + filename);
      BufferedReader reader = new BufferedReader(fileReader);
      String line = "";
      while((line = reader.readLine()) != null) {
        StringTokenizer st = new StringTokenizer(line, "");
        if(st.countTokens() == 4) {
          Tag aTag = new Tag(st.nextToken(), st.nextToken(), st.nextToken(), st.nextToken());
          Tag.addTag(aTag);
        }
      }
      reader.close();
    }
    catch(IOException t) {
      LogManager.getInstance().error(getInstance(), t.toString());
    }
  }


  /**
   * Saves the set of tags to file.
   *
   * @param path      the output directory
   * @param filename  the output file
   */
  public static void saveTags(String path, String filename) {

    try {
      // Creates the directory first, then writes one toFileFormatString line per registered tag.
      // I/O errors and a NullPointerException are logged instead of thrown.
      File tagDir = new File(path);
      if(!tagDir.isDirectory()) {
        tagDir.mkdirs();
      }
      FileWriter fileWriter = new FileWriter(path + filename);
      BufferedWriter writer = new BufferedWriter(fileWriter);
      String line = "";
      Vector vector = Tag.getAllTags();
      for(int i = 0; i < vector.size(); i++) {
        line = ( (Tag) vector.elementAt(i)).toFileFormatString();
        writer.write(line);
        writer.newLine();
      }
      writer.close();
    }
    catch(IOException t) {
      LogManager.getInstance().error(getInstance(), t.toString());
    }
    catch(NullPointerException npe) {
      LogManager.getInstance().error(getInstance(), npe.toString());
    }
  }
  
  
//****************************************************************//
  /**
   * Creates a new directory at the given path.
   *
   * Do not invoke this method unless you intend to create a folder!
   *
   * @return true if creation was successful; false if attempt failed
   */
  public static boolean mkDirs(String dir) {
    File f = new File(dir);
    // File.mkdirs returns false when the directory already exists as well as when creation fails.
    return f.mkdirs();
  }  
  
  /**
   * loads the contents of a text file
   */
  public static String loadFile(String filename) throws IOException {
    // Uses the same loop as loadFilename with a 100000-character buffer. The stored -1 end marker
    // is dropped through i - 1, and longer content throws ArrayIndexOutOfBoundsException.
    char[] buffer = new char[100000];
    FileReader fileReader = new FileReader(filename);
    int currentCharInt;
    int i = 0;
    do {
      currentCharInt = fileReader.read();
      buffer[i] = (char) currentCharInt;
      i++;
    } while(currentCharInt != -1);
    return new String(buffer, 0, i - 1);
  }
  
  public static boolean isWindowsPlatform() {
    // Checks a system property for a fixed prefix; a missing property counts as not Windows.
    String property = System.getProperty(unscramble(""));
    if (property != null && property.startsWith(unscramble("")))
      return true;
    else
      return false;
  }
  
  public static boolean copyMaskFile(String ws, boolean html)
  {
    File ff = null;
    File jj = null;
    // Returns false when MainController.checkFlashJava does, when the flash file is missing, or,
    // for one viewer setting, when the java file is missing. It then copies the flash file into
    // ws, and the java file only when its path has one of two endings. Other exceptions are
    // logged, and the method still returns true.
    boolean ok = MainController.checkFlashJava();
    if(ok == false) return false;
    try
    {
      if(MainController.currentProject.flashPath != null && MainController.currentProject.flashPath.length() > 0)
        ff = new File(MainController.currentProject.flashPath);
      if(MainController.currentProject.javaPath != null && MainController.currentProject.javaPath.length() > 0)
        jj = new File(MainController.currentProject.javaPath);

      if(ff.exists() == false){
        MainController.printMessage(unscramble("") + ff.getName() + unscramble(""));
        return false;
      }
      if(MainController.vqSetting.equalsIgnoreCase(unscramble("")) == false){
        if(jj.exists() == false){
          MainController.printMessage(unscramble("") + jj.getName() + unscramble(""));
          return false;
        }
      }

      copyFile(ws + ff.getName(), ff);
      if(MainController.currentProject.javaPath.endsWith(unscramble("")) || MainController.currentProject.javaPath.endsWith(unscramble("")))
        copyFile(ws + jj.getName(), jj);
    }
    
    catch(Exception e)
    {
      LogManager.getInstance().error(getInstance(), e.toString());
    }
    return true;
  }
  
  private static String unscramble(String coded) {
    // XORs each character with one of five keys picked by its index modulo 5, so indices 0, 5 and
    // 10 use the first key. The output has the same length, and because XOR undoes itself,
    // applying the method twice gives the input back; for example, 'A' (0x41) at index 0 becomes
    // 0x43, 'C'.
    char[] workarray = coded.toCharArray();
    int length = workarray.length;
    for(int i = 0; i < length; i++) {
      char toswap = workarray[i];
      final int key;
      switch(i % 5) {
      case 0:
        key = 2;
        break;
      case 1:
        key = 8;
        break;
      case 2:
        key = 26;
        break;
      case 3:
        key = 24;
        break;
      default:
        key = 82;
        break;
      }
      workarray[i] = (char) (toswap ^ key);
    }
    return new String(workarray);
}

}
