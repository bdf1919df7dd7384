// Stand-in for com.apple.mrj.macos.libraries.MenusLib of the classic Mac OS Java runtime:
// marks a class whose native methods bind to that Mac OS shared library.
package com.apple.mrj.macos.libraries;

import com.apple.jdirect.SharedLibrary;

public interface MenusLib extends SharedLibrary {
}
