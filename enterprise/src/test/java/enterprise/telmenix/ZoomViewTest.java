/*
 * Checks that insideView returns the child whose four corners enclose a point, and the view itself
 * when no child does, testing against the shape and not its bounding box.
 */
package enterprise.telmenix;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ZoomViewTest {

    static ZoomView corners(float... p) {
        ZoomView v = new ZoomView(null, null);
        v.x0 = p[0]; v.y0 = p[1]; v.x1 = p[2]; v.y1 = p[3];
        v.x2 = p[4]; v.y2 = p[5]; v.x3 = p[6]; v.y3 = p[7];
        return v;
    }

    @Test
    public void insideViewFindsTheChildUnderThePoint() {
        ZoomView top = new ZoomView(null, null);
        ZoomView square = corners(10, 10, 30, 10, 30, 30, 10, 30);
        ZoomView diamond = corners(60, 40, 80, 60, 60, 80, 40, 60);
        top.addChild(square);
        top.addChild(diamond);

        assertSame(square, top.insideView(20, 20));
        assertSame(diamond, top.insideView(60, 60));
        // At 44,44, x + y = 88, below the 100 of the diamond edge from 40,60 to 60,40.
        assertSame(top, top.insideView(44, 44)); // in the diamond's bounding box, outside the diamond
        assertSame(top, top.insideView(5, 5));
    }
}
