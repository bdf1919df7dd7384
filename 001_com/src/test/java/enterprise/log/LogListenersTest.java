package enterprise.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The log: LogManager's properties file name is hidden, so it registers no listener; the listeners read their file,
 * header and time stamp pattern under the same hidden key "", so a file given to them is also taken as the pattern.
 */
public class LogListenersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void logManagerFindsNoListenerAndLogsNowhere() {
        LogManager log = LogManager.getInstance();
        log.error(this, "lost");
        log.log("lost");
        assertNull(log.getLogListener(""));
    }

    @Test
    public void listenersGivenAFileStopOnTheHiddenTimeStampKey() throws Exception {
        File file = new File(tmp.getRoot(), "app.log");
        Properties props = new Properties();
        props.setProperty("", file.getAbsolutePath());
        BaseLogListener[] listeners = { new FileLogListener(), new RollingFileLogListener() };
        for (BaseLogListener listener : listeners) {
            try {
                ((LogListener) listener).logInitiated(props);
                fail(listener.getClass().getName() + " took the file name as a time stamp pattern");
            } catch (IllegalArgumentException e) {
                assertEquals(BaseLogListener.class.getName() + ".init", stoppedIn(e));
            }
            assertEquals(file.getAbsolutePath(), listener.getFilename());
            assertFalse(listener.isAppendable());
        }
        assertFalse(file.exists());
    }

    private static String stoppedIn(Throwable t) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("enterprise.")) {
                return e.getClassName() + "." + e.getMethodName();
            }
        }
        return null;
    }
}
