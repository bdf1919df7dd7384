/*
 * Finds applet entries in an HTML page and collects each one's attributes into a Hashtable, kept
 * in document order in a Vector that callers read by index. The page text comes either from a
 * string given to the first constructor, which startLocating parses at once, or from the URL,
 * which run reads on a background thread. Both paths end by passing the reference and a status
 * code to the native signalCompletion. Parsing relies on a single look-ahead character,
 * currentChar, shared by skipSpace, scanIdentifier, scanTag and parse: each scanner expects it to
 * hold the first unread character on entry and leaves it on the first character it did not
 * consume. When reading from the URL, the stream is marked at its start so the text can be re-read
 * under a different character encoding.
 */
package com.apple.mrj.JManager;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import sun.io.MalformedInputException;

// Implements a quick applet seek in an HTML file.  This looks for applets
// that are contained in this HTML file, mainly to get their dimensions and
// other attributes.
public class JMAppletLocator extends JMReferenced implements Runnable
{
    /**
     * The page address; stays null if the second constructor cannot parse it, and is never
     * assigned if the first constructor fails.
     */
    URL url;
    /**
     * One Hashtable of lower-cased attribute names to values per applet found, in document order;
     * countApplets, getAppletAttrs and the index-based getters read it.
     */
    Vector applets;
    /**
     * Set only by run; parse resets it to switch encoding, and sets it to null so that the switch
     * happens at most once and not after a certain closing tag.
     */
    BufferedInputStream bufferedInput = null;
    private static final int BUFFER_SIZE = 2048;
    /**
     * 0 until a failure: checkStartupException sets 1 for host or URL errors, 2 for other I/O
     * errors and 4 for anything else; the second constructor also sets 4 when it ends without a
     * URL.
     */
    int status = 0;
    /**
     * Page text given to the first constructor; when present, startLocating parses it instead of
     * fetching the URL.
     */
    String sourceText;
    /**
     * Non-null when the URL could not be built; startLocating then reports the failure without
     * parsing.
     */
    private Exception startupException = null;
    String encoding;
    /**
     * One-character look-ahead shared by the scanning methods; -1 means end of input.
     */
    private int currentChar;
    /**
     * Pairs of attribute names: updateTags copies the value found under the first name to the
     * second.
     */
    private String[][] _tagAliases = {
        { decodeText(""), decodeText("") }
    };
    // keys that are not written out again as separate entries by getTag
    static String reservedKeys[] = {
        decodeText(""), decodeText(""), decodeText(""), decodeText(""),
        decodeText(""), decodeText(""), decodeText(""), decodeText("")
    };

    /**
     * Keeps the content for a later startLocating; if the URL is malformed, the content is dropped
     * and the failure status is recorded for startLocating to report.
     */
    public JMAppletLocator(int ref, String strURL, String content)
    {
        super(ref);
        applets = new Vector();

        try
        {
            url = new URL(strURL);
        }
        catch (Exception e)
        {
            checkStartupException(e);
	    startupException = e;
            return;
        }

        sourceText = content;
    }
    
    /**
     * Builds a locator for one applet whose attributes are already known: the table is
     * alias-updated and stored as the only entry, so it needs no parsing.
     */
    public JMAppletLocator(int ref, String strURL, Hashtable params) {
        super(ref);
        applets = new Vector();

	updateTags(params);
	applets.addElement(params);
        try {
            url = new URL(strURL);
	} catch (Exception e) {
	    url = null;
            checkStartupException(e);
	    startupException = e;
        }

	// Makes sure a missing URL leaves a nonzero status even if no status was recorded.
	if ((url == null) && (status == 0)) {
	    status = 4;
	}
    }
    
    /** Parses the given source text directly, or starts a background thread
        that reads the HTML from the URL.  Completion is reported through
        signalCompletion.
*/
    public void startLocating()
    {
        // A failure in the constructor is reported at once, with the status that
        // checkStartupException set.
        if (startupException != null)
        {
            signalCompletion(getRef(), status);
            return;
        }
        
        if (sourceText != null)
        {
            try
            {
                // Parsing happens on the caller's thread; a failure only changes status, and
                // completion is still signalled below.
                parse(new StringReader(sourceText));
            }
            catch (Exception e)
            {
                checkStartupException(e);
            }
            finally
            {
                // Released after one use, so a second call takes the thread path and reads from
                // the URL.
                sourceText = null;
            }
            signalCompletion(getRef(), status);
        }
        else
        {
            // run fetches and parses the page, then signals completion itself.
            new Thread(this).start();
        }
    }

