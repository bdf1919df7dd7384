/*
 * Tests the bundled DataExpress classes in isolation: copies of connection and sort descriptors,
 * an exception event without a data set, a failed task thread, edit masks, the SQL tokenizer and
 * the binding of a boolean query parameter. The binding test puts a JDBC proxy into
 * PreparedQuery's private statement field, so no database is needed. Each test builds its own
 * objects.
 */
package com.borland.dx.sql.dataset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.ExceptionEvent;
import com.borland.dx.dataset.SortDescriptor;
import com.borland.dx.dataset.Variant;
import com.borland.dx.text.ItemEditMaskStr;
import com.borland.dx.text.VariantFormatStr;

/**
 * The bundled DataExpress classes: connection descriptors, exception events, task threads, edit masks, sort
 * descriptors and query parameters.
 */
public class DataExpressTest {

    @Test
    public void aCopiedDescriptorStillPromptsForThePassword() {
        ConnectionDescriptor original = new ConnectionDescriptor("jdbc:test", "user", null, true);
        // The fourth constructor argument asks for a password prompt; the copy constructor must
        // carry that flag over.
        assertTrue(new ConnectionDescriptor(original).isPromptPassword());
    }

    @Test
    public void anExceptionEventWithoutADataSetHasNone() {
        assertNull(new ExceptionEvent(null, null, new Exception()).getDataSet());
    }

    /**
     * The timeout fails the test if awaitCompletion keeps waiting after the task has thrown.
     */
    @Test(timeout = 10000)
    public void waitingForAFailedTaskEnds() throws Exception {
        TaskThread thread = new TaskThread(new Task() {
            public void executeTask() {
                throw new IllegalStateException();
            }
        });
        thread.start();
        // join makes sure the thread has ended, so awaitCompletion is reached only after the
        // failure.
        thread.join();
        thread.awaitCompletion();
    }

    @Test
    public void aMaskWithoutAnExplicitTypeTakesTheFormattersType() {
        // The mask is given no type of its own (0), so the digits rule must come from the INT
        // formatter.
        ItemEditMaskStr mask = new ItemEditMaskStr("00", new VariantFormatStr("00", Variant.INT, null), 0);
        assertTrue(mask.isValid(1, '7')); // 0 is the sign
        assertFalse(mask.isValid(1, 'x'));
    }

    @Test
    public void quotedLiteralsInADateMaskFollowThePlainLiteralsBeforeThem() {
        ItemEditMaskStr mask = new ItemEditMaskStr("yy/'x'", null, Variant.DATE);
        // The quoted x must sit at position 3, right after the plain slash at position 2, not be
        // counted apart from it.
        assertEquals('/', mask.literalAt(2));
        assertEquals('x', mask.literalAt(3));
    }

    @Test
    public void aQuotedLiteralFollowedByOneLastCharacterIsALiteral() {
        SqlTokenizer sql = new SqlTokenizer("'abc')", '"');
        // The first token is the whole quoted 'abc'; the closing parenthesis is then read as its
        // own token.
        assertEquals(21, sql.nextToken());
        assertEquals(6, sql.nextToken());
        assertEquals(-1, new SqlTokenizer("'a''b", '"').nextToken()); // still unterminated
    }

    @Test
    public void aCopiedSortDescriptorStillSortsAsInserted() {
        SortDescriptor original = new SortDescriptor(null, new String[] {"id"}, null, null, 0x10);
        // The copy must keep the sort-as-inserted state that the original was built with and
        // compare equal to it.
        SortDescriptor copy = new SortDescriptor(original);
        assertTrue(copy.isSortAsInserted());
        assertTrue(copy.equals(original));
    }

    @Test
    public void aBooleanMasterValueIsBoundAsABoolean() throws Exception {
        final List<Object> calls = new ArrayList<>();
        // The proxy records every call as its method name followed by its arguments and returns
        // null, so the list shows exactly what bindParameter did.
        PreparedStatement statement = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PreparedStatement.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    calls.addAll(Arrays.asList(args));
                    return null;
                });
        PreparedQuery query = new PreparedQuery();
        // Reflection puts the proxy into the private statement field, which bindParameter writes
        // through.
        Field field = PreparedQuery.class.getDeclaredField("statement");
        field.setAccessible(true);
        field.set(query, statement);
        Variant value = new Variant();
        value.setBoolean(true);
        query.bindParameter(value, new Column("paid", Variant.BOOLEAN), 1);
        // One setBoolean call at index 1 with true is expected; any other setter or extra call
        // would change the list.
        assertEquals(Arrays.asList("setBoolean", 1, true), calls);
    }
}
