/*
 * When posted, sets the stored state on its viewer in the posting thread.
 */
package com.apple.mrj.JManager;

class JMViewerEvent extends AVMDispatchable
{
	int state;
	JMAppletViewer_OLD viewer;

	JMViewerEvent(JMAppletViewer_OLD v, int s)
	{
		viewer = v;
		state = s;
	}

	public void post()
	{
		viewer.setState(state);
	}
}
