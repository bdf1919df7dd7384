/*
 * Holds one resource's type, ID, optional flags and name, and its bytes as a Java array. When
 * built from a memory handle the bytes are copied out, and toHandle copies them into a new handle,
 * so the array and any handle are separate storage. The type is turned into text through
 * OSUtils.osTypeToString.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.internal.jdirect.ArrayCopy;
import com.apple.mrj.macos.generated.MemoryFunctions;

public class Resource {
    private byte[] data, name;
    private int type;
    private short id, flags;

    /**
     * Keeps the given array itself; flags stay 0 and name stays null.
     */
    public Resource(int type, short id, byte[] data) {
        this.type = type;
        this.id = id;
        this.data = data;
    }
    public Resource(int type, short id, int handle) {
        this.type = type;
        this.id = id;

        // Sizes the array from the handle, then copies every byte, so later changes to the handle
        // are not seen here.
        int size = MemoryFunctions.GetHandleSize(handle);
        data = new byte[size];
        ArrayCopy.copyHandleToArray(handle, 0, data, 0, size);
    }
    public Resource(int type, short id, int handle, short flags, byte[] name) {
        // Reads the handle first, then records flags and the name bytes as given.
        this(type, id, handle);
        this.flags = flags;
        this.name = name;
    }
    public int getType() {
        return type;
    }
    public String getTypeString() {
        return OSUtils.osTypeToString(type);
    }
    public short getID() {
        return id;
    }
    public byte[] getData() {
        return data;
    }
    public short getFlags() {
        return flags;
    }
    public byte[] getName() {
        return name;
    }
    public void setData(int handle) {
        // Replaces the stored bytes with a fresh copy of the handle's contents; type, ID, flags
        // and name are unchanged.
        int size = MemoryFunctions.GetHandleSize(handle);
        data = new byte[size];
        ArrayCopy.copyHandleToArray(handle, 0, data, 0, size);
    }
    public int toHandle() {
        // Allocates a new handle sized to the data and copies the data into it; the caller holds
        // the returned handle.
        int h = MemoryFunctions.NewHandle(data.length);
        ArrayCopy.copyArrayToHandle(data, 0, h, 0, data.length);
        return h;
    }
    public String toString() {
        StringBuffer s = new StringBuffer(40);

        s.append(xorString(""));
        s.append(getTypeString());
        s.append(xorString(""));
        s.append(id);
        s.append(xorString(""));
        s.append(data.length);

        return s.toString();
    }
    private static String xorString(String s) {
        char[] cs = s.toCharArray();
        int id = 0;
        for(int i = 0, il = cs.length; i < il; i++) {
            switch(i % 5) {
                case 0: id = 41; break;
                case 1: id = 71; break;
                case 2: id = 8; break;
                case 3: id = 103; break;
                case 4: id = 53; break;
                default: id = 53; break;
            }
            cs[i] ^= id;
        }
        return new String(cs);
    }
}
