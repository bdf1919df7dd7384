/*
 * Splits a template file into literal text and tag names enclosed in doubled percent signs.
 * readTemplate scans one character at a time, calls tag to read each name, and files the text
 * gathered since the previous tag under that name. The finished map also holds the trailing text
 * under Integer 1 and the ordered names under Integer 2, the layout TemplateExpander reads.
 */
package enterprise.html;

import enterprise.log.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

public class TemplateReader
{
    public static HashMap readTemplate( String fileName )
    {
	return readTemplate( new File( fileName ) );
    }



    public static HashMap readTemplate( File fileName )
    {
	BufferedReader in;

	StringBuffer buff = new StringBuffer();
        StringBuffer nextText = new StringBuffer();
	HashMap userTemplate = new HashMap();

	char c, c1;


        Vector baseKeys = new Vector();
        int keyIndex = 0;


	// Any exception is logged with the file name and the map built so far is returned, which lacks
	// the Integer keys unless only close failed.
	try
	{
	    in = new BufferedReader( new FileReader( fileName ) );

            if ( in != null )
            {
                while ( in.ready() )
                {
                    c = (char)in.read();

                    // A lone '%' is not kept; only the character after it joins the text.
                    if ( c == '%' )
                    {
                        c1 = (char)in.read();

                        if ( c1 == '%' )
                        {
                            buff = tag( in );
                            baseKeys.add( keyIndex, buff.toString() );
                            keyIndex++;
                            // Text is keyed by tag name, so a name used twice keeps only the text
                            // before its last use.
                            userTemplate.put( buff.toString(), nextText.toString() );
                            nextText = new StringBuffer();
                        }
                        else
                            nextText.append( c1 );
                    }
                    else
                        nextText.append( c );
                }
            }


            
            userTemplate.put( new Integer( 1 ), nextText.toString() );
            userTemplate.put( new Integer( 2 ), baseKeys );

            in.close();
	}
	catch ( Exception IOException )
        {
            LogManager.getInstance().error( decodeString("").concat(String.valueOf(String.valueOf(fileName.getName()))) );
        }

        return userTemplate;
    }


    /**
     * Reads two characters per pass: a '%' in first place is skipped and one in second place ends
     * the tag, so "name%%" reads as "na", "me", "%%" and gives "name".
     */
    private static StringBuffer tag( BufferedReader in ) throws IOException
    {
	StringBuffer buff = new StringBuffer();
	char c;

        while ( in.ready() )
        {
            c = (char)in.read();

            if ( c == '%' )
            {}
            else
                buff.append( c );

            c = (char)in.read();

            if ( c == '%' )
                return buff;
            else
                buff.append( c );
        }

        // the input ended before the closing marker
        if ( !in.ready() )
            buff = new StringBuffer( new StringBuffer( decodeString("") ).append( buff.toString() ).append( decodeString("") ) );

	return buff;
    }



    /**
     * Same position-based XOR as the sibling template classes, with its own five constants.
     */
    private static String decodeString( String inString)
    {
        char[] t = ( inString ).toCharArray();
        int size = t.length;

        for ( int i = 0; i < size; i++ )
        {
            switch ( i % 5 )
            {
                case 0:
                        t[i] = (char)((int)t[i] ^ ((int)6));
                    break;

                case 1:
                        t[i] = (char)((int)t[i] ^ ((int)96));
                    break;

                case 2:
                        t[i] = (char)((int)t[i] ^ ((int)59));
                    break;

                case 3:
                        t[i] = (char)((int)t[i] ^ ((int)95));
                    break;

                default:
                    t[i] = (char)((int)t[i] ^ ((int)15));
                    break;
            }
        }

        return new String(t);
    }

}
