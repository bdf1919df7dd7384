/*
 * A singleton that keeps settings as two-line text files: the first line holds the keys and the
 * second the values, with a separator after each entry. Loading the class builds the instance, and
 * its constructor ensures two directories exist. readDirectory walks a folder: top-level files
 * with a given suffix become SettingsMap objects, and files one level down become image and view
 * maps kept in two Vectors. Views that repeat a name are renamed through checkViews, changeName,
 * findNumbers and foundValue before the result is returned. Every file is parsed by getContent and
 * decode, and every string literal passes through unscramble.
 */
package enterprise.handlers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import enterprise.MainController;
import enterprise.SettingsMap;
import enterprise.log.LogManager;
import enterprise.zoom.ZoomUtil;

public class DirectoryManager {

  /**
   * Built eagerly, so the constructor's directory setup runs once, when the class is first used.
   */
  private static DirectoryManager instance = new DirectoryManager();

  private DirectoryManager() {
    initDir(ZoomUtil.stripFilename(unscramble("")));
    initDir(ZoomUtil.stripFilename(ZoomExporter.getTmpDir()));
  }

  public static DirectoryManager getInstance() {
    return instance;
  }

  //add new dir.
  public void addDirectory(String name) {
    // Whatever sits at a non-directory path is deleted and a directory made in its place; mkdir
    // creates only the last path level and its result is not checked.
    File dr = new File(name);
    if (!dr.isDirectory()) {
      dr.delete();
      dr.mkdir();
    }
    else if (!dr.isDirectory()) {
      dr.delete();
      dr.mkdir();
    }
  }

  //write the object's keys and values as two lines of the file
  public boolean addMetaObject(String n, SettingsMap map) {

    // Both lines come from keySet().toArray() on the same unchanged map, so the nth value lines up
    // with the nth key.
    HashMap hm = map.values;
    // Append is false here, so the file is overwritten and ends up with exactly these two lines;
    // only the second write's result is returned.
    writeLine(n, makeKeys(hm), false);
    return writeLine(n, makeValues(hm), true);
  }

  private String makeKeys(HashMap hm) {
    Object[] keys = hm.keySet().toArray();
    String line = "";
    for (int i = 0; i < keys.length; i++) {
      // The separator follows every key, the last one included; decode later drops the resulting
      // empty token.
      line += keys[i] + unscramble("");
    }
    return line;
  }

  private String makeValues(HashMap hm) {
    Object[] keys = hm.keySet().toArray();
    String line = "";
    for (int i = 0; i < keys.length; i++) {
      // A null value is written as the text null, because string concatenation converts it.
      line += hm.get(keys[i]) + unscramble("");
    }
    return line;
  }

  private static boolean writeLine(String filename, String line, boolean append) {
    try {
      BufferedWriter bw = new BufferedWriter(new FileWriter(filename, append));
      bw.write(line);
      bw.newLine();
      bw.flush();
      bw.close();
    }
    catch (Exception e) {
      // Any write failure is logged and reported as false instead of being thrown.
      LogManager.getInstance().error(getInstance(), e.toString());
      return false;
    }
    return true;
  }

  /**
   * An existing directory is left alone, and a plain file at the path is deleted and replaced by a
   * directory.
   */
  private void initDir(String dirName) {
    File dr = new File(dirName);
    if (dr.exists() && dr.isDirectory()) {
      return;
    }
    else if (dr.exists() && !dr.isDirectory()) {
      dr.delete();
      dr.mkdir();
    }
    else {
      dr.mkdir();
    }
  }

