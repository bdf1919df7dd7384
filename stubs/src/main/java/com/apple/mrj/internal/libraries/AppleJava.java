// Stand-in for com.apple.mrj.internal.libraries.AppleJava of the classic Mac OS Java runtime:
// marks a class whose native methods bind to the runtime's own shared library.
package com.apple.mrj.internal.libraries;

import com.apple.jdirect.SharedLibrary;

public interface AppleJava extends SharedLibrary {
}
