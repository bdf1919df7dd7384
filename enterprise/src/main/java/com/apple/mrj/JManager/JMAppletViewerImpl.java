/*
 * Public applet viewer handle that wraps a JMAppletViewer_OLD frame and forwards the Java-side
 * lifecycle calls to it. It registers under its native viewer reference through JMReferenced;
 * client data, reload, restart, suspend and resume instead go to native JManagerImpl calls keyed
 * by that reference, with checkError turning a failure status into JManagerException. Security
 * settings are only stored here. forgetReference queues the closing of the wrapped viewer on the
 * AWT context before dropping the registration.
 */
package com.apple.mrj.JManager;

import java.applet.Applet;

class JMAppletViewerImpl extends JMReferenced implements JMAppletViewer
{
	/**
	 * Cleared only by the queued teardown event; the forwarding methods use it without a null
	 * check.
	 */
	JMAppletViewer_OLD oldViewer;
	JMAWTContextImpl context;
	JMAppletSecurity appletSecurity;
	
	JMAppletViewerImpl ( int viewerRef, JMAWTContextImpl context, JMAppletLocator locator, int j )
	{
		super (viewerRef);
		appletSecurity = new JMAppletSecurity();
		this.context = context;
		oldViewer = new JMAppletViewer_OLD ( this, context, locator, j );
	}
	
	/**
	 * super.forgetReference runs right after queuing, so the registry entry may be gone before the
	 * queued close executes.
	 */
	public void forgetReference()
	{
		if(oldViewer != null)
			{
				context.queueEvent ( new MDispatchable ()
				{
					public void post ( )
					{
						// The applet is closed before the viewer is disavowed, and only then is
						// the field cleared.
						oldViewer.appletClose();
						oldViewer.disavowViewer();
						oldViewer = null;
					}
				}
			);
		}
		super.forgetReference();
	}
	
	/**
	 * Goes straight to the Java viewer frame, unlike reloadApplet, which asks native code through
	 * the reference.
	 */
	public void appletReload()
	{
		oldViewer.appletReload ( );
	}

	public void appletStop()
	{
		oldViewer.appletStop ( );
	}

	public void appletStart()
	{
		oldViewer.appletStart ( );
	}

	public void appletRestart()
	{
		oldViewer.appletRestart ( );
	}
	
	public int getViewerRef()
	{
		return ref;
	}
	
	/**
	 * The native call writes into the single array slot; checkError throws on failure before that
	 * slot is read.
	 */
	public int getClientData()
		throws JManagerException
	{
		int res[] = new int[1];
		JManagerException.checkError ( JManagerImpl.JMGetAppletViewerData ( ref, res ) );
		return res[0];
	}
	
	public void setClientData ( int clientData )
		throws JManagerException
	{
		JManagerException.checkError ( JManagerImpl.JMSetAppletViewerData ( ref, clientData ) );
	}
	
	/**
	 * Returns the last value set, starting with the instance created in the constructor.
	 */
	public JMAppletSecurity getAppletSecurity ()
        throws JManagerException
      {
		return appletSecurity;
    }

	public void setAppletSecurity ( JMAppletSecurity security )
		throws JManagerException
	{
		appletSecurity = security;
	}
	
	public JMAWTContext getContext()
		throws JManagerException
	{
		return context;
	}
	
	public Applet getApplet()
		throws JManagerException
	{
		return oldViewer.getApplet();
	}
    
	/**
	 * Routed through native code by reference number rather than through the wrapped frame.
	 */
	public void reloadApplet()
        throws JManagerException
        {
            JManagerException.checkError(JManagerImpl.JMReloadApplet(ref));
    }
	
    public void restartApplet()
        throws JManagerException {
			JManagerException.checkError(JManagerImpl.JMRestartApplet(ref));
    }

    public void suspendApplet()
        throws JManagerException {
			JManagerException.checkError(JManagerImpl.JMSuspendApplet(ref));
    }

    public void resumeApplet()
        throws JManagerException {
			JManagerException.checkError(JManagerImpl.JMResumeApplet(ref));
    }
	
    /**
     * Native code maps the wrapped frame within this viewer's context to a frame reference, which
     * is then looked up in the registry; null if no frame is registered under it.
     */
    public JMFrame getViewerFrame()
        throws JManagerException {
			int frameRef = JManagerImpl_StubNativeMethods.jmAWTFrameToJMFrameRef(getContext().getContextRef(), oldViewer);
			return JMFrameImpl.getFrameFromRef(frameRef);
    }
	
	String getCodeParameter()
	{
		return oldViewer.getParameter ( zkmToString ( "" ) );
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
				case 0: key = 81; break;
				case 1: key = 59; break;
				case 2: key = 127; break;
				case 3: key = 39; break;
				default: key = 105; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String ( chars );
	}

}
