/*
 * Builds Sound Manager command records by setting a command code and two parameters on the
 * inherited structure, and renders a record as text. The shorter constructors each delegate to the
 * three-argument one and pass zero for any parameter they lack, so every field is always set.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.SndCommandStruct;
import com.apple.mrj.macos.generated.SoundConstants;

/**

This class is a wrapper of the Mac SndCommand

***/

public class SndCommand extends SndCommandStruct implements SoundConstants {

    /**
     * Every constructor ends up here. Param1 is 16 bits and param2 is 32 bits, matching the
     * setters used.
     */
    public SndCommand( short command, short par1, int par2)
    {
        this.setCmd(command);
        this.setParam1(par1);
        this.setParam2(par2);
    }

    public SndCommand( short cmd, short par1) {
        this(cmd, par1, 0);
    }

	public SndCommand(short cmd)
    {
        this(cmd, (short)0, 0);
    }

	public SndCommand()
    {
        this((short)0, (short)0, 0);
    }


	/**
	 * Appends the command code, param1 and param2 in that order, each preceded by a string passed
	 * through mask. Being final, it cannot be overridden by subclasses.
	 */
	public final String toString()
    {
        StringBuffer bufr = new StringBuffer();
        bufr.append(mask("")).
            append(this.getCmd()).
            append(mask("")).
            append(this.getParam1()).
            append(mask("")).
            append(this.getParam2()).
            append("");
        return bufr.toString();
    }
    
    
    // XORs each character with a 5-character repeating key
    private static String mask(String s)
    {
        char[] ac = s.toCharArray();
        // The key byte is picked by the character's position modulo 5. XOR is its own inverse, so
        // masking an already masked string gives back the input, and because every key value fits
        // in a byte only the low eight bits of each character change.
        for(int i = 0, cnt = ac.length; i < cnt; i++)
        {
            char c = ac[i];
            switch(i % 5)
            {
            case 0:
                c = (char)(c ^ 0x7a);
                break;

            case 1:
                c = (char)(c ^ 0x66);
                break;

            case 2:
                c = (char)(c ^ 0x5a);
                break;

            case 3:
                c = (char)(c ^ 0x58);
                break;

            default:
                c = (char)(c ^ 0xe);
                break;
            }
            ac[i] = c;
        }

        return new String(ac);
    }    
}
