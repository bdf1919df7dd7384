/*
 * Turns between two forms of a tree: newline-separated text where the count of leading tabs gives
 * a line's depth, and a BasicTreeContainer. The string and array constructors join their input
 * into one text and pass it to processItems, which rebuilds treeContainer with the first line as
 * the root. The GraphModel constructor walks the tree in preorder with processChildren, which uses
 * depth as its recursion counter, and saves the indented lines in items before parsing them back.
 */
package com.borland.jbcl.control;

import com.borland.jbcl.model.BasicTreeContainer;
import com.borland.jbcl.model.GraphLocation;
import com.borland.jbcl.model.GraphModel;

import java.io.Serializable;
import java.util.Vector;

public class TreeItems implements Serializable
{ private BasicTreeContainer treeContainer = new BasicTreeContainer();
  private String[] items;
  private String label;
  private String description;
  Vector elements;
  /**
   * Holds the current nesting level while processChildren runs; the recursion brings it back to
   * zero.
   */
  int depth = 0;

  /**
   * A null or empty array gives an empty text, so processItems does nothing and the default empty
   * container stays.
   */
  public TreeItems(String[] items) 
  { String itemsStr = "";
    if (items != null && items.length > 0)
    { itemsStr = items[0];
      for (int i =  1; i < items.length; i++)
        itemsStr += ("\n" + items[i]);
    }

    processItems(itemsStr);
  }

  public TreeItems(String items) 
  { processItems(items);
  }

  public TreeItems(GraphModel model) 
  {
    // With a null root, items stays null and treeContainer is the empty default.
    if (model.getRoot() != null) {
      this.elements = new Vector();
      this.processChildren(model.getRoot());
      items = new String[this.elements.size()];
      for (int i = 0; i < this.items.length; i++)
        this.items[i] = (this.elements.elementAt(i) != null)
            ? this.elements.elementAt(i).toString() : "";
      processItems(String.join("\n", items));
    }
  }

  public String[] getItems() { return items; }

  public GraphModel getModel() { return treeContainer; }

  /**
   * Lines after the root are read in a loop that ends at the end of the text or at the first empty
   * line, since end then equals start. With deeper indentation the new node goes under the
   * previous node, even if the step is more than one tab. With equal indentation it gets the same
   * parent as the previous node. With less indentation it climbs one parent per tab of difference.
   * For "A\n\tB\n\t\tC\n\tD", D has depth 1 after C's depth 2, so it climbs one level from B to A
   * and becomes B's sibling.
   */
  private void processItems(String items)
  { if (items.length() > 0)
    { int start = 0;
      int end = (items.indexOf("\n", start) > 0)
          ? items.indexOf("\n", start) : items.length();

      treeContainer = new BasicTreeContainer(items.substring(start, end));
      GraphLocation current = treeContainer.getRoot();


      int treeDepth = 0;
      start = end + 1;
      GraphLocation toUse = current;

      end = (items.indexOf("\n", start) > 0)
          ? items.indexOf("\n", start) : items.length();
      while (end > start)
      { String itemStr = items.substring(start, end); 
        int depth = getTabCount(itemStr);

        if (depth > treeDepth)
          toUse = current;
        else
        { if (depth < treeDepth)
          { int decrement = treeDepth - depth;
            for (int i =  0; i < decrement; i++)
              toUse = toUse.getParent();
          }
        }

        // The leading tabs are stripped so the stored value holds only the label.
        itemStr = itemStr.substring(depth);

        current = treeContainer.addChild(toUse, itemStr);
        treeDepth = depth;

        start = (end > 0) ? (end + 1) : end;
        end = (items.indexOf("\n", start) > 0)
            ? items.indexOf("\n", start) : items.length();
      }
    }
  }

  /**
   * Counts the leading tabs; a line made only of tabs, or an empty one, returns 0.
   */
  private int getTabCount(String item)
  { char[] itemChars = item.toCharArray();

    for (int i = 0; i < itemChars.length; i++)
    { if (!new Character(itemChars[i]).equals(new Character("\t".charAt(0))))
        return i;
    }

    return 0;
  }

  /**
   * Each node's line is added before its children, which gives a preorder that processItems can
   * read back.
   */
  private void processChildren(GraphLocation parent)
  {
    String out = "";
    for (int i = 0; i < depth; i++)
      out += "\t";

    out += this.treeContainer.get(parent);
    elements.addElement(out);
    if (parent.hasChildren() != 0)
    {
      depth++;
      GraphLocation[] kids = parent.getChildren();
      for (int i = 0; i < kids.length; i++)
      {
        processChildren(parent.getChildren()[i]);
      }
      depth--;
    }
  }


}
