/*
 * Forwards each resize of the watched component to the viewer's _handleResize; other component
 * events fall to empty defaults.
 */
package com.apple.mrj.JManager;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class JMAppletViewer_OLD$2 extends ComponentAdapter
{
	private final JMAppletViewer_OLD viewer;

	public void componentResized ( ComponentEvent e )
	{
		viewer._handleResize();
	}

	JMAppletViewer_OLD$2 ( JMAppletViewer_OLD viewer )
	{
		this.viewer = viewer;
	}
}
