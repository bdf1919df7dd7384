/*
 * Shows a loading bar only if loading lasts longer than 1.5 seconds. It then refreshes the display
 * every 100 ms until progress reaches 1.0 and hides the bar.
 */
package enterprise.telmenix;

class ProgressionBar implements Runnable {

    private ZoomRenderer display;
    private float progress;
    private long startTime;

    public ProgressionBar(ZoomRenderer display) {
	this.display = display;
	progress = 0.0f;
	startTime = System.currentTimeMillis();
    }

    public void setProgress(float progress) {
	this.progress = progress;
    }

    public synchronized void run() {
	try {
	    wait(1500);
	} catch (InterruptedException e) {}

	if (progress == 1.0f)
	    return;

	update();

	// The loop ends only when setProgress stores exactly 1.0f; any other final value keeps it
	// polling.
	while (progress != 1.0f) {
	    try {
		wait(100);
	    } catch (InterruptedException e) {}

	    update();
	}

	display.setLoading(false);
    }

    private void update() {
	display.setLoading(true);
	display.setLoadingProgress(progress);
	display.updateImage();
    }
}
