/*
 * Render object for a zoom into a view, handing the engine the target view, the unchanged progress
 * value and both pixel buffers on each frame.
 */
package enterprise.telmenix;

/**
 * Encapsulates an forward zoom effect.
 * 
 */
class ForwardZoom extends RenderObject {
	private ZoomEngine renderer;
	private ZoomView targetView;
	private int[] fromBuffer;
	private int[] toBuffer;

	public ForwardZoom(ZoomEngine renderer, ZoomView targetView,
			int[] fromBuffer, int[] toBuffer, int duration) {
		this.renderer = renderer;
		this.targetView = targetView;
		this.fromBuffer = fromBuffer;
		this.toBuffer = toBuffer;
		setDuration(duration);
	}

	public void renderFrame(int time) {
		// Unlike BackwardZoom, the time is passed straight through, so progress 0 is the start of
		// the zoom.
		renderer.render(targetView, time, fromBuffer, toBuffer);
	}

}
