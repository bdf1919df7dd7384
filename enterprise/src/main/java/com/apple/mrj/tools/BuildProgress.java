/*
 * A callback through which a build reports its progress as text.
 */
package com.apple.mrj.tools;

public interface BuildProgress
{
    void setProgress(String progress);
}
