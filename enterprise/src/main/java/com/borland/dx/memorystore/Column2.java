/*
 * Serves as the base for typed in-memory columns, each keeping one array slot per row. Subclasses
 * implement reading, writing, comparing, copying and growing, while this class keeps the shared
 * bookkeeping: row count and capacity, the two bits of the DataStore's per-row nullFlags word that
 * mark this column's nulls, and lookups over a sorted array of row numbers. advance and fillTo
 * grow the subclass array and the store's flags together. setIndexes must be called before
 * findNext or findPrevious, which compare against the key row it sets.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;

abstract class Column2 {
    /**
     * Number of slots in the subclass array; each ensureCapacity sets it to the new array length.
     */
    int capacity;
    // Two bits of the store's per-row flag word mark this column's null state.
    int flagMask;
    int flagBit2;
    int flagBit1;
    int size;
    DataStore store;
    /**
     * Stays false until the first null is written; until then every row counts as non-null and the
     * store's flag words are never read.
     */
    boolean flagsEnabled;
    static final int INITIAL_CAPACITY = 16;
    // Placeholders stored in place of null values.
    static final BigDecimal NULL_DECIMAL;
    static final InputStream EMPTY_STREAM = new ByteArrayInputStream(new byte[1]);
    static final String EMPTY_STRING = "";
    static final long MAX_LONG = Long.MAX_VALUE;
    static final double MAX_DOUBLE = Double.MAX_VALUE;
    static final float MAX_FLOAT = Float.MAX_VALUE;
    static final int MAX_INT = Integer.MAX_VALUE;
    static final short MAX_SHORT = Short.MAX_VALUE;
    static final byte MAX_BYTE = Byte.MAX_VALUE;
    /**
     * Sign of the last comparison made by findNext or findPrevious; IndexCursor reads it after
     * those calls return.
     */
    int compareResult;
    int[] indexes;
    int key;
    /**
     * Copied into IndexCursor's cache switch by refreshCache.
     */
    boolean cacheable;

    abstract void putVariant(int row, Variant variant);

    abstract void getVariant(int row, Variant variant);

    abstract int compareCaseInsensitive(int row1, int row2);

    abstract int compareExact(int row1, int row2);

    abstract void copyRow(int from, int to);

    abstract void ensureCapacity(int newCapacity);

    final boolean isNull(int row) {
        return this.flagsEnabled ? (this.store.nullFlags[row] & this.flagMask) != 0 : false;
    }

    final void setNullFlag(int row, int type) {
        // On the first null, grows the store's flags to this column's capacity before enabling
        // them, so that setNull has a flag slot for every row.
        if (!this.flagsEnabled) {
            this.store.growNullFlags(this.capacity);
            this.flagsEnabled = true;
        }

        this.store.setNull(row, type, this.flagMask, this.flagBit1, this.flagBit2);
    }

    int findPrevious(int position, boolean caseInsensitive, boolean reverse) {
        if (reverse) {
            // The pre-decrement means the first row compared is position - 1. The loop stops at
            // the first row that is not above the key (not below it in reverse) and has no lower
            // bound, so such a row must exist below position.
            while ((this.compareResult = this.compareExact(this.indexes[--position], this.key)) < 0) {
                ;
            }
        } else {
            while ((this.compareResult = this.compareExact(this.indexes[--position], this.key)) > 0) {
                ;
            }
        }

        return position;
    }

    int findNext(int position, boolean caseInsensitive, boolean reverse) {
        if (reverse) {
            // Mirrors findPrevious upward: it stops at the first row at or after the key in sort
            // order, and such a row must exist above position.
            while ((this.compareResult = this.compareExact(this.indexes[++position], this.key)) > 0) {
                ;
            }
        } else {
            while ((this.compareResult = this.compareExact(this.indexes[++position], this.key)) < 0) {
                ;
            }
        }

        return position;
    }

    void setIndexes(int[] indexes, int key) {
        this.indexes = indexes;
        this.key = key;
    }

    boolean matches(int row1, int row2, boolean caseInsensitive) {
        // The default reports no match; subclasses may override it.
        return false;
    }

    /**
     * Hook that IndexCursor calls on a full tie when caching is on; does nothing here.
     */
    void onRowMoved(int higherRow, int lowerRow) {
    }

    final void advance() {
        // Grows once size reaches capacity: with a capacity of 16, size going from 15 to 16
        // triggers growth to 32.
        ++this.size;
        if (this.size >= this.capacity) {
            this.ensureCapacity(grownCapacity(this.capacity));
            // The store's flags only need to grow once this column uses them; setNullFlag sizes
            // them when they are first enabled.
            if (this.flagsEnabled) {
                this.store.growNullFlags(this.capacity);
            }
        }

    }

    // Grows storage to at least newCapacity and fills rows up to lastRow with unassigned nulls.
    final void fillTo(int newCapacity, int lastRow) {
        // Only grows; a smaller newCapacity leaves the arrays as they are.
        if (this.capacity < newCapacity) {
            this.ensureCapacity(newCapacity);
            if (this.flagsEnabled) {
                this.store.growNullFlags(newCapacity);
            }
        }

        // Skipped without a store, because writing a null needs the store's flag words.
        if (this.size < lastRow && this.store != null) {
            Variant variant = new Variant();
            variant.setUnassignedNull();

            // Fills from size through lastRow inclusive: with size 3 and lastRow 5, rows 3, 4 and
            // 5 get unassigned nulls, which also enables null flags. Each advance raises size, so
            // it ends at 6 before being set back to lastRow.
            for(int row = this.size; row <= lastRow; ++row) {
                this.advance();
                this.putVariant(row, variant);
            }

            this.size = lastRow;
        }

    }

    // Doubles small capacities; large ones grow by a fixed step.
    static int grownCapacity(int current) {
        if (current < 16) {
            current = 16;
        }

        // Doubles below 65535 and adds 65535 at or above it: 16 becomes 32, 40000 becomes 80000,
        // and 70000 becomes 135535. Any value below 16 is first raised to 16, so 0 becomes 32.
        return current < '\uffff' ? current * 2 : current + '\uffff';
    }

    Column2(DataStore store) {
        this.store = store;
        if (store != null) {
            // Places this column's bits at the store's current shift: a flagShift of 4 gives
            // flagBit1 16, flagBit2 32 and flagMask 48.
            this.flagBit1 = 1 << store.flagShift;
            this.flagBit2 = 2 << store.flagShift;
            this.flagMask = this.flagBit1 | this.flagBit2;
        }

        // Row counting starts at 1, so the first advance moves size to 2.
        this.size = 1;
    }

    private static String decodeString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;

        for(int index = 0; index < length; ++index) {
            int key;
            switch(index % 5) {
            case 0:
                key = 127;
                break;
            case 1:
                key = 42;
                break;
            case 2:
                key = 101;
                break;
            case 3:
                key = 115;
                break;
            default:
                key = 6;
            }

            chars[index] = (char)(chars[index] ^ key);
        }

        return new String(chars);
    }

    static {
        NULL_DECIMAL = new BigDecimal(decodeString(""));
    }
}
