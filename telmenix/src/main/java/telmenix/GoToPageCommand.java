/*
 * Keeps a page and, when executed, passes it to the viewer's transition to zoom in.
 */
package telmenix;

class GoToPageCommand implements Command {
	private Page page;

	public GoToPageCommand(Page mapArea) {
		page = mapArea;
	}

	public void execute(TelmeNix telmeNix) {
		telmeNix.getTransition().zoomIn(page);
	}
}
