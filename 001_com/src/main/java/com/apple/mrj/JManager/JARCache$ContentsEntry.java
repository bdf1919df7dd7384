package com.apple.mrj.JManager;

class JARCache$ContentsEntry {

	private final JARCache cache;
	// indexes of this entry's signers
	private int[] indexes;
	// offset within the cached data file where this entry starts
	private int offset;
	// length of this entry
	private int length;

	JARCache$ContentsEntry(JARCache jarcache, int[] signerIndexes, int i,
			int j) {
		cache = jarcache;
		indexes = signerIndexes;
		offset = i;
		length = j;
	}

	static int[] _access$0(JARCache$ContentsEntry entry) {
		return entry.indexes;
	}

	static int _access$1(JARCache$ContentsEntry entry) {
		return entry.offset;
	}

	static int _access$2(JARCache$ContentsEntry entry) {
		return entry.length;
	}
}  // end of nested class: JARCache$ContentsEntry
