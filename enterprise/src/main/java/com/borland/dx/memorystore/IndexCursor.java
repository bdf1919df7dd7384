/*
 * Compares and positions rows within an array of row numbers kept sorted by a primary column and,
 * on ties, by further columns, using the case and per-column descending settings of a
 * SortDescriptor. seekRow fixes the current row and hands it to the primary column as the key.
 * scanForward then finds where that row belongs, and searchRange narrows a span of positions
 * around it, both by using the column's own findNext and findPrevious loops. compareResult is
 * shared state that each step leaves behind for the next.
 */
package com.borland.dx.memorystore;

import com.borland.dx.dataset.SortDescriptor;

class IndexCursor {
    /**
     * Sign of the last comparison; positive means the row at the position being examined sorts
     * after the current row.
     */
    int compareResult;
    private Column2 column;
    private int[] indexes;
    int currentPos;
    int currentRow;
    private IndexCursor subSorter;
    /**
     * Position scanned downward by scanBackward and searchRange.
     */
    int cursor;
    /**
     * Position scanned upward by searchRange.
     */
    int searchIndex;
    /**
     * True when the primary column sorts descending; set from the first entry of the descending
     * array.
     */
    private boolean reverse;
    private boolean cacheEnabled;
    private Column2[] columns;
    private int columnCount;
    private boolean[] descending;
    boolean caseInsensitive;

    final void disableCache() {
        this.cacheEnabled = false;
    }

    /**
     * Caching follows the primary column's cacheable flag.
     */
    final void refreshCache() {
        if (this.column.cacheable) {
            this.cacheEnabled = true;
        } else {
            this.cacheEnabled = false;
        }
    }

    // Walks back from position + offset and returns the first position after the rows that sort before the current row.
    final int scanForward(int position, int offset, boolean tieBreakByRow) {
        // Must come first, since every comparison below is made against currentRow.
        this.seekRow(position);
        this.cursor = position + offset;

        while (true) {
            this.scanBackward();
            // A result of 0 means the primary values tie, so the secondary columns decide. A
            // positive result means the row still sorts after the current one, and the scan
            // continues downward. For example, with primary values 10, 20, 20 and 30 and the
            // cursor starting at 4, the scan passes 30 at position 3 and stops at position 2 on a
            // tie; if the secondary columns do not place it after the current row, the result is
            // 3.
            if (this.compareResult >= 0 && this.cursor >= 0) {
                this.compareColumns(this.columnCount, this.indexes[this.cursor], this.currentRow, tieBreakByRow);
                if (this.compareResult > 0) {
                    continue;
                }
            }

            return this.cursor + 1;
        }
    }

    /**
     * Moves cursor down past the rows whose primary value sorts after the current row, stopping at
     * a row that ties or sorts before it, or at -1.
     */
    void scanBackward() {
        if (this.reverse) {
            if (this.caseInsensitive) {
                while (--this.cursor > -1 && (this.compareResult = this.column.compareCaseInsensitive(this.indexes[this.cursor], this.currentRow)) < 0) {
                    ;
                }
            } else {
                while (--this.cursor > -1 && (this.compareResult = this.column.compareExact(this.indexes[this.cursor], this.currentRow)) < 0) {
                    ;
                }
            }

            // In reverse the loop runs while the comparison is negative; the sign is flipped here
            // so callers always read positive as sorting after.
            this.compareResult = -this.compareResult;
        } else if (this.caseInsensitive) {
            while (--this.cursor > -1 && (this.compareResult = this.column.compareCaseInsensitive(this.indexes[this.cursor], this.currentRow)) > 0) {
                ;
            }
        } else {
            while (--this.cursor > -1 && (this.compareResult = this.column.compareExact(this.indexes[this.cursor], this.currentRow)) > 0) {
                ;
            }
        }

    }

