package com.borland.dx.sql.dataset;

import java.io.Serializable;
import java.util.Properties;

/**
 * Contains connection properties. ConnectionDescriptor represents password information for a database connection.
 * This is a data store for database connection properties and methods used to pass connection properties between
 * components.
 */
public class ConnectionDescriptor implements Serializable, Cloneable
{
    private String   connectionURL; // The actual URL
    private String   userName;      // Usename part of connection string

    private String   password;      // Password part of connection string

    private boolean  promptPassword;  // Describes whether we want to put up a dialog asking for it or not
    Properties       properties;    // Additional properties used for this database connection
    private String   driver;        // JDBC driver name

    private static final long serialVersionUID = 1l;

    /**
     * This method returns a String representation of the connection information inside the descriptor. Undefined
     * values for "properties," "driver," and "connection URL" addresses are represented as empty strings.
     *
     * @return a String representation of the Connection Descriptor
     */
    public String toString()
    {
      // Password protected
        return new String(Res.a.format(0, new String[]{
            (connectionURL != null) ? connectionURL : "", (userName != null) ? userName : "", (password == null) ?
            decodeString("") : "",
            String.valueOf(promptPassword), (driver != null) ? driver : "",
            (properties != null) ?properties.toString() : ""
        }));
    }

    /**
     * This method is used to create a set of properties from an array of string properties [i][2].
     */
    public static Properties  arrayToProperties( String[][] properties )
    {
        Properties props = new Properties();
        for( int i=0; i<properties.length; i++ )
        {
            String name = properties[i][0];
            String value = properties[i][1];

            if (name != null && name.length() > 0)
                props.put (name, value == null ? "" : value);
        }
        return props;
    }

    /**
     * Determines whether the given descriptor describes the same connection as this one.
     */
    boolean isSameConnection(ConnectionDescriptor cd)
    // No synchronized
    {
      // Ignore promptPassword and properties
        return cd != null && connectionURL != null && connectionURL.equals(cd.connectionURL) &&
             userName != null && userName.equals(cd.userName) && password != null &&
             password.equals(cd.password) && driver != null && driver.equals(cd.driver);
    }

    /**
     * Tests whether the connection URL, user name and password in the connection descriptor have been set.
     * Necessary to determine whether to prompt for username and password.
     *
     * @return true if connection URL, user name and password are non-empty
     */
    public synchronized boolean  isComplete()
    {
        return connectionURL != null && connectionURL.length() > 0 && userName != null &&
            userName.length() > 0 &&
            password != null && password.length() > 0;
    }

    /**
     * Sets the properties to be used in determining the connection.
     *
     * @param prop a set of properties for the descriptor
     */
    public synchronized void  setProperties( Properties prop )
    {
        this.properties = prop;
    }

    /**
     * Getter for the properties, returns a copy of the set of properties
     *
     * @return a copy of the properties, or null if none are set
     */
    public synchronized Properties  getProperties()
    {
        return (properties!=null ? (Properties)properties.clone() : null);
    }

    /**
     * Sets the driver to be used in determining the connection
     *
     * @param driver a String  value
     */
    public synchronized void  setDriver( String driver )
    {
        this.driver = driver;
    }

    /**
     * Gets the driver
     *
     * @return a String containing the jdbc driver name
     */
    public synchronized String  getDriver()
    {
        return this.driver;
    }

    /**
     * Sets whether a user should be prompted for a password
     *
     * @param promptPassword a boolean value
     */
    public synchronized void  setPromptPassword( boolean promptPassword )
    {
        this.promptPassword = promptPassword;
    }

    /**
     * Gets whether user should be prompted a for password
     *
     * @return a boolean value
     */
    public synchronized boolean  isPromptPassword()
    {
        return this.promptPassword;
    }

    /**
     * Sets connection password.
     *
     * @param password a String representing a new password
     */
    public synchronized void  setPassword( String password )
    {
        this.password = password;
    }

    /**
     * Gets the password used in determining this connection.
     *
     * @return current or null if not known/established
     */
    public synchronized String  getPassword()
    {
        return this.password;
    }

    /**
     * Sets this Descriptor's user name.
     *
     * @param user A String representing the user for this descriptor
     */
    public synchronized void  setUserName( String user )
    {
        this.userName = user;
    }

    /**
     * Gets the user name
     *
     * @return a String containing user name
     */
    public synchronized String  getUserName()
    {
        return this.userName;
    }

