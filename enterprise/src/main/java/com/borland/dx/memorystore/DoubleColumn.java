/*
 * Holds one double per row in a growable array and moves values between rows and Variant objects.
 * Nulls are marked by this column's two flag bits in the store, and Double.MAX_VALUE is kept in
 * the array for those rows. Rows compare by the sign of their difference once the store has
 * ordered any nulls.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

class DoubleColumn extends Column2 {
    double[] values = new double[16];
    /**
     * Scratch field holding the last difference computed by compareExact.
     */
    double difference;

    final void putVariant(int row, Variant variant) {
        if (variant.isNull()) {
            // Double.MAX_VALUE is only a placeholder; the null bits set next decide whether the
            // row reads as null.
            this.values[row] = Double.MAX_VALUE;
            this.setNullFlag(row, variant.getType());
        } else {
            if (this.flagsEnabled) {
                this.store.nullFlags[row] &= ~this.flagMask;
            }

            this.values[row] = variant.getDouble();
        }

    }

    final void getVariant(int row, Variant variant) {
        if (this.flagsEnabled && (this.store.nullFlags[row] & this.flagMask) != 0) {
            this.store.readNull(row, variant, this.flagMask, this.flagBit1);
        } else {
            variant.setDouble(this.values[row]);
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

        this.difference = this.values[row1] - this.values[row2];
        // Only the sign is used: 2.5 against 1.0 gives a difference of 1.5 and a result of 1, and
        // equal values give 0.
        return this.difference < 0.0D ? -1 : (this.difference > 0.0D ? 1 : 0);
    }

    final void ensureCapacity(int newCapacity) {
        double[] grown = new double[newCapacity];
        // newCapacity must be at least capacity, since all current slots are copied into the new
        // array.
        System.arraycopy(this.values, 0, grown, 0, this.capacity);
        this.values = grown;
        this.capacity = this.values.length;
    }

    final void copyRow(int from, int to) {
        // Copies the null bits too, so a row copied from a null row still reads as null.
        this.values[to] = this.values[from];
        if (this.flagsEnabled) {
            this.store.copyNullFlags(from, to, this.flagMask);
        }

    }

    public DoubleColumn(DataStore store) {
        super(store);
        this.capacity = this.values.length;
    }
}
