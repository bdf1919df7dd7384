// Stand-in for com.apple.mrj.macos.generated.ControlActionInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a control action callback (ControlActionClosureUPP).
package com.apple.mrj.macos.generated;

public interface ControlActionInterface {
	void ControlAction(int theControl, short partCode);
}
