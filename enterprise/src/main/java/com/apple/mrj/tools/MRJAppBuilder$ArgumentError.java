/*
 * An Error carrying a message, linked to the MRJAppBuilder that raised it.
 */
package com.apple.mrj.tools;

class MRJAppBuilder$ArgumentError extends Error
{
    public MRJAppBuilder$ArgumentError(MRJAppBuilder builder, String msg)
    {
	super(msg);
	this.builder = builder;
    }
    
    private final MRJAppBuilder	builder;
}
