package telmenix;

class ShowPageCommand implements ViewerCallback {
	private MapArea page;

	public ShowPageCommand(MapArea mapArea) {
		page = mapArea;
	}

	public void onViewerChanged(TelmeNix telmeNix) {
		telmeNix.getDisplay().showPage(page);
	}
}
