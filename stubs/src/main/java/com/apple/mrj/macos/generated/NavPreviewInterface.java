// Stand-in for com.apple.mrj.macos.generated.NavPreviewInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a Navigation Services preview callback (NavPreviewClosureUPP).
package com.apple.mrj.macos.generated;

public interface NavPreviewInterface {
}
