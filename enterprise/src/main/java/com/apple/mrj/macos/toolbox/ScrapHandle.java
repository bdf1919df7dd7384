/*
 * Loads the scrap data of one type into this handle and throws MacOSError when GetScrap returns a
 * negative code.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ScrapFunctions;

class ScrapHandle
	extends Handle
{
	ScrapHandle(String s) { this(OSUtils.makeOSType(s)) ; }
	ScrapHandle(int w)
	{
		super(0, false) ;
		int[] z = new int[1] ;
		int err = ScrapFunctions.GetScrap(handle, w, z) ;
		if (err < 0) throw new MacOSError(err) ;
	}
}
