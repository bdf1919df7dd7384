package com.borland.dbswing.editors;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingConstants;

import org.junit.Test;

/**
 * The bundled dbSwing alignment property editors. Their tags are hidden, so a tag is taken by its place.
 */
public class AlignmentEditorsTest {

    @Test
    public void theFirstHorizontalAlignmentTagSetsLeft() {
        HorizontalAlignmentEditor editor = new HorizontalAlignmentEditor();
        editor.setAsText(editor.getTags()[0]);
        assertEquals(Integer.valueOf(SwingConstants.LEFT), editor.getValue());
    }
}
