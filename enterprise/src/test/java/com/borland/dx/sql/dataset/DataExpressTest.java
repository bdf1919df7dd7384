package com.borland.dx.sql.dataset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.borland.dx.dataset.ExceptionEvent;
import com.borland.dx.dataset.Variant;
import com.borland.dx.text.ItemEditMaskStr;
import com.borland.dx.text.VariantFormatStr;

/**
 * The bundled DataExpress classes: connection descriptors, exception events, task threads and edit masks.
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

    @Test
    public void aMaskWithoutAnExplicitTypeTakesTheFormattersType() {
        ItemEditMaskStr mask = new ItemEditMaskStr("00", new VariantFormatStr("00", Variant.INT, null), 0);
        assertTrue(mask.isValid(1, '7')); // 0 is the sign
        assertFalse(mask.isValid(1, 'x'));
    }
}
