/*
 * Holds one named value from a record, together with an integer position that its creator passes
 * in.
 */
package enterprise.dbase;

public class Cell {
    String name;
    public Object value;
    int position;

    Cell(Record r, String name, Object value, int position) {
        this.name = name;
        this.value = value;
        this.position = position;
    }
}
