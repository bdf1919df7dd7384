/*
 * Render object whose frames are drawn by an EffectEngine, which receives the progress value
 * together with the start and end values fixed at construction.
 */
package enterprise.telmenix;

/**
 * Encapsulates an effect from one view to another.
 * 
 */
class Effect extends RenderObject {
	private EffectEngine renderer;
	private int start;
	private int end;

	public Effect(EffectEngine renderer, int start, int end, int duration) {
		this.renderer = renderer;
		this.start = start;
		this.end = end;
		setDuration(duration);
	}

	public void renderFrame(int time) {
		renderer.render(time, start, end);
	}

}
