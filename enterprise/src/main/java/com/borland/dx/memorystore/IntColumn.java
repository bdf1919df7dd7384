/*
 * Holds one int per row in a growable array, with the same Variant conversion, null flags and
 * comparison as the other numeric columns. Besides that, setValue, getValue and shiftIndexes write
 * raw values directly, letting the column record each row's position within a list of rows.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

class IntColumn extends Column2 {
    int[] values = new int[16];

    // Stores each listed row's position, shifting the rows from insertAt on by one to make room for row.
    final void shiftIndexes(int[] rows, int row, int insertAt, int count) {
        // A negative insertAt places row at the end, at position count.
        if (insertAt < 0) {
            this.values[row] = count;
        } else {
            // Only the rows listed in rows are renumbered; the slot of the inserted row itself is
            // written last.
            int previous = this.values[rows[insertAt]];

            int index;
            for(index = 0; index < insertAt; ++index) {
                this.values[rows[index]] = index;
            }

            // With rows {5, 8, 2}, row 9, insertAt 1 and count 3, the values become 5 → 0, 8 → 2,
            // 2 → 3 and 9 → 1.
            for(index = insertAt; index < count; ++index) {
                this.values[rows[index]] = index + 1;
            }

            this.values[row] = insertAt;
        }

    }

    /**
     * Writes the raw int without touching the null flags, so a row that was null still reads as
     * null.
     */
    final void setValue(int row, int value) {
        this.values[row] = value;
    }

    final int getValue(int row) {
        return this.values[row];
    }

    final void putVariant(int row, Variant variant) {
        if (variant.isNull()) {
            // Integer.MAX_VALUE is only a placeholder; the null bits set next decide whether the
            // row reads as null.
            this.values[row] = Integer.MAX_VALUE;
            this.setNullFlag(row, variant.getType());
        } else {
            if (this.flagsEnabled) {
                this.store.nullFlags[row] &= ~this.flagMask;
            }

            this.values[row] = variant.getInt();
        }

    }

    final void getVariant(int row, Variant variant) {
        if (this.flagsEnabled && (this.store.nullFlags[row] & this.flagMask) != 0) {
            this.store.readNull(row, variant, this.flagMask, this.flagBit1);
        } else {
            variant.setInt(this.values[row]);
        }

    }

    final int compareCaseInsensitive(int row1, int row2) {
        return this.compareExact(row1, row2);
    }

    final int compareExact(int row1, int row2) {
        if (this.flagsEnabled) {
            this.compareResult = this.store.compareNulls(row1, row2, this.flagMask);
            if (this.compareResult != 0) {
                return this.compareResult;
            }
        }

        int value1 = this.values[row1];
        int value2 = this.values[row2];
        // Compares without subtraction, so extreme values such as Integer.MAX_VALUE against a
        // negative number still order correctly.
        return value1 < value2 ? -1 : (value1 > value2 ? 1 : 0);
    }

    final void ensureCapacity(int newCapacity) {
        int[] grown = new int[newCapacity];
        // newCapacity must be at least capacity, since all current slots are copied into the new
        // array.
        System.arraycopy(this.values, 0, grown, 0, this.capacity);
        this.values = grown;
        this.capacity = this.values.length;
    }

    final void copyRow(int from, int to) {
        this.values[to] = this.values[from];
        if (this.flagsEnabled) {
            this.store.copyNullFlags(from, to, this.flagMask);
        }

    }

    public IntColumn(DataStore store) {
        super(store);
        this.capacity = this.values.length;
    }
}
