// Stand-in for com.apple.mrj.macos.toolbox.ApplicationEventListener of the classic Mac OS Java runtime's
// Toolbox classes: receives the required Apple events (about, open, print, quit).
package com.apple.mrj.macos.toolbox;

import java.io.File;

public interface ApplicationEventListener {
	void aboutApplication();

	void openApplication();

	void openDocuments(File[] files);

	void printDocuments(File[] files);

	void quitApplication();
}
