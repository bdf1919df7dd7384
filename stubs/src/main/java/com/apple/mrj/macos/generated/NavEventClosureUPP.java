// Stand-in for com.apple.mrj.macos.generated.NavEventClosureUPP of the classic Mac OS Java runtime's Toolbox bindings:
// the Navigation Services event callback.
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class NavEventClosureUPP extends MethodClosureUPP {
	public NavEventClosureUPP(Object target, String methodName, String signature, int procInfo) {
		super(target, methodName, signature, procInfo);
	}
}
