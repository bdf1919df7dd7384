package com.apple.mrj.JManager;

import com.apple.mrj.macos.toolbox.Toolbox;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implementation of an applet viewer.  The applet viewer manages the contents
 * of a single applet window as well as the state of the applet running within
 * the window.
 */
public class JMAppletViewer_OLD extends Frame implements AppletStub,
                                                     AppletContext,
                                                     JMConstantsOld {
    private static boolean debugEnabled = false;

    /** Install path, appended to one of the system properties set up in the static initializer. */
    public static String installPath = xorString("");

    /** current viewer object */
    public static JMAppletViewer_OLD currentViewer = null;

    JMAppletViewerImpl viewerImpl;  //the session-level viewer
    JMAWTContextImpl awtContext;
    AVDispatcher dispatcher;
    Vector audioClips;
    boolean focused = false;

    static Vector viewers = new Vector();

    /**
     * Property name parts; each is appended to a common prefix and given a
     * common value in the static initializer.
     */
    static String propertyPrefixes[] = {
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString("")};

    static String extraPrefixes[] = {
        xorString("")};


    /**
     * Property name parts that are given a second common value in the static
     * initializer.
     */
    static String legacyPrefixes[] = {
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString(""),
        xorString("")};

    static {
        Properties props = new Properties(System.getProperties());

        props.put(xorString(""), "");
        props.put(xorString(""), "");
        props.put(xorString(""), "");
        props.put(xorString(""), "");

        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));

        props.put(xorString(""), new StringBuffer(xorString(""))
        .append(installPath).toString());

        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));
        props.put(xorString(""), xorString(""));

        for (int i = 0; i < propertyPrefixes.length;  i++) {
            props.put(new StringBuffer(xorString("")).append(propertyPrefixes[i]).toString(),
                      xorString(""));
        }
        for (int i = 0; i < extraPrefixes.length;  i++) {
            props.put(new StringBuffer(xorString("")).append(extraPrefixes[i]).toString(),
                      xorString(""));
        }

        for (int j = 0; j < legacyPrefixes.length;  j++) {
            props.put(new StringBuffer(xorString("")).append(legacyPrefixes[j]).toString(),
                      xorString(""));
        }

        /*
         * Load additional properties from a file whose location is derived from
         * a system property. These may override the values set above.
         */
        try {
            props.load(new FileInputStream(new StringBuffer(String.valueOf(System.getProperty(xorString(""))))
            .append(xorString(""))
            .toString()));
        } catch (Exception exception) {
            // its ok if the file doesn't exist
        }


        StringBuffer extBuffer = new StringBuffer(props.getProperty(xorString(""), ""));
        if (extBuffer.length() > 0) {
            extBuffer.append("");
        }
        extBuffer.append(xorString(""));
        props.put(xorString(""), extBuffer.toString());
        System.setProperties(props);

        System.setSecurityManager(new JMAppletSecurityOld());

        traceStates = false;
    }

    /**
     * Retrieve the viewer implementation instance for this viewer.
     */
    JMAppletViewerImpl getViewerImpl() {
        return viewerImpl;
    }

    /**
     * Constructs a viewer for an applet described by the given locator and
     * registers it with the AWT context.
     */
    public JMAppletViewer_OLD(JMAppletViewerImpl viewerImpl,
                            JMAWTContextImpl awtContext,
                            JMAppletLocator appletLocator, int num) {
        setupEventListeners();
        synchronized (awtContext) {
            if (awtContext.getAppletViewer() != null) {
                throw new IllegalArgumentException(xorString(""));
            }
            this.viewerImpl = viewerImpl;
            this.awtContext = awtContext;
            audioClips = new Vector();
            setupFrame(appletLocator, num);
            viewers.addElement(this);
            this.awtContext.postMaxPriority(Thread.MAX_PRIORITY);
            this.awtContext.setAppletViewer(this);
            dispatcher = new AVDispatcher(this, this.awtContext);
        }
    }

    // detaches this viewer from its session-level viewer
    void disavowViewer() {
        viewerImpl = null;
    }

    /**
     * Answer the audio clip for the URL given.
     *
     * This method implements AppletContext.getAudioClip(). It returns the
     * AudioClip instance corresponding to the URL given.
     *
     * @param URL The URL from which the AudioClip data is to be aquired.
     * @return The resulting AudioClip.
     *
     * @delegate classLoader.getResourceLoader().getAudioClip(URL)
     */
    public synchronized AudioClip getAudioClip(URL URL) {
        AudioClip audioClip = classLoader.getResourceLoader().getAudioClip(URL);
        audioClips.addElement(audioClip);
        return audioClip;
    }

    /**
     * Answer the image instance corresponding to the URL given.
     *
     * This method implements AppletContext.getImage(). It returns the Image
     * instance corresponding to the specified URL.
     *
     * @param URL The URL from which the image data is to be retrieved.
     * @return The resulting Image.
     *
     * @delegate classLoader.getResourceLoader().getImage(URL)
     */
    public Image getImage(URL URL) {
        return classLoader.getResourceLoader().getImage(URL);
    }

    /**
     * Answer the Applet on the same document whose name parameter matches the
     * name given, ignoring case.
     *
     * This method implements AppletContext.getApplet().
     *
     * @param name The name of the applet to look up.
     * @return The Applet instance with the name specified, or null if
     * non-existent or not accessible.
     *
     * @see AppletContext
     */
    public synchronized Applet getApplet(String name) {
        JMAppletSecurityOld security = (JMAppletSecurityOld) System.getSecurityManager();
        String lowerArg = name.toLowerCase();

        for (Enumeration e = viewers.elements(); e.hasMoreElements();) {
            JMAppletViewer_OLD viewer = (JMAppletViewer_OLD) e.nextElement();
            String code = viewer.getParameter(xorString(""));
            if (code != null) {
                code = code.toLowerCase();
            }
            if (lowerArg.equals(code) && viewer.getDocumentBase().equals(getDocumentBase())) {
                try {
                    if (security != null) {
                        security.checkConnect(codeBase.getHost(), viewer.codeBase.getHost());
                    }
                    return viewer.getApplet();
                } catch (SecurityException e2) {
                }

            }
        }
        return null;
    }

    /**
     * Answer all accessible applets on the same document.
     *
     * This method implements AppletContext.getApplets().
     *
     * @return An enumeration of the accessible Applet instances.
     *
     * @see AppletContext
     */
    public synchronized Enumeration getApplets() {
        JMAppletSecurityOld security = (JMAppletSecurityOld) System.getSecurityManager();
        Vector appletSet = new Vector();

        for (Enumeration e = viewers.elements(); e.hasMoreElements();) {
            JMAppletViewer_OLD viewer = (JMAppletViewer_OLD) e.nextElement();
            if (viewer.getDocumentBase().equals(getDocumentBase())) {
                try {
                    if (security != null) {
                        security.checkConnect(codeBase.getHost(), viewer.codeBase.getHost());
                    }
                    appletSet.addElement(viewer.getApplet());
                } catch (SecurityException e2) {
                }

            }
        }
        return appletSet.elements();
    }

