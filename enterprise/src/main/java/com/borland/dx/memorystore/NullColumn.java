/*
 * Provides a column that stores nothing, ignores writes, leaves Variants untouched on reads, and
 * ties every pair of rows, so it only keeps row count and capacity for the base class.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

class NullColumn extends Column2 {
    final void putVariant(int row, Variant variant) {
    }

    final void getVariant(int row, Variant variant) {
    }

    final int compareCaseInsensitive(int row1, int row2) {
        return 0;
    }

    final int compareExact(int row1, int row2) {
        return 0;
    }

    final void ensureCapacity(int capacity) {
        // Only records the number, because there is no array to grow.
        this.capacity = capacity;
    }

    final void copyRow(int from, int to) {
    }

    public NullColumn(DataStore store) {
        super(store);
        this.capacity = 16;
    }
}
