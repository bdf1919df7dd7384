/*
 * Enforces applet restrictions as a JVM SecurityManager. Each check inspects the calling stack
 * through classLoaderDepth, currentClassLoader, classDepth and inClass, and throws
 * JMAppletSecurityExc when applet-loaded code asks for a restricted operation. File reads and
 * writes are matched against read and write path lists that are parsed from system properties on
 * first use. Connections are matched against the applet's code base host under a policy level
 * taken from the viewer's JMAppletSecurity options. Thread access is granted when the target group
 * belongs to the current applet page or to a page that shares a class loader key with it.
 */
package com.apple.mrj.JManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Member;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.IdentityScope;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import sun.security.provider.IdentityDatabase;
import sun.security.provider.SystemIdentity;
import sun.security.provider.SystemSigner;

/**
 * Many checks switch on classLoaderDepth, so a rule fires only when the nearest applet-loaded
 * frame sits at one exact stack depth, such as 2 for checkCreateClassLoader or 3 for
 * checkAccess(Thread).
 */
public class JMAppletSecurityOld extends SecurityManager {

  private static final boolean debugEnabled = false;
  /**
   * Ports below this value count as privileged; checkListen and checkAccept refuse them to applet
   * code.
   */
  private static final int privilegedPortLimit = 1024;

  /**
   * Stays false until initializeACLs runs, which checkRead and checkWrite trigger before they
   * first use readPaths or writePaths.
   */
  boolean aclsInitialized;

  /**
   * A null array means reads are unrestricted; an empty array means no listed path, so only the
   * local code base directory can still pass.
   */
  String readPaths[];

  String writePaths[];

  /**
   * Assigned by reset only when the system scope is an IdentityDatabase; otherwise the earlier
   * value is kept.
   */
  IdentityScope systemIdentityScope;

  /**
   * Replaced by a new empty table on every reset.
   */
  Hashtable certCache;

  /**
   * If no manager is installed, a new instance is built and returned without being installed; if a
   * manager of another type is installed, the cast throws ClassCastException.
   */
  static JMAppletSecurityOld getSecurity()
  {
    JMAppletSecurityOld security = (JMAppletSecurityOld)System.getSecurityManager();
    if (security == null)
      security = new JMAppletSecurityOld();
    return security;
  }

  public JMAppletSecurityOld()
  {
    reset();
  }

  public synchronized void reset()
  {
    IdentityScope scope = IdentityScope.getSystemScope();
    if (scope instanceof IdentityDatabase) {
      systemIdentityScope = (IdentityDatabase)scope;
      debug(decodeText("") + scope + decodeText(""));
    }
    else
      debug(decodeText(""));
    certCache = new Hashtable();
  }

  /**
   * Static, so after its first creation every instance shares this one database.
   */
  static private IdentityDatabase tempCertDatabase = null;

  /**
   * Builds the database on first call, under a lock on the class, from a decoded name.
   */
  IdentityScope getTempCertDatabase()
  {
    if (tempCertDatabase == null) {
      synchronized(getClass()) {
	String name = decodeText("");
	tempCertDatabase = new IdentityDatabase(name);
      }
    }
    return tempCertDatabase;
  }

  public boolean inClass(String className)
  {
    return super.inClass(className);
  }

  /**
   * True only when the nearest frame of a class-loader-defined class is exactly one frame deep.
   */
  boolean fromApplet()
  {
    return classLoaderDepth() == 1;
  }

  boolean inApplet()
  {
    return inClassLoader();
  }

  /**
   * Returns true at the first SystemIdentity or SystemSigner that reports itself trusted; entries
   * of other types are skipped, and an empty array gives false.
   */
  protected boolean assessTrust(Object trustees[])
  {
    for (int i=0; i<trustees.length; i++) {
      if (trustees[i] instanceof SystemIdentity) {
	if (((SystemIdentity)trustees[i]).isTrusted())
	  return true;
      }
      else if ((trustees[i] instanceof SystemSigner) &&
	       (((SystemSigner)trustees[i]).isTrusted()))
	return true;
    }
    return false;
  }

