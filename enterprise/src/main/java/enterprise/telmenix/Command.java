/*
 * Single action run against the applet that is passed in.
 */
package enterprise.telmenix;

interface Command {
	public void execute(ZoomApplet applet);
}
