// Stand-in for com.apple.mrj.macos.generated.TSMDocumentIDOpaque of the classic Mac OS Java runtime's Toolbox bindings:
// a Text Services Manager document reference.
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.OpaqueStruct;

public class TSMDocumentIDOpaque extends OpaqueStruct {
}
