// Stand-in for com.apple.mrj.macos.generated.AEEventHandlerInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of an Apple event handler (AEEventHandlerClosureUPP).
package com.apple.mrj.macos.generated;

public interface AEEventHandlerInterface {
	short AEEventHandler(int theAppleEvent, int reply, int handlerRefcon);
}
