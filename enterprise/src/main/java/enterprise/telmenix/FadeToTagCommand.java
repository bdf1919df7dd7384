/*
 * Finds the view carrying the given tag and plays effect style 1 into it; an unknown tag does
 * nothing.
 */
package enterprise.telmenix;

class FadeToTagCommand implements Command {
	private String tag;
	
	public FadeToTagCommand(String t) {
		tag = t;
	}
	
	public void execute(ZoomApplet applet) {
		ZoomView view = applet.getZoomObject().findView(tag);
		if (view == null) return;
		applet.getEffectEngine().doEffect(view, 1, 0);
	}
}
