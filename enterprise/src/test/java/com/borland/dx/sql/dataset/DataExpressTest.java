package com.borland.dx.sql.dataset;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.borland.dx.dataset.ExceptionEvent;

/**
 * The bundled DataExpress classes: connection descriptors, exception events and task threads.
 */
public class DataExpressTest {

    @Test
    public void aCopiedDescriptorStillPromptsForThePassword() {
        ConnectionDescriptor original = new ConnectionDescriptor("jdbc:test", "user", null, true);
        assertTrue(new ConnectionDescriptor(original).isPromptPassword());
    }

    @Test
    public void anExceptionEventWithoutADataSetHasNone() {
        assertNull(new ExceptionEvent(null, null, new Exception()).getDataSet());
    }

    @Test(timeout = 10000)
    public void waitingForAFailedTaskEnds() throws Exception {
        TaskThread thread = new TaskThread(new Task() {
            public void executeTask() {
                throw new IllegalStateException();
            }
        });
        thread.start();
        thread.join();
        thread.awaitCompletion();
    }
}
