package telmenix;

class MessageAction implements ViewerCallback {
  private String message;    

  public MessageAction(String message) {
    this.message = message;
  }
  
  public void onViewerChanged(TelmeNix zb) {
    zb.getPageLoader().setTitleForAll(message);
  }
}
