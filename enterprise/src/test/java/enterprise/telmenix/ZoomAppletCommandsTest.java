package enterprise.telmenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ZoomAppletCommandsTest {

    static int[] filled(int color) {
        int[] p = new int[32 * 24];
        Arrays.fill(p, color);
        return p;
    }

    @Test
    public void publicCommandsRunInOrderThroughTheQueue() throws Exception {
        ZoomApplet a = Viewers.applet(32, 24);
        // the test begins behind the licence: an Enterprise licence sets this (ZoomImage.parseViewData)
        a.enterpriseMode = true;
        ZoomView top = Viewers.view(a, 0, null, "top", 0, 0, 32, 24, filled(0xff808080));
        ZoomView b = Viewers.view(a, 1, top, "b", 4, 4, 16, 12, filled(0xffff0000));
        ZoomView c = Viewers.view(a, 2, b, "c", 8, 6, 16, 12, filled(0xff00ff00));
        a.getGfx().setSourceBuffer(filled(0xff808080));

        a.setZoomMode(1);
        a.fadeToTag("b");
        a.zoomToTag("c");
        a.wait(100);
        a.loadParameters("next.par", 0);

        // drained as ZoomApplet.run does; the load is only taken off: its .par read stops on hidden markers
        CommandQeueu queue = (CommandQeueu) Viewers.get(a, "commandQueue");
        List<Class<?>> ran = new ArrayList<>();
        long start = System.currentTimeMillis();
        while (!queue.isEmpty()) {
            Command command = queue.removeCommand();
            ran.add(command.getClass());
            if (!(command instanceof LoadCommand))
                command.execute(a);
        }

        assertEquals(Arrays.asList(SetZoomModeCommand.class, FadeToTagCommand.class, ZoomToTagCommand.class,
                WaitCommand.class, LoadCommand.class), ran);
        assertEquals(1, a.getZoomEngine().getZoomMode());
        assertSame(c, a.getZoomObject().getCurImage().getCurrentView());
        assertArrayEquals(filled(0xff00ff00), a.getGfx().getSourceBuffer());
        assertTrue(System.currentTimeMillis() - start >= 100);
    }

    @Test(timeout = 10000)
    public void aCommandQueuedWhileTheAppletIsBusyIsRunWithoutWaiting() throws Exception {
        ZoomApplet a = Viewers.applet(32, 24);
        a.enterpriseMode = true; // behind the licence, as above
        a.setZoomMode(1); // queued while the applet is not waiting, so nothing wakes it
        Method waitForCommand = ZoomApplet.class.getDeclaredMethod("waitForCommand");
        waitForCommand.setAccessible(true);
        waitForCommand.invoke(a); // the next turn of ZoomApplet.run
        CommandQeueu queue = (CommandQeueu) Viewers.get(a, "commandQueue");
        assertEquals(SetZoomModeCommand.class, queue.removeCommand().getClass());
    }

    @Test
    public void anImageMissingFromTheResourcesEndsItsLoadWithoutData() {
        // the class whose resources hold the images is named by a hidden string (ImageLoader2.loadResourceFile)
        ImageLoader2.resourceClass = ZoomApplet.class;
        Bitmap bitmap = new Bitmap("res://no/such/image.png"); // loadFile cuts the six characters of a hidden prefix
        ImageLoader2 loader = new ImageLoader2(bitmap, null);
        loader.run();
        assertFalse(loader.isLoading());
        assertNull(bitmap.getCache());
    }

    @Test
    public void anImageServedWithoutItsLengthIsLoadedWhole() throws Exception {
        byte[] picture = new byte[10000];
        new Random(7).nextBytes(picture);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0); // sent in chunks, without a length
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        try {
            ImageLoader2 loader = new ImageLoader2(new Bitmap("intro.jpg"), null);
            // loadFile takes every name for a resource (its prefix is hidden), so the HTTP load is called itself
            Viewers.set(loader, "fileName", "http://" + server.getAddress().getHostString() + ":"
                    + server.getAddress().getPort() + "/intro.jpg");
            loader.loadHttpFile();
            byte[] data = (byte[]) Viewers.get(loader, "data");
            assertArrayEquals(picture, Arrays.copyOf(data, picture.length));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void whereTheMaskIsClearTheBackColourShows() throws Exception {
        ZoomApplet a = Viewers.applet(32, 24);
        ZoomView top = Viewers.view(a, 0, null, "top", 0, 0, 32, 24, filled(0xff808080));
        Viewers.set(a.getZoomObject().getCurImage(), "currentView", top);
        // what the .par gives: a back colour and an alpha mask that is clear everywhere, without a mask image
        Viewers.set(a.getZoomObject(), "backColor", 0x336699);
        Viewers.set(a.getZoomObject(), "maskAlpha", new int[32 * 24]);
        a.getGfx().updateImage();
        int[] shown = (int[]) Viewers.get(a.getGfx(), "outputBuffer");
        assertEquals(0x336699, shown[0]);
    }
}
