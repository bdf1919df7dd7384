/*
 * Holds one InputStream per row in the inherited object array from ObjectColumn, with nulls kept
 * as the shared EMPTY_STREAM placeholder plus this column's flag bits. Reads cast the stored
 * object back to InputStream before handing it to the Variant.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

import java.io.InputStream;

class StreamColumn extends ObjectColumn {
    final void putVariant(int row, Variant variant) {
        if (variant.isNull()) {
            // Reads recognise a null by identity with this shared instance, so the stored object
            // must be exactly EMPTY_STREAM.
            this.values[row] = EMPTY_STREAM;
            this.setNullFlag(row, variant.getType());
        } else {
            if (this.flagsEnabled) {
                this.store.nullFlags[row] &= ~this.flagMask;
            }

            InputStream stream = variant.getInputStream();
            this.values[row] = stream;
        }

    }

    final void getVariant(int row, Variant variant) {
        // Tests identity with the placeholder rather than the flag bits; the flagsEnabled check
        // only confirms that a null has been stored at some point.
        if (this.flagsEnabled && this.values[row] == EMPTY_STREAM) {
            this.store.readNull(row, variant, this.flagMask, this.flagBit1);
        } else {
            variant.setInputStream((InputStream) this.values[row]);
        }

    }

    StreamColumn(DataStore store) {
        super(store);
    }
}
