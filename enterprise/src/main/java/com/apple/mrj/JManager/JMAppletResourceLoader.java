/*
 * Loads applet resources from JAR and CAB archives into process-wide static tables keyed by URL,
 * defines archive classes through the owning JMAppletClassLoader_IMPL, and serves images, audio
 * clips, byte streams and resource names back to the applet. loadJar and loadCab read each archive
 * entry fully into memory and classify it with guessManifestType or content sniffing. Each entry
 * then has its bytes registered by putLocalResource, is marked as a class by markLocalClass, or is
 * handed to the class loader. After a signed JAR is read, signObjects asks the session whether
 * unknown signer certificates should be trusted and attaches the signer identities to the defined
 * classes. The getters consult the static tables first, refilling them from JARCache when an entry
 * is found there, and otherwise fall back to the network; the four static tables are shared by
 * every instance, while the JAR cache, class hash and load-on-demand flag belong to one loader.
 */
package com.apple.mrj.JManager;

import com.apple.mrj.cab.CabEntry;
import com.apple.mrj.cab.CabLoader;

import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.KeyManagementException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;

import sun.awt.image.URLImageSource;
import sun.security.provider.IdentityDatabase;
import sun.security.provider.SystemIdentity;
import sun.security.provider.TrustPass;
import sun.security.util.BigInt;
import sun.security.x509.X500Name;
import sun.security.x509.X509Cert;
import sun.tools.jar.JarImageSource;
import sun.tools.jar.JarVerifierStream;

/**
 * Each instance serves one JMAppletClassLoader_IMPL; release has to be the last call, since it
 * nulls both classLoader and jarCache, after which getJARCache returns null and loadJar fails on
 * the null cache.
 */
public class JMAppletResourceLoader
{
    /**
     * Both flags are compile-time false, so verbose and the single-argument debug print nothing.
     */
    private static final boolean debugFlag = false;
    private static final boolean verboseFlag = false;
    /**
     * One Image per URL, shared by every loader instance; flushImages swaps in a fresh table
     * rather than clearing this one.
     */
    private static Hashtable imageCache = new Hashtable();
    /**
     * Holds one ULAWAudioBuffer per URL; each caller gets a new ULAWAudioClip around the shared
     * buffer.
     */
    private static Hashtable audioCache = new Hashtable();
    /**
     * Values are either the raw entry bytes (byte[]) or, for class entries, the String marker
     * written by markLocalClass; readers throw JMAppletSecurityExc when they meet the marker, so
     * class bytes are not handed out as resources.
     */
    private static Hashtable resourceData = new Hashtable(); // local resource hash
    /**
     * Content type for each URL in resourceData, written alongside it; the type decides whether
     * the getters build an audio clip, an image source or a plain stream.
     */
    private static Hashtable resourceTypes = new Hashtable();
    /**
     * Set by the constructor and cleared by release; used to define classes and to find the code
     * base.
     */
    JMAppletClassLoader_IMPL classLoader;
    /**
     * Per-loader archive cache; loadJar synchronizes on it so the isCached check and the store
     * that follows happen as one step.
     */
    JARCache jarCache = new JARCache();
    /**
     * Turned on only by processOnDemandList, and never turned off in this class.
     */
    private boolean loadOnDemandEnabled = false; // specify if we"re using load-on-demand
    /**
     * Created lazily on the first on-demand list and null until then, which is why
     * loadOnDemand(String) checks the flag before touching it.
     */
    private JMAppletClassHash classHash = null;
    
    /* ********************************************************* */
    /* ************** Debugging conveniences ******************* */
    /* ********************************************************* */
    
    private void verbose(String s)
    {
        if (verboseFlag)            // Be quiet!
        {
            System.out.println(unscramble("") + s);
        }
    }
    
    /**
     * Package-level so other classes in this package can log through it; output still depends on
     * debugFlag.
     */
    static void debug(String s)
    {
        if (debugFlag)
        {
            System.out.println(unscramble("") + s);
        }
    }
    
    /* ********************************************************* */
    
    static void debug(String s, Throwable e)
    {
        // Prints s whatever debugFlag holds; the throwable itself is not printed.
        System.out.println(unscramble("") + s);
    }
    /* ********************************************************* */
    /* ************** Object Initializers ********************** */
    /* ********************************************************* */
    
