package enterprise.log;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The log: LogManager's properties file name is hidden, so it registers no listener; what the program logs goes
 * nowhere, and logging must not fail.
 */
public class LogListenersTest {

    @Test
    public void logManagerFindsNoListenerAndLogsNowhere() {
        LogManager log = LogManager.getInstance();
        log.error(this, "lost");
        log.log("lost");
        assertNull(log.getLogListener(""));
    }
}
