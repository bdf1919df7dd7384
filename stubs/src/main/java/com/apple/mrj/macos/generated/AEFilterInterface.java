// Stand-in for com.apple.mrj.macos.generated.AEFilterInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of an Apple event filter (AEFilterClosureUPP).
package com.apple.mrj.macos.generated;

public interface AEFilterInterface {
}
