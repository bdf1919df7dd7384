// Stand-in for com.apple.mrj.macos.generated.DlgHookYDInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a Standard File dialog hook (DlgHookYDClosureUPP).
package com.apple.mrj.macos.generated;

public interface DlgHookYDInterface {
	short DlgHookYD(short item, int theDialog, int yourDataPtr);
}
