/*
 * When executed, turns the session's cache on or off using the stored flag.
 */
package telmenix;

class MaskToggleCommand implements Command {
	private boolean enabled;

	public MaskToggleCommand(boolean enabled) {
		this.enabled = enabled;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().setCacheEnabled(enabled);
	}
}
