/*
 * Bit flags for access rights, each a distinct single bit.
 */
package com.borland.datastore;

public interface DataStoreRights
{
    public static final int READ = 0x00000001;
    public static final int WRITE = 0x00000002;
    public static final int DELETE = 0x00000008;
    public static final int MODIFY = 0x00000010;
    public static final int CREATE = 0x00000020;
    public static final int ADMIN = 0x00000040;
    /**
     * Equals the OR of the six flags above: 1+2+8+16+32+64 = 123 = 0x7b.
     */
    public static final int ALL = 0x0000007b;
}