    /**
     * Implemented natively; receives the reference held by JMReferenced and the final status.
     */
    private native void signalCompletion(int ref, int status);

    /**
     * Maps the exception type to a status by rethrowing it into a chain of catch clauses. The
     * subclasses must come before IOException, because the compiler rejects a catch for a subclass
     * placed after its superclass. For example, a FileNotFoundException yields 2 and a
     * NullPointerException yields 4.
     */
    private void checkStartupException(Exception e)
    {
        status = 4;
        try { throw e; }
        // The first two are subclasses of IOException
        catch (java.net.UnknownHostException e1) { status = 1; }
        catch (java.net.MalformedURLException e1) { status = 1; }
        catch (java.io.FileNotFoundException e1) { status = 2; }
        catch (java.io.IOException e1) { status = 2; }
        catch (Exception e1) { status = 4; }
    }
    
    /**
     * Derives a character encoding name from a content-type string. It splits the string into
     * tokens; a token equal to one fixed string starts a run that is skipped up to the next such
     * token. In every other token it looks for a part that starts with a fixed prefix and is
     * longer than 8 characters, and takes everything after the first 8 characters as the encoding.
     * With a null string or no such part, a fixed default is returned, and one fixed name, matched
     * case-insensitively, is replaced by another.
     */
    private String getEncodingFromType(String contentType) {
        String encoding = null;
        
        if(contentType != null) {
            StringTokenizer st = new StringTokenizer(contentType, "", true);
            while(encoding == null && st.hasMoreTokens()) {
                String token = st.nextToken();
                if(token.equals("")) {
                    while(st.hasMoreTokens()) {
                        String token2 = st.nextToken();
                        if(!token2.equals(""))
                            continue;
                        break;
                    }
                } else {
                    StringTokenizer sst = new StringTokenizer(token, decodeText(""));
                    while(encoding == null && sst.hasMoreTokens()) {
                        String stoken = sst.nextToken();
                        // The length test guarantees that substring(8) returns at least one
                        // character.
                        if(stoken.startsWith(decodeText("")) && stoken.length() > 8)
                            encoding = stoken.substring(8);
                    }

                }
            }
        }
        if(encoding == null)
            encoding = decodeText("");
        else if(decodeText("").equals(encoding.toLowerCase()))
            encoding = decodeText("");
        return encoding;
    }

    /**
     * Runs on the thread started by startLocating; synchronized so that only one fetch and parse
     * runs on this object at a time.
     */
    public synchronized void run()
    {
        try
        {
            URLConnection conn = url.openConnection();
            // The encoding hint comes from the response headers before the body is read.
            encoding = getEncodingFromType(conn.getContentType());
            InputStream in = conn.getInputStream();
            // The buffered stream is kept in a field so that parse can also reset it when the page
            // declares its own encoding. Marking it with Integer.MAX_VALUE keeps every byte read
            // so far buffered, so reset can return to the start later.
            bufferedInput = new BufferedInputStream(in, BUFFER_SIZE);
            // remember the start so the stream can be re-read with another encoding
            if(bufferedInput.markSupported())
                bufferedInput.mark(Integer.MAX_VALUE);
            Reader reader = makeReader(bufferedInput, encoding);
            try {
                parse(reader);
            }   
            catch( MalformedInputException e) {
                // A decoding error under the fixed fallback encoding is final; under any other
                // encoding, the stream is rewound to the mark and parsed again with the fallback.
                if(encoding != null && encoding.equals(decodeText(""))) {
                    throw e;
                }
                encoding = decodeText("");
                bufferedInput.reset();
                reader = makeReader(bufferedInput, encoding);
                parse(reader);
            }   
        }
        catch (Exception e)
        {
            // Any failure, including a decoding error rethrown above, only sets status; completion
            // is signalled in every case.
            checkStartupException(e);
        }

        signalCompletion(getRef(), status);
    }

    public int getStatus() { return status; }
    
