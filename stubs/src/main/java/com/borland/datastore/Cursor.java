// Stand-in for JDataStore's Cursor: a position in a query result.
package com.borland.datastore;

public class Cursor {
}
