/*
 * Forwards each window-closing event to the viewer's _handleDestroy; other window events fall to
 * WindowAdapter's empty defaults.
 */
package com.apple.mrj.JManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class JMAppletViewer_OLD$1 extends WindowAdapter
{
	private final JMAppletViewer_OLD viewer;

	public void windowClosing ( WindowEvent e )
	{
		viewer._handleDestroy();
	}

	JMAppletViewer_OLD$1 ( JMAppletViewer_OLD viewer )
	{
		this.viewer = viewer;
	}
}