    public JARCache getJARCache()
    {
        // Returns null once release has run.
        return jarCache;
    }
    
/* ********************************************************* */
    
    protected void release()
    {
        classLoader = null;
        // dropLoaderRefs needs jarCache still set, so it runs before the field is nulled.
        jarCache.dropLoaderRefs(this);
        jarCache = null;
    }
    
/* ********************************************************* */
    
    public JMAppletClassHash getClassHash()
    {
        // Null until an on-demand list has been processed.
        return classHash;
    }
    
/* ********************************************************* */
    
    public boolean loadOnDemand()
    {
        return loadOnDemandEnabled;
    }
    
/* ********************************************************* */
    
    public boolean loadOnDemand(String canonicalname)
    {
        // The flag guard keeps classHash, which is null before processOnDemandList runs, from
        // being dereferenced.
        if (loadOnDemandEnabled)
        {
            return classHash.containsJar(canonicalname);
        }
        return false;
    }
    
/* ********************************************************* */
    
    protected void processOnDemandList(String fileName, byte[] data)
            throws IOException
    {
        // The first list creates the hash; later lists add to the same hash through hashContent.
        if (classHash == null)
            classHash = new JMAppletClassHash();
        classHash.hashContent(data, fileName);
        // Set only after hashContent returns; if it throws IOException the flag keeps its previous
        // value.
        loadOnDemandEnabled = true;
        
        
    }
    
/* ********************************************************* */
    
    public JMAppletResourceLoader(JMAppletClassLoader_IMPL ImplLoader)
    {
        // variable initialization
        classLoader = ImplLoader;
    }
    
/* ********************************************************* */
    
    void loadJar(URL baseURL, String jarFile) throws IOException
    {
        
        
        // Resolves jarFile against baseURL through the class loader's security-checked helper, so
        // a disallowed location fails before anything is read.
        URL url = JMAppletClassLoader_IMPL.makeRelativeURLWithSecurity(baseURL,jarFile);
        // Holding the cache lock across check, download and store keeps two loaders from storing
        // the same JAR at the same time.
        synchronized (jarCache)
        {
            // isCached is given this loader as well, and a cache hit skips the download entirely.
            if (!jarCache.isCached(url, baseURL, this))
            {
                // The stream from beginStoring feeds the parser; doneStoring then completes the
                // cache entry, so the two calls must bracket the parse.
                InputStream s = jarCache.beginStoring(url);
                loadJar(baseURL, s);
                jarCache.doneStoring();
            }
        }
    }
    
/* ********************************************************* */
    
    public void loadJar(URL baseURL, InputStream bis) throws IOException
    {
        // Try to sign the jar file
         
        JarVerifierStream in = null;
        // Maps entry name to the JMAppletClassEntry defined from it; signObjects uses it to attach
        // signers once the whole JAR has been verified.
        Hashtable classesInJar = new Hashtable();
        int len = 0;
        // An 8 KB read buffer reused for every entry; bos collects the full entry because an
        // entry's size is not known in advance.
        byte[] bytearray = new byte[8192];
        ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);
        
