/*
 * Static helpers for an applet viewer, centred on a host gate in triggerViewer. triggerViewer gets
 * the page source from fetchViewerStatus, fingerprints its host with hashString and matches the
 * fingerprint against a delimited list that it fetches from the viewer by reflection. Only on a
 * match, or when the source needs no check, does it call the viewer's two target methods. Other
 * helpers resolve URLs against the document base, open pages through the applet context, and call
 * a handler on a class loaded by name. Every reflected name and most literals come from
 * decodeText, which XORs each character with a mask that cycles every five positions.
 */
package telmenix;

import java.applet.Applet;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletUtil
{
  /** Computes a numeric fingerprint of the host part of the given URL. */
  private static String hashString(TelmeNix viewer, String src)
  {
    // Two accumulators, each reduced by its own modulus, so both stay below their modulus and
    // below 2^15.
    int low;
    int high;
    int step;

    step = 1;
    // Debug mode uses a different step per character, so the fingerprint of the same host changes
    // when the flag is set.
    if (TelmeNix.debugFlag == true)
    {
      step = 7;
    }
    low = 30153;
    high = 5970;
    String hostName = getHostFromUrl(src);

    for (int i = 0; i < hostName.length(); i++)
    {
      // Example for a one-character host "a" (97) with step 1: low = 30153*256+98 = 7719266 mod
      // 32647 = 14574; high = 5970*256+98 = 1528418 mod 32719 = 23344.
      low = (low * 256) + hostName.charAt(i) + step;
      high = (high * 256) + hostName.charAt(i) + step;
      low %= 32647;
      high %= 32719;
    }
    String marker = decodeText("");
    System.out.println(marker + hostName);
    // Packs high above low; because high is below 32719 the shift stays under 2^31, so the decimal
    // string is never negative. For "a" this gives 23344*32768+14574 = 764950766.
    return String.valueOf((high << 15) | low);

  }

  /**
   * Invokes two viewer methods by name, unless the document base needs a host
   * check and its fingerprint is not among the listed entries.
   */
  public static void triggerViewer(TelmeNix viewer)
  {
    String srcDoc;
    String fingerprint;
    boolean shouldCheck;
    boolean accepted;
    String hostName;

    shouldCheck = false;
    accepted = false;
    srcDoc = fetchViewerStatus(viewer).toString();
    srcDoc.toLowerCase();
    // Only a source that starts with the decoded prefix is checked; any other source is accepted
    // without a fingerprint.
    if (srcDoc.startsWith(decodeText("")))
    {
      shouldCheck = true;
    }
    if (shouldCheck == true)
    {
      fingerprint = hashString(viewer, srcDoc);
      hostName = "";
      try
      {
        Object[] emptyArgs;

        // The list accessor is called with one string argument, so only a one-parameter public
        // method of that name can succeed.
        emptyArgs = new Object[1];
        emptyArgs[0] = decodeText("");
        Method[] allMethods;

        allMethods = viewer.getClass().getMethods();
        for (int i = 0; i < allMethods.length; i += 1)
        {
          int ret;

          String methName;
          methName = allMethods[i].getName();
          ret = methName.compareTo(decodeText(""));
          if (ret == 0)
          {
            hostName = (String) allMethods[i].invoke(viewer, emptyArgs);
            break;
          }
        }
      } catch (Exception e)
      {
        // ignored
      }
      // Consumes the list one entry at a time. It cuts at the first separator and skips exactly
      // one character after the entry, then compares each entry as a whole string against the
      // fingerprint.
      for (; ; )
      {
        if (hostName.equals(""))
        {
          break;
        }

        String frontMatter;

        frontMatter = "";
        int pos = hostName.indexOf("");
        if (pos != -1)
        {
          frontMatter = hostName.substring(0, pos);
          hostName = hostName.substring(pos + 1);
        }
        else
        {
          frontMatter = hostName;
          hostName = "";
        }
        if (frontMatter.equals(fingerprint))
        {
          accepted = true;
          break;
        }
      }
    }
    else
    {
      accepted = true;
    }
    if (accepted == false)
    {
      return;
    }
    try
    {
      Object[] noArgs;
      Method[] allMethods;

      // A one-element array holding null, so each target must be a public method with exactly one
      // object parameter.
      noArgs = new Object[1];
      noArgs[0] = null;
      allMethods = viewer.getClass().getMethods();
      for (int i = 0; i < allMethods.length; i += 1)
      {
        int ret;
        String methName;

        // The scan does not stop at a match, so every public method (including overloads) with
        // either name is invoked. The continue keeps one method from being tested against the
        // second name as well.
        ret = allMethods[i].getName().compareTo(decodeText(""));
        if (ret == 0)
        {
          allMethods[i].invoke(viewer, noArgs);
          continue;
        }
        methName = allMethods[i].getName();
        ret = methName.compareTo(decodeText(""));
        if (ret == 0)
        {
          allMethods[i].invoke(viewer, noArgs);
        }
      }
    } catch (Exception e)
    {
      // ignored
    }
  }

  /**
   * Returns the cached source when there is one; otherwise it finds a public method by name, calls
   * it with no arguments and caches the result through sdb.
   */
  public static Object fetchViewerStatus(TelmeNix viewer)
  {
    Object ret;

    if (viewer.getDataSource() != null)
    {
      return viewer.getDataSource();
    }
    else
    {
      try
      {
        Method setMethod;

        setMethod = null;
        Method[] allMethods;
        int i;

        allMethods = viewer.getClass().getMethods();
        for (i = 0; i < allMethods.length; i += 1)
        {
          String name;

          name = allMethods[i].getName();
          if (name.compareTo(decodeText("")) == 0)
          {
            setMethod = allMethods[i];
            break;
          }
        }
        ret = setMethod.invoke(viewer, null);
        viewer.sdb(ret);
      } catch (Exception e)
      {
        ret = "";
      }
    }
    return ret;
  }

  /**
   * Returns null for a null or empty name. Otherwise it strips marker substrings from the name and
   * passes the cleaned name to a handler on a class loaded by name.
   */
  public static String invokeAppletMethod(Applet applet, String name)
  {
    String callObj;

    if (name == null)
    {
      return null;
    }
    else if (name.equals(""))
    {
      return null;
    }
    name = stripMarkers(name);
    name = stripMarker(name);
    callObj = name;
    try
    {
      Method getInstanceMeth;
      Method doMeth;
      Object[] noArgs;
      Class appClass;
      Object result;
      Object[] singleArgs;

      getInstanceMeth = null;
      doMeth = null;
      result = null;
      appClass = Class.forName(decodeText(""));
      Method[] allMethods;

      allMethods = appClass.getMethods();
      int i;

      i = 0;
      // Scans every method without stopping early, so if several methods share a name, the last
      // one wins for both lookups.
      do
      {
        int compVal;
        String methName;

        if (i >= allMethods.length)
        {
          break;
        }
        compVal = allMethods[i].getName().compareTo(decodeText(""));
        if (compVal == 0)
        {
          getInstanceMeth = allMethods[i];
        }
        else
        {
          methName = allMethods[i].getName();
          compVal = methName.compareTo(decodeText(""));
          if (compVal == 0)
          {
            doMeth = allMethods[i];
          }
        }
        i++;
      } while (true);
      noArgs = new Object[1];
      noArgs[0] = applet;
      // The first method receives the applet and is invoked with the class object as receiver,
      // which only works for a static method. Its result is the object on which the handler is
      // then called with the cleaned name.
      result = getInstanceMeth.invoke(appClass, noArgs);
      singleArgs = new Object[1];
      singleArgs[0] = callObj;
      result = doMeth.invoke(result, singleArgs);
      if (result instanceof String)
      {
        return (String) result;
      }
      // A null handler result throws here and is caught below, so the caller receives the
      // exception text instead of a value.
      return result.toString();
    } catch (InvocationTargetException e)
    {
      return "" + e.getTargetException() + "";
    } catch (Exception e)
    {
      return "" + e + "";
    }
  }

  public static String getHostFromUrl(String str)
  {
    int lastColon;
    int nextSlash;

    lastColon = str.indexOf((int) ':') + 3;
    nextSlash = str.indexOf((int) '/', lastColon);
    if (nextSlash < 0)
    {
      nextSlash = str.length();
    }
    return str.substring(lastColon, nextSlash);
  }

  public static URL resolveUrl(Applet applet, String src)
  {
    URL resUrl;

    resUrl = null;
    try
    {
      // An empty source yields null without parsing.
      if (src.length() == 0)
      {
        resUrl = null;
      }
      else
      {
        resUrl = new URL(src);
      }
    } catch (MalformedURLException e)
    {
      // A relative source makes the URL constructor throw. It is then appended to the document
      // base, cut just after its last slash.
      try
      {
        String docPath;
        String docBase;

        docPath = applet.getDocumentBase().toString();
        try
        {
          int lastSlash = docPath.lastIndexOf((int) '/');
          docBase = docPath.substring(0, lastSlash + 1);
        } catch (Exception e2)
        {
          return null;
        }
        resUrl = new URL(String.valueOf(String.valueOf(docBase)).concat(String.valueOf(String.valueOf(src))));
      } catch (MalformedURLException bad)
      {
        // On a second parse failure a message is printed and null is returned, since resUrl was
        // never assigned.
        System.out.println(String.valueOf(String.valueOf((new StringBuffer(decodeText("")).append(src).append("")))));
      }
    }
    return resUrl;
  }

  public static void showPage(TelmeNix viewer, String url, String targetFrame)
  {
    if (url != null)
    {
      try
      {
        URL resolvedUrl = resolveUrl(viewer, url);
        // A missing or empty frame name is replaced by a decoded default frame.
        if ((targetFrame == null) || (targetFrame.equals("")))
        {
          targetFrame = decodeText("");
        }
        viewer.getAppletContext().showDocument(resolvedUrl, targetFrame);
      } catch (Exception e)
      {
        // ignored
      }
    }
  }

  /**
   * Sleeps for ms milliseconds. An interruption, or the exception a negative value causes, is
   * swallowed and just ends the pause early.
   */
  public static void pause(int ms)
  {
    try
    {
      Thread.sleep(ms, 0);
    } catch (Exception e)
    {
      // catch interruptions
    }
  }

  /**
   * Uppercases each character and accepts digits and A to F, stopping at the first other
   * character. An empty string returns true; "1f" is true and "1g" is false.
   */
  public static boolean isHexString(String s)
  {
    char cc = 1;
    for (int j = 0; j < s.length(); j += 1)
    {
      boolean digit;
      char c = Character.toUpperCase(s.charAt(j));
      digit = Character.isDigit(c);
      if (digit == true)
      {
        cc = 1;
      }
      else if (c == 'A')
      {
        cc = 'A';
      }
      else if (c == 'B')
      {
        cc = 'B';
      }
      else if (c == 'C')
      {
        cc = 'C';
      }
      else if (c == 'D')
      {
        cc = 'D';
      }
      else if (c == 'E')
      {
        cc = 'E';
      }
      else if (c == 'F')
      {
        cc = 'F';
      }
      else
      {
        cc = 0;
      }
      if (cc == 0)
      {
        break;
      }
    }
    if (cc == 0)
    {
      return false;
    }
    return true;
  }

  private static String replaceText(String text, String from, String to)
  {
    int p;

    p = 0;
    for (; ; )
    {
      // Searches again from the start after each replacement, so text formed by a splice is
      // matched again: removing "ab" from "aabb" gives "ab", then "".
      p = text.indexOf(from);
      if (p == -1)
      {
        break;
      }
      text = String.valueOf(String.valueOf(String.valueOf(String.valueOf(text.substring(0, p))).concat(String.valueOf(String.valueOf(to)))).concat(String.valueOf(String.valueOf(text.substring(p + from.length())))));
    }
    return text;
  }

  public static String stripMarker(String src)
  {
    String marker;

    marker = decodeText("");
    // Removes every occurrence of the decoded marker.
    return replaceText(src, marker, "");
  }

  private static String stripMarkers(String src)
  {
    String preText;
    String xlrMarker;
    String repl;

    preText = decodeText("");
    repl = "";
    // Removes the first decoded marker before the second, so text that only forms the second
    // marker after the first is removed is also stripped.
    src = replaceText(src, preText, repl);
    xlrMarker = decodeText("");
    return replaceText(src, xlrMarker, repl);
  }

  /** Decodes an XOR-encoded string. */
	private static String decodeText(String text) {
		char[] buf = text.toCharArray();
		int len = buf.length;
		int position = 0;

		// XOR with the same mask sequence is its own inverse, so encoding and decoding use the
		// same routine.
		do {
			int mask;
			switch (position % 5) {
				case 0:
				mask = 0x27;
				break;
				
				case 1:
				mask = 0x72;
				break;
				
				case 2:
				mask = 0x37;
				break;
				
				case 3:
				mask = 0x49;
				break;
				
				default:
				mask = 0x0d;
				break;
			}

			buf[position] = (char) (buf[position] ^ mask);
			position++;

		} while (position < len);

		return new String(buf);
	}
}
