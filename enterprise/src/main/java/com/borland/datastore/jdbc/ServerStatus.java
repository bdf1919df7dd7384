/*
 * Five int status codes, valued 1, 2, 4, 5 and 6 as their names say.
 */
package com.borland.datastore.jdbc;

public interface ServerStatus
{
    public static final int statusCode6 = 6;
    public static final int statusCode5 = 5;
    public static final int statusCode4 = 4;
    public static final int statusCode2 = 2;
    public static final int statusCode1 = 1;
}
