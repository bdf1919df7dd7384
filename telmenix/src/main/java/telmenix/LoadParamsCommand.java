/*
 * Stores a document URL, a target page name and an effect/direction pair. execute loads the
 * document, selects the page, loads its pixels, renders the root node's first page with mode as
 * effect and index as direction, then requests garbage collection.
 */
package telmenix;

class LoadParamsCommand implements Command {
  private String url;
  private int mode;
  private int index;
  private String target;

  /**
   * Values outside 0..3 fall back to 0, so m = 5 with d = -1 gives mode 0 and index 0.
   */
  public LoadParamsCommand(String url, int m, int d, String t) {
    if(!PageTree.unsetFlag) {
      this.url = url;
      if(m < 0 || m >= 4)
        this.mode = 0;
      else {
        this.mode = m;
        if(PageTree.unsetFlag)
          this.mode = 0;
      }
    } else {
      this.mode = 0;
    }
    if(!PageTree.unsetFlag) {
      if(d < 0) {
        index = 0;
        target = t;
        return;
      }
    }
    if(d < 4) {
      this.index = d;
      if(PageTree.unsetFlag)
        this.index = 0;
    } else {
      index = 0;
    }
    target = t;
  }

  public void execute(TelmeNix viewer) {
    viewer.loadDocument(url);
    PageTree pageloader = viewer.getSession();
    pageloader.setPageName(target);
    pageloader.loadPixels();
    viewer.getOverlay().render(pageloader.getRootNode().getFirstPage(),mode,index);
    System.gc();
  }
}
