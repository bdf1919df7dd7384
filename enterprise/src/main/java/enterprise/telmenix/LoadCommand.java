/*
 * Builds a new ZoomEngine2 and loads parameters from the path. It then installs the engine as the
 * applet's zoom object and plays the chosen effect into its top view.
 */
package enterprise.telmenix;

class LoadCommand implements Command {
	
	private String path;
	private int effectStyle;
	private int effectIndex;
	
	public LoadCommand(String path, int effectStyle) {
		this.path = path;
		this.effectStyle = effectStyle;
		// The two-argument form defaults to effect index 0.
		effectIndex = 0;
	}
	
	public LoadCommand(String path, int effectStyle, int effectIndex) {
		this.path = path;
		this.effectStyle = effectStyle;
		this.effectIndex = effectIndex;
	}
	
	public void execute(ZoomApplet applet) {
		ZoomEngine2 loader = new ZoomEngine2(applet);

		loader.loadParameters(path);

		applet.setZoomObject(loader);

		applet.getEffectEngine().doEffect(loader.getTopView(), effectStyle, effectIndex);

		System.gc();
	}
}
