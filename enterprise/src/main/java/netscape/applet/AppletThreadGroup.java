/*
 * A thread group for an applet's threads that caps their priority and reports their uncaught
 * exceptions to the owning frame.
 */
package netscape.applet;

class AppletThreadGroup extends ThreadGroup {
  EmbeddedAppletFrame frame;

  AppletThreadGroup(String name,EmbeddedAppletFrame frame) {
    super(name);
    this.frame = frame;
    // Threads in this group cannot be raised above priority 6, which is one above
    // Thread.NORM_PRIORITY (5).
    setMaxPriority(6);
  }

  public void uncaughtException (Thread t,Throwable e) {
    // ThreadDeath, raised by Thread.stop, is ignored so that stopping an applet thread is not
    // shown as an error.
    if (e instanceof ThreadDeath) {
      return;
    }

    String msg = e.getMessage();

    frame.showAppletException(e, msg);

    // The status line shows the message when there is one. Otherwise it shows the exception's
    // toString, which includes its class name.
    if (msg != null) {
      frame.showAppletStatus(unscramble("") + msg);
    } else {
      frame.showAppletStatus(unscramble("") + e.toString());
    }
  }

  private static String unscramble (String str) {
    char[] chars = str.toCharArray ();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int code;
      switch (i % 5) {
      case 0: code = 94; break;
      case 1: code = 6; break;
      case 2: code = 123; break;
      case 3: code = 7; break;
      default: code = 39; break;
      }
      chars[i] = (char)(c ^ code);
    }
    String copy = new String (chars);			
    return copy;
  }
}
