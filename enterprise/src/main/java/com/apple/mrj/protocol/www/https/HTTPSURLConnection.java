package com.apple.mrj.protocol.www.https;

import com.apple.mrj.protocol.www.URLConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLStreamHandler;

class HTTPSURLConnection extends URLConnection
{
    /*
     * This constructor specifies the URL that is represented by this
     * connection and the handler for the HTTPS protocol.
     *
     */
    HTTPSURLConnection(URL u, URLStreamHandler handler)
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
