/*
 * An empty interface with no members, usable as a marker type.
 */
package com.apple.mrj.macos.libraries;

public interface Framework {
}
