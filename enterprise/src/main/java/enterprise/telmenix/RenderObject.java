package enterprise.telmenix;

abstract class RenderObject {
    private int duration;

    /**
        @return the number of time units that this object needs to render a
        complete animation.
    */
    public final int getDuration() { return duration; }

    /**
        Sets the total number of time units required for this object.

        @param duration the number of time units required for the object.
    */
    public final void setDuration(int duration) { this.duration = duration; }

    /**
        Renders a frame of the effect. The "time" paramater indicates how
        advanced into the effect we currently are. Zero indicates the effect is
        just starting, and 1024 indicates the effect is complete.

        @param time a value between 0 and 1024, inclusive
    */
    public abstract void renderFrame(int time);

    /**
        Renders the entire effect using the specified renderer. Should be called
        by whatever effect engine is using this object instance.

        @param renderer a valid, non-null ZoomRenderer instance
    */
    public void render(ZoomRenderer renderer) {
        long startTime = System.currentTimeMillis();
        long curTime   = startTime;
        int timeValue  = 0;

        while (timeValue < 1024) {
            long timeNow = System.currentTimeMillis();
            int timeDelta = (int) (timeNow - curTime);
            
            if (timeDelta < 17) {
                AppletUtils.sleep(17 - timeDelta);
            }
            
            timeValue = calculateStep(timeNow, startTime, getDuration());
            renderFrame(timeValue);
            renderer.updateImage();
            
            curTime = timeNow;
        }
    }

    private static int calculateStep(long curTime, long startTime, long duration) {
        int timePassed = (int) (curTime - startTime);

        if (timePassed > duration)
            timePassed = (int) duration; // adjust if we are taking too long

        int p = (int) (1024 * timePassed / duration); // calculate p
        return p;
    }
}
