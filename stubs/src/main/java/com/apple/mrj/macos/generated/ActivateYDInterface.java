// Stand-in for com.apple.mrj.macos.generated.ActivateYDInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a Standard File activate callback (ActivateYDClosureUPP).
package com.apple.mrj.macos.generated;

public interface ActivateYDInterface {
}
