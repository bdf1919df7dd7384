/*
 * Provides an HTTP-style URLConnection whose network work is done by native methods, keyed by a
 * session reference taken at construction and a connection reference returned by openConnection.
 * Request headers, cookies and the request body are collected in Java until getInputStream. That
 * method pushes them to the native side, opens the response stream and copies the response headers
 * into an uppercased table. Header lookups call getInputStream first so they see the response, and
 * disconnect tears down the streams and the connection. URLInputStream and URLOutputStream do
 * their I/O through the stream ids kept here, and openConnectionCheckRedirects follows a bounded
 * chain of redirects to the same host.
 */
package com.apple.mrj.protocol.www;

import com.apple.mrj.JManager.JMAppletSecurityExc;
import com.apple.mrj.JManager.JMAppletSecurityOld;
import com.apple.mrj.JManager.JMSessionImpl;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class URLConnection extends HttpURLConnection {

    private static boolean debugEnabled = false;

    /**
     * Request header values by uppercased name; requestKeys keeps insertion order, so a name set
     * twice appears twice there.
     */
    private Hashtable requestProperties;
    private Vector requestKeys;
    /**
     * Response headers by uppercased name, filled in getInputStream; responseKeys keeps their
     * arrival order for the index-based lookups.
     */
    private Hashtable responseProperties;
    private Vector responseKeys;
    /**
     * Values given under the special key checked in setRequestProperty; they are kept apart from
     * the other headers and sent through setCookie.
     */
    private Vector cookies;

    private URLInputStream inputStream;
    private URLOutputStream outputStream;
    /**
     * The request body that callers write; getOutputStream hands out this buffer, and
     * getInputStream copies it to the native output stream.
     */
    private ByteArrayOutputStream requestBuffer;

    /**
     * Native handle from openConnection; it stays 0 until connect has run.
     */
    private int connectionRef;
    /**
     * The native stream ids are 0 when no stream is open, and disconnect tests that value before
     * closing either one.
     */
    private int inputStreamId;
    private int outputStreamId;
    private URLStreamHandler  handler;
    /**
     * Set when the old applet security manager reports network security level 2; it skips the
     * file-name check on redirect responses.
     */
    private boolean trustedNetwork = false;

    private int sessionRef = 0;

    private boolean followRedirects = true;  // true if 3xx responses should be automatically handled

    /**
     * Class-wide; when false, connect adds FLAG_NO_PROXY.
     */
    private static boolean proxyAllowed = true;
    
    /**
     * Loads the library that backs the native methods and sets proxyAllowed from a system property
     * compared ignoring case; any exception leaves it true.
     */
    static
    {
        System.loadLibrary(zkmToString(""));
        
        try {
            if( System.getProperties().getProperty( zkmToString(""), zkmToString("") ).equalsIgnoreCase( zkmToString("") ) )
                proxyAllowed = true;
            else
                proxyAllowed = false;
        } catch(Exception e) {};
    }

    /**
     * Bits ORed into the flags argument of openConnection.
     */
    static final int FLAG_NO_PROXY     = 0x0004;
    static final int FLAG_CACHE_BYPASS = 0x0008;
    static final int FLAG_RESTRICTED   = 0x0010;

    /**
     * Debug output, prefixed with the native connection reference so lines from concurrent
     * connections can be told apart.
     */
    private void print(String message) {
        System.out.println("" + connectionRef + zkmToString("") + message);
        System.out.flush();
    }

  /**
   * Appends pkg to a list held in a system property and writes the properties back, returning
   * early when another property has a certain value.
   */
  public static void addProtocolHandlerPkg(String pkg)
  {
    Properties props = System.getProperties();

    if( props.getProperty( zkmToString(""), zkmToString("") ).equalsIgnoreCase( zkmToString("") ) )
    {
      return;
    }

    String pkgs = props.getProperty( zkmToString(""), "" );
    if (pkgs != "")
    {
      pkgs += "";
    }
    pkgs += pkg;

    props.put( zkmToString(""), pkgs );
    System.setProperties( props );
  }

  /**
   * Every native call passes the session reference captured here from the current JMSessionImpl
   * session.
   */
  protected URLConnection(URL url, URLStreamHandler handler) throws IOException
  {
    super( url );
    this.handler = handler;
    requestProperties = new Hashtable();
    requestKeys = new Vector();
                responseProperties = new Hashtable();
    responseKeys = new Vector();
                cookies = new Vector();

    inputStream = null;
    outputStream = null;
    connectionRef = 0;
    inputStreamId = 0;
    outputStreamId = 0;

    sessionRef = JMSessionImpl.current.getSessionRef();
    if( debugEnabled )
      System.out.println( zkmToString("")+sessionRef );
  }

  /**
   * connected is set before the security check, so any later call returns at once even if this one
   * throws.
   */
  public synchronized void connect() throws IOException
  {
    if( connected )
      return;

    connected = true;

                if( debugEnabled )
                {
                  print( zkmToString("") );
                  print( zkmToString("")+super.getURL().toString() );
                  print( zkmToString("")+super.getRequestMethod() );
                }

                // For example, a restricted caller with proxies disabled gives 0x0010 | 0x0004 =
                // 0x0014.
                int flags = 0;
                SecurityManager  sec = System.getSecurityManager();
                if ( sec != null ) 
                {
                    sec.checkConnect( url.getHost(), url.getPort() );
                }

                // Any security manager other than JMAppletSecurityOld restricts the connection.
                // The old applet manager restricts it unless its network security level is 2, in
                // which case the network is marked trusted.
                if (sec != null) 
                {
                    if ( sec instanceof JMAppletSecurityOld)
                    {
                            JMAppletSecurityOld  appletSec = ( JMAppletSecurityOld ) sec;
       
                            appletSec.getNetworkSecurity();
                            if( appletSec.getNetworkSecurity() != 2 )
                            {
                              flags |= FLAG_RESTRICTED;
                            }
                            else
                            {
                              trustedNetwork = true;
                            }
                    }
                    else
                    {
                            flags |= FLAG_RESTRICTED;
                    }
                }
                
                if ( !proxyAllowed )
                    flags |= FLAG_NO_PROXY;
        
                connectionRef = openConnection( sessionRef, url.toString(), getRequestMethod(), flags);

    if( debugEnabled )
      print( zkmToString("")+connectionRef );
}

  /**
   * Callers get the in-memory requestBuffer, not URLOutputStream, so no body bytes reach the
   * network until getInputStream. The native output stream is opened only once, and any failure
   * disconnects before rethrowing.
   */
  public synchronized OutputStream getOutputStream() throws IOException
  {
    try
    {
      if( !doOutput )
      {
        throw new java.net.ProtocolException( zkmToString("") );
      }

      if( method.equals( zkmToString("") ) )
        setRequestMethod( zkmToString("") );

      // The body is sent when the response is opened, so writing after that point is refused.
      if (inputStream != null)
      {
        throw new java.net.ProtocolException( zkmToString("") );
      }

      connect();

      if (outputStream == null)
      {
        outputStreamId = openOutputStream( sessionRef, connectionRef );
        outputStream = new URLOutputStream( this );
      }

      // The request body is buffered and sent when the input stream is opened.
      if( requestBuffer == null )
        requestBuffer = new ByteArrayOutputStream();

      return requestBuffer;
    }
    catch( RuntimeException e )
    {
      disconnect();
      throw e;
    }
    catch( IOException e )
    {
      disconnect();
      throw e;
    }
  }

  /**
   * Sends the request and reads the response headers only on the first call; later calls return
   * the cached stream. Headers, cookies and the buffered body must be sent before URLInputStream
   * is built, because its constructor takes the monitor and opens the native input stream.
   */
  public synchronized InputStream getInputStream() throws IOException
  {
    if( !doInput )
    {
      throw new java.net.ProtocolException( zkmToString("") );
    }

    if( inputStream != null )
    {
      return inputStream;
    }

    connect();

    // count comes from requestKeys, so a name set twice is sent twice, each time with the latest
    // value held in requestProperties.
    if( requestProperties.size() > 0 )
    {
      int count = requestKeys.size();

      String[] keys = new String[count];
      String[] values = new String[count];

      for( int i=0; i < count; i++ )
      {
        keys[i] = (String)requestKeys.elementAt(i);
        values[i] = (String)requestProperties.get(keys[i]);
        if( debugEnabled )
        {
          print( ""+i+""+keys[i] );
          print( ""+i+""+values[i] );
        }
      }

      setRequestProperties( sessionRef, connectionRef, count, keys, values );
    }
    
    if( cookies.size() > 0 )
    {
      // Cookie values are joined back to back with nothing between them and sent in one native
      // call.
      StringBuffer allCookies = new StringBuffer();
      int count = cookies.size();
      
      for (int i=0; i<count; i++) 
      {                                         
        String oneCookie = (String)cookies.elementAt(i); 
        allCookies.append( oneCookie );                 
      }
      
      setCookie( sessionRef, connectionRef, allCookies.toString() );
    }

    if( requestBuffer != null )
    {
      requestBuffer.writeTo( outputStream );
      outputStream.flush();
    }

    // May block while another connection to the same URL is reading.
    inputStream = new URLInputStream( this );

    if( debugEnabled)
      print( zkmToString("")+inputStreamId );

    // The count is fetched first so that the arrays handed to getResponseProperties are already
    // sized for the native side to fill.
    int   rspPropCount = getResponsePropertiesCount( sessionRef, connectionRef );

    if( debugEnabled )
      print( zkmToString("")+rspPropCount );

    String keys[] = new String[rspPropCount];
    String values[] = new String[rspPropCount];

    getResponseProperties( sessionRef, connectionRef, rspPropCount, keys, values );
    
    for( int i=0; i < rspPropCount; ++i )
    {
      // Names are stored uppercased, which is also how getHeaderFieldKey returns them.
      keys[i] = keys[i].toUpperCase(); 
      if( debugEnabled )
        print( keys[i] + zkmToString("") + values[i] );
      responseProperties.put( keys[i], values[i] );
      responseKeys.addElement( keys[i] );
    }
    
    int responseCode = 0;
                
    try
    {
      // A missing or zero status leaves this.responseCode unchanged; a non-numeric value throws
      // NumberFormatException, which the RuntimeException handler turns into a disconnect.
      String respCode = findValue(responseProperties, responseKeys, zkmToString("") );
      if (respCode != null)
      {
        responseCode = Integer.parseInt(respCode);
        if (responseCode != 0) 
        {
          this.responseCode = responseCode;
        }
      }
                   
      String fileName = url.getFile();

      // For statuses 300 to 305 other than 304, url is rebuilt with its host replaced and port 0,
      // and its file is lowercased for the suffix test. On an untrusted network, certain suffixes
      // throw JMAppletSecurityExc.
      if (responseCode >= HttpURLConnection.HTTP_MULT_CHOICE &&
          responseCode <= HttpURLConnection.HTTP_USE_PROXY &&
          responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) 
      {
        url = new URL(url.getProtocol(), zkmToString(""), 0, url.getFile());
        fileName = url.getFile().toLowerCase();
        if( !trustedNetwork && fileName != null )
        {
          if( fileName.endsWith(zkmToString("")) || fileName.endsWith(zkmToString("")) ||
        fileName.endsWith( "" ) || fileName.endsWith(zkmToString("")) || fileName.endsWith(zkmToString("")) )
          {
            throw new JMAppletSecurityExc( zkmToString("") );
          }
        }
      }
      
      // Outside the redirect branch fileName is not lowercased, so the suffix test here is
      // case-sensitive.
      if( responseCode >= HttpURLConnection.HTTP_BAD_REQUEST && fileName != null)
      {
        if( !fileName.endsWith(zkmToString("")) && !fileName.endsWith(zkmToString("")) && !fileName.endsWith( "" )
              && !fileName.endsWith( zkmToString("") ) )
        {
          throw new FileNotFoundException( url.toString() );
        }
      }            
    } catch (IOException e)
    {
      // disconnect also closes the just-created input stream and releases its monitor, so a failed
      // call leaves nothing held.
      disconnect();
      throw e;
    } catch (RuntimeException e)
    {
      disconnect();
      throw e;
    }
                  

    return inputStream;
  }

  /**
   * Releases in order the Java input stream with its monitor, the native input stream, the native
   * output stream, and finally the connection if connected. An IOException skips the remaining
   * steps, but connected is still cleared.
   */
  public synchronized void disconnect()
  {
    try
    {
      if( debugEnabled )
        print( zkmToString("") );

      if( inputStream != null )
      {
        // If there is an outstanding URLInputStream then close it
        // and remove the connection's reference to it.
        inputStream.closingConnection();
        inputStream = null;
      }

      if (inputStreamId != 0)
      {
        if( debugEnabled )
          print( zkmToString("")+inputStreamId );
        closeInputStreamAtomic();
      }

      if( outputStreamId != 0 )
      {
        if( debugEnabled )
          print( zkmToString("")+outputStreamId );
        closeOutputStream( sessionRef, outputStreamId );
        outputStreamId = 0;
      }

      if( debugEnabled )
        print( zkmToString("")+connectionRef );
      if( connected )
        closeConnection( sessionRef, connectionRef );
    }
    catch( IOException e )
    {
    }

    connected = false;
  }

  /**
   * Errors from getInputStream are swallowed, so after a failed request the lookup still answers
   * from headers stored before the error, or returns null.
   */
  public String getHeaderField(String key)
  {
    try
    {
      getInputStream();
    }
    catch( IOException e )
    {
    }

    return findValue( responseProperties, responseKeys, key );
  }

  /**
   * n counts from 0 in arrival order; an index out of range gives null.
   */
  public String getHeaderField(int n)
  {
    try
    {
      getInputStream();
    }
    catch( IOException e )
    {
    }
    return getValue( responseProperties, responseKeys, n );
  }

  public String getHeaderFieldKey(int n)
  {
    try
    {
      getInputStream();
    }
    catch( IOException e )
    {
    }

    return getKey( responseKeys, n );
  }

  /**
   * After connecting this throws IllegalAccessError. The key is appended to requestKeys even when
   * it is already present, and findValue then finds the newest occurrence.
   */
  public void setRequestProperty(String key, String value)
  {
    if (connected)
        throw new java.lang.IllegalAccessError( zkmToString("") );
    if ( zkmToString("").equalsIgnoreCase(key) )
    {
      cookies.addElement(value);
    }
    else
    {
      key = key.toUpperCase();
      requestProperties.put(key, value);
      requestKeys.addElement(key);
    }
  }

  /**
   * Cookie values are not visible here, because they are kept in a separate list.
   */
  public String getRequestProperty(String key)
  {
    return findValue(requestProperties, requestKeys, key);
  }

  /**
   * Any exception from the native call is reported as false.
   */
  public boolean usingProxy()
  {
    boolean res = false;
    try
    {
      res = usingProxy(sessionRef, connectionRef);
    }
    catch( Exception e ) {
        // roll with false
    };
    return ( res );
  }

    public void finalize()
    {
    }
    
  int getConnectionRef()
  {
    return connectionRef;
  }

  public int getSessionRef()
  {
    return sessionRef;
  }

    /**
     * Scans from newest to oldest, so a repeated name finds its latest entry. For example, with
     * keys [A, B, A] a lookup of "a" matches index 2 and then reads props with the stored key "A".
     */
    private String findValue(Hashtable props, Vector keys, String key)
    {
        int n = keys.size();
        while( --n >= 0 )
        {
            String k = (String)keys.elementAt(n);
            if( key.equalsIgnoreCase(k) )
            {
                return (String)props.get(k);
            }
        }

        return null;
    }

    private String getKey(Vector keys, int n) 
    {
        if (n >= 0 && n < keys.size()) 
        {
            return (String)keys.elementAt(n);
        }
        return null;
    }

    private String getValue(Hashtable props, Vector keys, int n) 
    {
        if (n >= 0 && n < keys.size()) {
    String key = (String)keys.elementAt(n);
            return (String)props.get(key);
        }
        return null;
    }

    /**
     * Unlike setRequestProperty, this records a name in the order list only the first time it is
     * seen.
     */
    private void set(Hashtable props, Vector keys, String key, String value) 
    {
        key = key.toUpperCase();
        if( !props.containsKey(key) )
    {
      keys.addElement(key);
    }
        props.put(key, value);
    }

    
    /**
     * The id stored here is what read0 and the native close calls use; URLInputStream calls this
     * once it holds the monitor.
     */
    public synchronized void openInputStreamAtomic() throws IOException
  {
        inputStreamId = openInputStream( sessionRef, connectionRef );
    }

    
    /**
     * Resetting the id to 0 keeps disconnect from closing the same native stream a second time.
     */
    public synchronized void closeInputStreamAtomic() throws IOException
  {
        closeInputStream( sessionRef, inputStreamId );
        inputStreamId = 0;
    }

    
    public synchronized void closeOutputStreamAtomic() throws IOException {
        closeOutputStream( sessionRef, outputStreamId );
        outputStreamId = 0;
    }


    public synchronized int getInputStreamId() {
        return inputStreamId;
    }

    public int getOutputStreamId() {
        return outputStreamId;
    }

    /**
     * Checks for a 3xx redirect response (other than 304) from the server and,
     * if one is found, attempts to follow the redirect.
     *
     * @param conn java.net.URLConnection for connection to server.
     * @exception IOException
     */
    static public InputStream openConnectionCheckRedirects(java.net.URLConnection conn)
            throws IOException {
        boolean redir;
                              int redirects = 0;
      InputStream in = null;
                              URL base;
                              String location;

      do 
      {
          if( conn instanceof com.apple.mrj.protocol.www.URLConnection )
          {
              com.apple.mrj.protocol.www.URLConnection conn2 = (com.apple.mrj.protocol.www.URLConnection)conn;
              conn2.setInstanceFollowRedirects( false );
          }                

          in = conn.getInputStream();
                                  redir = false;

          if (conn instanceof com.apple.mrj.protocol.www.URLConnection) 
          {
              com.apple.mrj.protocol.www.URLConnection http = (com.apple.mrj.protocol.www.URLConnection)conn;
                                          int stat = http.getResponseCode();
                // On a redirect, the target is resolved against the current URL from a response
                // header, and the current connection is disconnected before the target is checked.
                if (stat >= 300 && stat <= 305 &&
                  stat != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    base =     http.getURL();
                    location = http.getHeaderField(zkmToString(""));
                    URL target = null;
                    if (location != null) {
                      target = new URL(base, location);
                    }
                      
                    http.disconnect();

                    // A redirect must keep the protocol, port and host
                    // and is limited to 5 redirections at most.
                    if (target == null
                        || !(base.getProtocol().equals(target.getProtocol()) )
                        || base.getPort() != target.getPort() 
                        || !hostsEqual(base, target)
                        || redirects >= 5) 
                    {
                        throw new SecurityException(zkmToString(""));
                    }
                                redir = true;
                    // The target URL must open a connection of this class, as the cast requires;
                    // the next pass of the loop requests from it.
                    conn = (com.apple.mrj.protocol.www.URLConnection)target.openConnection();
                    
                    // The counter rises after the check, so hops one to five pass with counts 0 to
                    // 4, and a sixth redirect response sees 5 and throws.
                    redirects++;

                }
          }
                              
        } while (redir);
        // The stream belongs to the last response, which was not a redirect.
        return in;
    }


    /**
     * Compares host names ignoring case and falls back to comparing resolved addresses; a null
     * host matches only another null.
     */
    private static boolean hostsEqual(URL a, URL b) 
    {
        final String ahost = a.getHost();
        final String bhost = b.getHost();

        if (ahost == null) {
            return bhost == null;
        } else if (bhost == null) {
            return false;
        } else if (ahost.equalsIgnoreCase(bhost)) {
            return true;
        } else {
            // A lookup failure or a refused lookup counts as different hosts, which rejects the
            // redirect.
            try {
                InetAddress aa = InetAddress.getByName(ahost);
                InetAddress ba = InetAddress.getByName(bhost);
                return aa.equals(ba);
            } catch(UnknownHostException e) {
                return false;
            } catch(SecurityException e) {
                return false;
            }
        }
    }
    
    /**
    * Sets the flag of whether this connection will follow redirects as
    * appropriate.
    *
    * @param  follow  a <code>boolean</code> indicating whether or not to follow
    *                 HTTP redirects.
    */    
    public void setInstanceFollowRedirects(boolean follow) 
    {
        followRedirects = follow;
    }

  /**
   * Every native call takes sessionRef first; the second int is a connection reference or a stream
   * id, depending on what the caller passes.
   */
  private native int openConnection(int sessionRef,String url,String method,int flags)
    throws IOException;
  private native void closeConnection(int sessionRef,int connectionRef)
    throws IOException;
  private native boolean usingProxy(int sessionRef,int connectionRef)
    throws IOException;
  private native void setCookie(int sessionRef,int connectionRef,String cookie)
    ;
  private native String getCookie(int sessionRef,int connectionRef)
    ;
  private native void setRequestProperties(int sessionRef,int connectionRef,int propCount,String properties[],String values[])
    throws IOException;
  private native int openInputStream(int sessionRef,int connectionRef)
    throws IOException;
  private native int openOutputStream(int sessionRef,int connectionRef)
    throws IOException;
  private native int getResponsePropertiesCount(int sessionRef,int connectionRef)
    throws IOException;
  private native void getResponseProperties(int sessionRef,int connectionRef,int count,String properties[],String values[])
    throws IOException;
  private native void closeInputStream(int sessionRef,int connectionRef)
    throws IOException;
  private native void closeOutputStream(int sessionRef,int connectionRef)
    throws IOException;

  /**
   * XORs each char with a mask that cycles every five positions; for example, index 7 uses the
   * mask for 7 % 5 = 2, which is 59. Applying it twice returns the input.
   */
  private static String zkmToString(String strIn)
  {
    char[] strArray = strIn.toCharArray();
    int len = strArray.length;

    for (int i = 0; i < len; i++)
    {
      int mask;
      switch (i % 5)
      {
        case 0 : { mask =  19; } break;
        case 1 : { mask =  75; } break;
        case 2 : { mask =  59; } break;
        case 3 : { mask = 109; } break;
        default: { mask =  23; } break;
      }
      strArray[i] = (char) (strArray[i] ^ mask);
    }

    return new String(strArray);
  }
}
