package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

/**
 * This class contains interfaces for the alias functions.
 */
public class AliasFunctions implements Framework, InterfaceLib
{
    /**
     * Private constructor, only static members are used
     */
    private AliasFunctions()
    {
    }
    ///////////////////////////////////////////////////////////
    // 
    // Alias functions
    //
    ///////////////////////////////////////////////////////////

    public static native short NewAlias(
        byte[] fromFile,
        byte[] target,
        int[]  alias);
    
    public static native short NewAliasMinimal(
        byte[]   target,
        int[]    alias);

    /**
     * Resolve an alias; a null fromFile is passed through as null
     */
    public static short ResolveAlias(
        FSSpecStruct fromFile,
        AliasRecordStruct alias,
        FSSpecStruct target,
        byte[] wasChanged)
    {
        return ResolveAlias(
            fromFile != null ? fromFile.getByteArray() : null,
            alias.getHandle(), target.getByteArray(),
            NonNullArray.assert_(wasChanged));
    }

    public static native short ResolveAlias(
        byte[] fromFile,
        int    alias,
        byte[] target,
        byte[] wasChanged);

}
