/*
 * Moves to the neighbor image in one of four directions: it clears the selected arrow, clicks the
 * neighbor's top view and plays a transition in the current arrow style.
 */
package enterprise.telmenix;

class ArrowCommand implements Command {
	
	private int direction;
	
	public ArrowCommand(int firstDirection) {
		direction = firstDirection;
	}
	
	public void execute(ZoomApplet applet) {
		ZoomImage image = applet.getZoomObject().getCurImage();
		
		image.setSelectedArrow(-1);
		int style = image.getArrowStyle();
		
		// A direction outside 0 to 3 matches no index, so only the arrow reset happens.
		for (int i = 0; i < 4; i++) {
			if (i == direction) {
				ZoomView area = image.getNeighborImage(i).getTopView();
				area.onMouseClick();
				applet.getEffectEngine().doEffect(area, style, i);
				break;
			}
		}
	}
}
