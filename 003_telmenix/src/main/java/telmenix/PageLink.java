/*
 * Looks up the named page through the viewer's loader and, if it exists and is not the root node's
 * parent, starts a fade transition to it.
 */
package telmenix;

class PageLink implements Action {
  private String pageName;

  public PageLink(String pageName) {
    this.pageName = pageName;
  }

  public void apply(TelmeNix viewer) {
    final ZoomRegion linkedRegion =
        viewer.getLoader().findPage(pageName);
    if (linkedRegion == null) {
      return;
    }
    if (linkedRegion != viewer.getLoader().getRootNode().getParent()) {
      FadeState fadeState = viewer.getFadeState();
      fadeState.startTransition(linkedRegion, 1, 0);
    }
  }
}
