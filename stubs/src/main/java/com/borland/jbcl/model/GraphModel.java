// Stand-in for JBCL's GraphModel: a tree of items.
package com.borland.jbcl.model;

public interface GraphModel {
  GraphLocation getRoot();
  Object get(GraphLocation node);
}
