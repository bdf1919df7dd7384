/*
 * Supplies the stream handler that answers URL openings for this package's protocol by returning
 * an HTTPSURLConnection.
 */
package com.apple.mrj.protocol.www.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler
{
    public Handler()
    {
    }

    public Handler(String topLevelDomainDebugging, int classDebuggingTestFlag)
    {
    }

    protected URLConnection openConnection(URL u)
	throws IOException
    {
	// Each call builds a new connection tied to this handler instance.
	return new HTTPSURLConnection(u, this);
    }
}