  /**
   * System code (no loader on the stack) gets null, applet code gets its code base URL, and code
   * from any other loader is refused.
   */
  public Object getSecurityContext()
  {
    ClassLoader l = currentClassLoader();
    if (l == null)
      return null;
    else if (l instanceof JMAppletClassLoader)
      return ((JMAppletClassLoader)l).getCodeBase();
    else
      throw new JMAppletSecurityExc(decodeText(""));
  }

  public void checkCreateClassLoader()
  {
    switch (classLoaderDepth()) {
    case 2:
      throw new JMAppletSecurityExc(decodeText(""));
    }
  }

  /**
   * Walks up the parent chain and returns the page of the first MEventDispatcher found, or null
   * once the root is passed.
   */
  private JMAppletPage findPage(ThreadGroup group)
  {
    while (group != null) {
      if (group instanceof MEventDispatcher)
	return ((MEventDispatcher)group).getPage();
      group = group.getParent();
    }
    return null;
  }

  /**
   * Code from a non-applet loader always gets false. Otherwise three tests run in order: the group
   * descends from one of the page's possible groups; the group's own page is the current page; the
   * two pages share a loader table or at least one loader key.
   */
  protected boolean inThreadGroup(ThreadGroup group)
  {
    ClassLoader l = currentClassLoader();
    if (l instanceof JMAppletClassLoader) {
      JMAppletPage page = ((JMAppletClassLoader)l).getPage();
      boolean inThreadGroup = false;
      // See if group is a descendant of an applet thread group
      // for the current applet
      Enumeration e = page.getPossibleGroups().elements();
      while (e.hasMoreElements()) {
	ThreadGroup parent = (ThreadGroup)e.nextElement();
	if (parent.parentOf(group)) {
	  inThreadGroup = true;
	  break;
	}
      }
      if (inThreadGroup == false) {
	// See if group is a descendant of an applet thread group
	// for an applet which might be related to the current applet
	JMAppletPage otherPage = findPage(group);
	if (otherPage != null) {
	  if (otherPage == page)	// It's the current applet
	    inThreadGroup = true;
	  else {
	    Hashtable loaders1 = page.getPossibleClassLoaders();
	    Hashtable loaders2 = otherPage.getPossibleClassLoaders();
	    if (loaders1 == loaders2)
	      inThreadGroup = true;
	    else {
	      Enumeration e1 = loaders1.keys();
	      while (e1.hasMoreElements()) {
		Object key = e1.nextElement();
		if (loaders2.containsKey(key)) {
		  inThreadGroup = true;
		  break;
		}
	      }
	    }
	  }
	}
      }
      return inThreadGroup;
    }
    else
      return false;
  }

  /**
   * A thread with no group that is no longer alive counts as accessible; otherwise the decision is
   * made on its group.
   */
  protected boolean inThreadGroup(Thread thread)
  {
    ThreadGroup group = thread.getThreadGroup();
    if ((group == null) && (thread.isAlive() == false))
      return true;
    else
      return inThreadGroup(group);
  }

  /**
   * Splits s on a separator read from a system property. Tokens with the marker prefix have their
   * first character replaced by the user's home directory, and the marker token expands
   * defaultPaths. The recursion passes null as the default, so the expansion happens only once.
   */
  void parseACL(Vector v, String s, String defaultPaths)
  {
    String pathSep = System.getProperty(decodeText(""));
    StringTokenizer t = new StringTokenizer(s, pathSep);
    while (t.hasMoreTokens()) {
      String nextString = t.nextToken();
      if (nextString.startsWith("")) {
	String userHome = System.getProperty(decodeText(""));
	v.addElement(userHome + nextString.substring(1));
      }
      else if (nextString.equals(""))
	if (defaultPaths != null)
	  parseACL(v, defaultPaths, null);
	else
	  continue;
      else
	v.addElement(nextString);
    }
  }

  /**
   * A null property yields an empty array. The marker value yields null, which checkRead and
   * checkWrite treat as no restriction at all.
   */
  String[] parseACL(String s, String defaultPaths)
  {
    if (s == null)
      return new String[0];
    else if (s.equals(""))
      return null;
    Vector v = new Vector();
    parseACL(v, s, defaultPaths);
    String r[] = new String[v.size()];
    v.copyInto(r);
    return r;
  }

