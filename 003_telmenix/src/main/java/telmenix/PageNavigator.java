/*
 * Action that moves the viewer from the root's first page to the page with the given name. It
 * queues a zoom-out for each page left, fade moves along the child-index path between the two
 * pages' nodes, and a zoom-in for each page entered. These steps are built in a fresh EventQueue
 * and then appended to the original queue, so they run after anything already pending.
 */
package telmenix;

import java.util.Vector;

class PageNavigator implements Action
{
  private String pageName;

  public PageNavigator(String goName)
  {
    pageName = goName;
  }

  public void navigateToPage(TelmeNix viewer)
  {
    EventQueue queue = ((TelmeNix)viewer).queue;
    ZoomNode rootNode = ((TelmeNix)viewer).getLoader().getRootNode();
    ZoomPage active = rootNode.getFirstPage();
    ZoomPage destination = ((TelmeNix)viewer).getLoader().findPage(pageName);
    // An unknown page name does nothing, and the queue is left untouched.
    if(destination == null)
      return;
    Vector arPath = ((TelmeNix)viewer).getLoader().findPaths(active.getPageSize(), destination.getPageSize());
    Vector[] vectors = ((TelmeNix)viewer).getLoader().commonPath(active, destination);
    int i = 0;
    ((TelmeNix)viewer).queue = new EventQueue();
    for(i = 0; i < vectors[0].size(); i++)
    {
      ((TelmeNix)viewer).getArrowRenderer().zoomOut();
    }
    // Index 0 holds the search's starting marker, so moves start at 1, and each later element is a
    // child index from 0 to 3.
    for(i = 1; i < arPath.size(); i++)
    {
      int n = ((Integer)arPath.elementAt(i)).intValue();
      ((TelmeNix)viewer).getFadeState().moveTo(((TelmeNix)viewer).getLoader().getRootNode().getChild(n).getPage(), ((TelmeNix)viewer).getLoader().getRootNode().getWeight(), n);
    }
    // Zoom-ins follow the second chain in root-first order, the opposite of the zoom-outs.
    for(i = 0; i < vectors[1].size(); i++)
    {
      ((TelmeNix)viewer).getArrowRenderer().zoomIn((ZoomPage)vectors[1].elementAt(i));
    }
    // Move the steps left in the current queue into the original one
    while(!((TelmeNix)viewer).queue.isEmpty())
      queue.add(((TelmeNix)viewer).queue.removeFirst());
    ((TelmeNix)viewer).queue = queue;
  }
}
