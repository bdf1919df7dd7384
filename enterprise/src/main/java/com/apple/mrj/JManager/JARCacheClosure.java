/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.apple.mrj.JManager;

class JARCacheClosure {
}
