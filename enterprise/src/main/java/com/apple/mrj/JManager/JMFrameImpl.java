/*
 * Java handle for a native frame, registered in the JMReferenced table under its native reference
 * so getFrameFromRef can find it again. Most operations pass that reference to a JManagerImpl
 * native call and raise the returned status through checkError; points and drag values are packed
 * to ints, and rectangles are passed as bytes. setFrameVisibility and drawFrameInPort always
 * throw. getFrameViewer leads from a frame back to its applet viewer through the AWT frame or the
 * context's first frame.
 */
package com.apple.mrj.JManager;

import com.apple.mrj.macos.toolbox.GrafPtr;
import com.apple.mrj.macos.toolbox.Point;
import com.apple.mrj.macos.toolbox.Rect;

import java.awt.Frame;

public class JMFrameImpl
	extends JMReferenced
	implements JMFrame
{
	/**
	 * Returns the object registered under ref, or null if none; a registered object that is not a
	 * JMFrame causes ClassCastException.
	 */
	public static JMFrame getFrameFromRef ( int ref )
        throws JManagerException {
        return (JMFrame)JMReferenced.getObjectFromKey ( ref );
    }
	
	/**
	 * Protected, so instances come from subclasses or this package; a ref of 0 is never
	 * registered.
	 */
	protected JMFrameImpl ( int ref )
	{
		super (ref);
	}
	
	public int getFrameRef()
	{
		return ref;
	}
  
    public int getClientData()
        throws JManagerException
    {
			// The native call fills this single slot; checkError throws before the value is
			// returned if the call reported an error.
			int[] clientData = new int[1];
			JManagerException.checkError ( JManagerImpl.JMGetFrameData ( ref, clientData ) );
			return clientData[0];
    }
	
	public void setClientData (int clientData)
		throws JManagerException
	{
			JManagerException.checkError ( JManagerImpl.JMSetFrameData ( ref, clientData ) );
	}
	
    public void setFrameVisibility(GrafPtr port, Point where, int visible)
        throws JManagerException {
			throw new JManagerException ( zkmToString ( "" ) );
    }
	
    public Rect getFrameSize()
        throws JManagerException {
			// A fresh Rect's bytes are handed to the native call, and the same Rect is returned
			// after the status check.
			Rect bounds = new Rect ( );
			JManagerException.checkError ( JManagerImpl.JMGetFrameSize ( ref, bounds.getBytes() ) );
			return bounds;
    }
	
    public void setFrameSize(Rect bounds)
        throws JManagerException {
        JManagerException.checkError(JManagerImpl.JMSetFrameSize(ref, bounds.getBytes()));
    }

    public void frameClick(Point where, short modifiers)
        throws JManagerException
    {
        // The point is packed into one int with toInt; the modifiers pass through unchanged.
        JManagerException.checkError(JManagerImpl.JMFrameClick(ref, where.toInt() ,modifiers));
    }
	
    public void frameKey(byte keyCode, byte keyChar, short modifiers)
        throws JManagerException
    {
        JManagerException.checkError(JManagerImpl.JMFrameKey(ref, keyCode, keyChar, modifiers));
    }
	
    public void frameKeyRelease(byte keyCode, byte keyChar, short modifiers)
        throws JManagerException {
        JManagerException.checkError(JManagerImpl.JMFrameKeyRelease(ref, keyCode, keyChar, modifiers));
    }
 
    public void frameUpdate(int port)
        throws JManagerException {
        JManagerException.checkError(JManagerImpl.JMFrameUpdate(ref, port));
    }
   
    public void frameActivate(boolean activate)
        throws JManagerException {
        JManagerException.checkError(JManagerImpl.JMFrameActivate(ref, activate));
    }

   
    public void frameResume(boolean resume)
        throws JManagerException {
        JManagerException.checkError(JManagerImpl.JMFrameResume(ref, resume));
    }
	
    public void frameMouseOver(Point where, short modifiers)
        throws JManagerException
    {
        JManagerException.checkError(JManagerImpl.JMFrameMouseOver(ref, where.toInt(), modifiers));
    }

    public void frameShowHide(boolean show)
        throws JManagerException
    {
        JManagerException.checkError(JManagerImpl.JMFrameShowHide(ref, show));
    }
	
    public void frameGoAway()
        throws JManagerException
    {
        JManagerException.checkError(JManagerImpl.JMFrameGoAway(ref));
    }
	
    public JMAWTContext getFrameContext()
        throws JManagerException
    {
        // Converts the native context reference into the context object registered for it.
        return JMAWTContextImpl.getContextFromRef(JManagerImpl.JMGetFrameContext(ref));
    }
	
    public void frameDragTracking(JMDragTrackingMessage message, JMDragReference dragRef)
        throws JManagerException
    {

        JManagerException.checkError(JManagerImpl.JMFrameDragTracking(ref, message.toInt(), dragRef.toInt()));
    }

    public void frameDragReceive(JMDragReference dragRef)
        throws JManagerException {
        JManagerException.checkError(JManagerImpl.JMFrameDragReceive(ref, dragRef.toInt()));
    }
	
	public Frame getAwtFrame ( )
		throws JManagerException
	{
		return JManagerImpl_StubNativeMethods.JMGetAWTFrameObject ( ref );
	}
	
    /**
     * Checks this frame's AWT frame first and returns its viewer if it is a JMAppletViewer_OLD.
     * Otherwise it tries frame 0 of this frame's context, skipping it when it is this frame, and
     * returns null if neither is a viewer.
     */
    public JMAppletViewer getFrameViewer()
        throws JManagerException {
			Frame theFrame = getAwtFrame();
			if((theFrame != null) && (theFrame instanceof JMAppletViewer_OLD)) {
					return ((JMAppletViewer_OLD)theFrame).getViewerImpl();
			}
			JMFrame frameToGetViewer = getFrameContext().getContextFrame(0);
			if((frameToGetViewer != null) && (frameToGetViewer != this)) {
					theFrame = frameToGetViewer.getAwtFrame();
					if((theFrame != null) && (theFrame instanceof JMAppletViewer_OLD))
						return ((JMAppletViewer_OLD)theFrame).getViewerImpl();
			}
			return null;
    }
	
    public void drawFrameInPort(GrafPtr grafPort, Point where, int clippingmode, boolean force)
        throws JManagerException {
			throw new JManagerException ( zkmToString ( "" ) );
	}
	
	/**
	 * Base frames report 0 here; subclasses can override this protected method.
	 */
	protected int getFrameGrafPort()
	{
		return 0;
	}

	// Decodes an encoded string constant.
	private static String zkmToString ( String s )
	{
		char[] chars = s.toCharArray();
		for ( int i = 0; i < chars.length; i++ )
		{
			int key;
			switch ( i % 5 )
			{
				case 0: key = 26; break;
				case 1: key = 118; break;
				case 2: key = 58; break;
				case 3: key = 74; break;
				default: key = 90; break;
			}
			// Each character is XORed with a key picked by its index modulo 5.
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String ( chars );
	}
}
