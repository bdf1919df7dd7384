/*
 * Sets up a completion-routine notifier for the given target, using routine flags built from two
 * UPPUtils stack-parameter entries.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.CompletionRoutineNotifier;

class SndCallBackListener
	extends CompletionRoutineNotifier
{
	private final static int routineFlags =
		UPPUtils.STACK_ROUTINE_PARAMETER(1, 4)
		| UPPUtils.STACK_ROUTINE_PARAMETER(2, 4) ;

	public SndCallBackListener(Object target)
	{
		super(routineFlags, target) ;
	}
}
