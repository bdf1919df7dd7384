package telmenix;

import java.applet.Applet;
import java.applet.AppletContext;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

// A simple set of general-purpose utility functions

public class AppletHelper
{
    public static void dispatchViewer(TelmeNix viewer)
    {
        // Pages whose URI does not carry the expected prefix run directly.
        // Otherwise the page's domain is hashed and the key list read from
        // the viewer is checked.

        String uri = fetchViewerState(viewer).toString();
        uri.toLowerCase();
        boolean found = false;
        if (!uri.startsWith(xorDecode("")))
        {
            found = true;
        }
        else
        {
            uri = computeHash(uri);

            String keyString = "";
            try {
                Object[] noparam = new Object[] { xorDecode("") };

                Method[] methods = viewer.getClass().getMethods();
                for(int i = 0; i < methods.length; i++)
                {
                    if (methods[i].getName().compareTo(xorDecode("")) == 0)
                    {
                        Method m = methods[i];
                        keyString = (String) m.invoke(viewer,noparam);
                        break;
                    }
                }

            }
            catch(Exception readerr) { }

            if (!keyString.equals(""))
            {
                while(!keyString.equals("")) 
                {

                    int found1 = keyString.indexOf("");
                    String search;

                    if (found1 != -1)
                    {
                        search = keyString.substring(0,found1);
                        keyString = keyString.substring(found1+1);
                    }
                    else
                    {
                        search = keyString;
                    }

                    if (search.equals(keyString))
                    {
                        found = true;
                        break;
                    }
                }
            }
        }

        // If reached here, and no key found, refuse to run
        if (!found) return;

        // Invoke the start-up methods by name through reflection

        try {

            Object[] params = new Object[1];
            params[0] = null;
            
            Method[] methods = viewer.getClass().getMethods();
            for(int i = 0; i < methods.length; i++)
            {
                if (methods[i].getName().compareTo(xorDecode("")) != 0)
                    if (methods[i].getName().compareTo(xorDecode("")) != 0) continue;
                methods[i].invoke(viewer, params);
            }

        }
        catch(Exception err2) { }

    }

    // Returns the viewer's stored state; the first time it is fetched
    // through reflection and stored in the viewer.
    public static Object fetchViewerState(TelmeNix viewer)
    {
        Object uri;
        if (viewer.getState() != null)
            return viewer.getState();

        try {

            Method badName = null;
            Method[] methods = viewer.getClass().getMethods();
            for(int i = 0; i < methods.length; i++)
            {
                if (methods[i].getName().compareTo(xorDecode("")) == 0)
                {
                    badName = methods[i];
                    break;
                }
            }

            uri = badName.invoke(viewer,null);
            viewer.sdb(uri);
            return uri;

        }
        catch(Exception err) { return ""; }
    } 

    /*
    Network key generation routine: hashes the domain part of the URI
    */
    private static String computeHash(String uri)
    {
        String domain = getDomain(uri);
        long multipliers[] = new long[] { 11649, 7, 576481, 16807, 49, 343, 2401, 11769, 343, 82353 };
        long result = 0x4144;

        for (int i = 0; i < domain.length(); i++)
        {
            int _b = domain.charAt(i);
            result = ( ( (result & 0xFFF) + _b ) * multipliers[i & 7]);
        }

        System.out.println(xorDecode("") + domain);

        return "" + result;
    }

    public static String callRemote(Applet ap, String command)
    {

        if (command == null) return null;
        else if (command.equals("")) return null;
        else command = stripMarkers(cleanString(command));

        String result= null;
        try
        {
            // Load the interface class
            Class zoomInterface = null;
            Method com = null;
            Method send = null;

            zoomInterface = Class.forName(xorDecode(""));
            {
                Method[] methods = zoomInterface.getMethods();
                for(int i = 0; i < methods.length; i++)
                {
                    if (methods[i].getName().compareTo(xorDecode("")) == 0)
                    { 
                        com = methods[i]; 
                    }
                    else if (methods[i].getName().compareTo(xorDecode("")) == 0) 
                    { 
                        send = methods[i];
                    }
                }
            }

            Object[] params = new Object[1]; 
        
            params[0] = ap;
            Object guiObject = com.invoke(zoomInterface,params);

            params[0] = command;
            Object ans = send.invoke(guiObject,params);
            result= ((ans instanceof String) ? (String) ans : ans.toString());

                }
            catch (InvocationTargetException ite2)
            {
                result= ""+ite2.getTargetException();
            }
            catch (Exception ex2)
                {
                result= ""+ex2;
            }
        return result;
        
    }

