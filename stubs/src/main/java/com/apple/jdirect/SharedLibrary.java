// Stand-in for com.apple.jdirect.SharedLibrary of the classic Mac OS Java runtime (JDirect):
// marks a class whose native methods bind to a Mac OS shared library.
package com.apple.jdirect;

public interface SharedLibrary {
}
