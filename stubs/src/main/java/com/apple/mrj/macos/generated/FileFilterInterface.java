// Stand-in for com.apple.mrj.macos.generated.FileFilterInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a Standard File filter (FileFilterClosureUPP).
package com.apple.mrj.macos.generated;

public interface FileFilterInterface {
	boolean FileFilter(int pb);
}
