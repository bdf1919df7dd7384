/*
 * Command that, when run, passes its stored int to the session's setColorForAll.
 */
package telmenix;

class ArrowSizeCommand implements Command {
	private int size;

	public ArrowSizeCommand(int size) {
		this.size = size;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().setColorForAll(size);
	}
}
