/*
 * Forwards focus gains and losses of the watched component to the viewer's _handleGotFocus and
 * _handleLostFocus respectively.
 */
package com.apple.mrj.JManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class JMAppletViewer_OLD$3 extends FocusAdapter
{
	private final JMAppletViewer_OLD viewer;

	public void focusGained ( FocusEvent e )
	{
		viewer._handleGotFocus();
	}

	public void focusLost ( FocusEvent e )
	{
		viewer._handleLostFocus();
	}

	JMAppletViewer_OLD$3 ( JMAppletViewer_OLD viewer )
	{
		this.viewer = viewer;
	}
}
