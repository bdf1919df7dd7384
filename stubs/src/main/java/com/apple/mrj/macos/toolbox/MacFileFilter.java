// Stand-in for com.apple.mrj.macos.toolbox.MacFileFilter of the classic Mac OS Java runtime's Toolbox
// classes: decides which files a Mac OS file dialog shows.
package com.apple.mrj.macos.toolbox;

public interface MacFileFilter {
	boolean accept(int volumeRefNum, int parID, String filename);
}
