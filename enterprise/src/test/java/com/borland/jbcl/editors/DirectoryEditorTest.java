package com.borland.jbcl.editors;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The bundled JBCL directory editor. Its custom editor cannot be made: the editors' resource bundle is named by a
 * hidden string (Res.java).
 */
public class DirectoryEditorTest {

    @Test
    public void aDirectoryGivenAsTextIsTheValueAndIsAnnounced() {
        DirectoryEditor editor = new DirectoryEditor();
        List<Object> heard = new ArrayList<>();
        editor.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
        editor.setAsText("/srv/images");
        assertEquals("/srv/images", editor.getValue());
        assertEquals(Arrays.asList("/srv/images"), heard);
    }
}