  /**
   * Each list comes from one property, with a second property supplying the default paths that the
   * marker token expands to.
   */
  void initializeACLs()
  {
    readPaths = parseACL(System.getProperty(decodeText("")),
			 System.getProperty(decodeText("")));
    writePaths = parseACL(System.getProperty(decodeText("")),
			  System.getProperty(decodeText("")));
    aclsInitialized = true;
  }

  /**
   * Only an applet frame exactly three frames deep is tested; calls at other depths pass.
   */
  public synchronized void checkAccess(Thread thread)
  {
    switch (classLoaderDepth()) {
    case 3:
      {
	if (!inThreadGroup(thread))
	  throw new JMAppletSecurityExc(decodeText(""));
      }
    }
  }

  /**
   * Tested only at depth 4; the refusal message carries the group's text form.
   */
  public synchronized void checkAccess(ThreadGroup group)
  {
    switch (classLoaderDepth()) {
    case 4:
      {
	  if (!inThreadGroup(group))
	    throw new JMAppletSecurityExc(decodeText(""),
					  group.toString());
      }
    }
  }

  public void xxxxcheckAccess(Thread thread)
  {
    switch (classLoaderDepth()) {
    case 2:
      {
	if (!(thread.getThreadGroup() instanceof JMThreadGroup))
	  throw new JMAppletSecurityExc(decodeText(""));
      }
    }
  }

  public void xxxcheckAccess(ThreadGroup group)
  {
    switch (classLoaderDepth()) {
    case 4:
      {
	if (!(group instanceof JMThreadGroup))
	  throw new JMAppletSecurityExc(decodeText(""),
					group.toString());
      }
    }
  }

  /**
   * Refused whenever any class-loader-defined class is on the stack, wherever it sits.
   */
  public void checkExit(int status)
  {
    if (inApplet())
      throw new JMAppletSecurityExc(decodeText(""),
				    String.valueOf(status));
  }

  public void checkExec(String cmd)
  {
    if (inApplet())
      throw new JMAppletSecurityExc(decodeText(""),
				    cmd);
  }

  /**
   * Native library loading is refused for applet frames at depth 2 or 3 alone.
   */
  public void checkLink(String lib)
  {
    switch (classLoaderDepth()) {
    case 2:
    case 3:
      {
	throw new JMAppletSecurityExc(decodeText(""),
				      lib);
      }
    }
  }

  public void checkPropertiesAccess()
  {
    switch (classLoaderDepth()) {
    case 2:
      {
	throw new JMAppletSecurityExc(decodeText(""));
      }
    }
  }

  /**
   * At depth 2 a key is readable only if its companion property (key plus a decoded suffix) holds
   * "true" in any letter case; for example a companion value of "TRUE" permits the read.
   */
  public void checkPropertyAccess(String key)
  {
    switch (classLoaderDepth()) {
    case 2:
      Boolean b = new Boolean(System.getProperty(key + decodeText("")));
      if (b.booleanValue() == true)
	return;
      throw new JMAppletSecurityExc(decodeText(""),
				    key);
    }
  }

  /**
   * Unless an early exemption returns, applet code falls through to the path check against its
   * code base. One exemption needs on-demand resource loading and a named class at least three
   * frames deep; the other needs a named class deeper than one frame.
   */
  public void checkRead(String file)
  {
    ClassLoader l = currentClassLoader();
    if (l == null)
      return;	
    else if (!(l instanceof JMAppletClassLoader))
      throw new JMAppletSecurityExc(decodeText(""),
				    file);
    JMAppletClassLoader appletLoader = (JMAppletClassLoader)l;
    if (appletLoader.getResourceLoader().loadOnDemand() &&
	inApplet() &&
	inClass(decodeText("")) &&
	classDepth(decodeText("")) >= 3)
      return;
    else if (classDepth(decodeText("")) > 1)
      return;
    checkRead(file, appletLoader.getCodeBase());
  }