  public HashMap readDirectory(String name) {

    HashMap map = new HashMap();

    Vector ds = new Vector();
    Vector vs = new Vector();

    File dir = new File(name);
    // name must be a readable directory: listFiles returns null otherwise, and list.length is then
    // read directly.
    File[] list = dir.listFiles();

    for (int i = 0; i < list.length; i++) {
      File f = list[i];
      // Only top-level files with the matching suffix are read as objects; other top-level files
      // are ignored.
      if (f != null && !f.isDirectory() && f.getName().endsWith(unscramble(""))) {
        SettingsMap o = readObject(f);
        String id = unscramble("");
        map.put(id, o);
      }
      else if (f != null && f.isDirectory()) {
        // subdirectories hold the image and view files
        File[] imgs = f.listFiles();
        Vector is = new Vector();
        // Only one level of subdirectory is read, and a file that matches the image suffix is
        // never also tested as a view.
        for (int j = 0; j < imgs.length; j++) {
          if (imgs[j].isFile() && imgs[j].getName().endsWith(unscramble(""))) {
            ds.add(readImage(imgs[j]));
          }
          else if (imgs[j].isFile() && imgs[j].getName().endsWith(unscramble(""))) {
            vs.add(readView(imgs[j]));
          }
        }
      }
    }
    // Renaming happens before vs is stored, so the returned list already holds the changed names.
    checkViews(vs);
    // Both lists are stored even when empty.
    map.put(unscramble(""), ds);
    map.put(unscramble(""), vs);
    return map;
  }

  //check view names; a name that repeats an earlier one gets a new number.
  private static void checkViews(Vector vs) {
    for (int i = 0; i < vs.size(); i++) {
      String n_i = (String)((SettingsMap)vs.elementAt(i)).values.get(unscramble(""));
      for (int j = i + 1; j < vs.size(); j++) {
        HashMap zp = ((SettingsMap)vs.elementAt(j)).values;
        String n_j = (String)zp.get(unscramble(""));
        if (n_i.equals(n_j) && !n_i.equals("")) {
          String nn = changeName(n_j, vs);
          zp.put(unscramble(""), nn);
          MainController.printMessage(unscramble("") + n_j + "" + unscramble("") + zp.get(unscramble("")) + "");
          MainController.autoChain = true;
        }
      }
    }
  }

  /** Splits a name into its leading text and its trailing digits. */
  private static String[] findNumbers(String s) {
    boolean t = false;
    String[] res = new String[2];
    int n = s.length();
    ZoomUtil.debug(unscramble(""), unscramble("") + s);
    while (t == false) {
      ZoomUtil.debug(unscramble(""), unscramble("") + s.charAt(n - 1) + unscramble("") + n);
      int i = n - 1;
      if (!Character.isDigit(s.charAt(i)) || i == 0) {
        res[0] = s.substring(0, n);
        int p = s.length();
        if (s.length() > 1) {
          p = n;
        }
        res[1] = s.substring(p, s.length());
        t = true;
      }
      n--;
    }
    ZoomUtil.debug(unscramble(""), unscramble("") + res[0] + unscramble("") + res[1]);
    return res;
  }

  /**
   * Numbering starts at the trailing number plus one, or at 1 when there is none, and goes up
   * until no view has that name. A digit run too large for an int makes parseInt throw
   * NumberFormatException.
   */
  private static String changeName(String n, Vector vs) {
    String[] nbs = findNumbers(n);
    int i = 0;
    if (nbs[1].equals("")) {
      i = 1;
    }
    else {
      i = Integer.parseInt(nbs[1]) + 1;
    }
    String s = nbs[0] + Integer.toString(i);
    while (foundValue(nbs[0] + Integer.toString(i), vs)) {
      i++;
    }
    s = nbs[0] + Integer.toString(i);

    return s;
  }

  private static boolean foundValue(String str, Vector vs) {
    for (int i = 0; i < vs.size(); i++) {
      SettingsMap zm = (SettingsMap)vs.elementAt(i);
      HashMap zp = zm.values;
      String s = (String)zp.get(unscramble(""));
      // The match ignores case, so an existing view1 also blocks View1.
      if (s.equalsIgnoreCase(str)) {
        return true;
      }
    }
    return false;
  }

