// Stand-in for JBCL's GraphSelection: the selected nodes of a graph view.
package com.borland.jbcl.model;

public interface GraphSelection {
}