  /**
   * A null context allows the read. Otherwise the canonical path must lie under a listed read path
   * or, for a code base using the decoded scheme with an empty or local host, under the code base
   * directory.
   */
  public void checkRead(String file, URL context)
  {
    if (context != null) {
      if (aclsInitialized == false)
	initializeACLs();
      if (readPaths == null)
	return;
      File f = null;
      String path = null;
      try {
	f = new File(file);
	path = f.getCanonicalPath();
      }
      catch (IOException ioe) {
	throw new JMAppletSecurityExc(decodeText(""),
				      ioe.getMessage(),
				      file);
      }
      // Counts down from the last entry to index 0.
      for (int i = readPaths.length; i-- > 0;)
	if (isUnder(path, readPaths[i]))
	  return;
      /*
       * Not in the read paths: allow it if the file lies
       * under the applet's local code base directory.
       */
      String host = context.getHost();
      String scheme = context.getProtocol();
      if (scheme.equals(decodeText("")) &&
	  (host == null ||
	   host.equals("") ||
	   host.equals("") ||
	   host.equals(decodeText("")))) {
	String dir = null;
	try {
	  dir = new File(context.getFile()).getCanonicalPath();
	}
	catch (IOException ioe) {
	  throw new JMAppletSecurityExc(decodeText(""),
					ioe.toString());
	}
	if (isUnder(path, dir))
	  return;
      } 
      throw new JMAppletSecurityExc(decodeText(""),
				    file,
				    path);
    } /* context != null */
  }

  /**
   * Runs the stack-based check first, then the context check; a non-URL o makes the cast throw
   * ClassCastException.
   */
  public void checkRead(String file, Object o)
  {
    checkRead(file);
    if (o != null)
    checkRead(file, (URL)o);
  }

  /**
   * Same exemptions as checkRead but with a depth of 4. Only applet code reaches the write list,
   * so code from another loader that is not exempt passes unchecked.
   */
  public void checkWrite(String file)
  {
    ClassLoader l = currentClassLoader();
    if ((l instanceof JMAppletClassLoader) &&
	(((JMAppletClassLoader)l).getResourceLoader().loadOnDemand()) &&
	inApplet() &&
	inClass(decodeText("")) &&
	classDepth(decodeText("")) >= 4)
      return;
    else if (classDepth(decodeText("")) > 1)
      return;
    else if (inApplet()) {
      if (aclsInitialized == false)
	initializeACLs();
      if (writePaths == null)
	return;
      File f = null;
      String path = null;
      try {
	f = new File(file);
	path = f.getCanonicalPath();
      }
      catch (IOException ioe) {
	throw new JMAppletSecurityExc(decodeText(""),
				      ioe.getMessage(),
				      file);
      }
      for (int i = writePaths.length; i-- > 0;)
	if (isUnder(path, writePaths[i]))
	  return;
      throw new JMAppletSecurityExc(decodeText(""),
				    file,
				    path);
    }
  }

  /**
   * Deleting is held to exactly the same rule as writing.
   */
  public synchronized void checkDelete(String file)
  {
    checkWrite(file);
  }

  /**
   * Prefix match on whole path components. With separator '/', base "/a/b" accepts "/a/b" and
   * "/a/b/c" but rejects "/a/bc", because character 4 of that path is 'c', not '/'. An empty base
   * accepts every path.
   */
  private static boolean isUnder(String path, String base)
  {
    if (base.length() == 0 || path.equals(base))
      return true;
    if (!path.startsWith(base))
      return false;
    if (base.endsWith(File.separator))
      return true;
    return path.startsWith(File.separator, base.length());
  }

  /**
   * Refuses applet code outside both named classes, and refuses an invalid descriptor outside the
   * third named class.
   */
  public void checkRead(FileDescriptor fd)
  {
    if ((inApplet() &&
	 !inClass(decodeText("")) &&
	 !inClass(decodeText(""))) ||
        (!inClass(decodeText("")) && !fd.valid()))
      throw new JMAppletSecurityExc(decodeText(""));
  }

  public void checkWrite(FileDescriptor fd)
  {
    if ((inApplet() &&
	 !inClass(decodeText("")) &&
	 !inClass(decodeText(""))) ||
	(!inClass(decodeText("")) &&
         !fd.valid()))
        throw new JMAppletSecurityExc(decodeText(""));
  }

  /**
   * Port 0 and negative ports pass, leaving only ports 1 to 1023 refused.
   */
  public synchronized void checkListen(int port)
  {
    if (inApplet() &&
	(port > 0) &&
	(port < privilegedPortLimit))
      throw new JMAppletSecurityExc(decodeText(""),
				    String.valueOf(port));
  }

