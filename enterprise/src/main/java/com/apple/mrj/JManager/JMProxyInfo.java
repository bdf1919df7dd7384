package com.apple.mrj.JManager;

/**
 * A class that holds the information about proxy settings
 */
public class JMProxyInfo {

	boolean set;
	String name;
	int port;

	public JMProxyInfo() 
	{
		set = false;
		name = "";
		port = 0;
	}

	/**
	 * @param set	Indicates whether or not the proxy is set
	 * @param name	The host name of the set proxy
	 * @param port	The port number of the set proxy
	 */
	public JMProxyInfo(boolean set, String name, int port)
	{
		this.set = set;
		this.name = name;
		this.port = port;
	}

	/**
	 * Indicates whether or not the proxy is set
	 */
	public boolean getSet() {
		return set;
	}
	
	/**
	 * Returns the name of the set proxy
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the port number of the set proxy.
	 */
	public int getPort() {
		return port;
	}
}
