package com.apple.mrj.macos.toolbox;

import java.io.File;
import java.io.FilenameFilter;

/**
 * MacToIoFilterAdapter wraps a java.io FilenameFilter
 * so that it can be used as a MacFileFilter.
 */

public class MacToIoFilterAdapter implements MacFileFilter
{	private FilenameFilter	adaptedFileFilter;

	MacToIoFilterAdapter(FilenameFilter inAdaptedFileFilter)
	{	this.adaptedFileFilter = inAdaptedFileFilter;
	}
	public boolean accept(int volumeRefNum, int parID, String filename)
	{	String parFolder = (new File(filename)).getParent();
		File dirFile = new File(parFolder);
		String baseName = (new File(filename)).getName();
		return adaptedFileFilter.accept(dirFile, baseName);
	}
}
