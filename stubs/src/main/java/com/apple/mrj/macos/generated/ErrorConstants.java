// Stand-in for com.apple.mrj.macos.generated.ErrorConstants of the classic Mac OS Java runtime's Toolbox bindings:
// the Mac OS error codes.
package com.apple.mrj.macos.generated;

public interface ErrorConstants {
}
