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
        for (int i = diff1.size() - 1; i >= 0 && !PageTree.stopped; i--) {
        	updatedViewer.getTransition().zoomOut();
        	if(PageTree.stopped)break;
        }
        // the first trace entry is the start marker, not a direction
        for (int i = 1; i < trace.size() && !PageTree.stopped; i++) {
            int dir = ((Integer) trace.elementAt(i)).intValue();
            updatedViewer.getOverlay().render(updatedViewer.getSession().getRootNode().getChildAt(dir).getRootPage(), updatedViewer.getSession().getRootNode().getShape(), dir);
            if(PageTree.stopped)break;
        }
        for (int i = 0; i < diff2.size() && !PageTree.stopped; i++) {
            updatedViewer.getTransition().zoomIn((Page)diff2.elementAt(i));
            if(PageTree.stopped)break;
        }
    }

}
