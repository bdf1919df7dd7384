package com.borland.jbcl.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.borland.jbcl.model.BasicTreeContainer;
import com.borland.jbcl.model.GraphLocation;
import com.borland.jbcl.model.GraphModel;

/**
 * The bundled JBCL tree items: a tree taken from a graph model gives back its lines and the tree itself.
 */
public class TreeItemsTest {

    @Test
    public void treeItemsBuiltFromAModelGiveBackThatTree() {
        BasicTreeContainer tree = new BasicTreeContainer("root");
        tree.addChild(tree.addChild(tree.getRoot(), "a"), "b");
        TreeItems items = new TreeItems(tree);
        assertArrayEquals(new String[] {"root", "\ta", "\t\tb"}, items.getItems());
        GraphModel model = items.getModel();
        GraphLocation a = model.getRoot().getChildren()[0];
        assertEquals("root", model.get(model.getRoot()));
        assertEquals("b", model.get(a.getChildren()[0]));
    }
}
