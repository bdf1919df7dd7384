package enterprise.telmenix;

class ForwardZoomCommand implements Command {
	private ImageArea targetView;
	
	public ForwardZoomCommand(ImageArea targetView) {
		this.targetView = targetView;
	}
	
	public void execute(ZoomApplet applet) {
		applet.getZoomEngine().doZoomForward(targetView);
	}
}
