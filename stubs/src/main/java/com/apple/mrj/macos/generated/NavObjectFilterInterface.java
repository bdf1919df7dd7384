// Stand-in for com.apple.mrj.macos.generated.NavObjectFilterInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a Navigation Services object filter (NavObjectFilterClosureUPP).
package com.apple.mrj.macos.generated;

public interface NavObjectFilterInterface {
	boolean NavObjectFilter(int theItem, int info, int callBackUD, short filterMode);
}
