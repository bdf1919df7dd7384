/*
 * Render object that plays a zoom in reverse, handing the engine the target view, a mirrored
 * progress value and both pixel buffers on each frame.
 */
package enterprise.telmenix;

/**
 * Encapsulates an backwards zoom effect.
 * 
 */
class BackwardZoom extends RenderObject {
	private ZoomEngine renderer;
	private ZoomView targetView;
	private int[] fromBuffer;
	private int[] toBuffer;

	public BackwardZoom(ZoomEngine renderer, ZoomView targetView,
			int[] fromBuffer, int[] toBuffer, int duration) {
		this.renderer = renderer;
		this.targetView = targetView;
		this.fromBuffer = fromBuffer;
		this.toBuffer = toBuffer;
		setDuration(duration);
	}

	public void renderFrame(int time) {
		// Mirrors the progress value, so time 0 renders step 1024 and time 256 renders step 768.
		renderer.render(targetView, 1024 - time, fromBuffer, toBuffer);
	}

}