    /**
     * Stops at end of input or on the first character that is not a space, tab, newline or
     * carriage return.
     */
    void skipSpace(Reader reader) throws IOException
    {
        while (currentChar >= 0 && (currentChar == ' ' || currentChar == '\t' || currentChar == '\n' || currentChar == '\r'))
        {
            currentChar = reader.read();
        }
    }

    /**
     * Collects letters, digits, underscores and hyphens starting at currentChar; if currentChar is
     * not one of them, it returns an empty string and consumes nothing.
     */
    String scanIdentifier(Reader reader) throws IOException
    {
        StringBuffer buffer = new StringBuffer();
        while ((currentChar >= 'a' && currentChar <= 'z') ||
               (currentChar >= 'A' && currentChar <= 'Z') ||
               (currentChar >= '0' && currentChar <= '9') ||
               currentChar == '_' ||
               currentChar == '-' )
        {
            buffer.append((char) currentChar);
            currentChar = reader.read();
        }
        return buffer.toString();
    }

    /**
     * Reads the attributes after a tag name up to the closing '>' or end of input and returns them
     * keyed by lower-cased name. A value may be single-quoted, double-quoted or unquoted, and an
     * attribute without '=' gets an empty value. For input ` code="A.class" width=100>`, the table
     * maps code to A.class and width to 100, and currentChar is left on '>'.
     */
    Hashtable scanTag(Reader reader) throws IOException
    {
        Hashtable result = new Hashtable();
        skipSpace(reader);
        while (currentChar >= 0 && currentChar != '>')
        {
            String name = scanIdentifier(reader);
            // Attributes with one fixed name are dropped before any value is read.
            if(name.equalsIgnoreCase(decodeText(""))) {
                skipSpace(reader);
                continue;
            }
            String value = "";
            skipSpace(reader);
            if (currentChar == '=')
            {
                // skip '=' sign
                currentChar = reader.read();
                skipSpace(reader);
                int quote = -1;
                if (currentChar == '\'' || currentChar == '\"') // quotes are optional
                {
                    quote = currentChar;
                    currentChar = reader.read();
                }

                StringBuffer buffer = new StringBuffer();
                // currentChar > 0 stops at end of input (-1). An unquoted value ends at whitespace
                // or '>', and a quoted one only at its matching quote, so a '>' inside quotes is
                // kept.
                while (currentChar > 0 &&
                       ((quote < 0 && currentChar != ' ' && currentChar != '\t' && currentChar != '\n' && currentChar != '\r' && currentChar != '>') ||
                        (quote >= 0 && currentChar != quote)))
                {
                    buffer.append((char) currentChar);
                    currentChar = reader.read();
                }
                // Consumes the closing quote when there was one.
                if (currentChar == quote) { currentChar = reader.read(); }
                skipSpace(reader);
                value = buffer.toString();
            }
            if(!name.equalsIgnoreCase(decodeText(""))) {
                // With no value and not at '>', the next character is consumed together with any
                // spaces or tabs after it, so the loop moves past the character that follows a
                // bare attribute name.
                if(value.length() == 0 && currentChar != '>') {
                    do
                        currentChar = reader.read();
                    while(currentChar == ' '|currentChar == '\t');
                }
                result.put(name.toLowerCase(), value);
                skipSpace(reader);
            }
        }
        return result;
    }

    /**
     * Normalizes the dimension attribute under name to a plain integer string. A percentage is
     * taken of 75% of the screen width or height: "50%" on a screen 1024 wide gives 1024 * 0.75 =
     * 768, then 768 * 0.5 = 384, stored as "384". Any other value is cut at its first non-digit,
     * so "120px" becomes "120". A missing value, a negative percentage or a parse failure stores a
     * fixed fallback instead.
     */
    private void fixup(Hashtable params, String name)
    {
        String dimension = (String) params.get(name);
        try
        {
            int percent = dimension.indexOf('%');
            // percent > 0 requires at least one character before '%'; a leading '%' takes the
            // digit-trimming path.
            if (percent > 0)
            {
                int fract = Integer.parseInt(dimension.substring(0,percent));
                if (fract < 0)
                {
                    throw new java.lang.NumberFormatException(decodeText(""));
                }
                double size = 0;
                Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                // One fixed name selects the screen width; every other name uses the height.
                if(name.equals(decodeText("")))
                    size = screen.width;
                else
                    size = screen.height;
                //we measure the available size of the page at 75% of the screen size
                size = 0.75*size;
                size = size * (fract / 100.0);
                if(size < 0)
                    throw new java.lang.NumberFormatException(decodeText(""));
                // The cast truncates, so 33% of 768 = 253.44 becomes "253".
                params.put(name, Integer.toString((int)size));
            }
            else
            {
                int i, n = dimension.length();
                for (i=0; i<n; i++)
                {
                    char c = dimension.charAt(i);
                    // A value made only of digits is left unchanged.
                    if (c < '0' || c > '9') { params.put(name, dimension.substring(0,i)); break;}
                }
            }
        }
        catch (Exception e)
        {
            params.put(name, decodeText(""));
        }
    }

