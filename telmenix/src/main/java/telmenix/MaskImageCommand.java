/*
 * When executed, passes the stored URL to the session's updateSmallImage.
 */
package telmenix;

class MaskImageCommand implements Command {
	private String url;

	public MaskImageCommand(String url) {
		this.url = url;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().updateSmallImage(url);
	}
}