        try
        {
            in = new JarVerifierStream(new BufferedInputStream(bis));
            String type = null;
            JMAppletClassEntry cls = null;
            ZipEntry curEntry = in.getNextEntry();
            
            // re-wrap the stream when the first entry's name has the given suffix
            if (curEntry != null)
            {
                String ucEntry = curEntry.getName().toUpperCase();
                // When the first entry's uppercased name ends with the checked suffix, the archive
                // is read as nested: a second JarVerifierStream reads from the first, and parsing
                // restarts at the inner archive's first entry.
                if (ucEntry.endsWith(unscramble("")))
                {
                    in = new JarVerifierStream(new BufferedInputStream(in));
                    curEntry = in.getNextEntry();
                }
            }
            
            while (curEntry != null) // more entries in the JAR
            {
                String curEntryName = curEntry.getName();
                
				// bos is shared across entries, so it must be reset before each one or the bytes
				// of consecutive entries would run together.
				bos.reset();
                // read returns -1 at the end of the current entry, not of the whole JAR, so this
                // loop drains exactly one entry.
                while ((len = in.read(bytearray,0,bytearray.length)) != -1)
                    bos.write(bytearray,0,len);
                byte[] entryData = bos.toByteArray();
                
				// processJAREntry registers the bytes in the static tables and, since the verifier
				// stream is passed, also defines class entries and records them in classesInJar.
				type = processJAREntry(curEntryName,baseURL,entryData,classesInJar,in);
                Identity[] Id = null;
                if (type.startsWith(unscramble("")) || type.startsWith(unscramble("")))
                {
                    // Drops the last six characters and turns path separators into dots, e.g.
                    // "pkg/Foo.class" becomes "pkg.Foo".
                    String canonicalname =
                            curEntryName.substring(0,curEntryName.length()-6).replace('/','.');
                    cls = classLoader.defineClassFromBytes(canonicalname,
                                                entryData, 0, entryData.length);
                    // Signer identities come from the verifier stream for this entry name; Id
                    // stays null for unsigned entries and is cached that way.
                    if ((cls.signers = in.getIdentities(curEntryName)) != null)
                    {
                        Id = cls.signers;
                    }
                }
                else if (type.equals(unscramble(""))
                         && (curEntryName.endsWith(unscramble(""))))
                {
                    // A matching list entry enables load-on-demand for this loader.
                    processOnDemandList(curEntryName, entryData);
                }
                
                // Directory entries carry no data, so only files go into the JAR cache.
                if (!curEntry.isDirectory())
                {
                    jarCache.store(curEntryName, entryData, Id);
                }
                
                curEntry = in.getNextEntry();
            } // end of while
            
            // The signature data is complete only after all entries have been read, which is why
            // signing runs after the loop.
            Enumeration blockTable     = in.getBlocks();
            in.getNameToHash();
            in.getManifest();
            
            // A null block table means no signature blocks were found, so classes keep whatever
            // signers were set per entry.
            if (blockTable != null)
            {
                
                signObjects(in.getVerifiedSignatures(), classesInJar);
                
            }
            else
            {
                debug(unscramble(""));
            }
        }
        finally
        {
            // close the jar stream
            if (in != null) 
                in.close();
        }
    }
    
/* ********************************************************* */
    
    protected String processJAREntry(String fn, 
                                     URL baseURL,
                                     byte [] data, 
                                     Hashtable classesInJar,
                                     JarVerifierStream sigStream)
    {
        // Returns the type chosen for the entry; it is null only when content sniffing throws,
        // since the fallback below covers a null guess.
        String type = null;
        JMAppletClassEntry cls = null;
        
        try 
        {
            int len = data.length;        
            
            if (type == null)
                type = guessManifestType(fn);
            if (type == null)
                type = URLConnection.guessContentTypeFromStream(
                        new ByteArrayInputStream(data));
            
            // Both guesses failing leaves a fixed default type, so the branches below always see a
            // non-null string.
            if (type == null)
                type = unscramble("");
            
            // The first three type prefixes each store bytes and type under the entry's URL
            // resolved against baseURL.
            if (type.startsWith(unscramble("")))
            {
                putLocalResource(new URL(baseURL,fn),data,type);
            }
            else if (type.startsWith(unscramble("")))
            {
                putLocalResource(new URL(baseURL, fn), data, type);
            }
            else if (type.startsWith(unscramble("")))
            {
                putLocalResource(new URL(baseURL, fn), data, type);
            }
            else if (type.startsWith(unscramble("")) || type.startsWith(unscramble("")))
            {
                // mark the class as local; define it only when a signature stream is given
                markLocalClass(new URL(baseURL,fn));
                // Same six-character trim as in loadJar: "a/b/C.class" gives "a.b.C".
                String canonicalClassName = fn.substring(0,fn.length()-6).replace('/','.');
                // Without a signature stream the class is only marked, not defined.
                if (sigStream != null)
                {
                    cls = classLoader.defineClassFromBytes(canonicalClassName, data, 0, data.length);
                    cls.signers = sigStream.getIdentities(fn);
                }
            }
            else if (!type.equals(unscramble("")) && !type.equals(unscramble("")))
            {
                // Any other type not equal to either excluded value is still stored as a generic
                // local resource.
                putLocalResource(new URL(baseURL, fn), data, type);
            }
            
            // Only defined classes are recorded, and only when the caller supplied a table.
            if (cls != null && classesInJar != null)
            {
                classesInJar.put(fn,cls);
            }
            
        }
        catch (IOException e) 
        {
            // An IOException, from URL building or content sniffing, is logged and the entry left
            // at whatever step failed.
            debug(unscramble("") + e);
            e.printStackTrace();
        }
        return type;
    }
    
    /* ********************************************************* */
    
    protected static String processJAREntry(String fn, 
                                            URL baseURL,
                                            byte [] data )
    {
        // Static form used when re-reading an entry from JARCache: it classifies and stores the
        // bytes the same way but never defines or marks classes, as it has no class loader.
        String type = null;
        
        try 
        {
            int len = data.length;
            
            if (type == null)
                type = guessManifestType(fn);
            if (type == null)
                type = URLConnection.guessContentTypeFromStream(
                        new ByteArrayInputStream(data));
            
            if (type == null)
                type = unscramble("");
            
            if (type.startsWith(unscramble("")))
            {
                putLocalResource(new URL(baseURL,fn),data,type);
            }
            else if (type.startsWith(unscramble("")))
            {
                putLocalResource(new URL(baseURL,fn), data, type);
            }
            else if (type.startsWith(unscramble("")))
            {
                putLocalResource(new URL(baseURL,fn), data, type);
            }
            else if (type.startsWith(unscramble("")) ||
                        type.startsWith(unscramble("")))
            {
                // classes are not stored here
            }
            else if (!type.equals(unscramble("")) && 
                         !type.equals(unscramble("")))
            {
                // Same catch-all store as the instance form.
                putLocalResource(new URL(baseURL,fn), data, type);
            }
            
        }
	catch (IOException e) 
        {
            debug(unscramble("") + e);
            e.printStackTrace();
        }
        return type;
    }
    