  /**
   * Unlike checkListen, port 0 and negative ports are refused too; other ports go on to the
   * connect check.
   */
  public synchronized void checkAccept(String host, int port)
  {
    if (inApplet() &&
	(port < privilegedPortLimit))
      throw new JMAppletSecurityExc(decodeText(""),
				    host +
				    "" +
				    String.valueOf(port));
    else
      checkConnect(host, port);
  }

  public void xxxxcheckListen(int port)
  {
    if (inApplet())
      throw new JMAppletSecurityExc(decodeText(""),
				    String.valueOf(port));
  }

  public void xxxxcheckAccept(String host, int port)
  {
    if (inApplet())
      throw new JMAppletSecurityExc(decodeText(""),
				    host +
				    "" +
				    String.valueOf(port));
  }

  /**
   * System code and calls with a named class deeper than one frame pass. Applet code is matched
   * against its code base, and any other loader is refused.
   */
  public void checkConnect(String host, int port)
  {
    ClassLoader l = currentClassLoader();
    if (l == null)
      return;	
    else if (classDepth(decodeText("")) > 1)
      return;
    else if (l instanceof JMAppletClassLoader) {
      checkConnect(((JMAppletClassLoader)l).getCodeBase(),
		   host);
    }
    else
      throw new JMAppletSecurityExc(decodeText(""));
  }

  /**
   * A code base with the decoded protocol skips the host comparison; otherwise the strict-flag
   * variant compares the code base host with the target.
   */
  public void checkConnect(URL context, String host)
  {
    if (context.getProtocol().equals(decodeText("")))
      return;
    checkConnect(context.getHost(), host);
  }

  public void checkConnect(String host, int port, Object o)
  {
    checkConnect(host, port);
    if (o != null)
      checkConnect((URL)o, host);
  }

  /**
   * A null context allows everything. Level 0 needs identical names, level 1 compares resolved
   * addresses, level 2 allows all, and any other level refuses.
   */
  public void checkConnect(String context, String host, boolean strict)
  {
    if (context == null)
      return;
    switch (getNetworkSecurity()) {
    case 0:
      if (context.equals(host))
	return;
      throw new JMAppletSecurityExc(decodeText(""),
				    context +
				    decodeText("") +
				    host);
    case 1:
      {
	try {
	  // inCheck, the SecurityManager flag, stays true while the lookups run and is cleared in
	  // finally even when a refusal is thrown.
	  inCheck = true;
	  if (!context.equals(host)) {
	    try {
	      InetAddress originAddress = InetAddress.getByName(host);
	      InetAddress classHost = InetAddress.getByName(context);
	      // if the IP addrs match, then they are allowed
	      if (classHost.equals(originAddress))
		return;
	      else
		throw new JMAppletSecurityExc(new StringBuffer(decodeText("")).
					      append(host).
					      append(decodeText("")).
					      append(context).toString());
	    }
	    catch (UnknownHostException e) {
	      throw new JMAppletSecurityExc(new StringBuffer(decodeText("")).
					    append(host).
					    append(decodeText("")).
					    append(context).
					    append("").
					    toString());
	    }
	  }
	  else {
	    // Same host name: it must still resolve unless the flag allows otherwise
	    try {
	      InetAddress originAddress = InetAddress.getByName(host);
	      return;
	    }
	    catch (UnknownHostException e) {
	      // An unresolvable host is refused only when strict is false; when strict is true the
	      // call falls through to the return below and is allowed.
	      if (!strict) {
		throw new JMAppletSecurityExc(new StringBuffer(decodeText("")).
					      append(host).
					      append(decodeText("")).
					      toString());
	      }
	    }
	  }
	}
	finally {
	  inCheck = false;
	}
	return;
      }
    case 2:
      return;
    default:
      throw new JMAppletSecurityExc(decodeText(""),
				    context +
				    decodeText("") +
				    host);
    }
  }

  public void checkConnect(String context, String host)
  {
    // Boolean.getBoolean is true only when the named system property equals "true", ignoring case.
    checkConnect(context, host, Boolean.getBoolean(decodeText("")));
  }

