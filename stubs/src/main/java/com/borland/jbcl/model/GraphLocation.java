// Stand-in for JBCL's GraphLocation: a node of a graph model.
package com.borland.jbcl.model;

public interface GraphLocation {
  GraphLocation getParent();
  GraphLocation[] getChildren();
  int hasChildren();
}