    final void searchRange(int low, int high) {
        this.searchIndex = low;
        this.cursor = high;

        while (true) {
            // Moves searchIndex up to the first row whose primary value is not below the current
            // row's value in sort order.
            this.searchIndex = this.column.findNext(this.searchIndex, this.caseInsensitive, this.reverse);
            if (this.reverse) {
                this.compareResult = -this.column.compareResult;
            } else {
                this.compareResult = this.column.compareResult;
            }

            // A primary value past the current row's value means no further ties remain, so the
            // upward scan ends.
            if (this.compareResult > 0) {
                break;
            }

            this.compareColumns(this.columnCount, this.indexes[this.searchIndex], this.currentRow, true);
            // On a primary tie, rows that still sort before the current row after the secondary
            // and row-number checks keep the scan moving upward.
            if (this.compareResult >= 0) {
                break;
            }
        }

        do {
            // Moves cursor down to the last row whose primary value is not above the current row's
            // value in sort order.
            this.cursor = this.column.findPrevious(this.cursor, this.caseInsensitive, this.reverse);
            if (this.reverse) {
                this.compareResult = -this.column.compareResult;
            } else {
                this.compareResult = this.column.compareResult;
            }

            if (this.compareResult < 0) {
                return;
            }

            this.compareColumns(this.columnCount, this.indexes[this.cursor], this.currentRow, true);
        } while (this.compareResult > 0);

    }

    final void seekRow(int position) {
        this.currentPos = position;
        this.currentRow = this.indexes[position];
        // Gives the primary column the index array and the current row as its key, which findNext
        // and findPrevious compare against.
        this.column.setIndexes(this.indexes, this.currentRow);
    }

    // Compares the secondary sort columns; on a full tie the row numbers decide when tieBreakByRow is set.
    private final void compareColumns(int count, int row1, int row2, boolean tieBreakByRow) {
        int index;
        if (count > 1) {
            // Starts at 1 because column 0 is the primary, and runs only while compareResult is 0,
            // so callers must leave 0 from the primary comparison.
            for(index = 1; this.compareResult == 0 && index < count; ++index) {
                if (this.caseInsensitive) {
                    this.compareResult = this.columns[index].compareCaseInsensitive(row1, row2);
                } else {
                    this.compareResult = this.columns[index].compareExact(row1, row2);
                }

                // Flips the result for a secondary column marked descending; entries beyond the
                // array's length count as ascending.
                if (this.descending != null && index < this.descending.length && this.descending[index]) {
                    this.compareResult = -this.compareResult;
                }
            }
        }

        if (this.compareResult == 0) {
            // On a full tie with caching on, the column is told of both rows, the higher row
            // number first.
            if (this.cacheEnabled) {
                if (row1 > row2) {
                    this.column.onRowMoved(row1, row2);
                } else {
                    this.column.onRowMoved(row2, row1);
                }
            }

            if (tieBreakByRow) {
                // Orders equal keys by row number: rows 7 and 3 give 4, so row 7 sorts after row
                // 3.
                this.compareResult = row1 - row2;
            }
        }

    }

    final int compareRows(int count, int row1, int row2) {
        // Unlike compareIndexes, uses the given count and no row-number tie-break, so fully equal
        // rows return 0.
        if (this.caseInsensitive) {
            this.compareResult = this.column.compareCaseInsensitive(row1, row2);
        } else {
            this.compareResult = this.column.compareExact(row1, row2);
        }

        if (this.compareResult == 0) {
            this.compareColumns(count, row1, row2, false);
        } else if (this.reverse) {
            this.compareResult = -this.compareResult;
        }

        return this.compareResult;
    }

    final int compareIndexes(int row1, int row2) {
        if (this.caseInsensitive) {
            this.compareResult = this.column.compareCaseInsensitive(row1, row2);
        } else {
            this.compareResult = this.column.compareExact(row1, row2);
        }

        if (this.compareResult == 0) {
            // With the row-number tie-break, two distinct rows never compare as 0.
            this.compareColumns(this.columnCount, row1, row2, true);
        } else if (this.reverse) {
            this.compareResult = -this.compareResult;
        }

        return this.compareResult;
    }

    private final void reset() {
    }

    final void setIndexes(int[] indexes) {
        this.indexes = indexes;
    }

    IndexCursor(int[] indexes, Column2[] columns, SortDescriptor descriptor) {
        this.columns = columns;
        this.indexes = indexes;
        this.column = columns[0];
        this.columnCount = columns.length;
        this.caseInsensitive = descriptor.isCaseInsensitive();
        this.descending = descriptor.getDescending();
        // A descriptor that is descending as a whole, or an empty per-column array, leaves no
        // per-column directions, and reverse stays false.
        if (descriptor.isDescending() || this.descending != null && this.descending.length < 1) {
            this.descending = null;
        }

        if (this.descending != null) {
            this.reverse = this.descending[0];
        }

        // Caching is never enabled for case-insensitive sorts, since refreshCache is only called
        // here for exact ones.
        if (!this.caseInsensitive) {
            this.refreshCache();
        }

    }
}
