/*
 * Starts one thread per clip channel that blocks in the channel's CallBackWait and then hands the
 * channel back to the clip through releaseChannel. The thread goes into a thread group found once
 * by walking up from the caller's group and then cached.
 */
package com.apple.mrj.JManager;

import com.apple.mrj.macos.toolbox.SndChannel;

// file AudioWatcher.java

class AudioWatcher extends Thread
{
	ULAWAudioClip	audioClip;
	SndChannel		channel;
	
	static ThreadGroup mainGroup = null;
	static final ThreadGroup getMainThreadGroup() {
	    if (mainGroup == null) {
	        mainGroup = currentThread().getThreadGroup();
	        // The walk stops at the group whose parent has no parent, so for a chain of root, main
	        // and applet groups it stops at main.
	        while ((mainGroup.getParent() != null) && (mainGroup.getParent().getParent() != null)) {
	            mainGroup = mainGroup.getParent();
	        }
	    }
	    return mainGroup;
	}

    AudioWatcher(ULAWAudioClip audioClip, SndChannel channel) {
        super(getMainThreadGroup(), unscramble("") + audioClip.buffer.url);
        this.audioClip = audioClip;
        this.channel = channel;
        // run can begin before the constructor returns, so both fields are assigned before start.
        start();
    }
	
	public void run() {
		channel.CallBackWait();
		audioClip.releaseChannel(channel);
	}

    private static String unscramble(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for (int j = 0; j < i; j++) {
            char c = ac[j];
            ac[j] = (char)(c ^ (j % 5 != 0 ? j % 5 != 1 ? j % 5 != 2 ? j % 5 != 3 ? 125 : 22 : 24 : 88 : 56));
        }

        return new String(ac);
    }
}
