// Stand-in for JBCL's BasicTreeContainer: a graph model held in LinkedTreeNodes.
package com.borland.jbcl.model;

public class BasicTreeContainer implements GraphModel, java.io.Serializable {
  private LinkedTreeNode root;

  public BasicTreeContainer() { }
  public BasicTreeContainer(Object rootData) { root = new LinkedTreeNode(rootData); }

  public GraphLocation getRoot() { return root; }
  public Object get(GraphLocation node) { return ((LinkedTreeNode) node).data; }

  public GraphLocation addChild(GraphLocation parent, Object data) {
    LinkedTreeNode child = new LinkedTreeNode(data);
    ((LinkedTreeNode) parent).appendChild(child);
    return child;
  }
}
