package telmenix;

class OpenPageCommand implements ViewerCallback {
	private String pageName;

	public OpenPageCommand(String s) {
		pageName = s;
	}

	public void onViewerChanged(TelmeNix telmenix) {
		MapArea mapArea = telmenix.getPageIndex().findPage(pageName);
		if (mapArea == null)
			return;
		telmenix.getImageScaler().render(mapArea, 1, 0);
	}
}
