// Stand-in for JBCL's ItemEditor: edits one item of a view.
package com.borland.jbcl.model;

public interface ItemEditor {
}
