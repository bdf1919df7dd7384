package enterprise.telmenix;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;

/**
 * Puts a ZoomApplet together as start() and run() would. start() cannot be used: its renderer
 * loads an intro image whose name is hidden and waits for it forever (ZoomRenderer:52-54).
 * Needs a display (xvfb-run): java.applet.Applet refuses to exist headless.
 */
final class Viewers {

    static ZoomApplet applet(int w, int h) throws Exception {
        ZoomApplet a = new ZoomApplet();
        a.setSize(w, h);
        // init runs before the renderer and engines are put in by reflection.
        a.init();
        ZoomRenderer g = new ZoomRenderer();
        set(g, "applet", a);
        set(g, "width", w);
        set(g, "height", h);
        set(g, "pixelCount", w * h);
        set(g, "sourceBuffer", new int[w * h]);
        set(g, "currentBuffer", new int[w * h]);
        set(g, "outputBuffer", new int[w * h]);
        set(a, "gfx", g);
        set(a, "zoomEngine", new ZoomEngine(a));
        set(a, "effectEngine", new EffectEngine(a));
        set(a, "commandQueue", new CommandQeueu());
        // The one image is registered as "top" and made both top and current, so view() creates
        // its views on it.
        ZoomEngine2 zo = new ZoomEngine2(a);
        ZoomImage image = new ZoomImage(a, zo);
        zo.addImage("top", image);
        zo.setTopImage(image);
        zo.setCurImage(image);
        a.setZoomObject(zo);
        return a;
    }

    /** A view of the applet's image with what its .par lines give it: tag, rectangle and picture. */
    static ZoomView view(ZoomApplet a, int index, ZoomView parent, String tag,
            float x, float y, float w, float h, int[] pixels) throws Exception {
        ZoomView v = a.getZoomObject().getCurImage().createOrGetView(index);
        // The link goes both ways: the child knows its parent, and the parent lists the child.
        if (parent != null) {
            v.setParent(parent);
            parent.addChild(v);
        }
        set(v, "tag", tag);
        set(v, "x", x);
        set(v, "y", y);
        set(v, "width", w);
        set(v, "height", h);
        set(v, "angle", 0.0);
        // The picture has the renderer's size, not the view's, so pixels must hold gw*gh values in
        // rows of gw.
        int gw = a.getGfx().getWidth(), gh = a.getGfx().getHeight();
        BufferedImage img = new BufferedImage(gw, gh, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, gw, gh, pixels, 0, gw);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        Bitmap b = new Bitmap(tag, new Dimension(gw, gh));
        // The picture goes in as PNG bytes in the bitmap's cache.
        b.setCache(png.toByteArray());
        set(v, "bitmap", b);
        return v;
    }

    static Object get(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared by the object's own class, so an inherited
        // field gives NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The value must unbox, with widening if needed, to the field's type; otherwise an
        // IllegalArgumentException is thrown.
        f.set(o, value);
    }
}
