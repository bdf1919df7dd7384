/*
 * Stores dates as long values in the inherited array from LongColumn, which also supplies
 * comparison, growth and copying. Writes take the value through getAsLong, and reads hand it back
 * to the Variant as a date.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

class DateColumn extends LongColumn {
    final void putVariant(int row, Variant variant) {
        if (variant.isNull()) {
            // Long.MAX_VALUE is only a placeholder; the null bits set next decide whether the row
            // reads as null.
            this.values[row] = Long.MAX_VALUE;
            this.setNullFlag(row, variant.getType());
        } else {
            if (this.flagsEnabled) {
                this.store.nullFlags[row] &= ~this.flagMask;
            }

            this.values[row] = variant.getAsLong();
        }

    }

    final void getVariant(int row, Variant variant) {
        if (this.flagsEnabled && (this.store.nullFlags[row] & this.flagMask) != 0) {
            this.store.readNull(row, variant, this.flagMask, this.flagBit1);
        } else {
            // The stored long goes back out through setDate, so rows read as dates even though
            // they compare as plain longs.
            variant.setDate(this.values[row]);
        }

    }

    DateColumn(DataStore store) {
        super(store);
    }
}
