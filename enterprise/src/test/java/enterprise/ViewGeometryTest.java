package enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;

import enterprise.handlers2.LicenseInfo;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;

/**
 * Zoom views: the geometry code that MainController.createViewValues writes (as updateAllViews calls it) and
 * ProjectExporter.processView reads when a project is opened. processView is private and its only caller, getTop,
 * stops before it (DirectoryManager's hidden keys), so the test calls it by reflection. It reads the code under a
 * hidden key; with every key "" the view's values give back the document's path there, so the test hands the code
 * in as that path.
 */
public class ViewGeometryTest {

    private static int edition;
    private static int kind;

    /**
     * MainController's fields are static, so without this reset the licence, project and dirty3
     * set here would carry into later tests.
     */
    @After
    public void forget() {
        MainController.license = null;
        MainController.currentProject = null;
        MainController.dirty3 = false;
    }

    @Test
    public void geometryComesBackForEveryEditionKey() throws Exception {
        // The licence reads the static edition and kind on every call, so the loop can switch the
        // edition between writing and reading without making a new licence.
        MainController.license = new LicenseInfo("", null) {
            public int getEdition() {
                return edition;
            }

            public int getKind() {
                return kind;
            }
        };
        ZoomSettings project = new ZoomSettings();
        project.view = new ZoomNode();
        project.view.size = new Dimension(3000, 2000);
        project.width = 3000;
        MainController.currentProject = project;
        // {edition, kind, dirty3, key} written; read back by Enterprise, and by Standard for 19 and 23
        int[][] writers = {{5, 0, 0, 13}, {5, 0, 1, 29}, {5, 1, 0, 17}, {3, 0, 0, 19}, {1, 0, 0, 23}};
        for (int[] w : writers) {
            edition = w[0];
            kind = w[1];
            MainController.dirty3 = w[2] == 1;
            // The row's key must be the one checkKey gives for that edition, kind and dirty3, or
            // the row would describe a different case than the one written.
            assertEquals(w[3], MainController.checkKey());
            ZoomView drawn = new ZoomView(1234.56f, 2345.67f, 1500.25f, 1000.5f, 150.0);
            drawn.document = new ZoomNode();
            MainController.createViewValues(drawn, 1.0f);

            for (int reader : w[3] == 19 || w[3] == 23 ? new int[] {5, 3} : new int[] {5}) {
                // Only the edition changes for the reader; kind and dirty3 stay as the writer left
                // them.
                edition = reader;
                ZoomView read = new ZoomView();
                read.document = new ZoomNode();
                read.document.path = drawn.title;
                // 3000 is the same width as project.width.
                assertTrue("key " + w[3] + " read by " + reader, processView(read, 3000));
                // The values only need to come back within float rounding, hence the 0.001
                // tolerance.
                assertEquals(1234.56f, read.originX, 0.001f);
                assertEquals(2345.67f, read.originY, 0.001f);
                assertEquals(1500.25f, read.width, 0.001f);
                assertEquals(1000.5f, read.height, 0.001f);
                assertEquals(150.0, read.angle, 0.001);
            }
        }
    }

    private static boolean processView(ZoomView view, int width) throws Exception {
        Method m = ProjectExporter.class.getDeclaredMethod("processView", ZoomView.class, int.class);
        m.setAccessible(true);
        // processView is static, so the target is null; anything it throws arrives wrapped in an
        // InvocationTargetException.
        return (Boolean) m.invoke(null, view, width);
    }
}