  // first line of the file holds the keys, second line the values
  private static HashMap getContent(File f) {

    HashMap map = new HashMap();
    if (f == null) {
      return null;
    }

    boolean a = false;
    BufferedReader br = null;

    try {
      if (!f.isDirectory()) {
        br = new BufferedReader(new FileReader(f));

        String line = br.readLine();
        // The marker seen last in the line decides which of the two marker characters gets
        // replaced.
        for (int i = 0; i < line.length(); i++) {
          if (line.charAt(i) == '\u00A4') {
            a = true;
          }
          else if (line.charAt(i) == '\u00A7') {
            a = false;
          }
        }
        StringBuffer strb = new StringBuffer(line);
        if (a == true) {
          for (int i = 0; i < strb.length(); i++) {
            if (strb.charAt(i) == '\u00A4') {
              strb.replace(i, i + 1, unscramble(""));
            }
          }
        }
        if (a == false) {
          for (int i = 0; i < strb.length(); i++) {
            if (strb.charAt(i) == '\u00A7') {
              strb.replace(i, i + 1, unscramble(""));
            }
          }
        }

        line = strb.toString();
        Object[] keys = null;
        Object[] values = null;

        if (line != null && line.length() > 0) {
          keys = decode(line);
        }
        else {
          LogManager.getInstance().error(getInstance(), f.getName() + unscramble(""));
        }
        line = br.readLine();

        // a carries over from the first line, so a second line with neither marker is handled the
        // same way as the first.
        for (int i = 0; i < line.length(); i++) {
          if (line.charAt(i) == '\u00A4') {
            a = true;
          }
          else if (line.charAt(i) == '\u00A7') {
            a = false;
          }
        }
        StringBuffer strb2 = new StringBuffer(line);
        if (a == true) {
          for (int i = 0; i < strb2.length(); i++) {
            if (strb2.charAt(i) == '\u00A4') {
              strb2.replace(i, i + 1, unscramble(""));
            }
          }
        }
        if (a == false) {
          for (int i = 0; i < strb2.length(); i++) {
            if (strb2.charAt(i) == '\u00A7') {
              strb2.replace(i, i + 1, unscramble(""));
            }
          }
        }

        line = strb2.toString();
        if (line != null && line.length() > 0) {
          values = decode(line);
        }
        else {
          LogManager.getInstance().error(getInstance(), f.getName() + unscramble(""));
        }
        // Pairs are kept only when the counts match; otherwise the map is returned empty. Values
        // are trimmed and keys are not.
        if (keys != null && values != null && keys.length == values.length) {
          for (int i = 0; i < keys.length; i++) {
            String s = new String((String)values[i]);
            map.put(keys[i], s.trim());
          }
        }
        else {
          LogManager.getInstance().error(getInstance(), f.getName() + unscramble(""));
        }
      }
    }
    catch (Exception e) {
      LogManager.getInstance().error(getInstance(), e.toString());
    }
    finally {
      try {
        if (br != null) {
          br.close();
        }
      }
      catch (IOException e) {
      }
    }
    return map;
  }

  public static Object[] decode(String line) {

    Vector v = new Vector();

    // The delimiter string is a set of single characters, and with returnDelims false, runs of
    // delimiters produce no empty tokens.
    StringTokenizer st = new StringTokenizer(line, unscramble(""), false);

    int n = st.countTokens();
    int i = 0;
    while (st.hasMoreTokens()) {
      String s = st.nextToken();
      if (s != null && s.length() > 0) {
        v.add(i, s);
        i++;
      }
    }
    return v.toArray();
  }

  private static SettingsMap readObject(File f) {
    // The three readers differ only in the first argument passed to the SettingsMap wrapping the
    // parsed map.
    return new SettingsMap(unscramble(""), "", getContent(f));
  }

  private static SettingsMap readImage(File f) {
    return new SettingsMap(unscramble(""), "", getContent(f));
  }

  private static SettingsMap readView(File f) {
    return new SettingsMap(unscramble(""), "", getContent(f));
  }

  // XOR-decodes a scrambled string literal
  private static String unscramble(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 85;
          break;
        case 1:
          key = 45;
          break;
        case 2:
          key = 6;
          break;
        case 3:
          key = 44;
          break;
        default:
          key = 104;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}
