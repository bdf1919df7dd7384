// Stand-in for com.apple.mrj.macos.generated.AEIdleInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of an Apple event idle callback (AEIdleClosureUPP).
package com.apple.mrj.macos.generated;

public interface AEIdleInterface {
}
