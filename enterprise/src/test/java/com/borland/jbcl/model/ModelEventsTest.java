/*
 * Checks that dispatching a matrix or graph model event calls the content or the structure method
 * of its listener, as the event's change kind selects. Minimal anonymous models serve as event
 * sources, and each listener records which method ran together with the event's id, so the
 * expected string shows both the method chosen and the order of the dispatches.
 */
package com.borland.jbcl.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The bundled JBCL model events reach the listener method that their change names.
 */
public class ModelEventsTest {

    @Test
    public void refinedModelChangesReachTheirListeners() {
        List<String> heard = new ArrayList<>();
        MatrixModel grid = new MatrixModel() {
            public int getRowCount() { return 2; }
            public int getColumnCount() { return 2; }
        };
        MatrixModelListener matrix = new MatrixModelListener() {
            // Each entry joins the method that ran with the event's id, so a wrong choice changes
            // the word in front of that id.
            public void modelContentChanged(MatrixModelEvent e) { heard.add("content " + e.getID()); }
            public void modelStructureChanged(MatrixModelEvent e) { heard.add("structure " + e.getID()); }
        };
        new MatrixModelEvent(grid, MatrixModelEvent.ROW_CONTENT_CHANGED).dispatch(matrix);
        new MatrixModelEvent(grid, MatrixModelEvent.WHOLE_STRUCTURE_CHANGED).dispatch(matrix);
        GraphModel tree = new GraphModel() {
            public GraphLocation getRoot() { return null; }
            public Object get(GraphLocation node) { return null; }
        };
        GraphModelListener graph = new GraphModelListener() {
            public void modelContentChanged(GraphModelEvent e) { heard.add("content " + e.getID()); }
            public void modelStructureChanged(GraphModelEvent e) { heard.add("structure " + e.getID()); }
        };
        // Graph events go through the same check; the last one, ALL_CHANGED, must go to the
        // structure method.
        new GraphModelEvent(tree, GraphModelEvent.CONTENT_ITEM_CHANGED).dispatch(graph);
        new GraphModelEvent(tree, GraphModelEvent.STRUCTURE_LOCATION_CHANGED).dispatch(graph);
        new GraphModelEvent(tree, GraphModelEvent.ALL_CHANGED).dispatch(graph);
        assertEquals("[content 17, structure 66, content 18, structure 33, structure 50]", heard.toString());
    }
}
