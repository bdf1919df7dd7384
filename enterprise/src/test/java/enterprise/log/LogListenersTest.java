package enterprise.log;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/**
 * The log: LogManager reads its listeners from a properties file whose name is hidden, so the test joins a
 * FileLogListener to a channel as LogManager does. The listener reads its file name, header and time-stamp pattern
 * under one hidden key, so one value is all three: a relative name of digits, which as a date pattern is its own text.
 */
public class LogListenersTest {

    @Test
    public void aFileListenerStartsItsFileWithTheHeaderAndAppendsEachEntry() throws Exception {
        String name = "4711";
        File file = new File(name);
        try {
            Files.write(file.toPath(), Arrays.asList("an old log"));
            Properties props = new Properties();
            props.setProperty("", name);
            FileLogListener listener = new FileLogListener();
            listener.logInitiated(props);
            LogChannel channel = new LogChannel();
            channel.addListener(listener);
            channel.log(this, "image saved", null);
            channel.log(this, "project closed", null);

            List<String> lines = Files.readAllLines(file.toPath());
            assertEquals(4, lines.size());
            assertEquals(name, lines.get(0));
            assertEquals(name + "image saved", lines.get(2));
            assertEquals(name + "project closed", lines.get(3));
        } finally {
            file.delete();
        }
    }

    @Test
    public void theManagerStartsAListenerThatHasNoPropertiesFileOfItsOwn() throws Exception {
        // what LogManager.init does for each listener named in its (hidden) properties file
        Method initiate = LogManager.class.getDeclaredMethod("initiateLogListener", String.class, LogListener.class);
        initiate.setAccessible(true);
        initiate.invoke(LogManager.getInstance(), "rolling", new RollingFileLogListener());
    }

    @Test
    public void theManagerRegistersAListenerThatNamesNoChannel() throws Exception {
        // the next step of LogManager.init, for a listener whose channel line is missing
        Method register = LogManager.class.getDeclaredMethod("registerLogListener", String.class, LogListener.class);
        register.setAccessible(true);
        register.invoke(LogManager.getInstance(), "quiet", new RollingFileLogListener());
    }
}
