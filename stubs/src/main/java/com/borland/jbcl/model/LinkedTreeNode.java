// Stand-in for JBCL's LinkedTreeNode: a tree node whose children form a linked list.
package com.borland.jbcl.model;

public class LinkedTreeNode implements GraphLocation, java.io.Serializable {
  private LinkedTreeNode parent;
  private LinkedTreeNode firstChild;
  public LinkedTreeNode next;
  public Object data;

  public LinkedTreeNode(Object data) { this.data = data; }

  public GraphLocation getParent() { return parent; }

  public GraphLocation[] getChildren() {
    java.util.List<GraphLocation> kids = new java.util.ArrayList<>();
    for (LinkedTreeNode n = firstChild; n != null; n = n.next) kids.add(n);
    return kids.toArray(new GraphLocation[0]);
  }

  public int hasChildren() { return firstChild != null ? 1 : 0; }

  public void appendChild(LinkedTreeNode child) { insertChild(child, null); }

  public void insertChild(LinkedTreeNode child, LinkedTreeNode before) {
    child.parent = this;
    if (firstChild == null || firstChild == before) {
      child.next = firstChild;
      firstChild = child;
      return;
    }
    LinkedTreeNode n = firstChild;
    while (n.next != null && n.next != before) n = n.next;
    child.next = n.next;
    n.next = child;
  }

  public String toString() { return String.valueOf(data); }
}
