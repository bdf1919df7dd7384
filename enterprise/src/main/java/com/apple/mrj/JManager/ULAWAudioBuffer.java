/*
 * Loads u-law audio into memory on its own thread and turns it into a sound header for playback.
 * Each constructor starts a worker thread in AudioWatcher's main thread group. If no bytes were
 * given, the worker fetches them from the URL. The worker then converts the bytes to linear
 * samples in place, builds the SoundHeader and signals the ready condition. getSound waits on that
 * condition, so callers block until loading has finished.
 */
package com.apple.mrj.JManager;

import com.apple.mrj.macos.toolbox.SoundHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import sun.audio.NativeAudioStream;

/** 
 * MRJ Audio
 */
public class ULAWAudioBuffer implements Runnable {
URL url;
byte[] data;
SoundHeader sound;
ConditionVariable ready;

static final int BUFFER_SIZE = 16 * 1024;

public ULAWAudioBuffer(URL url) {
    this.url = url;
    ready = new ConditionVariable();
    data = null;
    // The thread starts before the constructor returns, so run can execute while the caller is
    // still using the new object.
    new Thread(AudioWatcher.getMainThreadGroup(), this, decode("") + url.toString()).start();
}

public ULAWAudioBuffer(URL url, byte[] data) {
    this.url = url;
    ready = new ConditionVariable();
    // Copies the caller's bytes, because toLinear later rewrites data in place and would otherwise
    // change the caller's array.
    this.data = new byte[data.length];
    System.arraycopy(data, 0, this.data, 0, data.length);
    new Thread(AudioWatcher.getMainThreadGroup(), this, decode("") + url.toString()).start();
}

public void run() {
    try {
        if (data == null) {
            URLConnection c = null;
            c = url.openConnection();
            c.setAllowUserInteraction(true);
            InputStream in = c.getInputStream();
            NativeAudioStream converter = new NativeAudioStream(in);
            // A negative length means the stream cannot give a size, so loading fails instead of
            // reading an unknown amount.
            int size = converter.getLength();
            if ( size < 0 )
                throw new IOException(decode(""));
            // For example, with size 40000 the buffer starts at 16384 bytes, and reads take 16384,
            // 16384 and then at most 7232 bytes.
            ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(size, BUFFER_SIZE));
            byte[] chunk = new byte[BUFFER_SIZE];
            int o = 0, n;
            while( o < size ) {
                n = in.read(chunk, 0, Math.min(chunk.length, size - o));
                // End of stream before size bytes have arrived counts as an error.
                if ( n == -1 )
                    throw new IOException(decode(""));
                buf.write(chunk, 0, n);
                o += n;
            }
            data = buf.toByteArray();
            try {
                // A failure while closing is ignored once all the bytes have been read.
                in.close();
            } catch (IOException e) {
            }
        }
        // Runs on both paths, whether the bytes came from the URL or from the constructor.
        ULAWConverter.toLinear(data);
        sound = new SoundHeader(data, data.length, 500 * 1024 * 1024);
    } catch (IOException e) {
        System.out.println( decode("") + e);
        e.printStackTrace();
    }
    // Reached after success and after an IOException; in the second case sound is still null.
    ready.Notify();
}

/**
 * synchronized, so only one caller at a time waits here, and it returns null if loading failed.
 */
public synchronized com.apple.mrj.macos.toolbox.SoundHeader getSound() {
    ready.Wait();
    return sound;
}

public URL getURL() {
    return url;
}
private static String decode(String s) {
    char[] ac = s.toCharArray();
    int i = ac.length;
    for(int j = 0; j < i; j++) {
        int ii = j; char ci = ac[ii];
        int ki = 0;
        switch(j % 5) {
        case 0: ki = 9; break;
        case 1: ki = 37; break;
        case 2: ki = 43; break;
        case 3: ki = 14; break;
        default: ki = 21; break;
        }
        ac[ii] = (char)(ci ^ ki);
    }
    return new String(ac);
}
}
