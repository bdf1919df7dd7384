/*
 * Holds two shared String constants, prefix and suffix, implicitly public static final.
 */
package com.apple.mrj.tools;

public interface MRJAppData
{ 
    String prefix = "";
    
    String suffix = "";
}
