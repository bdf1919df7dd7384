/*
 * Resets the root node's index to -1. It then renders the root page of the child at position
 * direction, using the node's shape as the effect.
 */
package telmenix;

class SelectPageCommand implements Command {
	private int direction;

	public SelectPageCommand(int direction) {
		this.direction = direction;
	}

	public void execute(TelmeNix viewer) {
		ZoomNode node = viewer.getSession().getRootNode();
		node.setIndex(-1);
		viewer.getOverlay().render(node.getChildAt(direction).getRootPage(), node.getShape(), direction);
	}
}