    /**
     * Sets the connection URL Construct for this Connection Descriptor
     *
     * @param connectionURL a URL in the correct format to pass to the database
     */
    public synchronized void  setConnectionURL( String connectionURL )
    {
        this.connectionURL = connectionURL;
    }

    /**
     * Gets the connection URL for this Connection Descriptor
     *
     * @return a String containing the URL for the connection
     */
    public synchronized String  getConnectionURL()
    {
        return this.connectionURL;
    }

    /**
     * Constructor ConnectionDescriptor() creates a new ConnectionDescriptor with all values set.
     *
     * @param connectionURL  a String containing the URL to the connection
     * @param username   a String containing the user name for the connection
     * @param password   a String containing the connection password
     * @param promptPassword a boolean value. If true, it indicates that a username and password must be requested, and
     *   if false, indicates the opposite.
     * @param driverName a String containing the driver name
     * @param properties a Properties object containing the driver properties
     */
    public ConnectionDescriptor( String connectionURL, String username, String password, boolean promptPassword,
            String driverName, Properties properties )
    {
      // No synchronized
        this.connectionURL = connectionURL;
        this.userName = username;
        this.password = password;
        this.promptPassword = promptPassword;
        this.driver = driverName;
        this.properties = (properties==null) ? null : (Properties)properties.clone();
    }

    /**
     * Constructor ConnectionDescriptor() creates a new ConnectionDescriptor, but does not handle properties.
     *
     * @param connectionURL  a String containing the URL to the connection
     * @param username   a String containing the user name for the connection
     * @param password   a String containing the connection password
     * @param promptPassword a boolean value. If true, it indicates that a username and password must be requested, and
     *   if false, indicates the opposite.
     * @param driverName a String containing the driver name
     */
    public ConnectionDescriptor( String connectionURL, String username, String password, boolean promptPassword,
                            String driverName )
    {
      // No synchronized
        this.connectionURL = connectionURL;
        this.userName = username;
        this.password = password;
        this.promptPassword = promptPassword;
        this.driver = driverName;
    }

    /**
     * Creates a new connection descriptor, but does not handle drivers and properties.
     *
     * @param connectionURL  a String containing the URL to the connection
     * @param username   a String containing the user name for the connection
     * @param password   a String containing the connection password
     * @param promptPassword indicates whether the user should be prompted for username/password information
     */
    public ConnectionDescriptor( String connectionURL, String username, String password, boolean promptPassword )
    {
        this.connectionURL = connectionURL;
        this.userName = username;
        this.password = password;
        this.promptPassword = promptPassword;
    }

    /**
     * Constructor ConnectionDescriptor creates a new ConnectionDescriptor; the user is prompted for the password
     * if none is given.
     *
     * @param connectionURL a String containing the URL to the connection
     * @param username  a String containing the user name for the connection
     * @param password  a String containing the connection password
     */
    public ConnectionDescriptor( String connectionURL, String username, String password )
    {
        this(connectionURL, username, password, (password==null));
    }

    /**
     * Constructor ConnectionDescriptor sets the username and the connection URL. The password must be
     *   provided at a later time, although it is required to set up the connection.
     *
     * @param connectionURL a String containing the URL to the connection
     * @param username  a String containing the user name for the connection
     */
    public ConnectionDescriptor( String connectionURL, String username )
    {
        this(connectionURL, username, null);
    }

    /**
     * Creates new connection descriptor, based on the descriptor provided as a parameter.
     *
     * @param cd a valid connection descriptor. If null, an error will occur.
     */
    public ConnectionDescriptor( ConnectionDescriptor cd )
    {
        this.connectionURL      = cd.connectionURL;
        this.userName           = cd.userName;
        this.password           = cd.password;
        this.promptPassword     = cd.promptPassword;
        this.driver             = cd.driver;
        this.properties         = cd.properties;
    }

    /**
     * Constructor ConnectionDescriptor creates a new ConnectionDescriptor, sets only the connection URL address.
     * The username and password must be provided at a later time, although they are required to set up the connection.
     *
     * @param connectionURL a String containing the URL to the connection
     *
     */
    public ConnectionDescriptor( String connectionURL )
    {
        this(connectionURL, null, null);
    }

    /**
     * This method decodes the string encoded with the Xor algorithm
     */
    private static String  decodeString( String s )
    {
        char[]  ch = s.toCharArray();
        for( int i=0, len=ch.length; i<len; i++ )
            ch[i] ^= ((i%5==0)?'C': (i%5==1)?0xC: (i%5==2)?'\'':
                     (i%5==3)?0x26 :'J');
        return new String(ch);
    }
}
