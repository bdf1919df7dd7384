/*
 * When executed, pauses for the stored number of milliseconds through AppletHelper.pause.
 */
package telmenix;

class SleepCommand implements Command {
	private int milliseconds;

	public SleepCommand(int milliseconds) {
		this.milliseconds = milliseconds;
	}

	public void execute(TelmeNix viewer) {
		AppletHelper.pause(milliseconds);
	}
}
