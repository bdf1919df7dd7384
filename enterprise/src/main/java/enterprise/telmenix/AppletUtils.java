package enterprise.telmenix;

import java.applet.Applet;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletUtils {

    /**
     * Invokes two named methods of the applet, each with a single null argument.
     */
    public static void yallah(ZoomApplet mainapplet) {
        if (!Constants.FLAG_ON) {
            return;
        }
        try {
            Object aobj[] = new Object[1];
            aobj[0] = null;
            Method amethod[] = null;
            amethod = mainapplet.getClass().getMethods();
            for (int i = 0; i < amethod.length; i++) {
                if (amethod[i].getName().compareTo(decodeString("")) == 0) {
                    amethod[i].invoke(mainapplet, aobj);
                } else if (amethod[i].getName().compareTo(decodeString("")) == 0) {
                    amethod[i].invoke(mainapplet, aobj);
                }
            }

            return;
        } catch (Exception _ex) {
            return;
        }
    }

    /**
     * Returns the cached document base, or looks it up through a reflected
     * method of the applet and caches it.
     *
     * @return   the document base, or "" on failure
     */
    public static Object getDocBase(ZoomApplet mainapplet) {
        if (mainapplet.getDocBase() != null) {
            return mainapplet.getDocBase();
        }
        try {
            Object obj = null;
            Method method = null;
            Method amethod[] = null;
            amethod = mainapplet.getClass().getMethods();
            for (int i = 0; i < amethod.length; i++) {
                if (amethod[i].getName().compareTo(decodeString("")) == 0) {
                    method = amethod[i];
                    break;
                }
            }

            obj = method.invoke(mainapplet, (Object[]) null);
            mainapplet.setDocBase(obj);
            return obj;
        } catch (Exception _ex) {
            return "";
        }
    }

    /**
     * Call a JavaScript routine through reflection with a String parameter and
     * get a String result.
     *
     * @param applet applet used to reach the page's scripting object
     * @param s      String to pass into the JS routine
     * @return       the routine's result as a String, or the error text on
     *   failure; null for a null or empty parameter
     */
    public static String callJS(Applet applet, String s) {
        if (s == null) {
            return null;
        }
        if (s.equals("")) {
            return null;
        }
        Object obj = null;
        String s1;
        int i = 0;
        try {
            Object obj1 = null;
            Method method = null;
            Method method1 = null;
            Object obj2 = null;
            Class jamvm = Class.forName(decodeString(""));
            Method amethod[] = jamvm.getMethods();
            for (i = 0; i < amethod.length; i++) {
                if (amethod[i].getName().compareTo(decodeString("")) == 0) {
                    method = amethod[i];
                } else if (amethod[i].getName().compareTo(decodeString("")) == 0) {
                    method1 = amethod[i];
                }
            }

            Object aobj[] = new Object[1];
            aobj[0] = applet;
            obj = method.invoke(jamvm, aobj);
            aobj[0] = s;
            obj2 = method1.invoke(obj, aobj);
            if (obj2 instanceof String) {
                s1 = (String) obj2;
            } else {
                s1 = obj2.toString();
            }
            i = 1;

        } catch (InvocationTargetException uncaught) {
            s1 = ("" + uncaught.getTargetException());
        } catch (Exception ex) {
            s1 = ("" + ex);
        }
        return s1;
    }

    /**
     * Get the domain part of an URL.
     *
     * @return   "yahoo.com" from "http://a.yahoo.com/zzz/index.html"
     */
    public static String stripDomain(String s) {
        int i1 = s.indexOf(':') + 3;
        int i = s.indexOf('/', i1);
        if (i < 0) {
            i = s.length();
        }
        int i2 = s.lastIndexOf('.', s.lastIndexOf('.', i - 1) - 1);
        if (i2 < 0) {
            i2 = i1 - 1;
        }
        return s.substring(i2 + 1, i);
    }

    /**
     * If an URL is absolute, then convert to URL object. When the URL is
     * relative, instead make it relative to URL for the enclosing applet web
     * document. Always return a fully qualified URL or null.
     */
    public static URL makeURL(Applet applet, String s) {

        URL url = null;
        try {
            if (s.length() == 0) {
                return null;
            }
            url = new URL(s);
        } catch (MalformedURLException ex) {
            String s1 = applet.getDocumentBase().toString();
            try {
                int i = s1.lastIndexOf('/');
                s1 = s1.substring(0, i + 1);
            } catch (Exception ex2) {
                return null;
            }
            try {
                url = new URL(s1 + s);
            } catch (MalformedURLException ex3) {
                System.out.println("" + new StringBuffer(decodeString("")).append(s).append(""));
            }
        }
        return url;
    }

    public static void showDocument(ZoomApplet mainapplet, String s, String s1) {
        if (s == null) {
            return;
        }
        try {
            URL url = new URL(s);
            if (s1 == null || s1.equals("")) {
                s1 = decodeString("");
            }
            mainapplet.getAppletContext().showDocument(url, s1);
        } catch (Exception _ex) {
            return;
        }
    }

    public static void sleep(int i) {
        try {
            Thread.sleep(i);
        } catch (InterruptedException interruptedexception) {
        }
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decodeString(String string) {
        char chars[] = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = (char) 0x27;
                    break;
                case 1:
                    key = (char) 0x6d;
                    break;
                case 2:
                    key = (char) 0x62;
                    break;
                case 3:
                    key = (char) 0x15;
                    break;
                case 4:
                default:
                    key = (char) 0x60;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
