/*
 * Holds one BigDecimal per row in a growable array and moves values between rows and Variant
 * objects. Null rows hold the shared NULL_DECIMAL placeholder and are also marked by this column's
 * two bits in the store's per-row flags. compareExact orders rows for sorting, while
 * ensureCapacity and copyRow keep the array in step with the row count that the base class tracks.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

import java.math.BigDecimal;

class BigDecimalColumn extends Column2 {
    private BigDecimal[] values = new BigDecimal[16];

    final void putVariant(int row, Variant variant) {
        if (variant.isNull()) {
            // Reads recognise a null by identity with this shared instance, so the stored object
            // must be exactly NULL_DECIMAL.
            this.values[row] = NULL_DECIMAL;
            this.setNullFlag(row, variant.getType());
        } else {
            if (this.flagsEnabled) {
                // Clears this column's two null bits for the row, so isNull stops reporting a row
                // that previously held a null.
                this.store.nullFlags[row] &= ~this.flagMask;
            }

            this.values[row] = variant.getBigDecimal();
        }

    }

    final void getVariant(int row, Variant variant) {
        // Tests identity (==) with the placeholder rather than the flag bits; the flagsEnabled
        // check only confirms that a null has been stored at some point.
        if (this.flagsEnabled && this.values[row] == NULL_DECIMAL) {
            this.store.readNull(row, variant, this.flagMask, this.flagBit1);
        } else {
            variant.setBigDecimal(this.values[row]);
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

        // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare as equal here.
        return this.values[row1].compareTo(this.values[row2]);
    }

    final void ensureCapacity(int newCapacity) {
        BigDecimal[] grown = new BigDecimal[newCapacity];
        // Copies only the first capacity slots; newCapacity must be at least capacity, or
        // arraycopy throws.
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

    public BigDecimalColumn(DataStore store) {
        super(store);
        this.capacity = this.values.length;
    }
}
