// Stand-in for com.apple.mrj.macos.generated.AECoercePtrInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of an Apple event coercion handler (AECoercePtrClosureUPP).
package com.apple.mrj.macos.generated;

public interface AECoercePtrInterface {
}
