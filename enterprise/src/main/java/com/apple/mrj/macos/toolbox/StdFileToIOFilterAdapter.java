/*
 * Adapts a Java FilenameFilter to the Standard File filter callback. For each entry that is not a
 * directory, it reads the entry's Pascal name, resolves the containing folder to a File, and asks
 * the filter. It returns true to hide the entry. The folder File is cached by volume reference
 * number and parent id, so a lookup happens only when either one changes.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.FileFilterInterface;
import com.apple.mrj.macos.generated.FileFilterYDInterface;
import com.apple.mrj.macos.generated.QuickdrawFunctions;

import java.io.File;
import java.io.FilenameFilter;

/**

Adapter used when getting a file with StandardFile

***/



/**
    We use this to convert a Java Filter to a StandardFile Filter
**/
public class StdFileToIOFilterAdapter implements FileFilterInterface, FileFilterYDInterface {

    FilenameFilter filter;

    FSSpec fsSpec;
    File file;
    StdFileToIOFilterAdapter$CInfoPBRec pb;
    int[] port = new int[1];
    int parentId;

    /** Used to reduce overhead of Vol ref num/parent id lookups
    **/
    short volRefNum;


    public StdFileToIOFilterAdapter(FilenameFilter filter) {

        this.filter = filter;

        file = new File(".");

        fsSpec = new FSSpec((short)0,0);

        // A single record is reused for every callback and repointed at each call's block.
        pb = new StdFileToIOFilterAdapter$CInfoPBRec(this, 0);

        parentId = 0;
        volRefNum = 0;
    }


    public boolean FileFilterYD(int pb, int data) {
        return FileFilter(pb);
    }


    public boolean FileFilter(int rawCPB)
    {
        boolean reject = false;

        // The current port is saved here and restored before returning, so the filter leaves the
        // drawing port as it found it.
        QuickdrawFunctions.GetPort(port);
        pb.setPB(rawCPB);

        // 0x10: the entry is a directory
        if ( (pb.getIoFlAttrib() & 0x10)==0 )
        {
            DataPointer fileNamePString = new DataPointer(pb.getIoNamePtr(), 256);
            // Reading starts at index 1, skipping the length byte, and the end is derived from
            // that length byte.
            String filename = TranslateString.asString( fileNamePString.getBytes(), (short) (1), (short) (fileNamePString.getLengthByte()+1));
            
            // Both cached ids start at zero, so the first entry rebuilds the folder File unless it
            // has zero for both.
            if (pb.getIoVRefNum()!=volRefNum || pb.getIoFlParID()!=parentId) {
                volRefNum = pb.getIoVRefNum();
                parentId = pb.getIoFlParID();
                fsSpec.makeFSSpec(volRefNum, parentId);
                file = fsSpec.toFile();
            }
            
            // The accept answer is inverted because returning true hides the entry. Directories
            // never reach the filter and always stay visible.
            reject = !filter.accept(file, filename);
        }

        QuickdrawFunctions.SetPort( port[0] );

        return reject;
    }
}
