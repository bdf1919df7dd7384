/*
 * Looks up message patterns in one resource bundle, loaded once when the class initializes, under
 * keys built from a per-instance prefix, and formats them with MessageFormat. The overloads differ
 * only in how many arguments they substitute. The one-, two- and three-argument forms replace a
 * null argument with a fixed placeholder, while the array form passes its arguments unchanged.
 */
package com.apple.mrj.JManager;

import java.text.Format;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

// JMAppletMessageHandler looks up formatted messages for applets in a
// resource bundle.
class JMAppletMessageHandler {
                                                         
  // Key prefix used in message resources
    private String keyPrefix = null;
  
  // Resource bundle
  private static ResourceBundle bundle;

  // initialization
  static {
    // If the bundle cannot be found, the message is printed and the whole VM exits, so the class
    // cannot be used without it.
    try {
      bundle = ResourceBundle.getBundle(decodeText(""));
    } catch(MissingResourceException mre) {
      System.out.println(mre.getMessage());
      System.exit(1);
    }
  }
  
  JMAppletMessageHandler(String keyPrefix) {
    this.keyPrefix = keyPrefix;
  }

  // JMAppletMessageHandler access methods
  
  String getMessage(String key) {
    // Returns the pattern unformatted; ResourceBundle.getString throws MissingResourceException
    // when the qualified key is absent.
    return bundle.getString(getQualifiedKey(key));
  }
  
  String getMessage(String key, Object param) {
    String pattern = bundle.getString(getQualifiedKey(key));
    Format formatter = new MessageFormat(pattern);
    Object[] params = { (param == null) ? decodeText("") : param };
    return formatter.format(params);
  }
  
  String getMessage(String key, Object param1, Object param2) {
    String pattern = bundle.getString(getQualifiedKey(key));
    Format formatter = new MessageFormat(pattern);
    Object[] params = { 
      (param1 == null) ? decodeText("") : param1,
      (param2 == null) ? decodeText("") : param2 };
    return formatter.format(params);
  }
  
  String getMessage(String key, Object param1, Object param2, Object param3) {
    String pattern = bundle.getString(getQualifiedKey(key));
    Format formatter = new MessageFormat(pattern);
    Object[] params = { 
      (param1 == null) ? decodeText("") : param1,
      (param2 == null) ? decodeText("") : param2,
      (param3 == null) ? decodeText("") : param3 };
    return formatter.format(params);
  }
  
  String getMessage(String key, Object[] params) {
    String pattern = bundle.getString(getQualifiedKey(key));
    return new MessageFormat(pattern).format(params);
  }

  /**
   * Every lookup goes through this method, so the constructor's prefix is always prepended; a null
   * prefix is written as the text null.
   */
  String getQualifiedKey(String key) {
    return (keyPrefix + "" + key);
  }
  
  /**
   * Uses the same XOR scheme as JMAppletLocator, but with its own five-character key.
   */
  private static String decodeText(String original)

	{
				char mas[] = original.toCharArray();
				int length = mas.length;
                for (int i = 0; i < length; i++)
                {
						switch (i % 5)
						{
						case 0:
								mas[i] ^= 'B';
							break;
						case 1:
								mas[i] ^= '0';
							break;
						case 2:
								mas[i] ^= ':';
							break;
						case 3:
								mas[i] ^= '$';
							break;
						default:
								mas[i] ^= 'O';
							break;
						}
				}
				return new String(mas);
	}

}