/* ********************************************************* */
    
    private void signObjects(Hashtable signatures, Hashtable classesInJar)
    {
        JMAppletClassEntry cls = null;
        // Certificates whose key the system identity scope already holds need no prompt.
        IdentityScope system_scope = IdentityScope.getSystemScope();
        JMAppletSecurityOld securityManager = (JMAppletSecurityOld)
        System.getSecurityManager();
        // The cast requires the installed security manager to be a JMAppletSecurityOld, or a
        // ClassCastException follows; its temporary database holds certificates accepted for this
        // session only.
        IdentityScope temp_scope = securityManager.getTempCertDatabase();
        // Certificates handled during this call, so a signer shared by many entries is prompted
        // for at most once per JAR.
        Vector identityList = new Vector();
        
        for (Enumeration e = signatures.keys(); e.hasMoreElements();)
        {
            // Keys are entry names; each value is a Vector of the Identity objects that signed
            // that entry.
            String classSmith = (String)e.nextElement();
            Vector Savvy_Sign_Language = (Vector)signatures.get(classSmith);
            // Null for entries that produced no class, such as resources; their signers still go
            // through the trust checks.
            Object cl = classesInJar.get(classSmith);
            
          for (Enumeration e2 = Savvy_Sign_Language.elements(); e2.hasMoreElements();)
            {
                Identity classCertificate = (Identity)e2.nextElement();
                if (!identityList.contains(classCertificate))
                {
                    identityList.addElement(classCertificate);
                    // Trust is looked up by public key, so a known key is accepted without
                    // inspecting the certificate.
                    if (system_scope.getIdentity(classCertificate.getPublicKey()) ==null)
                        {
                            X509Cert x509cert =null;
                            if (temp_scope.getIdentity(classCertificate.getPublicKey()) != null)
                            {
                                // already accepted for this session
                                TrustPass.setTrusted((SystemIdentity) classCertificate, true);
                            }
                            else
                            {
                                
                                // Only the first certificate of the identity is shown to the user.
                                x509cert = (X509Cert) classCertificate.certificates()[0];
                                
                                int result = 0;
                                
                                X500Name subjName = x509cert.getSubjectName();
                                X500Name issName = x509cert.getIssuerName();
                                String subjectName = new String("");
                                String issuerName = new String("");
                                
                                
                                String comName, orgUnit, org, country, name;
                                try
                                {
                                    comName = null; orgUnit = null; org = null; country = null; 
                                    name = null;
                                    // Each display name is the common name followed by
                                    // organizational unit, organization and country, each appended
                                    // after a separator only when present and non-empty.
                                    StringBuffer sbs = new StringBuffer(subjName.getCommonName());
                                    orgUnit = subjName.getOrganizationalUnit();
                                    if (orgUnit != null && orgUnit.length() > 0)
                                        sbs.append(unscramble("")).append(orgUnit);
                                    org = subjName.getOrganization();
                                    if (org != null && org.length() > 0)
                                        sbs.append(unscramble("")).append(org);
                                    country = subjName.getCountry();
                                    if (country != null && country.length() > 0)
                                        sbs.append(unscramble("")).append(country);
                                    subjectName = sbs.toString();
                                    
                                    StringBuffer isb = new StringBuffer(issName.getCommonName());
                                    orgUnit = issName.getOrganizationalUnit();
                                    if (orgUnit != null && orgUnit.length() > 0)
                                        isb.append(unscramble("")).append(orgUnit);
                                    org = issName.getOrganization();
                                    if (org != null && org.length() > 0)
                                        isb.append(unscramble("")).append(org);
                                    country = issName.getCountry();
                                    if (country != null && country.length() > 0)
                                        isb.append(unscramble("")).append(country);
                                    issuerName = isb.toString();
                                }
                                catch (IOException x) 
                                {
                                    // If a name part cannot be read, both strings keep whatever
                                    // was last assigned, possibly their empty initial values, and
                                    // the dialog still runs.
                                    ;
                                }
                                
                                // Certificate Details
                                int version = 0;
                                BigInt serialNumber = null;
                                
                                Date validNotBefore = null;
                                Date validNotAfter = null;
                                String signAlgorithm;
                                
                                serialNumber = x509cert.getSerialNumber();
                                validNotBefore = x509cert.getNotBefore();
                                validNotAfter = x509cert.getNotAfter();
                                
                                // get the Certificate version nr
                                version = x509cert.getVersion();
                                // certificate versions start at 0
                                version++;
                                
                                signAlgorithm = "";
                                
                                // The dialog shows subject, issuer, trimmed serial number and
                                // expiry date; its result picks the trust level below, and any
                                // value other than 1 or 2 leaves the certificate untrusted.
                                result =
                                        JMSessionImpl.doMRJCertAuthDialog(JMSessionImpl.sessionRef,
                                                                          subjectName,
                                                                          issuerName,
                                                                          serialNumber.
                                                                          toString().
                                                                          trim(),
                                                                          validNotAfter.
                                                                          toString(),
                                                                          "" // signAlgorithm
                                                                          );                
                                // Session trust: the identity is added to the temporary scope, so
                                // the check above accepts it without a prompt for later JARs in
                                // this session.
                                if (result == 1)
                                {
                                    // trusted for this session only
                                    try {
                                        TrustPass.setTrusted((SystemIdentity) classCertificate, true);
                                        temp_scope.addIdentity(classCertificate);
                                    }
                                    
                                    catch (KeyManagementException x)
                                    {
                                        x.printStackTrace();
                                    }
                                    
                                    
                                }
                                else if (result == 2)
                                {
                                    // trusted always: stored in the system scope
                                    try{
                                        // Permanent trust: the identity is added to the system
                                        // scope and the database saved, so later sessions skip the
                                        // prompt as well.
                                        TrustPass.setTrusted((SystemIdentity) classCertificate, true);
                                        system_scope.addIdentity(classCertificate);
                                        ((IdentityDatabase)system_scope).save();
                                    }
                                    catch (KeyManagementException x)
                                    {
                                        x.printStackTrace();
                                    }
                                    catch (IOException x)
                                    {
                                        x.printStackTrace();
                                    }
                                }
                                
                            }
                        }
                }
            }
            // The signer array is built from this entry's vector whether or not any prompt
            // occurred.
            Identity[] Id = new Identity[Savvy_Sign_Language.size()];
            Savvy_Sign_Language.copyInto(Id);
            if (cl != null)
            {
                // Signers are assigned only when classLoader.classEntries maps the entry to the
                // very same object, so a class replaced in the loader since the JAR was read is
                // left untouched.
                if ((cl instanceof JMAppletClassEntry) &&
                        (cls = (JMAppletClassEntry)
                         classLoader.classEntries.get(cl)) != null && 
                         cls == cl)
                {
                    cls.signers = Id;
                }
            }
        }
    }
    
    /* ********************************************************* */
    
    static String guessManifestType(String fn)
    {
        // Matching ignores case because the name is uppercased first.
        String suffix = fn.toUpperCase();
        if (suffix.startsWith(""))
        {
            suffix = suffix.substring(1);
        }
        // Names outside the checked prefix return null so callers fall back to sniffing the
        // content.
        if (!suffix.startsWith(unscramble("")))
            return null;
        // An exact name match yields one type, the three listed suffixes share another, one more
        // suffix yields a third, and any other name under the prefix returns null.
        if (suffix.equalsIgnoreCase(unscramble("")))
            return unscramble("");
        if (suffix.endsWith(unscramble("")) ||
            suffix.endsWith(unscramble("")) ||
            suffix.endsWith(unscramble("")))
            return unscramble("");
        if (suffix.endsWith(unscramble("")))
            return unscramble("");
        return null;
    }
    
    /* ********************************************************* */
    /* ******************* Audio Resources ********************* */
    /* ********************************************************* */
    
    static synchronized AudioClip getAudioClipFromCache(URL url)
    {
	// Throws SecurityException
	SecurityManager security = System.getSecurityManager();
    	// The connect check runs before any cache lookup, so a denied URL throws SecurityException
    	// even when its clip is cached.
    	if (security != null)
	    security.checkConnect(url.getHost(), url.getPort());

        ULAWAudioBuffer clip = (ULAWAudioBuffer)audioCache.get(url);
        if (clip == null)
        {
            Object in = resourceData.get(url);
            String type = (String)resourceTypes.get(url);
            // Stored bytes are used only when their recorded type has the checked prefix;
            // otherwise the buffer is built from the URL itself.
            if (in != null && type != null &&
                    type.startsWith(unscramble("")))
                clip = new ULAWAudioBuffer(url, (byte[])in);
            else
                clip = new ULAWAudioBuffer(url);
            // The buffer is cached even when built from the URL, so later calls reuse it.
            audioCache.put(url,clip);
        }
        // Each call returns a new ULAWAudioClip wrapping the one cached buffer.
        return new ULAWAudioClip(clip);
    }
    
    /* ********************************************************* */
    
    public AudioClip getAudioClip(URL url)
    {
        return getAudioClipFromCache(url);
    }
    
    public static void flushAudio()
    {
        // Replacing the table leaves clips already handed out holding their buffers.
        audioCache = new Hashtable();
    }
    
    /* ********************************************************* */
    /* ******************* Image Resources ********************* */
    /* ********************************************************* */
    
    static synchronized Image getImageFromHash(
            URL url)
    {
	// Throws SecurityException
	SecurityManager security = System.getSecurityManager();
    	// Same connect check as for audio, before the cache is consulted.
    	if (security != null)
	    security.checkConnect(url.getHost(), url.getPort());

        Image img = (Image)imageCache.get(url);
        
        if (img == null)
        {
            Object in = resourceData.get(url);
            String type = (String)resourceTypes.get(url);
            ImageProducer source;
            // An image whose stored type has the checked prefix is decoded from the stored bytes
            // by JarImageSource; anything else is fetched through URLImageSource.
            if (in != null && type != null &&
                    type.startsWith(unscramble("")))
                source = new JarImageSource(url, (byte[])in, type);
            else
                source = new URLImageSource(url);
            img = Toolkit.getDefaultToolkit().createImage(source);
            // The Image is cached as soon as it is created, so later callers for the same URL
            // share one Image.
            imageCache.put(url,img);
        }
        return img;
    }
    
    /* ********************************************************* */
    
    public Image getImage(URL url)
    {
        return getImageFromHash(url);
    }
    
    public static void flushImages()
    {
        imageCache = new Hashtable();
    }
    
    /* ********************************************************* */
    /* ******************* Local Resources ********************* */
    /* ********************************************************* */
    
    private static void markLocalClass(URL url)
    {
        // Storing a String instead of byte[] marks the URL as a class; getLocalResource and
        // getLocalResourceStream throw when they find it.
        resourceData.put(url, unscramble(""));
        resourceTypes.put(url, unscramble(""));
    }
    
    /* ********************************************************* */
    
    private static void putLocalResource(URL url, byte[] data, String type)
    {
        // Overwrites any earlier entry for the same URL, so the most recently loaded archive wins.
        resourceData.put(url, data);
        resourceTypes.put(url, type);
    }
    
    /* ********************************************************* */
    
    public static synchronized Object getLocalResource(URL url)
    {
	// Throws SecurityException
	System.getSecurityManager().checkConnect(
	    url.getHost(), url.getPort());

	/************ STUFF FOR THE JAR CACHE ************/
	JARCacheEntry en = JARCache.load(url);
	// A hit in JARCache refills the static tables for this entry before the lookups below, e.g.
	// after resetLocalResources cleared the data.
	if (en != null)
	{
	    processJAREntry(en.getName(), en.getBaseURL(), en.getData());
	}
	/*******************************************************/
	
        Object temp;
        
        // A URL with no recorded type is not local and yields null.
        if (null != (temp = resourceTypes.get(url)))
        {
            String type = (String)temp;
            AudioClip clip;
            // URLs whose type has the checked prefix return a clip; getAudioClipFromCache builds
            // one from the URL when no matching bytes are stored.
            if (type.startsWith(unscramble("")))
            {
                if (null != (clip = getAudioClipFromCache(url)))
                    return clip;
            }
            
            // A recorded type with no data, as left behind by resetLocalResources, yields null.
            if (null == (temp = resourceData.get(url)))
                return null;
            
            if (temp instanceof String)
            {
                throw new JMAppletSecurityExc(unscramble(""),
                                 url.toString());
            }
            
            byte[] data = (byte[])temp;
            BufferedInputStream in =
                    new BufferedInputStream(new ByteArrayInputStream(data));
            
            // Data of the checked type comes back as an ImageProducer, everything else as a
            // buffered stream over the stored bytes.
            if (type.startsWith(unscramble("")))
                return new JarImageSource(url,data,type);
            else
                return in;
            
        }
        return null;
    }
    
    /* ********************************************************* */
    
    public static InputStream getLocalResourceStream(URL url)
    {
	// Throws SecurityException
	System.getSecurityManager().checkConnect(
	    url.getHost(), url.getPort());

	/************ STUFF FOR THE JAR CACHE ************/
	JARCacheEntry en = JARCache.load(url);
	if (en != null)
	{
	    // Same JARCache refill as in getLocalResource.
	    processJAREntry(en.getName(), en.getBaseURL(), en.getData());
	}
	/*******************************************************/
	
	Object data = null;
        
        // Unlike getLocalResource, this reads only resourceData, so any stored entry comes back as
        // a stream whatever its type.
        if (null != (data = resourceData.get(url)))
        {
            if (data instanceof String)
            {
                throw new JMAppletSecurityExc(unscramble(""),
                                 url.toString());
            }
            
            byte[] bytes = (byte[])data;
            BufferedInputStream in =
                    new BufferedInputStream(new ByteArrayInputStream(bytes));
            
            return in;
        }
        return null;
    }
    
    /* ********************************************************* */
    
    public String getResourceAsName(String resName)
    {
        verbose(unscramble("") + resName);
        URL codeBase = classLoader.getCodeBase();
        URL url;
        try { url = new URL(codeBase, resName);
        } catch (Exception e) { return null; }
        // locally stored resources get a name built from the code base
        if (resourceData.get(url) != null)
        {
            verbose(unscramble("") + resName +
                    unscramble("") + codeBase);
            try { 
		// The name is a new URL with the checked protocol, the code base's host and port, and a
		// file part made of the code base's full external form, a separator and resName.
		return new URL(unscramble(""),codeBase.getHost(),codeBase.getPort(),
		    "" + codeBase.toExternalForm() + unscramble("") + resName).toExternalForm(); 
	    } catch (Exception oops) { 
		// Any failure while building that name returns null.
		verbose(unscramble("") + oops + unscramble("")); return null; }
        }
	else
	    return url.toExternalForm();
    }
    
    /* ********************************************************* */
    
    public InputStream getResourceAsStream(String resName)
    {
        verbose(unscramble("") + resName);
        URL codeBase = classLoader.getCodeBase();
        URL url;
        try { url = new URL(codeBase, resName); } catch (Exception e) { return null; }
        InputStream rv;
	
        // A stored local resource takes precedence; the network is tried only when none is stored.
        if ((rv = getLocalResourceStream(url)) != null)
        {
            verbose(unscramble("") + resName + unscramble("") );
            return rv;
        }
        else
        {
            verbose(unscramble("") + url + unscramble("") + resName);
            try { 
		URLConnection con = url.openConnection();
		// don't access resource on error responses
		if (con instanceof HttpURLConnection)
		{
		    // A status of 400 or above returns null instead of an error body; otherwise the
		    // resource is read through a separate url.openStream call.
		    if ( ((HttpURLConnection)con).getResponseCode() >= 400  )
			rv = null;
		    else 
			rv = url.openStream(); 
		}
		else 
		    rv = url.openStream();
		// Any exception while connecting or reading the status, a SecurityException included,
		// returns null.
		return rv;
	    } 
	    catch (Exception e) 
		{ return null; }
        }
    }
    
    /* ********************************************************* */
    
    void resetLocalResources()
    {
        // Only resourceData is cleared; recorded types and the image and audio caches keep their
        // entries.
        resourceData.clear();
    }
    
    /* ********************************************************* */
    /* ****** loading and caring for CAB files **************** */
    /* ********************************************************* */
    
    void loadCab(URL baseURL, String cabFile) throws IOException
    {
        
        // Unlike loadJar, the URL is resolved without the security-checked helper and the CAB is
        // not stored in jarCache.
        URL url = new URL(baseURL,cabFile);
        
        InputStream cab = null;
        int len = 0;
        byte[] bytearray = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);
        
        try
        {
            CabLoader in = new CabLoader(url.openStream());
            
            bytearray = new byte[8192];
            
            for (Enumeration e = in.getCabEntries(); e.hasMoreElements();)
            {
                CabEntry curEntry = (CabEntry)e.nextElement();
                String curEntryName = curEntry.getName();
                String type = null;
                JMAppletClassEntry cls = null;
                InputStream resourceStream = null;
                // bos is reset per entry so entries stay separate, as in loadJar.
                bos.reset();
                while ((len = curEntry.read(bytearray,0,bytearray.length)) != -1)
                    bos.write(bytearray,0,len);
                
                byte [] data = bos.toByteArray();
                len = data.length;
                
                
		// Classification mirrors processJAREntry, except that classes match one prefix only and
		// are defined with no signers.
		type = guessManifestType(curEntryName);
                
                if (type == null)
                {
                    type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
                }
                
                if (type == null)
                    type = unscramble("");
                
                
                if (type.startsWith(unscramble("")))
                {
                    putLocalResource(new URL(baseURL,curEntryName),data,type);
                }
                else if (type.startsWith(unscramble("")))
                {
                    putLocalResource(new URL(baseURL, curEntryName), data, type);
                }
                else if (type.startsWith(unscramble("")))
                {
                    putLocalResource(new URL(baseURL, curEntryName), data, type);
                    resourceStream = new ByteArrayInputStream(data);
                }
                else if (type.startsWith(unscramble("")))
                {
                    markLocalClass(new URL(baseURL,curEntryName));
                    // Six-character trim, e.g. "pkg/Foo.class" gives "pkg.Foo".
                    String canonicalClassName = curEntryName.substring(0,curEntryName.length()-6).replace('/','.');
                    cls = classLoader.defineClassFromBytes(canonicalClassName, data, 0, data.length);
                }
                else if (!type.equals(unscramble("")) && 
                             !type.equals(unscramble("")))
                {
                    putLocalResource(new URL(baseURL, curEntryName), data, type);
                }
            } // end of while
        }
        catch (IOException e)
        {
            // An IOException ends the loop; entries read before it stay registered and classes
            // already defined stay defined.
            debug(unscramble("") + e);
        }
    }
    
    /* ********************************************************* */
    /* **************** Internal Utilities ******************** */
    /* ********************************************************* */
	
    private static String unscramble(String s)
    {
	char ca[] = s.toCharArray();
	for (int i = 0, len = ca.length; i < len; i++ ) {
	    char ch = ca[i];
	    char mk;

	    // The mask cycles with period five: indexes 0 to 4 take the five values below, and index 5
	    // starts again with the first, so a seven-character input reuses the first two masks for
	    // its last two characters.
	    switch (i % 5)
	    {
	    case 0: mk = 45; break;
	    case 1: mk = 28; break;
	    case 2: mk = 63; break;
	    case 3: mk = 11; break;
	    default: mk = 120;
	    }
	    // XOR is its own inverse, so applying the method twice gives back the original string.
	    ca[i] = (char)(ch ^ mk);
	}
	return new String(ca);
    }
	
}
