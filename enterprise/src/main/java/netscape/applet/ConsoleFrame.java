/*
 * A window holding the console's read-only text area, a horizontal rule and two buttons. Closing
 * the window or pressing the close button hides it through Console.hide. The clear button empties
 * the text through Console.reset. Key presses act as debug commands. A digit sets
 * MozillaAppletContext.h, the trace level AppletClassLoader reads. The letters d, g and f dump
 * window state, run garbage collection or run finalization.
 */
package netscape.applet;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextArea;

class ConsoleFrame extends Frame {

  Console console;
  TextArea outputArea;
  Button clearButton;
  Button closeButton;

  ConsoleFrame(Console console) {
    this.console = console;
	
	setTitle(unscramble(""));
	
    GridBagLayout g = new GridBagLayout();
    setLayout(g);

    outputArea = new TextArea(20,60);
    outputArea.setEditable(false);
    // The text area takes all the extra space and ends its row.
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    g.setConstraints(outputArea,c);
    add(outputArea);

    HorizontalRule hr = new HorizontalRule();
    // The rule sits on its own row and stretches only horizontally.
    c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.insets = new Insets(1,1,0,0);
    c.gridwidth = GridBagConstraints.REMAINDER;
    g.setConstraints(hr,c);
    add(hr);

    clearButton = new Button(unscramble(""));
    c = new GridBagConstraints();
    // Both buttons share the last row and are anchored to the east, with 4 pixels above and to the
    // right and 2 below.
    c.insets = new Insets(4,0,2,4);
   	c.anchor = GridBagConstraints.EAST;
    g.setConstraints(clearButton,c);
    add(clearButton);

    closeButton = new Button(unscramble(""));
    c = new GridBagConstraints();
    c.insets = new Insets(4,0,2,4);
   	c.anchor = GridBagConstraints.EAST;
    g.setConstraints(closeButton,c);
    add(closeButton);

    pack();
  }

  public boolean handleEvent(Event e) {
    // Going through console.hide keeps the recorded console state in step with the window.
    if (e.id == Event.WINDOW_DESTROY ||
        e.target == closeButton && e.id == Event.ACTION_EVENT) {
      console.hide();
      return true;
    } else if (e.target == clearButton && e.id == Event.ACTION_EVENT) {
      console.reset();
      return true;
    } else {
      return super.handleEvent(e);
    }
  }

  /**
   * Returning true marks the key as consumed, and keys not listed fall through to Frame's
   * handling. A digit sets the trace level to its value, e.g. key '3' gives '3' - '0' = 3.
   */
  public boolean keyDown(Event e,int key) {
    if (key < '0' || key > '9') {
      switch (key) {
        case 'd':
        case 'D':
          MozillaWindow.dumpState(System.err);
          break;
        case 'g':
        case 'G':
          System.err.println(unscramble(""));
          System.gc();
          break;
        case 'f':
        case 'F':
          System.err.println(unscramble(""));
          System.runFinalization();
          break;
        default:
          return super.keyDown(e,key);
      }
    } else {
      MozillaAppletContext.h = key-'0';
      System.err.println(unscramble("") + MozillaAppletContext.h);
	  
    }
    return true;
  }

  void reset() {
    outputArea.setText("");
  }

  private static String unscramble (String str) {
    char[] chars = str.toCharArray ();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int code;
      switch (i % 5) {
      case 0: code = 97; break;
      case 1: code = 66; break;
      case 2: code = 16; break;
      case 3: code = 48; break;
      default: code = 13; break;
      }
      chars[i] = (char)(c ^ code);
    }
    String copy = new String (chars);			
    return copy;
  }
}
