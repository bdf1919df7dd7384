/*
 * Command that, when run, passes its stored int to the session's setZoomForAll.
 */
package telmenix;

class ArrowStyleCommand implements Command {
	private int style;

	public ArrowStyleCommand(int style) {
		this.style = style;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().setZoomForAll(style);
	}
}
