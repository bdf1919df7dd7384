// Stand-in for JDataStore's DiagQueryListener: receives query diagnostics.
package com.borland.datastore.sql;

public interface DiagQueryListener {
}
