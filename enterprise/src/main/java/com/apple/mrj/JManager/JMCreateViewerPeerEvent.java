/*
 * When posted, calls addNotify on the held frame so the frame's peer is created on the dispatch
 * path.
 */
package com.apple.mrj.JManager;

import java.awt.Frame;

class JMCreateViewerPeerEvent extends AVMDispatchable
{
	Frame frame;
	JMCreateViewerPeerEvent ( Frame frame )
	{
		this.frame = frame;
	}
	public void post()
	{
		frame.addNotify();
	}
}
