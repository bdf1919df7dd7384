package telmenix;

class LoadPageAction implements ViewerCallback {
  private String url;
  private int mode;
  private int index;
  private String target;

  public LoadPageAction(String url, int m, int d, String t) {
    if(!PageLoader.abortFlag) {
      this.url = url;
      if(m < 0 || m >= 4)
        this.mode = 0;
      else {
        this.mode = m;
        if(PageLoader.abortFlag)
          this.mode = 0;
      }
    } else {
      this.mode = 0;
    }
    if(!PageLoader.abortFlag) {
      if(d < 0) {
        index = 0;
        target = t;
        return;
      }
    }
    if(d < 4) {
      this.index = d;
      if(PageLoader.abortFlag)
        this.index = 0;
    } else {
      index = 0;
    }
    target = t;
  }

  public void onViewerChanged(TelmeNix viewer) {
    viewer.setSource(url);
    PageLoader pageloader = viewer.getPageLoader();
    pageloader.setPageName(target);
    pageloader.computeLayout();
    viewer.getNavigator().navigate(pageloader.getRoot().getContent(),mode,index);
    System.gc();
  }
}
