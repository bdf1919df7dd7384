// Stand-in for com.apple.mrj.macos.generated.ListSearchInterface of the classic Mac OS Java runtime's Toolbox bindings:
// the Java side of a list search callback (ListSearchClosureUPP).
package com.apple.mrj.macos.generated;

public interface ListSearchInterface {
	short ListSearch(int aPtr, int bPtr, short aLen, short bLen);
}
