/*
 * A queued command that sets the viewer transition's type to its mode.
 */
package telmenix;

class ZoomModeCommand implements Command {
	private int mode;

	public ZoomModeCommand(int mode) {
		this.mode = mode;
	}

	public void execute(TelmeNix viewer) {
		viewer.getTransition().setTransitionType(mode);
	}
}
