/*
 * Queued command that sets the applet's zoom engine mode to the stored value.
 */
package enterprise.telmenix;

class SetZoomModeCommand implements Command {
	private int mode;
	
	public SetZoomModeCommand(int mode) {
		this.mode = mode;
	}
	
	public void execute(ZoomApplet applet) {
		applet.getZoomEngine().setZoomMode(mode);
	}
}
