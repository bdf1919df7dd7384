/*
 * Holds application settings in one static Properties object backed by a file whose path is
 * basePath followed by a decoded file name. load(path) picks the base directory, then load() reads
 * the file, first writing a default one through createDefaultFile and save when none exists.
 * getProperty reads the shared properties, so a load must run before it or properties is still
 * null. save writes the current properties back, and save(path) also changes basePath for every
 * later load or save.
 */
package enterprise.zoom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class AppSettings
{
  public static Properties properties;
  private final static String firstKey = decodeString("");
  private static String basePath = "";
  private final static String secondKey = decodeString("");
  private final static String thirdKey = decodeString("");
  private final static String fourthKey = decodeString("");
  private final static String fifthKey = "";
  private final static String sixthKey = "";
  private final static String seventhKey = "";

  /**
   * Replaces the shared properties with three default entries and writes them at once, so load can
   * then open the file it just created.
   */
  private static void createDefaultFile() {
    properties = new Properties();
    properties.setProperty(decodeString(""), "");
    properties.setProperty(decodeString(""), "");
    properties.setProperty(decodeString(""), "");
    save();
  }

  private static void load() {
    try {
      File file = new File(basePath +  decodeString(""));
      if(!file.exists()) {
        createDefaultFile();
      }
      FileInputStream fileIn = new FileInputStream(file);
      properties = new Properties();
      properties.load(fileIn);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps path only when the settings file already exists under it; otherwise basePath is cleared
   * and the bare file name is used.
   */
  public static void load(String path) {
    if (!(new File(path +  decodeString(""))).exists()) {
      basePath = "";
    } else {
      basePath = path;
    }
    load();
  }

  public static String getProperty(String propertyName) {
    return properties.getProperty(propertyName);
  }

  /**
   *  Save properties to file
   */
  public static void save() {
    try {
      FileOutputStream fout = new FileOutputStream(new File(basePath + decodeString("")));
      properties.store(fout, "");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
/**
 * Save properties to file
 * @param path  a custom path to save. Existence of this path isn't checked
 */
  public static void save(String path) {
    basePath = path;
    save();
  }
  /**
   * Each character is XORed with a key character chosen by its index modulo 5, so indexes 0, 5 and
   * 10 share one key character; running the result through again restores the input.
   */
  private static String decodeString(String str) {
    char[] arr = str.toCharArray();
    for (int i = 0; i < arr.length; i++) {
      arr[i] = (char)(arr[i] ^ ((i % 5 == 0) ? '\177' : ((i % 5 == 1) ? '|' : ((i % 5 == 2) ? 'm' : ((i % 5 == 3) ? '\025' : 'a')))));
    }
    return new String(arr);
  }
}
