/*
 * Declares the native entry points for the MRJ session, text, frame, AWT context, applet locator
 * and applet viewer calls, all as static methods with no Java bodies. Callers reach native code
 * only through these declarations, passing plain int values as references to native objects. Most
 * of them return an int result. Where a method has to hand back more than its int result, it takes
 * an int[] or byte[] that the native side can fill, because Java passes primitive ints by value.
 */
package com.apple.mrj.JManager;

import com.apple.jdirect.SharedLibrary;

/** 
 * MRJ Session mgmt and low-level API.
 */
class JManagerImpl implements SharedLibrary {
    /**
     * Static, so a single slot is shared by every user of this class in the JVM; it starts null
     * and nothing in this class assigns it.
     */
    static Object sessionHolder = null;

    /**
     * Every native here except the three void ones returns an int, so callers receive any status
     * or value as that int and must check it themselves.
     */
    static native int JMGetVersion();
    /**
     * The two JMNewTextRef overloads differ only in taking text as bytes or as chars; size is
     * passed on its own, so it need not match the array length, and the new reference comes back
     * in textRef.
     */
    static native int JMNewTextRef( int codeString, int[] textRef, int codeEncoding, byte[] text, int size );
    static native int JMNewTextRef( int codeString, int[] textRef, int codeEncoding, char[] text, int size );
    static native int JMCopyTextRef( int oldTextRef, int[] newTextRef );
    static native int JMDisposeTextRef( int codeString );
    static native int JMGetTextLength( int codeString, int[] length );
    static native int JMGetTextBytes( int codeString, int codeEncoding, byte[] buffer, int bufferSize, int[] actualSize );
    static native int JMTextToMacOSCStringHandle( int codeString );
    /**
     * The new session comes back in element 0 of the session array; parent, type, flags and
     * clientID are passed through unchanged as 32-bit ints.
     */
    static native int JMOpenSession( int[] session, int /* JMSession */ parent, int /* JMOSType (bin) */ type, int flags, int /* JMClientID */ clientID );
    static native int JMCloseSession( int /* JMSession */ session );
    static native int JMGetSessionData( int /* JMSession */ session, int[] sessionData );
    static native int JMSetSessionData( int /* JMSession */ session, int sessionData );
    /**
     * The classpath entry is passed as a byte array named utf8 rather than as a String, so the
     * caller encodes it before the call.
     */
    static native int JMAddToClassPath(int session, byte[] utf8);
    static native int JMFSSToURL(int port, byte[] spec);
    static native int JMURLToFSS(int port, int fss, byte[] spec);
    static native int JMIdle(int session, int /* EventRecord */ event);
    static native int JMGetJRIRuntimeInstance(int env);
    static native int JMGetCurrentJRIEnv(int env);
    static native int JMGetSessionProperty(int env, int type, int[] value);
    static native int JMPutSessionProperty(int env, int prop, int data);
    static native int JMGetProxyInfo(int env, int inBlock, int[] outBlock);
    static native int JMSetProxyInfo(int sessionRef, int byteStr, int encoding) ;
    static native int JMGetVerifyMode(int env, int[] mode);
    static native int JMSetVerifyMode(int env, int verifyMode);
    static native int JMSetFrameVisibility(int env, int frameRef, int command, int cmdData);
    static native int JMGetFrameData(int fr, int[] data);
    static native int JMSetFrameData(int fr, int data);   
    static native int JMGetFrameSize(int fr, byte[] size);
    static native int JMSetFrameSize(int fr, byte[] size);
    /**
     * Modifier flags are passed as a short, so only their low 16 bits reach native code.
     */
    static native int JMFrameClick(int fr, int plr, short modifiers);
    /**
     * keyCode and charCode are Java bytes, which are signed, so any code above 127 arrives as a
     * negative value unless the native side masks it.
     */
    static native int JMFrameKey(int fr, byte keyCode, byte charCode, short modifiers);
    static native int JMFrameKeyRelease(int fr, byte keyCode, byte charCode, short modifiers);
    static native int JMFrameUpdate(int fr, int /* RgnHandle */ whatToUpdate);
    static native int JMFrameActivate(int fr, boolean becomingActive);
    static native int JMFrameResume(int fr, boolean becomingResuming);
    static native int JMFrameMouseOver(int fr, int plr, short modifiers);
    static native int JMFrameShowHide(int fr, boolean isVisible);
    static native int JMFrameGoAway(int fr);
    static native int JMGetFrameContext(int fr);                             
    static native int JMFrameDragTracking(int fr, int message, int dragReference);          
    static native int JMFrameDragReceive(int fr, int dragReference);
    static native int JMDrawFrameInPort(int fr, int /* CGrafPtr */ port, int plr, int width, boolean highlightBorder);
    /**
     * The new context comes back in contextRef; cmdLine travels as raw bytes, and encoding tells
     * native code how to read them.
     */
    static native int JMNewAWTContext(int[] contextRef, int clientID, byte[] cmdLine, int encoding);
    static native int JMDisposeAWTContext(int contextRef);
    static native int JMGetAWTContextData(int contextRef, int[] data);
    static native int JMSetAWTContextData(int session, int data);
    static native int JMCountAWTContextFrames( int contextRef, int[] count);
    static native int JMGetAWTContextFrame( int session, int index, int[] jmfr);
    static native int JMMenuSelected( int contextRef, int vExtent, short menuItemID);
    static native int JMMenuSelectedWithModifiers( int contextRef, int vExtent, short menuItemID, short modifiers);
    /**
     * The instance form passes the target as a Java Object, while the static form below identifies
     * the class by an int; both take a method ID, event data and an int array of parameters.
     */
    static native int JMExecMethodInContext(int jmContextRef, Object obj, int methodID, int evtData, int[] evtParm);
    static native int JMExecStaticMethodInContext(int jmContextRef, int clazz, int methodID, int evtData, int[] evtParm);
    /**
     * Locators can be made from string data plus a width and height, or from an info byte array;
     * in both, the new locator comes back in element 0 of newLocatorRef.
     */
    static native int JMNewAppletLocator( int[] newLocatorRef, int sessionRef, byte[] strData, int encoding, int width, int height);
    static native int JMNewAppletLocatorFromInfo( int[] newLocatorRef, int sessionRef, byte[] info, int encoding);
    static native int JMDisposeAppletLocator( int locatorRef);
    static native int JMGetAppletLocatorData(int locatorRef, int[] locatorData);
    static native int JMSetAppletLocatorData(int locatorRef, int locatorData);
    static native int JMCountApplets(int locatorRef, int[] count);
    static native int JMGetAppletDimensions(int locatorRef, int appletIndex, int[] width, int[] height);
    static native int JMGetAppletTag(int locatorRef, int appletIndex, int[] tag);
    static native int JMGetAppletName(int locatorRef, int appletIndex, int[] name);    
    /**
     * Parameter names and values travel as two separate byte arrays, decoded with the given
     * encoding.
     */
    static native int JMNewAppletViewer(int[] newViewerRef, int contextRef, int locatorRef, int appletIndex, byte[] name, byte[] value, int encoding);
    static native int JMDisposeAppletViewer(int viewerRef);
    static native int JMGetAppletViewerData(int viewerRef, int[] data);
    static native int JMSetAppletViewerData(int viewerRef, int data);
    static native int JMGetAppletViewerSecurity(int viewerRef, byte[] security);
    static native int JMSetAppletViewerSecurity(int viewerRef, byte[] security);
    static native int JMReloadApplet(int info);      
    static native int JMRestartApplet(int info);   
    static native int JMSuspendApplet(int info);
    static native int JMResumeApplet(int info);
    static native int JMGetFrameViewer(int fr, int[] clientIDData, int[] viewerRef);
    static native int JMGetViewerFrame(int viewerRef, int[] fr);    
    /**
     * These three lowercase natives return nothing, so a caller gets no status back from showing a
     * document or a status string.
     */
    static native void jmShowDocument0(int appletContextRef, int urlData, int frameRef);
    static native void jmShowStatus0(int appletContextRef, int statusData);
    static native int jmGetSessionEncoding(int session);
    /**
     * toVoid, idx and the three int arguments are handed to native code unchanged.
     */
    static native void execJNIMethodInternal(int env, boolean toVoid, int idx, int first, int second, int third);
}
