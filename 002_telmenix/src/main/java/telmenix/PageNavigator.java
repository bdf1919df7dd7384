package telmenix;

import java.util.Vector;

/**
 * Moves the viewer from its current page to a named page.
 */
class PageNavigator implements ViewerCallback {

    private String pageName;

    public PageNavigator(String pageName) {
        this.pageName = pageName;
    }

    public void onViewerChanged(TelmeNix updatedViewer) {
    	MapArea root = updatedViewer.getPageLoader().getRoot().getDefaultPage();
    	MapArea newPage = updatedViewer.getPageLoader().findPage(pageName);
        if (newPage == null)
        	return;
        Vector trace = updatedViewer.getPageLoader().findPaths(root.getSettings(), newPage.getSettings());
        Vector[] answer = updatedViewer.getPageLoader().computePathDiff(root, newPage);
        Vector diff1 = answer[0],
               diff2 = answer[1];
        for (int i = diff1.size() - 1; i >= 0 && !PageLoader.abortFlag; i--) {
        	updatedViewer.getZoomController().zoomOut();
        	if(PageLoader.abortFlag)break;
        }
        // the first trace entry is the start marker, not a direction
        for (int i = 1; i < trace.size() && !PageLoader.abortFlag; i++) {
            int dir = ((Integer) trace.elementAt(i)).intValue();
            updatedViewer.getAnimator().animate(updatedViewer.getPageLoader().getRoot().getChild(dir).getNumber(), updatedViewer.getPageLoader().getRoot().getStyle(), dir);
            if(PageLoader.abortFlag)break;
        }
        for (int i = 0; i < diff2.size() && !PageLoader.abortFlag; i++) {
            updatedViewer.getZoomController().zoomIn((MapArea)diff2.elementAt(i));
            if(PageLoader.abortFlag)break;
        }
    }

}
