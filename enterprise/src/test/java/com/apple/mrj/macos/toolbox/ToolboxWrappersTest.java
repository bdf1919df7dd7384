/*
 * Tests the Java-side logic of the toolbox wrappers: handle streams, Pascal strings, the file
 * filter adapter, rectangles, modifier and event masks, printer info fields and the 32-bit control
 * range. Each native object is replaced by an anonymous subclass that overrides only the calls the
 * test reaches. Handles read from a byte array, and the control records its short bounds in an
 * array. No test shares state with another.
 */
package com.apple.mrj.macos.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import org.junit.Test;

import com.apple.mrj.macos.generated.RectStruct;

/**
 * The toolbox wrappers' own Java logic. A handle's memory is a byte array here, as the native memory calls are
 * not on this machine.
 */
public class ToolboxWrappersTest {

    /**
     * The address 0 passed to Handle is never read, because getSize and getBytesAt are served from
     * the array; a test that reaches any other Handle method would go to native code instead.
     */
    private static Handle memoryHandle(final byte[] bytes) {
        return new Handle(0) {
            public int getSize() {
                return bytes.length;
            }

            public byte[] getBytesAt(int offset, int length) {
                // copyOfRange needs offset+length within the array; a read past the end gives zero
                // bytes rather than an exception.
                return Arrays.copyOfRange(bytes, offset, offset + length);
            }
        };
    }

    @Test
    public void aHandleStreamReportsItsEndToBulkReads() throws Exception {
        HandleInputStream in = new HandleInputStream(memoryHandle(new byte[] {1, 2, 3}));
        byte[] buffer = new byte[8];
        // The first bulk read gets all 3 bytes even though the buffer holds 8; the second must
        // return -1 to mark the end, not 0.
        assertEquals(3, in.read(buffer, 0, buffer.length));
        assertEquals(-1, in.read(buffer, 0, buffer.length));
    }

    @Test
    public void aStringHandleReadsItsPascalString() {
        // The first byte, 3, is the length, so toString must read only the 3 characters after it.
        final byte[] pascal = {3, 'a', 'b', 'c'};
        StringHandle handle = new StringHandle(0) {
            public int getSize() {
                return pascal.length;
            }

            public byte[] getBytesAt(int offset, int length) {
                return Arrays.copyOfRange(pascal, offset, offset + length);
            }
        };
        assertEquals("abc", handle.toString());
    }

    @Test
    public void theWrappedFilterIsGivenTheBareFileName() {
        final String[] seen = new String[1];
        MacToIoFilterAdapter adapter = new MacToIoFilterAdapter(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                seen[0] = name;
                return name.endsWith(".txt");
            }
        });
        // The path is built with File so it uses this machine's separator, and the adapter must
        // strip the folder before calling the wrapped filter.
        String path = new File(new File("folder"), "notes.txt").getPath();
        // The two leading zeros fill the adapter's Mac-style arguments; only the path matters to
        // this check.
        assertTrue(adapter.accept(0, 0, path));
        assertEquals("notes.txt", seen[0]);
    }

    private static Rect rect(int top, int left, int bottom, int right) {
        RectStruct struct = new RectStruct();
        struct.setTop((short) top);
        struct.setLeft((short) left);
        struct.setBottom((short) bottom);
        struct.setRight((short) right);
        return new Rect(struct);
    }

    @Test
    public void aRectTouchesOneThatEnclosesIt() {
        Rect small = rect(10, 10, 20, 20);
        Rect large = rect(0, 0, 100, 100);
        // Enclosure must count as touching in both directions, not only when the edges cross.
        assertTrue(small.touches(large));
        assertTrue(large.touches(small));
    }

    @Test
    public void theModifierMasksAreTheBitsThatEventRecordTests() {
        // Each mask passed alone as the modifiers must make its own key test report down.
        assertTrue(EventRecord.cmdKeyDown(EventManager.commandKeyMaskShort));
        assertTrue(EventRecord.shiftKeyDown(EventManager.shiftKeyMaskShort));
        assertTrue(EventRecord.optionKeyDown(EventManager.optionKeyMaskShort));
        assertTrue(EventRecord.controlKeyDown(EventManager.controlKeyMaskShort));
    }

    @Test
    public void printerInfoFieldsReadBackWhatWasSet() {
        TPrXInfo info = new TPrXInfo();
        info.setIRowBytes((short) 72);
        info.setBXInfoX((byte) 5);
        assertEquals(72, info.getIRowBytes());
        assertEquals(5, info.getBXInfoX());
    }

    @Test
    public void aLargeThirtyTwoBitRangeKeepsTheControlsBoundsAndValueOnOneScale() {
        final short[] set = new short[3]; // minimum, maximum, value
        // setMinimum, setMaximum and setValue store into the array rather than into a native
        // control, and getValue reads set[2] back, so get32BitValue is worked out from the stored
        // short and the current scale.
        ControlRef16Bit control = new ControlRef16Bit(0) {
            public void setMinimum(short value) {
                set[0] = value;
            }

            public void setMaximum(short value) {
                set[1] = value;
            }

            public void setValue(short value) {
                set[2] = value;
            }

            public short getValue() {
                return set[2];
            }
        };
        control.set32BitMaximum(100000);
        assertTrue(set[1] > 0);
        control.set32BitValue(50000);
        control.set32BitMinimum(-200000); // the scale doubles
        // With -200000 mapped to -32767, one short step is about 200000/32767, roughly 6.1, so
        // 100000 maps to about 16383 and 50000 comes back within 10 of itself.
        assertEquals(-32767, set[0]);
        assertEquals(16383, set[1], 1);
        assertEquals(50000, control.get32BitValue(), 10);
    }

    @Test
    public void eachEventMaskIsTheBitOfItsEventKind() {
        assertEquals(1 << EventManager.mouseDownKind, EventManager.mouseDownMask);
        assertEquals(1 << EventManager.mouseUpKind, EventManager.mouseUpMask);
        assertEquals(1 << EventManager.keyUpKind, EventManager.keyUpMask);
        assertEquals(1 << EventManager.autoKeyKind, EventManager.autoKeyMask);
        assertEquals(1 << EventManager.updateKind, EventManager.updateMask);
        assertEquals(1 << EventManager.diskKind, EventManager.diskMask);
        assertEquals(1 << EventManager.activateKind, EventManager.activateMask);
        // The expected bit is narrowed to short before comparing, so osMask must equal the
        // narrowed value.
        assertEquals((short) (1 << EventManager.osKind), EventManager.osMask);
    }

    @Test
    public void skippingPastTheEndOfAHandleStreamStopsAtItsEnd() throws Exception {
        HandleInputStream in = new HandleInputStream(memoryHandle(new byte[] {1, 2, 3}));
        // skip(10) on 3 bytes stops at the end and returns 3, leaving nothing available.
        assertEquals(3, in.skip(10));
        assertEquals(0, in.available());
    }

    @Test
    public void aPascalStringLongerThan127CharactersKeepsItsLength() {
        byte[] pascal = new byte[201];
        // (byte) 200 is stored as -56, so length() must read the length byte as unsigned to get
        // 200.
        pascal[0] = (byte) 200;
        assertEquals(200, new StringPtr(pascal).length());
    }
}
