/*
 * When executed, sets the session's page name to the stored tag.
 */
package telmenix;

class StartViewCommand implements Command {
	private String tag;

	public StartViewCommand(String tag) {
		this.tag = tag;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().setPageName(tag);
	}
}
