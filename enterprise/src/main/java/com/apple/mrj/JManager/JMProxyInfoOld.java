package com.apple.mrj.JManager;

/**
 * (Old) A class that holds the information about proxy settings
 */
class JMProxyInfoOld {

	boolean set;
	String name;
	int port;

	JMProxyInfoOld() 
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
	JMProxyInfoOld(String set, String name, String port)
	{
		this.set = new Boolean(set).booleanValue();
		this.name = name;
		this.port = Integer.parseInt(port.trim());
	}

	/**
	 * Indicates whether or not the proxy is set
	 */
	boolean getSet() {
		return set;
	}

	/**
	 * Returns the name of the set proxy
	 */
	String getName() {
		return name;
	}

	/**
	 * Returns the port number of the set proxy.
	 */
	int getPort() {
		return port;
	}
}
