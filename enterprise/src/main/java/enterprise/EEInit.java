package enterprise;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import enterprise.gui.MainFrame;
import enterprise.gui.RestartDialog;
import enterprise.gui.SplashWindow;
import enterprise.handlers.ZoomExporter;

/**
 * Starts the program: one instance, splash, licence, settings, main window.
 * The file and resource names are hidden strings of the program.
 */
public class EEInit {

  /** Shown from the start until MainFrame.jbInit disposes it. */
  public static SplashWindow splash;

  /** The licence properties: the serial and the licence codes. */
  public static Properties config;

  /** Lock file of the running instance; MainController.exitSystem deletes it. */
  public static File firstRunFlag = new File(zkmToString(""));

  /** The version the build writes into the jar's manifest. */
  public static String getVersionString() {
    // Null when the class is not loaded from a jar whose manifest carries an implementation
    // version, for example when run from a build folder.
    return EEInit.class.getPackage().getImplementationVersion();
  }

  public static void main(String[] args) {
    // start answers null only after a failed licence check; System.exit is needed because the AWT
    // frames made so far would keep the program running.
    if (start() == null) {
      System.exit(0);
    }
  }

  /** Runs the start; answers the main window, or null when the licence check ends the program. */
  static MainFrame start() {
    // 1. one instance
    if (firstRunFlag.exists()) {
      // A lock file left by an earlier run only brings up the dialog; the start goes on once it
      // closes, and the file is not written again.
      new RestartDialog(new JFrame(), zkmToString(""), true).show();
    }
    else {
      try {
        // A failure to write the lock file is ignored, so the program still starts without one.
        FileWriter writer = new FileWriter(firstRunFlag);
        writer.write(zkmToString(""));
        writer.close();
      } catch (IOException ex) {
      }
    }

    // 2. splash
    URL splashUrl = EEInit.class.getResource(zkmToString(""));
    // A missing splash resource gives a splash window without an icon instead of an exception.
    splash = new SplashWindow(new Frame(), Toolkit.getDefaultToolkit().getScreenSize(),
        splashUrl == null ? null : new ImageIcon(splashUrl));
    splash.setVisible(true);

    // 3. licence: nothing may ask for the edition before this
    config = ZoomExporter.loadConfig(zkmToString(""));
    // On a failed check the splash goes and the lock file is removed, so the next start is not
    // taken for a second instance.
    if (!MainController.checkCode(config)) {
      splash.dispose();
      firstRunFlag.delete();
      return null;
    }

    // 4. settings
    Properties settings = ZoomExporter.loadConfig(zkmToString(""));
    Properties adminProperties = ZoomExporter.loadConfig(zkmToString(""));
    // The foreground and three tab-related colours share one Color object with the border or tab
    // colour.
    MainController.dialogBackground = new Color(212, 208, 200);
    MainController.borderColor = new Color(0, 131, 171);
    MainController.foregroundColor = MainController.borderColor;
    MainController.tabBackground = new Color(153, 204, 255);
    MainController.secondaryTabBackground = MainController.tabBackground;
    MainController.inactiveTabBackground = MainController.tabBackground;
    MainController.secondaryBackground = MainController.tabBackground;

    // 5. main window
    MainFrame frame = new MainFrame(settings, adminProperties);
    // Needs the frame first: the constructor takes the frame's progress bar and arrow buttons, and
    // it exits the program when the built-in image fails its check.
    new MainController(settings, frame);
    frame.disableOnStart(true);
    frame.setVisible(true);
    return frame;
  }

  private static String zkmToString(String s) {
    return s;
  }
}
