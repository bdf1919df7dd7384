package enterprise.telmenix;

/**
 * Command to wait a specified number of milliseconds.
 * 
 */
class WaitCommand implements Command {
	private int milliseconds;
	
	public WaitCommand(int milliseconds) {
		this.milliseconds = milliseconds;
	}
	
	public void execute(ZoomApplet applet) {
		AppletUtils.sleep(milliseconds);
	}
}
