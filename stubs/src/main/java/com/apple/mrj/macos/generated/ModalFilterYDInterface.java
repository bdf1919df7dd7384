// Stand-in for com.apple.mrj.macos.generated.ModalFilterYDInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a Standard File modal filter (ModalFilterYDClosureUPP).
package com.apple.mrj.macos.generated;

public interface ModalFilterYDInterface {
}
