/*
 * Command that, when run, passes its stored string to the session's setLargeImageForAll.
 */
package telmenix;

class ArrowThinColorCommand implements Command {
	private String color;

	public ArrowThinColorCommand(String color) {
		this.color = color;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().setLargeImageForAll(color);
	}
}
