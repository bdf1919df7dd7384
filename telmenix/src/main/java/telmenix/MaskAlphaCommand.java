/*
 * When executed, passes the stored URL to the session's updateLargeImage.
 */
package telmenix;

class MaskAlphaCommand implements Command {
	private String url;

	public MaskAlphaCommand(String url) {
		this.url = url;
	}

	public void execute(TelmeNix viewer) {
		viewer.getSession().updateLargeImage(url);
	}
}
