// Stand-in for com.apple.mrj.macos.generated.ListCellDrawInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a list cell drawing callback (ListCellDrawClosureUPP).
package com.apple.mrj.macos.generated;

public interface ListCellDrawInterface {
}
