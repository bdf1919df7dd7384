/*
 * Queued command that asks the applet's zoom engine to zoom backwards.
 */
package enterprise.telmenix;

class BackwardZoomCommand implements Command {
	public void execute(ZoomApplet applet) {
		applet.getZoomEngine().doZoomBackwards();
	}
}
