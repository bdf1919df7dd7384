/*
 * Looks up the target page by name and returns quietly when it is unknown. It then zooms out once
 * per entry of the first page-pair list, draws the overlay for each direction on the node path,
 * and zooms into each page of the second list. Every loop stops as soon as PageTree.unsetFlag is
 * set.
 */
package telmenix;

import java.util.Vector;

/**
 * Moves the viewer from its current page to a named page.
 */
class ZoomToTagCommand implements Command {

    private String pageName;

    public ZoomToTagCommand(String pageName) {
        this.pageName = pageName;
    }

    public void execute(TelmeNix updatedViewer) {
    	Page root = updatedViewer.getSession().getRootNode().getFirstPage();
    	Page newPage = updatedViewer.getSession().findPage(pageName);
        if (newPage == null)
        	return;
        Vector trace = updatedViewer.getSession().findPaths(root.getNode(), newPage.getNode());
        Vector[] answer = updatedViewer.getSession().findPathPair(root, newPage);
        Vector diff1 = answer[0],
               diff2 = answer[1];
        // Only the size of diff1 matters: for example, a size of 3 gives three zoom-outs.
        for (int i = diff1.size() - 1; i >= 0 && !PageTree.unsetFlag; i--) {
        	updatedViewer.getTransition().zoomOut();
        	if(PageTree.unsetFlag)break;
        }
        // the first trace entry is the start marker, not a direction
        for (int i = 1; i < trace.size() && !PageTree.unsetFlag; i++) {
            int dir = ((Integer) trace.elementAt(i)).intValue();
            // Renders each child's root page with the root node's shape, passing the direction.
            updatedViewer.getOverlay().render(updatedViewer.getSession().getRootNode().getChildAt(dir).getRootPage(), updatedViewer.getSession().getRootNode().getShape(), dir);
            if(PageTree.unsetFlag)break;
        }
        // Pages are zoomed into in the order findPathPair lists them.
        for (int i = 0; i < diff2.size() && !PageTree.unsetFlag; i++) {
            updatedViewer.getTransition().zoomIn((Page)diff2.elementAt(i));
            if(PageTree.unsetFlag)break;
        }
    }

}