  /**
   * Returns false, meaning the window is untrusted, whenever any class-loader-defined class is on
   * the stack.
   */
  public boolean checkTopLevelWindow(Object window)
  {
    if (inClassLoader())
      return false;
    else
      return true;
  }

  private void checkForPackageStuff(String prefix, String pkg)
  {
    // A property set for the exact package decides alone and refuses only when it is true. Without
    // one, the package's successively longer prefixes are tried, and the first true property
    // refuses.
    if (System.getProperty(prefix + pkg) == null) {
      //
      // If the property doesn't exist, then check
      // the parent packages
      //
      String curPkg = null;
      StringTokenizer tokenizer = new StringTokenizer(pkg, "");
      while (tokenizer.hasMoreTokens()) {
	String nextPkg = tokenizer.nextToken();
	if (curPkg == null)
	  curPkg = nextPkg;
	else
	  curPkg = curPkg + "" + nextPkg;
	if (Boolean.getBoolean(prefix + curPkg)) {
	  throw new SecurityException(pkg);
	}
      }
    }
    else if (Boolean.getBoolean(prefix + pkg)) {
      throw new SecurityException(pkg);
    }
  }

  public void checkPackageAccess(String pkg)
  {
    // Applied only when the options restrict access and a class loader is on the stack; package
    // definition uses the same test with a different prefix.
    if (getAccessRestrict() && inClassLoader())
      checkForPackageStuff(decodeText(""), pkg);
  }

  public void checkPackageDefinition(String pkg)
  {
    if (getDefineRestrict() && inClassLoader())
      checkForPackageStuff(decodeText(""), pkg);
  }

  public void checkSetFactory()
  {
    if ((inApplet()) &&
	(!inClass(decodeText(""))))
      throw new JMAppletSecurityExc(decodeText(""));
  }

  public void checkMemberAccess(Class clazz, int which)
  {
    // Non-public reflection from loaded code at depth 3 or less needs the same loader as the
    // target class; a null target loader therefore fails against any applet loader.
    if (which != Member.PUBLIC) {
      ClassLoader loader = currentClassLoader();
      if (loader != null) {
	if (classLoaderDepth() <= 3) {
	  ClassLoader clazzLoader = clazz.getClassLoader();
	  if (loader != clazzLoader)
	    throw new JMAppletSecurityExc(decodeText(""));
	}
      }
    }
  }

  public void checkPrintJobAccess()
  {
    if (inApplet())
      throw new JMAppletSecurityExc(decodeText(""));
  }

  public void checkSystemClipboardAccess()
  {
    if (inApplet())
      throw new JMAppletSecurityExc(decodeText(""));
  }

  public void checkAwtEventQueueAccess()
  {
    // Refused for every caller, including system code.
    throw new JMAppletSecurityExc(decodeText(""));
  }

  public void checkSecurityAccess(String action)
  {
    ClassLoader loader = currentClassLoader();
    // Same exemption as checkRead; applet code that does not qualify is refused, and all other
    // code passes.
    if ((loader instanceof JMAppletClassLoader) &&
        (((JMAppletClassLoader)loader).getResourceLoader().loadOnDemand()) &&
	inApplet() &&
	inClass(decodeText("")) &&
	classDepth(decodeText("")) >= 3)
      return;
    else if (inApplet()) {
      throw new JMAppletSecurityExc(decodeText(""),
				    action);
    }
  }

  public ThreadGroup getThreadGroup()
  {
    ClassLoader loader = currentClassLoader();
    if ((loader != null) &&
        (loader instanceof JMAppletClassLoader)) {
      JMAppletClassLoader l = (JMAppletClassLoader)loader;
      // Applet threads are placed in the group the page picks for this loader and the current
      // context.
      return l.getPage().getGroupForCurrentLoaderAndContext(l);
    }
    else
      return super.getThreadGroup(); 
  }

  public void debug(String s)
  {
  }