// AppletContext interface

    /**
     * Ask the applet context to show the document specified by the URL given.
     *
     * This method implements AppletContext.showDocument().
     *
     * @param doc The URL of the document which is to be displayed in the HTML
     * frame.
     *
     * @see AppletContext#showDocument
     */
    public void showDocument(URL doc) {
        showDocument(doc, xorString(""));
    }

    /**
     * Ask the applet context to show the document specified by the URL given.
     *
     * This method implements AppletContext.showDocument().
     *
     * @param doc The URL of the document which is to be displayed in the HTML
     * frame.
     *
     * @see AppletContext#showDocument
     */
    public synchronized void showDocument(URL doc, String frametarget) {
        if (viewerImpl != null) {
            JMReferenced location = null, frame = null;
                try {
                location = new JMTextImpl(doc.toString());
                frame = new JMTextImpl(frametarget);

                synchronized (Toolbox.instance) {
                    JManagerImpl.jmShowDocument0(viewerImpl.getRef(),
                                                 location.getRef(),
                                                 frame.getRef());
                }
            } catch (JManagerException exception) {
                awtContext.reportException(exception);
            } finally {
                if (location != null) {
                    location.forgetReference();
                }
                if (frame != null) {
                    frame.forgetReference();
                }
            }
        }
    }

    /**
     * Ask the applet context to show the string given in the HTML frame.
     *
     * This method implements AppletContext.showStatus().
     *
     * @param status The status string which is to be displayed in the HTML
     * frame.
     *
     * @see AppletContext#showStatus
     */
    public synchronized void showStatus(String status) {
        if (viewerImpl != null) {
           JMReferenced statustxt;
                statustxt = null;
            try
            {
                statustxt = new JMTextImpl(status);
                synchronized (Toolbox.instance) {
                    JManagerImpl.jmShowStatus0(viewerImpl.getRef(),
                                               statustxt.getRef());
                }
            } catch (JManagerException exception) {
                awtContext.reportException(exception);
            } finally {
                if (statustxt != null) {
                    statustxt.forgetReference();}
            }
        }
    }

    /**
     * Set up the document base, attributes and code base of the applet.
     */
    private void setupFrame(JMAppletLocator appletLocator, int num) {

        appletState = 0;
        errorCode = 0;

        documentBase = appletLocator.getURL();

        attributes = appletLocator.getAppletAttrs(num);

        if (codeBase == null) {
            String codeBaseParam = getParameter(xorString(""));
            if (codeBaseParam != null) {
                if (!codeBaseParam.endsWith("")) {
                    codeBaseParam = new StringBuffer(String.valueOf(codeBaseParam)).append("").toString();
                }

                try {
                    codeBase = new URL(documentBase, codeBaseParam);
                } catch (MalformedURLException e) {
        }
            }
        }

        if (codeBase == null) {
            String file = documentBase.getFile();
            int slashIndex = file.lastIndexOf('/');

            if (slashIndex > 0 && slashIndex < file.length() - 1) {
                try {
                    codeBase = new URL(documentBase, file.substring(0, slashIndex + 1));
                } catch (MalformedURLException e) {
                }
            }
        }

        if (codeBase == null) {
            codeBase = documentBase;
        }

        validate();
    }

    /**
     * Load the applet object, find the applet class using the MacJava Applet
     * ClassLoader. Once we have found the class, create an instance of it.
     *
     * on error, set lastError to reflect the exception */
    private int doLoadCode() {
        // Load the applet object,  find the applet class
        appletState = 1;
        try {
            classLoader = awtContext.getPage().getClassLoader(codeBase, this, awtContext.getThreadGroup());

            if (Thread.interrupted()) {
                return 2;
            }
        } catch (IOException e) {
            lastError = e;
            return 1;
        }


        // Load any archives named by the applet's parameters
        String archiveString = getParameter(xorString(""));
        String cacheString = getParameter(xorString(""));
        if (archiveString != null || cacheString != null) {
            String archives;

            if (cacheString != null) {
                debug(new StringBuffer(xorString("")).append(cacheString).append("").toString());
                archives = cacheString;
            } else {
                debug(new StringBuffer(xorString("")).append(archiveString).append("").toString());
                archives = archiveString;
            }

            JMAppletResourceLoader resourceLoader = classLoader.getResourceLoader();
            StringTokenizer tokenizer = new StringTokenizer(archives, xorString(""), false);
            while (tokenizer.hasMoreTokens()) {
                String archive = tokenizer.nextToken().trim();
                debug(new StringBuffer(xorString("")).append(getCodeBase()).append(xorString("")).append(archive).toString());

                try {
                    if (archive.endsWith(xorString(""))) {
                        resourceLoader.loadCab(getCodeBase(), archive);
                    } else if (!resourceLoader.loadOnDemand(archive)) {
                        resourceLoader.loadJar(getCodeBase(), archive);
                    }
                } catch (IOException e) {
                    debug(new StringBuffer(xorString("")).append(archive).append(e).toString());
                }
            }
        } else {
            debug(xorString(""));
        }

        // Find and instantiate the applet class, or read a serialized applet
        String objectName = getParameter(xorString(""));
        String codeAttr = getParameter(xorString(""));
        if (codeAttr == null && objectName == null) {
            return 3;
        } else {

            if (codeAttr != null) {
                if (codeAttr.endsWith(xorString(""))) {
                    codeAttr = codeAttr.substring(0, codeAttr.length()
                                                  - 6).replace('/', '.');
                } else if (codeAttr.endsWith(xorString(""))) {
                    codeAttr = codeAttr.substring(0, codeAttr.length()
                                                  - 5).replace('/', '.');
                }

                try {
                    applet = (Applet) classLoader.loadClass(codeAttr).newInstance();
                    if (Thread.interrupted()) {
                        return 2;
                    }
                } catch (ClassNotFoundException e) {
                    lastError = e;
                    return 4;
                } catch (InstantiationException e) {
                    lastError = e;
                    return 6;
                } catch (IllegalAccessException e) {
                    lastError = e;
                    return 5;
                } catch (Exception e) {
                    lastError = e;
                    return 1;
                } catch (ThreadDeath e) {
                    return 2;
                } catch (Error e) {
                    lastError = e;
                    return 1;
                }
                needsInit = true;
            } else {
                try {
                    debug(new StringBuffer(xorString("")).append(objectName).toString());
                    InputStream is = classLoader.getResourceAsStream(objectName);
                    ObjectInputStream ois = new JMAppletObjectInputStream(is, classLoader);
                    applet = (Applet) ois.readObject();
                    // a deserialized applet is already initialized
                    needsInit = false;
                } catch (Exception e) {
                    lastError = e;
                    return 1;
                }
            }
        }

        showStatus(xorString(""));
        currentViewer = this;

        return 0;
    }

    /**
     * Strip off a % sign from a size string.
     *
     * Returns a string with the '%' character and anything after it removed.
     * @param size The size to filter.
     */
    private String stripPercent(String size) {
        int pct = size.indexOf('%');

        if (pct >= 0) {
            size = size.substring(0, pct);
        }
        return size;
    }

    /**
     * Stuff the actual on-screen size of the applet into the attributes
     * hashtable when the initial size was expressed as a percentage, then
     * compute the applet's size and the window title.
     */
    private void setupAppletPart() {
        if (JMSessionImpl.cacheEnabled) {
            // Get the initial width and height
            String initWidth = getParameter(xorString(""));
            String initHeight = getParameter(xorString(""));

            // If there's an initial width and height
            if (initWidth != null && initHeight != null) {
                // Get the current width and height
                String curWidth = getParameter(xorString(""));
                String curHeight = getParameter(xorString(""));

                // And if the initial width and height differ from the current values
                if (!initWidth.equals(curWidth) || !initHeight.equals(curHeight)) {
                    // Strip off any trailing %'s from the current width/height
                    String base = stripPercent(curWidth);
                    String height = stripPercent(curHeight);

                    // And if the current width/height are really percentages
                    if (initWidth.equals(base) && initHeight.equals(height)) {
                        Dimension dim = null;

                        // Display the applet and get the real
                        // on-screen size from the peer
                        show();
                        try {
                            JManager1SupportedComponent port = (JManager1SupportedComponent) getPeer();

                            if (port != null) {
                                dim = port.getPortDimension();
                            }
                        } catch (Exception e) {
                        }

                        // Save the actual on-screen size in the applet's attributes
                        if (dim != null) {
                            attributes.put(xorString(""), new Integer(dim.width).toString());
                            attributes.put(xorString(""), new Integer(dim.height).toString());
                        }
                    }
                }
            }
        }

        // Compute the applet's initial size
        String param = getParameter(xorString(""));
        if (param != null) {
            try {
                this.appletSize.width = Integer.valueOf(param).intValue();
            } catch (Exception e) {
            }
        }
        param = getParameter(xorString(""));
        if (param != null) {
            try {
                this.appletSize.height = Integer.valueOf(param).intValue();
            } catch (Exception e) {
            }
        }
        // have to guarantee non-zero size so that it can be realized.
        if (this.appletSize.width == 0) {
            this.appletSize.width = 100;}
        if (this.appletSize.height == 0) {
            this.appletSize.height = 100;}
        setSize(this.appletSize);

        // Determine the applet's window title bar text
        param = getParameter(xorString(""));
        if (param == null) {
            param = getParameter(xorString(""));
            if (param != null) {
                int slashIndex = param.lastIndexOf('.');
                if (slashIndex != -1) {
                    param = param.substring(0, slashIndex);
                }
            }
        }

        setTitle(param);
    }

    /**
     * Initialise the applet once it is loaded */
    private int doAppletInit() {
        setupAppletPart();
        setLayout(new BorderLayout());
        applet.setStub(this);
        applet.hide();
        suppressResize = true;
        add(xorString(""), applet);
        suppressResize = false;
        applet.resize(appletSize);
        pack();                                   // calculate required size accurately
        show();                                   // then do our best to represent it
        if (needsInit) {
            applet.init();
        }
        needsInit = true;
        return 0;
    }

    /**
     * Start the applet running
     */
    private int doAppletStart() throws Exception {
        if (applet != null) {
            applet.show();
            validate();
            active = true;
            try {
                if (focused) {
                    applet.requestFocus();
                }
                applet.start();
                validate();
                yuckyIFCStartHack();
            } catch (Exception e) {
                active = false;
                throw e;
            }
        }
        return 0;
    }

    /**
     * Repaint the applet's first component if the applet derives from a
     * particular base class.
     */
    private void yuckyIFCStartHack() {
        Class cl;

        for (cl = applet.getClass(); cl != null; cl = cl.getSuperclass()) {
            if (cl.getName().equals(xorString(""))) {
                break;
            }
        }
        if (cl != null) {
            try {
                applet.getComponent(0).repaint();
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    /**
     * Stop the applet and wake up any thread waiting on this viewer.
     */
    private int doAppletStop() {
        if (active) {
            // keep the dispatcher across the stop
            AVDispatcher saveDispatcher = dispatcher;
            try {
                if (applet != null) {
                    applet.hide();
                    active = false;
                    applet.stop();
                }
            } finally {
                dispatcher = saveDispatcher;
                // wake up calling thread
                synchronized (this) {
                    notify();
                }
            }
        }
        return 0;
    }

    /**
     * Destroy the applet
     */
    private int doAppletDestroy() {
        hide();

        if (applet != null) {
            applet.destroy();
        }

        if (awtContext != null) {
            awtContext.flushAWT();
        }
        return 0;
    }

    /**
     * Stop any audioclips that may be playing.
     */
    private void stopAudioClips() {
        Enumeration e = audioClips.elements();
        while (e.hasMoreElements()) {
            AudioClip clip = (AudioClip) e.nextElement();
            // Tell clip to stop right now
            clip.stop();
        }
    }

    /**
     * Dispose our applet
     */
    private int doAppletDispose() {
        // Get rid of any references to the applet
        if (applet != null) {
            remove(applet);
            applet = null;
        }

        // Close other frames and flush the thread group
        if (awtContext != null) {
            synchronized (awtContext) {
                Enumeration e = awtContext.getAllFrames();
                while (e.hasMoreElements()) {
                    Component c = (Component) e.nextElement();
                    if (c != null && c != this) {
                        c.postEvent(new Event(c, Event.WINDOW_DESTROY, null));
                    }
                }
            }

            JMAppletPage appletPage = awtContext.getPage();
            if (appletPage != null) {
                appletPage.flushThreadGroup(this);
            }
        }

        stopAudioClips();
        if (classLoader != null) {
            classLoader.getResourceLoader();
            JMAppletResourceLoader.flushImages();
            JMAppletResourceLoader.flushAudio();
        }

        if (currentViewer == this) {
            currentViewer = null;
        }
        return 0;
    }

    /** Combine two states into a transition code. */
    static final int TRANSITION(int fromState, int toState) {
        return (fromState << 8) | toState;
    }

    /** trace state changes for debugging */
    static boolean traceStates;

    /** Name of the given applet state, for tracing. */
    static final public String stateName(int state) {
        switch (state) {
   case 0 : return xorString("");
   case 1 : return xorString("");
   case 2 : return xorString("");
   case 3 : return xorString("");
   case 4 : return xorString("");
   case 5 : return xorString("");
   case 6 : return xorString("");
        }
        return xorString("");
    }
    /** Move the applet to the given state, cleaning up if the transition fails. */
    public void setState(int newState) {
        if (appletState == newState) {
            return;
        }

        if (traceStates) {
            System.out.println(new StringBuffer(xorString("")).append(stateName(appletState)).append(xorString(""))
            .append(stateName(newState))
            .toString());
        }

        int err = 0;
        try {
            switch (TRANSITION(appletState, newState)) {

     case (0 << 8) | 1:
                    resize(appletSize);
                    pack();
                    err = doLoadCode();
                    break;

     case (0 << 8) | 2:
     case (0 << 8) | 3:
     case (0 << 8) | 4:
     case (0 << 8) | 5:
                    break;

     case (1 << 8) | 0:
                    err = doAppletDispose();
                    break;

     case (1 << 8) | 2:
                    err = doAppletInit();
                    break;

     case (1 << 8) | 3:
     case (1 << 8) | 4:
     case (1 << 8) | 5:
                    err = doAppletDestroy();
                    newState = 5;
                    break;

     case (2 << 8) | 0:
                    err = doAppletDestroy();
                    if (err == 0) {
                        err = doAppletDispose();
                    }
                    break;

     case (2 << 8) | 3:
                    err = 0;
                    break;

     case (2 << 8) | 4:
                    err = doAppletStart();
                    break;

     case (2 << 8) | 5:
                    err = doAppletDestroy();
                    break;

     case (3 << 8) | 0:
                    err = doAppletDestroy();
                    if (err == 0) {
                        err = doAppletDispose();
                    }
                    break;

     case (3 << 8) | 4:
                    err = doAppletStart();
                    break;

     case (3 << 8) | 5:
                    err = doAppletDestroy();
                    break;

     case (4 << 8) | 0:
                    err = doAppletStop();
                    if (err == 0) {
                        err = doAppletDispose();
                    }
                    break;

     case (4 << 8) | 3:
                    err = doAppletStop();
                    break;

     case (5 << 8) | 0:
                    err = doAppletDispose();
                    break;

     case (5 << 8) | 2:
                    err = doAppletInit();
                    break;

     case (6 << 8) | 0:
                    err = doAppletDispose();
                    break;

            default:
                    err = 7;
                    break;

            }

        } catch (ThreadDeath e) {
            if (traceStates) {
                e.printStackTrace();
            }
            err = 2;
        } catch (Exception e) {
            JMAWTContextImpl.reportContextException(e);
            lastError = e;
            err = 1;
        } catch (Error e) {
            JMAWTContextImpl.reportContextException(e);
            lastError = e;
            err = 1;
        }

        if (err == 0) {
            // success
            appletState = newState;
        } else {
            if (traceStates) {
                System.out.println(new StringBuffer(xorString("")).append(stateName(appletState)).append(xorString(""))
                .append(stateName(newState))
                .append(xorString("")).append(err).append(lastError == null ? xorString(""):
                 new StringBuffer(String.valueOf(lastError.toString())).append(xorString("")).append(lastError.getMessage())
                .toString()).toString());
            }

            appletState = 6;
            errorCode = err;

            showStatus(xorString(""));

            doAppletStop();
            doAppletDestroy();
            doAppletDispose();

            viewers.removeElement(this);
            if (awtContext != null) {
                awtContext.flushAWT();
                awtContext.setAppletViewer(null);
                awtContext = null;
                // print stack trace here so that is shows up at top level thread
                if (lastError != null) {
                    System.err.println(xorString(""));
                    lastError.printStackTrace();
                }
            }

            dispose();
        }

        if (traceStates) {
            System.out.println(new StringBuffer(xorString("")).append(stateName(appletState))
                    .toString());
        }
    }

    //
    // public interfaces
    //

    /**
     * Retrieve our Applet object.
     */
    public Applet getApplet() {
        return applet;
    }

    /**
     * Handle system calls for events. */
    public boolean handleEvent(Event event) {
         switch (event.id) {
        case Event.WINDOW_DESTROY:
            _handleDestroy();
            return true;
        case Event.GOT_FOCUS:
            _handleGotFocus();
            return true;
        case Event.LOST_FOCUS:
            _handleLostFocus();
            return true;
        case 51234:
            // resize request posted by appletResize()
            _handleResize();
            return true;
        }
        return super.handleEvent(event);
    }

    /**
     * Handle application resize requests
     */
    void _handleResize() {
        // resize the frame
        this.resize(preferredSize());

        // Make sure that the layout manager knows about our new size
        validate();
    }

    /**
     * Handle application destroy requests.
     */
    void _handleDestroy() {
        appletClose();
        dispose();
    }

    /**
     * Handle application got focus requests
     */
    void _handleGotFocus() {
        focused = true;
    }

    /**
     * Handle application lost focus requests
     */
    void _handleLostFocus() {
        focused = false;
    }

    /**
     * Register the window, component and focus listeners.
     */
    void setupEventListeners() {
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                JMAppletViewer_OLD.this._handleDestroy();
            }
        });
        addComponentListener(new ComponentAdapter() {

            public void componentHidden(ComponentEvent e) {
            }

            public void componentResized(ComponentEvent e) {
                JMAppletViewer_OLD.this.resize(JMAppletViewer_OLD.this.preferredSize());
                JMAppletViewer_OLD.this.validate();
            }
        });
        addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
                JMAppletViewer_OLD.this._handleGotFocus();
            }

            public void focusLost(FocusEvent e) {
                JMAppletViewer_OLD.this._handleLostFocus();
            }
        });
    }

    //
    // attributes
    //

    /**
     * Current state of the applet; set to the error state when a transition fails.
     */
    int appletState;

    /**
     * The applet this frame is displaying.
     */
    Applet applet;

    /**
     * Class loader used to load the applet.
     */
    JMAppletClassLoader classLoader;

    /**
     * Whether applet.init() still has to be called.
     */
    boolean needsInit = true;

    /**
     * Size requested for the applet.
     */
    Dimension appletSize = new Dimension(100, 100);

    /**
     * The applet's document base and codebase.
     */
    URL documentBase, codeBase;

    /**
     * The applet's attributes.
     */
    Hashtable attributes;

    /**
     * The last error raised while loading or changing state.
     */
    private Throwable lastError = null;

    /**
     * Whether the applet is running.
     */
    boolean active;

    /**
     * Set while the applet is added to the frame, to ignore resize requests.
     */
    boolean suppressResize = false;

    boolean pendingFlag = false;

    /**
     * Error code of the last failed state transition.
     */
    int errorCode;

    /**
     * flag set by appletClose to ignore things
     */
    private boolean closing = false;

    public synchronized Dimension minimumSize() {
        return new Dimension(appletSize.width, appletSize.height);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }

    public boolean isActive() {
        return active;
    }

    public URL getDocumentBase() {
        return documentBase;
    }

    /**
     * Answer the codebase, cut after its last '/' when that is not the last character.
     */
    public URL getCodeBase() {
        String base = codeBase.toString();
        int slashIndex = base.lastIndexOf('/');
        if (slashIndex > 0 && slashIndex < base.length() - 1) {
            try {
                return new URL(base.substring(0, slashIndex + 1));
            } catch (MalformedURLException e) {
            }
        }
        return codeBase;
    }

    public String getParameter(String name) {
        return (String) attributes.get(name.toLowerCase());
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public synchronized void appletResize(int width, int height) {
        if (!suppressResize) {
            appletSize.width = width;
            appletSize.height = height;
            postEvent(new Event(this, 51234, appletSize));
        }
    }

    /**
     * Queue a state change on the dispatcher.
     */
    private void deferSetState(int state) {
        JMViewerEvent event = new JMViewerEvent(this, state);
        if (dispatcher != null) {
            dispatcher.queueEvent(event);
        }
    }

    public void reshape(int x, int y, int width, int height) {
        synchronized (this) {
            appletSize.width = width;
            appletSize.height = height;
        }
        super.reshape(x, y, width, height);
    }

    public synchronized void appletReload() {
        showStatus(xorString(""));
        deferSetState(3);
        deferSetState(5);
        deferSetState(0);
        deferSetState(1);
        deferSetState(2);
        deferSetState(4);
    }

    public synchronized void appletRestart() {
        showStatus(xorString(""));
        deferSetState(3);
        deferSetState(5);
        deferSetState(2);
        deferSetState(4);
    }

    public synchronized void appletStart() {
        showStatus(xorString(""));
        deferSetState(4);
    }

    public void appletStop() {
        if (!closing) {
            synchronized (this) {
                showStatus(xorString(""));
                deferSetState(3);
            }
        }
    }

    boolean isInItsDamnCloseCall() {
        return closing;
    }

    /**
     * Stop, destroy and dispose the applet and detach this viewer from its context.
     */
    public void appletClose() {
        if (!closing && awtContext != null) {
            try {
                JMAWTContextImpl context;
                synchronized (this) {
                    closing = true;
                    context = awtContext;
                    showStatus(xorString(""));
                    setState(3);
                    setState(5);
                    setState(0);
                    viewers.removeElement(this);
                    awtContext = null;
                }
                if (context != null) {
                    context.disposeFrames(this);
                    context.flushAWT();
                    context.setAppletViewer(null);
                    if (dispatcher != null) {
                        dispatcher.stopDispatcher();
                        dispatcher = null;
                    }
                }
            } finally {
                closing = false;
            }
        }
    }

    public synchronized void contextDispose() {
        if (awtContext != null) {
            awtContext.setAppletViewer(null);
            awtContext = null;
        }
        if (dispatcher != null) {
            dispatcher.stopDispatcher();
            dispatcher = null;
        }
    }

    /**
     * debugging print routine
     */
    private void debug(String message) {
        if (debugEnabled) {
            System.err.println(message);
        }
    }

    /**
     * Decode a string hidden by a repeating XOR.
     * @param s the string to decode.
     * @return the decoded string
     */
    private static String xorString(String s) {
        char result[] = s.toCharArray();

        for (int i = 0; i < result.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 113;
                    break;
            }
            result[i] ^= key;
        }
        return new String(result);
    }
}