    /**
     * Normalizes the two dimension attributes, each under its own fixed key.
     */
    private void fixupNumerics(Hashtable params)
    {
        fixup(params, decodeText(""));
        fixup(params, decodeText(""));
    }

    /**
     * The value also stays under its original key; pairs whose source key is absent are left
     * alone.
     */
    private void updateTags(Hashtable params) {
        for(int i = 0; i < _tagAliases.length; i++) {
            Object obj = params.get(_tagAliases[i][0]);
            if(obj != null)
                params.put(_tagAliases[i][1], obj);
        }
    }
    
    /**
     * If the named encoding is not supported, falls back first to a fixed encoding and then to the
     * platform default.
     */
    private Reader makeReader(InputStream in, String encoding) {
        Reader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in, encoding));
        }
        catch(UnsupportedEncodingException ex) {
            try {
                reader = new BufferedReader(new InputStreamReader(in, decodeText("")));
            }
            catch(UnsupportedEncodingException e) {
                reader = new BufferedReader(new InputStreamReader(in));
            }
        }
        return reader;
    }
    
    /**
     * Scans the text character by character and acts only on '<' sequences. One opening tag starts
     * a new attribute table in params, a parameter tag adds a name/value pair to it, and one
     * closing tag finishes the table and appends it to applets. Comments are skipped, and a
     * declared encoding may switch the reader back to the start of the stream. Text outside tags
     * is skipped one character at a time.
     */
    void parse(Reader reader) throws IOException
    {
        Hashtable params = null;
        currentChar = reader.read();
        // Set by one tag and cleared by a closing tag or after a switch; an encoding declaration
        // takes effect only while it is set.
        boolean bCheckEncoding = false;
        while (currentChar >= 0)
        {
            if (currentChar == '<')
            {
                currentChar = reader.read();
                if (currentChar == '/') // have </ sequence
                {
                    currentChar = reader.read();
                    String tag = scanIdentifier(reader);
                    // One closing tag name finishes the pending table: dimensions are normalized
                    // and aliases copied before it is stored. The closing tag is ignored when no
                    // table is open.
                    if (tag.equalsIgnoreCase(decodeText("")))
                    {
                        if (params != null)
                        {
                            fixupNumerics(params);
                            updateTags(params);
                            applets.addElement(params);
                        }
                        params = null;
                    }
                    else if(tag.equalsIgnoreCase(decodeText(""))) {
                        // no further encoding switch after this closing tag
                        bufferedInput = null;
                        bCheckEncoding = false;                        
                    }
                }
                else if (currentChar == '!')
                {
                    currentChar = reader.read();
                    if (currentChar == '-') // check for comment
                    {
                        currentChar = reader.read();
                        if (currentChar == '-')
                        {
                            // count tracks consecutive '-' characters, so the comment ends at the
                            // first '>' preceded by at least two of them. For "<!-- a -> b -->",
                            // the single '-' before the first '>' does not end it.
                            int count = 0;
                            do
                            {
                                currentChar = reader.read();
                                if (currentChar >= 0 && currentChar == '>' && count >= 2)
                                {
                                    break;
                                }
                                else if (currentChar == '-') { ++count; }
                                else { count = 0; }
                            } while (currentChar >= 0);
                        }
                    }
                }
                else
                {
                    String tag = scanIdentifier(reader);
                    if (tag.equalsIgnoreCase(decodeText("")))
                    {
                        // A parameter tag needs a name attribute, a value attribute and an open
                        // table; otherwise a message is printed and the tag is ignored. Names are
                        // lower-cased, so a later parameter overwrites an earlier one or a tag
                        // attribute with the same name.
                        Hashtable paramTable = scanTag(reader);
                        String pName = (String) paramTable.get(decodeText(""));
                        if (pName == null)
                        {
                            System.out.println(decodeText(""));
                            continue;
                        }
                        String pValue = (String) paramTable.get(decodeText(""));
                        if (pValue == null)
                        {
                            System.out.println(decodeText(""));
                            continue;
                        }
                        if (params != null) { params.put(pName.toLowerCase(), pValue); }
                        else
                        {
                            System.out.println(decodeText(""));
                        }
                    }
                    else if (tag.equalsIgnoreCase(decodeText("")))
                    {
                        // The tag's attributes become the pending table. The table is discarded
                        // with a message when neither of two alternative attributes is present, or
                        // when either of two further required attributes is absent, and the
                        // closing tag then adds nothing.
                        params = scanTag(reader);
                        String mainValue = (String) params.get(decodeText(""));
                        if (mainValue == null && params.get(decodeText("")) == null)
                        {
                            System.out.println(decodeText(""));
                            params = null;
                            continue;
                        }
                        else if (params.get(decodeText("")) == null)
                        {
                            System.out.println(decodeText(""));
                            params = null;
                        }
                        else if (params.get(decodeText("")) == null)
                        {
                            System.out.println(decodeText(""));
                            params = null;
                        }
                    }
                    else if (tag.equalsIgnoreCase(decodeText(""))) 
                    {
                        System.out.println(decodeText(""));
                        // Another tag form is turned into an applet table. One attribute's value
                        // is moved to another key with a fixed suffix appended, a second attribute
                        // is renamed, and two keys get fixed defaults when absent. It becomes the
                        // pending table and is added to applets only when the closing tag checked
                        // above is reached.
                        Hashtable p = scanTag(reader);
                        String baseValue = (String) p.get(decodeText(""));
                        if(baseValue != null) {
                            p.remove(decodeText(""));
                            p.put(decodeText(""), baseValue+decodeText(""));
                        }
                        String movedValue = (String)p.get(decodeText(""));
                        if(movedValue != null) {
                            p.remove(decodeText(""));
                            p.put(decodeText(""), movedValue);
                        }
                        if(p.get(decodeText("")) == null) {
                            p.put(decodeText(""), decodeText(""));
                        }
                        if(p.get(decodeText("")) == null) {
                            p.put(decodeText(""), decodeText(""));
                        }
                        params = p;
                    }
                    else if (tag.equalsIgnoreCase(decodeText("")))
                        bCheckEncoding = true;
                    else if (tag.equalsIgnoreCase(decodeText("")) && bCheckEncoding && bufferedInput != null) {
                        // The declaration counts only when one attribute equals a fixed value; the
                        // other attribute is read as a content type. The stream is rewound to the
                        // mark made in run and a new reader replaces the current one, so parsing
                        // resumes from the first character of the page in the new encoding, with
                        // params carried over.
                        Hashtable p2 = scanTag(reader);
                        String matchValue = (String) p2.get(decodeText(""));
                        String typeValue = (String) p2.get(decodeText(""));
                        if(matchValue != null && typeValue != null && matchValue.equalsIgnoreCase(decodeText(""))) {
                            encoding = getEncodingFromType(typeValue);

                            try {
                                bufferedInput.reset();
                                reader = makeReader(bufferedInput, encoding);
                                bCheckEncoding = false;   
                            }   
                            catch(IOException e) {;}
                            // the encoding is switched at most once
                            bufferedInput = null;
                        }
                            
                    }
                }
            }
            else { currentChar = reader.read(); }
        }
        // Closing the reader also closes the stream beneath it.
        reader.close();
    }

    /**
     * Rebuilds a tag as text from an attribute table. It writes a fixed opening, some attributes
     * only when present and others with fixed defaults when absent, then one line for each
     * remaining non-reserved key in ascending order, and finally a fixed closing line. The keys
     * array is sized to the whole table, which is always enough because reserved keys are skipped.
     */
    String getTag(Hashtable params)
    {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        java.io.PrintStream os = new java.io.PrintStream(bo);
        os.print(decodeText(""));
        String s;
        if ((s = (String) params.get(decodeText(""))) != null) { os.print(decodeText("")+s+""); }
        if ((s = (String) params.get(decodeText(""))) != null) { os.print(decodeText("")+s+""); }
        if ((s = (String) params.get(decodeText(""))) == null) { s = decodeText(""); }
        os.print(decodeText("")+s+"");
        if ((s = (String) params.get(decodeText(""))) == null) { s = decodeText(""); }
        os.print(decodeText("")+s);
        if ((s = (String) params.get(decodeText(""))) == null) { s = decodeText(""); }
        os.print(decodeText("")+s);
        if ((s = (String) params.get(decodeText(""))) != null) { os.print(decodeText("")+s+""); }
        os.println("");

        // write all non-reserved keys in sorted order
        int i, n = reservedKeys.length, m = 0;
        String[] keys = new String[params.size()];
        String key;
        Enumeration e = params.keys();
        while (e.hasMoreElements())
        {
                key = (String)e.nextElement();
                for (i=0; i<n; i++)
                { if (key.equals(reservedKeys[i])) { break; } }
                if (i < n) // reserved key
                { continue; }
                // insert key into list
                for (i=0; i<m; i++)
                { if (keys[i].compareTo(key) >= 0) { break; } }
                // Insertion sort: i is the first slot whose key is not less than the new one, and
                // the tail shifts right by one. With keys b, a, c in that order, b goes to slot 0,
                // a pushes it to slot 1, and c lands at slot 2.
                System.arraycopy(keys, i, keys, i+1, m-i);
                keys[i] = key;
                m++;
        }
        for (i=0; i<m; i++)
        {
            os.println(decodeText("")+keys[i]+decodeText("")+(String)params.get(keys[i])+decodeText(""));
        }
        os.println(decodeText(""));
        // toString decodes the bytes with the platform default charset, the same one PrintStream
        // used to encode them.
        return bo.toString();
    }

    public int countApplets()
    { return applets.size(); }

    public URL getURL()
    { return url; }

    /**
     * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to
     * countApplets() - 1.
     */
    public Hashtable getAppletAttrs(int appletIndex)
    { return (Hashtable) applets.elementAt(appletIndex); }

    public String getTag(int appletIndex)
    { return getTag(getAppletAttrs(appletIndex)); }

    /**
     * Prefers one attribute and falls back to a second when the first is absent; returns null if
     * neither is present.
     */
    public String getName(int appletIndex)
    {
        Hashtable attrs = getAppletAttrs(appletIndex);
        if (attrs == null) { return null; }
        String name = (String) attrs.get(decodeText(""));
        if (name == null)
            name = (String) attrs.get(decodeText(""));
        return name;
    }

    /**
     * A missing dimension defaults to 100. A present value must be a plain integer, which fixup
     * ensures for parsed tables; otherwise Integer.parseInt throws NumberFormatException.
     */
    public Dimension getDimensions(int appletIndex)
    {
        Hashtable attrs = getAppletAttrs(appletIndex);
        int width, height;
        String str;
        if ((attrs != null) && (str = (String) attrs.get(decodeText(""))) != null) { width = Integer.parseInt(str); }
        else { width = 100; }
        if ((attrs != null) && (str = (String) attrs.get(decodeText(""))) != null) { height = Integer.parseInt(str); }
        else { height = 100; }
        return new Dimension(width, height);
    }
    
    /**
     * Returns a copy of the string with each character XORed with a five-character key that
     * repeats by position, so applying it twice gives back the input.
     */
    private static String decodeText(String original)

	{
				char mas[] = original.toCharArray();
				int length = mas.length;
                for (int i = 0; i < length; i++)
                {
						// i % 5 picks the key character, so positions 0, 5, 10 and so on share
						// one.
						switch (i % 5)
						{
						case 0:
								mas[i] ^= 'I';
							break;
						case 1:
								mas[i] ^= 'o';
							break;
						case 2:
								mas[i] ^= 'G';
							break;
						case 3:
								mas[i] ^= '}';
							break;
						default:
								mas[i] ^= '5';
							break;
						}
				}
				return new String(mas);
	}

}
