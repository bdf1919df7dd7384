// Stand-in for com.apple.mrj.macos.generated.DragSendDataInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a drag send-data callback (DragSendDataClosureUPP).
package com.apple.mrj.macos.generated;

public interface DragSendDataInterface {
}
