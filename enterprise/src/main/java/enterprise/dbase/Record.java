/*
 * Keeps an ordered list of cells: add appends one at the end, and get and size read the cells back
 * by index.
 */
package enterprise.dbase;

import java.util.Vector;

public class Record {
    Vector items = new Vector();

    /**
     * The type argument is stored as the new cell's position.
     */
    void add(String k, Object v, int type) {
        Cell cel = new Cell(this, k, v, type);
        items.addElement(cel);
    }

    public Cell get(int i) {
        return (Cell) items.elementAt(i);
    }

    int size() {
        return items.size();
    }
}