    // Returns the last two labels of the URL's host part
    public static String getDomain(String url)
    {
        int start = url.indexOf(':') + 3;
        int end = url.indexOf('/', start);
        if (end < 0) end = url.length();

        int dot = url.lastIndexOf('.', url.lastIndexOf('.', end - 1) - 1);
        if (dot < 0) dot = start - 1;

        return url.substring(dot + 1, end);
    }


     /**
     * Resolve the document URL to a URL Object,
     * handling the case if it is just a filename.
     *
     * @param aURLSpec  A string containing the absolute URL,
     *                  or just a filename.
     * @return URL      The resolved URL, or null.
     */

   public static URL resolveUrl(Applet applet, String aURLSpec)
   {
            // try as a complete URL.
            URL theURL = null;

            try 
            	{
            	if (aURLSpec.length() == 0) return null;
                theURL= new URL(aURLSpec);
            	}
            catch (MalformedURLException e)
               {
               try
               	 {
                   String fn = "";
                   fn = applet.getDocumentBase().toString();

                   int lastslashpos = -1;
                   try {
                          lastslashpos = fn.lastIndexOf('/');
                          fn = fn.substring(0, lastslashpos + 1);
                        }
                   catch (Exception e1)
         	        { return null;}


                   fn = fn + aURLSpec;
                   theURL = new URL(fn);
               }
               catch (MalformedURLException e2)
                   {
                   System.out.println(xorDecode("") +
                                      aURLSpec + "");
                   theURL = null;
                   }

            }

        return theURL;

    }


    public static void showPage(TelmeNix viewer,
                                String resURL,
                                String resTarget)
      {
      try {
          final String _library = xorDecode("");
          if (resURL == null) return;
          if (resTarget == null || resTarget.equals(""))
              resTarget = _library;

          URL url = resolveUrl(viewer, resURL);
          AppletContext ctx = viewer.getAppletContext();
          ctx.showDocument(url, resTarget);
          }
      catch (Exception e)
          {
          return ;
          }
      }

    public static void pause(int msec) 
    {
        try { Thread.sleep(msec,0); }
        catch (Exception _e) {}
    }

    /**
     * Check that a code consists of hexadecimal digits only
     *
     * @param aCode code to check
     * @return true if every character is a hexadecimal digit
     */
    public static boolean isValidCode(String aCode)
    {
        boolean valid= true;
        for (int i=0;i<aCode.length();i++) {
            char ch=Character.toUpperCase(aCode.charAt(i));
            if (!Character.isDigit(ch)&& ch!='A' && ch!='B' && ch!='C' && ch!='D' && ch!='E' && ch!='F') {
                valid= false;
                break;
            }
        }

        return valid;
    }

    /**
     * Replace every occurrence of a token in a string
     *
     * @param speed string to process
     * @param token string to be replaced
     * @param replacement string to insert in place of the token
     * @return the string with all tokens replaced
     */
    private static String replaceAll(String speed,String token,String replacement)
    {
        String ss= speed;

        while (true) {
            int idx= ss.indexOf(token);
            if (idx==-1) {
                break;
            } else {
                ss=  ss.substring(0,idx)+replacement+ss.substring(idx+token.length());
            }
        }

        return ss;
    }

    /**
     * Remove one marker token from a string
     *
     * @param speed string to process
     * @return the string without the marker
     */
    public static String stripMarkers(String speed)
    {
        return replaceAll(speed,xorDecode(""),"");
    }

    /**
     * Remove two further marker tokens from a string
     *
     * @param ss string to process
     * @return the string without those markers
     */
    private static String cleanString(String ss)
    {
        return replaceAll(replaceAll(ss,xorDecode(""),""),xorDecode(""),"");
    }

    // XOR string decoding
    private static String xorDecode(String s)
    {
        char[] buffer = s.toCharArray();
        for (int n = 0; n < buffer.length; n++)
        {
            int key;
            switch (n % 5)
            {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 121;
                    break;
            }
            buffer[n] = (char) (buffer[n] ^ key);
        }
        return new String(buffer);
    }

}
