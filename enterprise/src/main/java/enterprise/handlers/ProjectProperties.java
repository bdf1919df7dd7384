/*
 * Loads, edits and saves project properties through one static Properties object shared by every
 * caller. loadProjectProperties replaces that object with a fresh one read from a path built from
 * the given value. When loading fails, it logs the error and calls MainController.storeProjProps.
 * setPropValue writes into the shared object, and storeProperties saves a copy of a given
 * Properties, minus one key, into a fixed directory that it creates when needed.
 */
package enterprise.handlers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Properties;
import enterprise.MainController;
import enterprise.log.LogManager;

public class ProjectProperties {

  private static Properties properties;

  private static ProjectProperties instance;

  private ProjectProperties() {
  }

  public static Properties loadProjectProperties(String value) {
    // Any values set earlier through setPropValue are discarded by this fresh object.
    properties = new Properties();

    String fileName = value;
    value += unscramble("");

    File fi = new File(unscramble("") + value);

    try {
      if (fi == null) {
        FileWriter fw = new FileWriter(fi);
        fw.write(MainController.eventHandler.getConfig(MainController.currentProject.imagePath).toString());
      }
      // A missing file throws here and is handled below, leaving the returned properties empty.
      FileInputStream inStream = new FileInputStream(fi);
      properties.load(inStream);
      inStream.close();
    }
    catch (Exception e) {
      LogManager.getInstance().error(getInstance(), e.toString());
      // The returned object still holds only what was loaded before the failure.
      MainController.storeProjProps();
    }
    return properties;
  }

  public void setPropValue(String key, String value) {

    // Creating the object on demand lets setPropValue work before any load.
    if (properties == null) {
      properties = new Properties();
    }
    properties.setProperty(key, value);
  }

  public void storeProperties(Properties p, String name) {

    name += unscramble("");
    if (p == null) {
      return;
    }
    // The clone is changed, so removing the key leaves the caller's Properties untouched.
    Properties cloneProp = (Properties)p.clone();
    cloneProp.remove(unscramble(""));
    File f = new File(unscramble(""));
    try {
      // A non-directory at that path is deleted and replaced by a directory before writing, while
      // an existing directory is written into directly.
      if (f == null || !f.isDirectory()) {
        if (f != null) {
          f.delete();
          f.mkdir();
          FileOutputStream fos = new FileOutputStream(f.getPath() + "" + name);
          cloneProp.store(fos, unscramble(""));
          fos.flush();
          fos.close();
        }
        else {
          f.mkdir();
          FileOutputStream fos = new FileOutputStream(f.getPath() + "" + name);
          cloneProp.store(fos, unscramble(""));
          fos.flush();
          fos.close();
        }
      }
      else {
        FileOutputStream fos = new FileOutputStream(f.getPath() + "" + name);
        cloneProp.store(fos, unscramble(""));
        fos.flush();
        fos.close();
      }
    }
    catch (Exception e) {
      // The log message adds the target path, so a failed save can be traced to its file.
      LogManager.getInstance().error(getInstance(), e.toString() + f.getPath() + name);
    }
  }

  public static ProjectProperties getInstance() {

    if (instance == null) {
      instance = new ProjectProperties();
    }
    return instance;
  }

  // XOR-decodes a scrambled string literal
  private static String unscramble(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 40;
          break;
        case 1:
          key = 121;
          break;
        case 2:
          key = 94;
          break;
        case 3:
          key = 54;
          break;
        default:
          key = 117;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}
