package com.apple.mrj.protocol.www.http;

import com.apple.mrj.protocol.www.URLConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLStreamHandler;

public class HTTPURLConnection extends URLConnection
{
    private boolean connected = true;

    /*
     * This constructor specifies the URL that is represented by this
     * connection and the handler for the protocol specified by the URL.
     *
     */
    HTTPURLConnection(URL u, URLStreamHandler handler)
	throws IOException
    {
	super(u, handler);
    }

    public void connect()
	throws IOException
    {
	super.connect();
    }
}
