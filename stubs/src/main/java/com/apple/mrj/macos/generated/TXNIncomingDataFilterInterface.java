// Stand-in for com.apple.mrj.macos.generated.TXNIncomingDataFilterInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a text editor data filter (TXNIncomingDataFilterClosureUPP).
package com.apple.mrj.macos.generated;

public interface TXNIncomingDataFilterInterface {
}
