/*
 * A queued command that sets the session's zoom limit to its time.
 */
package telmenix;

class ZoomTimeCommand implements Command {
	private int time;

	public ZoomTimeCommand(int time) {
		this.time = time;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().setZoomLimit(time);
	}
}
