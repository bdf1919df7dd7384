/*
 * Exposes Apple Event data model calls as static methods, mostly in pairs of the same name. The
 * public wrapper takes Java struct objects or closure UPPs, replaces each with its byte array from
 * getByteArray() or its int from getProc(), and calls the native overload. Native code reads
 * inputs and fills outputs through those arrays, and each native call's short status code goes
 * back to the caller unchanged. Any struct argument that is null throws NullPointerException in
 * the wrapper before native code runs.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class AEDataModelFunctions implements Framework, InterfaceLib
{
    /**
     * Private constructor, only static members are used
     */
    private AEDataModelFunctions()
    {
    }



    ///////////////////////////////////////////////////////////////////////////////////////////    
    // 
    // Coercion Handler Calls
    //
    ///////////////////////////////////////////////////////////////////////////////////////////    

    /**
     * Install a coercion handler given as a method closure UPP
     */
    public static short AEInstallCoercionHandler(
        int fromType,
        int toType,
        MethodClosureUPP handler,
        int refcon,
        boolean fromTypeIsDesc,
        boolean isSysHandler)
    {
        // getProc() reduces the closure to an int procedure value, so this call resolves to the
        // native int overload below; a null handler throws here.
        return AEInstallCoercionHandler(fromType, toType, handler.getProc(), refcon, fromTypeIsDesc, isSysHandler);
    }

    /**
     * Install an existing coercion handler with a procedure pointer
     */
    public static native short AEInstallCoercionHandler(
        int fromType,
        int toType,
        int handler,
        int refcon,
        boolean fromTypeIsDesc,
        boolean isSysHandler);

        
    ///////////////////////////////////////////////////////////////////////////////////////////    
    // 
    // AEDesc Data Calls
    //
    ///////////////////////////////////////////////////////////////////////////////////////////    
    
    /**
     * Coerce one desc to another
     */
    public static short AECoerceDesc(
        AEDescStruct fromStructSource,
        int  toType,
        AEDescStruct toStructResult)
    {
        // toStructResult is passed as the buffer native code fills with the coerced descriptor of
        // type toType.
        return AECoerceDesc(fromStructSource.getByteArray(), toType, toStructResult.getByteArray());
    }
        
    /**
     * Coerce one desc to another
     */
    public static native short AECoerceDesc(
        byte[] fromStructSource,
        int  toType,
        byte[] toStructResult);
    
    /**
     * Create a desc from a ptr
     */
    public static short AECreateDesc(
        int descType,
        int description,
        int descSize,
        AEDescStruct desc)
    {
        // description is an int, the "ptr" named in the doc comment, with descSize bytes of data
        // behind it; overload choice depends only on whether the second argument is an int or a
        // byte[].
        return AECreateDesc(descType, description, descSize, desc.getByteArray());
    }

    /**
     * Create a desc from a ptr
     */
    public static native short AECreateDesc(
        int descType,
        int description,
        int descSize,
        byte[] desc);

    /**
     * Create a desc from a byte array
     */
    public static short AECreateDesc(
        int descType,
        byte[] description,
        int descSize,
        AEDescStruct desc)
    {
        // descSize is passed as given and is not checked against description.length here.
        return AECreateDesc(descType, description, descSize, desc.getByteArray());
    }


    /**
     * Create a desc from a byte array
     */
    public static native short AECreateDesc(
        int descType,
        byte[] description,
        int descSize,
        byte[] desc);
    
    /**
     * Dispose a desc
     */
    public static short AEDisposeDesc(
        AEDescStruct desc)
    {
        // Takes the desc's byte array so native code works on the same descriptor bytes the other
        // calls filled.
        return AEDisposeDesc(desc.getByteArray());
    }
    
    /**
     * Dispose a desc
     */
    public static native short AEDisposeDesc(
        byte[] desc);
    
        
    ///////////////////////////////////////////////////////////////////////////////////////////    
    // 
    // AEDescList Calls
    //
    ///////////////////////////////////////////////////////////////////////////////////////////    
    
    /**
     * Create a list of descriptors
     */
    
    public static native short AECreateList(
        int     factoringPtr,
        int     factoredDataSize,
        boolean isDescriptorList,        
        byte[]  resultList);

    /**
     * Only this byte[] factoring form has a struct wrapper; a caller holding the factoring data as
     * an int must call the native int overload above and pass resultList.getByteArray() itself.
     */
    public static short AECreateList(
        byte[]  factoredData,
        int     factoredDataSize,
        boolean isDescriptorList,        
        AEDescListStruct resultList)
    {
        return AECreateList(
            factoredData,
            factoredDataSize,
            isDescriptorList,        
            resultList.getByteArray());
    }
    
    public static native short AECreateList(
        byte[]  factoredData,
        int     factoredDataSize,
        boolean isDescriptorList,        
        byte[]  resultList);
    
    
    /**
     * Count the items in a descriptor list
     */
    public static short AECountItems(
        AEDescListStruct theAEDescList,
        int[]            theCount)
    {
        // The count is returned through the int array because Java cannot pass an int by
        // reference; the array goes through NonNullArray.assert_ before the native call.
        return AECountItems(theAEDescList.getByteArray(), NonNullArray.assert_(theCount));
    }

    public static native short AECountItems(
        byte[]  theAEDescList,
        int[]   theCount);

    /**
     * Put a descriptor into the target descriptor list
     */
    public static short AEPutDesc(
        AEDescListStruct theAEDescList,
        int              index,
        AEDescStruct     desc)
    {
        // index counts from 1, as in all Apple Event Manager list calls; desc is copied into
        // theAEDescList at that position.
        return AEPutDesc(theAEDescList.getByteArray(), index, desc.getByteArray());
    }


    public static native short AEPutDesc(
        byte[]          theAEDescList,
        int             index,
        byte[]          desc);
    
    /**
     * Get the nth descriptor from the descriptor list
     */
    public static short AEGetNthDesc(
        AEDescListStruct theAEDescList,
        int              index,
        int              desiredType,
        int[]            keyword, 
        AEDescStruct     result)
    {
        // keyword receives the item's keyword through a one-slot int array, and result receives
        // the descriptor coerced to desiredType.
        return AEGetNthDesc(theAEDescList.getByteArray(), index, desiredType, 
            NonNullArray.assert_(keyword), result.getByteArray());
    }


    public static native short AEGetNthDesc(
        byte[]          theAEDescList,
        int             index,
        int             desiredType,
        int[]           keyword,
        byte[]          result);
    
    
    ///////////////////////////////////////////////////////////////////////////////////////////    
    // 
    // Apple Event Creation Calls
    //
    ///////////////////////////////////////////////////////////////////////////////////////////    
    
    /**
         Create an apple event
     */
    public static short AECreateAppleEvent(
        int eventClass,
        int eventID,
        AEAddressDescStruct target,
        short returnID,
        int transactionID, 
        AppleEventStruct result)
    {
        // returnID and transactionID usually come from AUTO_GENERATE_RETURN_ID and
        // ANY_TRANSACTION_ID in AEDataModelConstants; target is the address descriptor built
        // before this call.
        return AECreateAppleEvent(eventClass, eventID, target.getByteArray(),
            returnID, transactionID, result.getByteArray());
    }

    public static native short AECreateAppleEvent(
        int eventClass,
        int eventID,
        byte[] target,
        short returnID,
        int transactionID, 
        byte[] result);

    /**
         Put a descriptor into an apple event
     */
                                                    
    public static short AEPutParamDesc(
        AppleEventStruct theAppleEvent,
        int keyword, 
        AEDescStruct descriptor)
    {
        // keyword names the parameter slot, and descriptor's bytes are what native code stores
        // under it.
        return AEPutParamDesc(theAppleEvent.getByteArray(), keyword, descriptor.getByteArray());
    }

    public static native short AEPutParamDesc(
        byte[] theAppleEvent,
        int keyword, 
        byte[] descriptor);


    /**
         Get a param descriptor from an apple event
     */
    public static short AEGetParamDesc(
        AppleEventStruct theAppleEvent,
        int keyword, 
        int desiredType, 
        AEDescStruct result)
    {
        // result is filled with the parameter stored under keyword, coerced to desiredType.
        return AEGetParamDesc(theAppleEvent.getByteArray(), keyword, desiredType, result.getByteArray());
    }
    
    public static native short AEGetParamDesc(
        byte[] theAppleEvent,
        int keyword, 
        int desiredType, 
        byte[] result);
    
}
