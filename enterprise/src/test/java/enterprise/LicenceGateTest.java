/*
 * Tests the licence check end to end. Each test starts code that blocks in a modal
 * RegistrationDialog while a user thread finds the dialog, works its fields and buttons on the
 * event thread, and closes it. The test thread then checks what checkCode or EEInit.start returned
 * and what MainController.license holds. Helpers poll Window.getWindows every 100 ms for up to 300
 * tries, about 30 seconds, matching the 30-second wait on each user task.
 */
package enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import enterprise.gui.MainFrame;
import enterprise.gui.RegistrationDialog;

/**
 * The licence gate: MainController.checkCode and the start in EEInit. The licence classes are stand-ins that
 * accept nothing, so every path ends at the registration dialog, which the test closes as a user would.
 * Needs a display (xvfb-run).
 */
public class LicenceGateTest {

    /**
     * Resets the static licence so that one test's result cannot leak into the next.
     */
    @After
    public void forgetLicence() {
        MainController.license = null;
    }

    @Test
    public void withoutSerialCheckCodeAsksForACodeRefusesItAndReturnsFalse() throws Exception {
        MainController.license = null;
        FutureTask<Void> user = user(() -> {
            RegistrationDialog dialog = waitFor(RegistrationDialog.class);
            JTextField field = find(dialog, JTextField.class).get(0);
            JButton ok = find(dialog, JButton.class).get(0);
            JButton cancel = find(dialog, JButton.class).get(1);
            // The test expects OK to stay disabled until a key release follows the typed code.
            assertFalse(onEdt(ok::isEnabled));

            onEdt(() -> {
                field.setText("61234");
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_4, '4'));
                return null;
            });
            assertTrue(onEdt(ok::isEnabled));

            // This uses invokeLater, not onEdt, because the click opens a modal refusal message
            // that would keep invokeAndWait from returning; the user thread then polls for that
            // message.
            SwingUtilities.invokeLater(ok::doClick);
            JOptionPane refusal = find(waitForMessage(), JOptionPane.class).get(0);
            onEdt(() -> {
                refusal.setValue(JOptionPane.OK_OPTION);
                return null;
            });
            // After the refusal is dismissed the registration dialog must still be showing, so the
            // user can try another code.
            assertTrue(onEdt(dialog::isShowing));

            SwingUtilities.invokeLater(cancel::doClick);
            return null;
        });

        // This call blocks while the registration dialog is modal and returns only after the user
        // thread has clicked Cancel.
        assertFalse(MainController.checkCode(new Properties()));
        // Rethrows any assertion that failed on the user thread, or times out after 30 seconds.
        user.get(30, TimeUnit.SECONDS);
        assertNull(MainController.license);
    }

    @Test
    public void aRefusedSerialLeavesNoEditionAndCheckCodeReturnsFalse() throws Exception {
        Properties licence = new Properties();
        // the serial key is a hidden string of the program; its decoder leaves "" as it is
        licence.setProperty("", "61234");
        licence.setProperty("code", "ABCD-EFGH");
        FutureTask<Void> user = user(() -> {
            RegistrationDialog dialog = waitFor(RegistrationDialog.class);
            // Here the user's last step is closing the window rather than pressing a button.
            SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
            return null;
        });

        assertFalse(MainController.checkCode(licence));
        user.get(30, TimeUnit.SECONDS);
        // The refused serial still leaves a licence object set, unlike the test above, where it
        // stays null.
        assertNotNull(MainController.license);
    }

    @Test
    public void theStartChecksTheLicenceBeforeTheMainWindowIsBuilt() throws Exception {
        FutureTask<Void> user = user(() -> {
            RegistrationDialog dialog = waitFor(RegistrationDialog.class);
            // The splash is still up and no MainFrame exists while the dialog waits, which shows
            // that the check comes before the window is built.
            assertTrue(onEdt(EEInit.splash::isShowing));
            for (Window w : Window.getWindows()) {
                assertFalse(w instanceof MainFrame);
            }
            assertNull(MainController.mainFrame);
            JButton cancel = find(dialog, JButton.class).get(1);
            SwingUtilities.invokeLater(cancel::doClick);
            return null;
        });

        // A cancelled start returns null, disposes the splash and leaves no displayable MainFrame.
        assertNull(EEInit.start());
        user.get(30, TimeUnit.SECONDS);
        assertFalse(EEInit.splash.isDisplayable());
        assertEquals(0, count(MainFrame.class));
    }

    /** Runs what the user does on a thread of its own while the test thread waits in the modal dialog. */
    private static FutureTask<Void> user(Callable<Void> steps) {
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                return steps.call();
            } catch (Exception | Error failed) {
                // let the waiting test thread come out of the modal dialogs before the failure is reported
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog) {
                            w.dispose();
                        }
                    }
                });
                // Rethrown so that FutureTask.get in the test reports this failure, wrapped in an
                // ExecutionException.
                throw failed;
            }
        });
        // A daemon thread cannot keep the JVM alive if a test leaves it stuck.
        Thread t = new Thread(task);
        t.setDaemon(true);
        t.start();
        return task;
    }

    /**
     * Returns the first showing window of that type, or fails with an AssertionError once the
     * polling runs out.
     */
    private static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Treats any showing JDialog that holds a JOptionPane somewhere inside it as a message box.
     */
    private static JDialog waitForMessage() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && !find((JDialog) w, JOptionPane.class).isEmpty()) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message shown");
    }

    /**
     * Counts only displayable windows, so a disposed frame is not counted.
     */
    private static int count(Class<? extends Window> type) {
        int n = 0;
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isDisplayable()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Searches the component tree depth first in the order the components were added, which is
     * what lets index 0 and 1 pick OK and Cancel in the dialog.
     */
    private static <T extends Component> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Runs the call on the event thread and waits for it, rethrowing its failure through
     * FutureTask.get as an ExecutionException.
     */
    private static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }
}