  /**
   * The port comes from a property with a decoded default and is trimmed before parsing, so
   * surrounding spaces are accepted but a non-numeric value makes Integer.parseInt throw
   * NumberFormatException.
   */
  JMProxyInfoOld getProxyProps(String proxyName)
  {
    JMProxyInfoOld result = new JMProxyInfoOld();
    result.enabled = Boolean.getBoolean(proxyName + decodeText(""));
    result.host = System.getProperty(proxyName + decodeText(""), "");
    String s = System.getProperty(proxyName + decodeText(""),
				  decodeText(""));
    result.port = Integer.parseInt(s.trim());
    return result;
  }

  void setProxyProps(String proxyName, JMProxyInfoOld proxyInfo)
  {
    // Writes straight into the live system properties table, so later getProxyProps calls and
    // other property readers see the new values.
    Hashtable table = System.getProperties();
    table.put(proxyName + decodeText(""),
              new Boolean(proxyInfo.enabled).toString());
    table.put(proxyName + decodeText(""), proxyInfo.host);
    table.put(proxyName + decodeText(""),
              new Integer(proxyInfo.port).toString());
  }

  /**
   * This getter and the setters and getters below differ only in the decoded prefix passed on.
   */
  JMProxyInfoOld getProxyInfo()
  {
    return getProxyProps(decodeText(""));
  }

  void setProxyInfo(JMProxyInfoOld proxyInfo)
  {
    setProxyProps(decodeText(""), proxyInfo);
  }

  JMProxyInfoOld getFirewallInfo()
  {
    return getProxyProps(decodeText(""));
  }

  void setFirewallInfo(JMProxyInfoOld proxyInfo)
  {
    setProxyProps(decodeText(""), proxyInfo);
  }

  JMProxyInfoOld getFTPInfo()
  {
    return getProxyProps(decodeText(""));
  }

  void setFTPInfo(JMProxyInfoOld proxyInfo)
  {
    setProxyProps(decodeText(""), proxyInfo);
  }

  public synchronized int getNetworkSecurity()
  {
    // With no options found, level 1 applies, the address-resolving comparison in checkConnect.
    JMAppletSecurity security = getSecurityOptions();
    if (security != null)
      return security.getNetworkAccess();
    else
      return 1;
  }

  synchronized int getFileSystemSecurity()
  {
    JMAppletSecurity security = getSecurityOptions();
    if (security != null)
      return security.getFilesystemAccess();
    else
      return 1;
  }

  synchronized boolean getAccessRestrict()
  {
    JMAppletSecurity security = getSecurityOptions();
    if (security != null)
      return security.getRestrictSystemAccess();
    else
      return true;
  }

  synchronized boolean getDefineRestrict()
  {
    JMAppletSecurity security = getSecurityOptions();
    if (security != null)
      return security.getRestrictSystemDefine();
    else
      return true;
  }

  /**
   * Finds the options through the nearest JMThreadGroup ancestor of the caller's group and falls
   * back to the current viewer. When neither exists, or JManagerException is caught, null is
   * returned and the getters above use their defaults.
   */
  JMAppletSecurity getSecurityOptions()
  {
    JMAppletSecurity security = null;
    try {
      ThreadGroup group = getThreadGroup();
      while ((group != null) && (!(group instanceof JMThreadGroup)))
	group = group.getParent();
      if (group != null) {
	JMThreadGroup g = (JMThreadGroup)group;
	Object o = g.getContext();
	JMAWTContextImpl c = JMAWTContextImpl.getContextFromRef(o);
	if (c.getAppletViewer() != null) {
	  security = c.getAppletViewer().getViewerImpl().getAppletSecurity();
	}
      }
      else if (JMAppletViewer_OLD.currentViewer != null) {
	if (JMAppletViewer_OLD.currentViewer.getViewerImpl() != null) {
	  security = JMAppletViewer_OLD
	    .currentViewer
	    .getViewerImpl()
	    .getAppletSecurity();
	}
      }
      else {
	System.err.println(decodeText(""));
      }
    }
    catch (JManagerException e) {
      e.printStackTrace();
    }
    return security;
  }


	
		/**
		 * XORs character i with key entry i mod 5; the length is kept, and applying it twice
		 * returns the input.
		 */
		private static String decodeText(String inputString) {
			char[] chars = inputString.toCharArray();
          

			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ magicNumber[i %5]);
			}
			return new String(chars);
		}

	
		private final static int magicNumber[] = {0x43,0x56,0x3f,0x1f,0x5f};
}
