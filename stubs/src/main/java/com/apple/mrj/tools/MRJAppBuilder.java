// Stand-in for com.apple.mrj.tools.MRJAppBuilder, the classic Mac OS Java runtime's application builder
// tool; only its inner classes are in this tree.
package com.apple.mrj.tools;

public class MRJAppBuilder {
}
