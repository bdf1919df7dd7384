/*
 * Builds one resource member by copying its bytes out of a containing CFragResource at a given
 * offset, checking the size stored in the member's header first.
 */
package com.apple.mrj.tools;

import com.apple.mrj.macos.generated.CFragResourceMemberStruct;

class CFragResourceMember extends CFragResourceMemberStruct
{
    public CFragResourceMember(CFragResource currentMember, int offset)
    {
	// The 258-byte buffer is the largest member this class accepts, matching _maxMemberSize.
	super(258);
	
	// Read the fixed 42-byte header first, then the rest of the member.
	setBytesAt(0, currentMember.getBytesAt(offset, 42));
	int memberSize = getMemberSize();
	// These bounds keep the second copy inside the 258-byte buffer and keep its length
	// non-negative.
	if (memberSize > 258) {
	    throw new ArrayIndexOutOfBoundsException(unscramble(""));
	}
	if (memberSize < 42) {
	    throw new ArrayIndexOutOfBoundsException(unscramble(""));
	}
	// For a memberSize of 100, this copies source bytes offset+42 through offset+99 into positions
	// 42 through 99.
	setBytesAt(42,
		   currentMember.getBytesAt(offset + 42,
					    memberSize - 42));
    }

    public static final int _maxMemberSize = 258;

    /**
     * Returns a copy of s with each character XORed with one of five keys chosen by its position
     * modulo 5; applying it twice gives back the input.
     */
    private static String unscramble(String s) {
        char[] ch = s.toCharArray();
        int len = ch.length;
        for (int x=0; x<len;x++) {
                    char c = ch[x];
                    switch (x % 5) {
                            case 0 : c ^= '['; break;
                            case 1 : c ^= '('; break;
                            case 2 : c ^= 'E'; break;
                            case 3 : c ^= 'z'; break;
                            case 4 : c ^= '='; break;
                    }
                    ch[x] = c;
        }
        return new String(ch);
    }

}
