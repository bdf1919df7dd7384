/*
 * Plays an audio clip from a ULAWAudioBuffer on a Mac sound channel. Channels are kept in a static
 * pool shared by all clips. play, loop and stop all call stop first, which silences the current
 * channel. A looping channel goes back to the pool when it is stopped. A channel that played once
 * is watched by an AudioWatcher.
 */
package com.apple.mrj.JManager;

import com.apple.mrj.macos.toolbox.MacOSError;
import com.apple.mrj.macos.toolbox.SndChannel;
import com.apple.mrj.macos.toolbox.SoundHeader;

import java.applet.AudioClip;
import java.util.Vector;

/** 
 * MRJ Audio
 */
public class ULAWAudioClip implements AudioClip {
ULAWAudioBuffer buffer;
SndChannel channel;
boolean looping;

public ULAWAudioClip(ULAWAudioBuffer buffer) {
    this.buffer = buffer;
    this.channel = null;
    this.looping = false;
}

public void play() {
    // Silences any earlier playback first, so a clip uses only one channel at a time.
    stop();
    // This call can block until the buffer has finished loading.
    SoundHeader sound = buffer.getSound();
    if (sound != null) {
        channel = acquireChannel(true);
        if (channel != null) {
            channel.PlaySound(sound);
            // The AudioWatcher receives both the clip and the channel for one-shot playback, which
            // loop does not create.
            new AudioWatcher(this, channel);
        }
        looping = false;
    }
}

public void loop() {
    stop();
    SoundHeader sound = buffer.getSound();
    if (sound != null) {
        channel = acquireChannel(true);
        if (channel != null) {
            channel.LoopSound(sound);
            // Only set once a channel was actually obtained, so stop knows this channel must go
            // back to the pool.
            looping = true;
        }
    }
}

public void stop() {
    if (channel != null) {
        channel.Quiet();
        // A looping channel goes back to the pool; a one-shot channel is only dropped from this
        // clip.
        if (looping)
            releaseChannel(channel);
        else
            channel = null;
    }
}

public String toString() {
    return getClass().toString() + "[" + buffer.getURL() + "]";
}

/**
 * Shared by all clips and guarded by synchronizing on the vector itself.
 */
static Vector freeChannels = new Vector();

static SndChannel acquireChannel(boolean create) {
    synchronized (freeChannels) {
        // Returning right after removeElementAt means the index shift from the removal never
        // affects the scan.
        for (int i = 0, n = freeChannels.size(); i < n; ++i) {
            SndChannel c = (SndChannel) freeChannels.elementAt(i);
            if (!c.Busy()) {
                freeChannels.removeElementAt(i);
                return c;
            }
        }
    }
    SndChannel c = null;
    if (create) {
        try {
            // Only runs when no pooled channel is free and create is true.
            c = new SndChannel((short) 5, (short) 2);
        } catch (MacOSError e) {
            // Only error number -201 is swallowed and yields a null channel; any other MacOSError
            // is rethrown to the caller.
            if (e.getErrorNumber() == -201)
                c = null;
            else
                throw e;
        }
    }
    return c;
}

void releaseChannel(SndChannel c) {
    // Clears the field only if it still refers to this channel, then adds the channel to the pool
    // even if it was not the current one.
    if (channel == c)
        channel = null;
    synchronized (freeChannels) {
        freeChannels.addElement(c);
    }
}

/**
 * Finalization stops playback, so a looping channel of an unreachable clip returns to the pool.
 */
protected void finalize() {
    stop();
}
}
