/*
 * Moves from the current view to the view with a given tag. It zooms out once for each back entry,
 * crosses to neighbor images along the path, then zooms into each forward view in order.
 */
package enterprise.telmenix;

import java.util.Vector;

class ZoomToTagCommand implements Command {
	private String tag;
	
	public ZoomToTagCommand(String t) {
		tag = t;
	}
	
	public void execute(ZoomApplet applet) {
		ZoomView curv = applet.getZoomObject().getCurImage().getCurrentView();
		ZoomView toView = applet.getZoomObject().findView(tag);
		if (toView == null) return;
		Vector path = applet.getZoomObject().findPath(curv.getZoomImage(), toView.getZoomImage());
		Vector[] doZoomLists = applet.getZoomObject().buildZoomList(curv, toView);
		Vector doZoomsBack = doZoomLists[0];
		Vector doZoomsFront = doZoomLists[1];
		
		// Only the count of back entries matters; each step is a plain doZoomBackwards.
		for (int i = doZoomsBack.size() - 1; i >= 0; i--) {
			applet.getZoomEngine().doZoomBackwards();
		}
		// Starts at 1, skipping the first path entry; each later entry is a direction taken from
		// whichever image is current at that moment.
		for (int i = 1; i < path.size(); i++) {
			int a = ((Integer) path.elementAt(i)).intValue();
			applet.getEffectEngine().doEffect(applet.getZoomObject().getCurImage().getNeighborImage(a).getTopView(),
					applet.getZoomObject().getCurImage().getArrowStyle(), a);
		}
		for (int i = 0; i < doZoomsFront.size(); i++) {
			applet.getZoomEngine().doZoomForward((ZoomView) doZoomsFront.elementAt(i));
		}
	}
	
}
