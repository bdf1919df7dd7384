package com.apple.mrj.JManager;

import java.net.URL;
import java.security.Identity;

/**
 * A contents entry.
 */

class JARCacheEntry {
    // Name of entry
    private String    name;
    
    // Base URL of this JAR file
    private URL       baseURL;
    
    // Contents of entry
    private byte[]    data;
    
    // Signers on this entry
    private Identity[] signers;
    
    protected String getName() {
	return name;
    }
    
    protected void setName(String entryName) {
	name = entryName;
    }

    protected URL getBaseURL() {
	return baseURL;
    }
    
    protected void setBaseURL(URL baseURL) {
	this.baseURL = baseURL;
    }
    
    protected byte[] getData() {
	return data;
    }
    
    protected void setData(byte[] data) {
	this.data = data;
    }
    
    protected Identity[] getSigners() {
	return signers;
    }
    
    protected void setSigners(Identity[] signers) {
	this.signers = signers;
    }
}
