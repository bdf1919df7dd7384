// Stand-in for com.apple.mrj.macos.generated.FileFilterYDInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a Standard File filter (FileFilterYDClosureUPP).
package com.apple.mrj.macos.generated;

public interface FileFilterYDInterface {
	boolean FileFilterYD(int pb, int yourDataPtr);
}
