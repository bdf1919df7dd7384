/*
 * Finds a page by name and renders it with effect 1, which scale treats as a cross-fade. An
 * unknown name does nothing.
 */
package telmenix;

class FadeCommand implements Command {
	private String pageName;

	public FadeCommand(String s) {
		pageName = s;
	}

	public void execute(TelmeNix telmenix) {
		Page mapArea = telmenix.getSession().findPage(pageName);
		if (mapArea == null)
			return;
		telmenix.getOverlay().render(mapArea, 1, 0);
	}
}
