package enterprise.telmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZoomViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
        assertSame(top, top.insideView(44, 44)); // in the diamond's bounding box, outside the diamond
        assertSame(top, top.insideView(5, 5));
    }

    @Test
    public void parseParametersLeavesTheNextViewsLineToBeReadAgain() throws Exception {
        File par = folder.newFile("view.par");
        try (FileWriter out = new FileWriter(par)) {
            out.write("v002 line of the next view\nv003 another view\n");
        }
        ZoomView view = new ZoomView(null, null);
        try (BufferedReader in = new BufferedReader(new FileReader(par))) {
            in.mark(128);
            String line = in.readLine();
            view.parseParameters(in, line, "v001", 4, null);
            assertEquals(line, in.readLine());
        }
        assertNull(view.getTag());
        assertEquals(-1, view.getParentId());
    }
}
