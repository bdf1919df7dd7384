/*
 * Checks that ZoomEngine moves into a sub-view and back out, switching the current view and the
 * source buffer, and that ForwardZoom and BackwardZoom draw each in-between frame as a straight
 * zoom from the whole parent picture to the view's rectangle. The parent is a colour ramp, so a
 * pixel's red and green tell which parent point it was sampled from, and assertFrame works that
 * point out from the zoom fraction.
 */
package enterprise.telmenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import org.junit.Test;

public class ZoomEngineTest {

    static final int W = 32, H = 24;

    /** red = 8x, green = 8y: the smoothing keeps this ramp and the blend reads back 8 times the sampled point */
    static int[] ramp() {
        int[] p = new int[W * H];
        for (int y = 0; y < H; y++)
            for (int x = 0; x < W; x++)
                p[x + y * W] = 0xff000000 | (8 * x) << 16 | (8 * y) << 8;
        return p;
    }

    /** The frame at zoom position frac between the whole picture and the view (x 4, y 3, 16 x 12, centre 12,9). */
    static void assertFrame(int[] frame, int frac) {
        // frac runs from 0 to 1024, and r is the share of the way done; a frac of 0 is raised to
        // 1, so r is never zero. At 1024, w is 0.5 and the centre is 12,9, so column 0 should show
        // parent x 4 (red 32) and column 31 parent x 19.5 (red 156), which is the view's own span.
        double r = Math.max(frac, 1) / 1024.0;
        double w = (1 - r) + r * 16.0 / W;
        double cx = (1 - r) * (W / 2) + r * 12, cy = (1 - r) * (H / 2) + r * 9;
        for (int yy = 0; yy < H; yy++)
            for (int xx = 0; xx < W; xx++) {
                int c = frame[xx + yy * W];
                String at = "frac " + frac + " at " + xx + "," + yy;
                assertEquals(at, 8 * (cx + w * (xx - W / 2)), (c >> 16) & 0xff, 1.0);
                assertEquals(at, 8 * (cy + w * (yy - H / 2)), (c >> 8) & 0xff, 1.0);
                // Alpha must stay full and blue must stay zero, so no pixel of the all-blue child
                // may appear in these frames; they are sampled from the parent alone.
                assertEquals(at, 0xff000000, c & 0xff0000ff);
            }
    }

    @Test
    public void zoomsBetweenViewAndParentThroughTheInterpolatedFrames() throws Exception {
        ZoomApplet a = Viewers.applet(W, H);
        int[] parent = ramp();
        int[] child = new int[W * H];
        Arrays.fill(child, 0xff0000ff);
        ZoomView top = Viewers.view(a, 0, null, "top", 0, 0, W, H, parent);
        ZoomView sub = Viewers.view(a, 1, top, "sub", 4, 3, 16, 12, child);
        ZoomEngine engine = a.getZoomEngine();
        a.getGfx().setSourceBuffer(parent);
        int[] frame = new int[W * H];

        engine.doZoomForward(sub);
        assertSame(sub, a.getZoomObject().getCurImage().getCurrentView());
        assertArrayEquals(child, a.getGfx().getSourceBuffer());
        for (int t : new int[] {0, 512, 1024}) {
            new ForwardZoom(engine, sub, parent, frame, 1).renderFrame(t);
            assertFrame(frame, t);
        }

        engine.doZoomBackwards();
        assertSame(top, a.getZoomObject().getCurImage().getCurrentView());
        assertArrayEquals(parent, a.getGfx().getSourceBuffer());
        for (int t : new int[] {0, 512, 1024}) {
            new BackwardZoom(engine, sub, parent, frame, 1).renderFrame(t);
            // BackwardZoom at time t must draw the frame that ForwardZoom draws at 1024 - t, which
            // is the same path run in reverse.
            assertFrame(frame, 1024 - t);
        }
    }
}
