// Stand-in for com.apple.mrj.macos.generated.TXNObjectOpaque of the classic Mac OS Java runtime's Toolbox bindings:
// a text editor (MLTE) object reference.
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.OpaqueStruct;

public class TXNObjectOpaque extends OpaqueStruct {
}
