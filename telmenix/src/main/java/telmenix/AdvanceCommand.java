/*
 * Command that, when run, makes the viewer's transition zoom out.
 */
package telmenix;

class AdvanceCommand implements Command {
	public void execute(TelmeNix viewer) {
		viewer.getTransition().zoomOut();
	}
}
