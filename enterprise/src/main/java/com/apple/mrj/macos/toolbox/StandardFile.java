/*
 * Shows the Standard File open and save dialogs for Java callers. Each dialog method first brings
 * this process to the front and gives up with null if that fails. It then builds a reply record
 * and optional callback closures for filtering or initial selection, and makes the toolbox call
 * while holding the Toolbox.instance lock. Afterwards it disposes the closures and returns an
 * FSSpec for the chosen file, or null when the reply is not marked good.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.DlgHookYDClosureUPP;
import com.apple.mrj.macos.generated.FileFilterYDClosureUPP;
import com.apple.mrj.macos.generated.PointStruct;
import com.apple.mrj.macos.generated.ProcessFunctions;
import com.apple.mrj.macos.generated.ProcessSerialNumberStruct;
import com.apple.mrj.macos.generated.StandardFileFunctions;
import com.apple.mrj.macos.generated.StandardFileReplyStruct;

import java.io.FilenameFilter;

/**

Standard File Package:  easy access to the StandardFile dialogs...

***/

public class StandardFile {


    /**
        Sets Front Process

        Brings this process to the front and waits until it is the
        front process. Returns false on an error or when interrupted.
    **/
    public static boolean becomeFrontProcess()
    {
        // become frontmost process...
        
        ProcessSerialNumberStruct myPSN = new ProcessSerialNumberStruct();
        // Refilled with the current front process on each pass of the polling loop.
        ProcessSerialNumberStruct fcurrentProcess = new ProcessSerialNumberStruct();
        
        // SameProcess writes its boolean answer into this one-byte array; any nonzero value means
        // the two processes match.
        byte[] ok = new byte[1];
        boolean shifted = false;
        
        short err = ProcessFunctions.GetCurrentProcess(myPSN);
        if (err!=0) return false;
        // Polls every 500 ms. SetFrontProcess is requested only once, guarded by shifted, and
        // later passes just wait for the switch. The loop exits only on a match, a toolbox error
        // or an interrupt.
        while (true) {
            err = ProcessFunctions.GetFrontProcess(fcurrentProcess);
            if (err!=0) return false;
            
            err = ProcessFunctions.SameProcess(myPSN, fcurrentProcess, ok);
            if (err!=0) return false;
            
            if (ok[0]!=0) return true;
            
            if (!shifted) {
                err = ProcessFunctions.SetFrontProcess(myPSN);
                if (err!=0) return false;
                shifted = true;
            }
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }


    /**
        Shows the open file dialog
    **/
    public static FSSpec GetFile(FilenameFilter filter, String startDir, String startPath)
    {
        if (!becomeFrontProcess()) return null;
        
        StandardFileReplyStruct theReply = new StandardFileReplyStruct();

        FileFilterYDClosureUPP filterAdapt = null;
        DlgHookYDClosureUPP dialog = null;

        PointStruct where = new PointStruct();
        where.setH((short) -1);
        where.setV((short) -1);

        // With a null filter, filterAdapt stays null, so the dialog gets no filter callback.
        if (filter!=null)
            filterAdapt = new FileFilterYDClosureUPP(new StdFileToIOFilterAdapter(filter));

        // The initial-selection hook exists only when startDir is given.
        if (startDir!=null)
            dialog = new DlgHookYDClosureUPP(new InitialSelectionSetter(startDir, startPath, theReply));

        // Locking Toolbox.instance for the whole dialog call keeps other code that synchronizes on
        // the same object from making toolbox calls at the same time.
        synchronized (Toolbox.instance) {
            StandardFileFunctions.CustomGetFile(filterAdapt, (short)-1, new int[1], theReply, (short)-6042, where, dialog, null, 0, null, 0);
        }

        // The closures are disposed only after the dialog call returns, because the dialog calls
        // back into them while it runs.
        if (filterAdapt!=null) filterAdapt.dispose();
        if (dialog!=null) dialog.dispose();

        // When the reply is not marked good, for example after a cancel, the method returns null.
        if (theReply.getSfGood())
            return new FSSpec(theReply.getSfFile());
        else
            return null;
    }


    /**
        Shows the save file dialog
    **/
    public static FSSpec PutFile(String prompt, String startDir, String defaultName)
    {
        if (!becomeFrontProcess()) return null;
        
        StandardFileReplyStruct theReply = new StandardFileReplyStruct();

        DlgHookYDClosureUPP dialog = null;

        PointStruct where = new PointStruct();

        byte[] prompt_ = (prompt!=null) ?  TranslateString.asPascalBytes(prompt) : null;
        // A null prompt is passed as null. A null default name instead becomes a single zero byte,
        // which is an empty Pascal string.
        byte[] defaultName_ = (defaultName!=null) ?  TranslateString.asPascalBytes(defaultName) : new byte[1];

        where.setH((short) -1);
        where.setV((short) -1);

        // Here defaultName doubles as the initial selection path inside startDir.
        if (startDir!=null)
            dialog = new DlgHookYDClosureUPP(new InitialSelectionSetter(startDir, defaultName, theReply));

        synchronized (Toolbox.instance) {
            StandardFileFunctions.CustomPutFile(prompt_, defaultName_, theReply, (short)-6043, where, dialog, null, 0, null, 0);
        }

        if (dialog!=null) dialog.dispose();

        if (theReply.getSfGood())
            return new FSSpec(theReply.getSfFile());
        else
            return null;
    }
}
