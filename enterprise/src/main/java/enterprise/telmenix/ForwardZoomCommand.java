/*
 * Queued command that tells the applet's zoom engine to zoom forward into the view fixed at
 * construction.
 */
package enterprise.telmenix;

class ForwardZoomCommand implements Command {
	private ZoomView targetView;
	
	public ForwardZoomCommand(ZoomView targetView) {
		this.targetView = targetView;
	}
	
	public void execute(ZoomApplet applet) {
		applet.getZoomEngine().doZoomForward(targetView);
	}
}
