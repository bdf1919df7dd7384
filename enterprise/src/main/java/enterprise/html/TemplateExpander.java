/*
 * Fills a text template with caller values and writes the result to a file, and writes a default
 * template when a directory lacks one. executeExpand gets the template from TemplateReader as tag
 * names plus the text before each, joins text and values in tag order, and passes the buffer to
 * TemplateWriter. A tag with a certain prefix and no value restarts the expansion with another
 * template file.
 */
package enterprise.html;

import enterprise.MainController;
import enterprise.log.LogManager;
import enterprise.zoom.ZoomUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

public class TemplateExpander
{
    /**
     * Pieces of the default template, decoded once at class load and written out in array order.
     */
    private static String[] defaultTemplate = { decodeString(""),
                                                decodeString(""),
                                                decodeString(""),
                                                decodeString(""),
                                                decodeString(""),
                                                decodeString(""),
                                                decodeString("")
                                              };    


    public static boolean executeExpand( HashMap valueMap, String templatePath, String outputFile )
    {
        return executeExpand( valueMap, new File( templatePath ), new File( outputFile ) );
    }


    public static boolean executeExpand( HashMap valueMap, File template, File outFile )
    {
	HashMap userTemplate = TemplateReader.readTemplate( template );


        StringBuffer buff = new StringBuffer();

	// Integer key 2 holds the tag names in file order; if the template could not be opened it is
	// absent, nothing is appended, and an empty output file is still written.
	Vector templateFields = ( Vector )userTemplate.get( new Integer( 2 ) );

        if ( templateFields != null )
        {
            for ( int i = 0; i < templateFields.size(); i++ )
            {
                // Only a tag present with a non-null value emits its preceding text; a key mapped
                // to null drops that text and never reaches the fallback. Example: "Hi %%name%%!"
                // with name mapped to "Ann" ends as "Hi Ann!".
                if ( valueMap.containsKey( ( String )templateFields.elementAt( i ) )  )
                {
                    if ( valueMap.get( templateFields.elementAt( i ) ) != null )
                        buff.append( ( String )userTemplate.get( templateFields.elementAt( i ) ) + ( String )valueMap.get( templateFields.elementAt( i ) ) );
                }
                else if ( ( ( String )templateFields.elementAt( i ) ).startsWith( decodeString("") ) )
                {
                    MainController.printMessage( decodeString("") );
                    // Everything built so far is discarded; the result is that of expanding the
                    // other template into the same output file with the same values.
                    return executeExpand( valueMap, new File( decodeString("") ), outFile );
                }
            }
            buff.append( ( String )userTemplate.get( new Integer( 1 ) ) );
        }
        
        return TemplateWriter.writeTemplate( buff , outFile );
    }


    /**
     * A null listing, which File.list returns for a missing directory, counts as not found, so the
     * write is still attempted and an IOException is only logged.
     */
    public static void checkDefaultTemplate()
    {
        String[] files = new File( decodeString("") ).list();
        boolean found = false;

        if ( files != null )
        for ( int i = 0; i < files.length; i++ )
        {
            if ( files[i].equals( decodeString("") ) )
            {
                found = true;
            }
        }

        if ( found == false )
        {
            try {
                ZoomUtil.debug(  decodeString("")  , decodeString("") );
                FileWriter out = new FileWriter( new File( decodeString("") ) );
                for ( int i = 0; i < defaultTemplate.length; i++ )
                    out.write( defaultTemplate[i] );
                out.flush();
                out.close();
            }
            catch ( IOException io )
            {
                LogManager.getInstance().error( new TemplateExpander(), io.toString() );
            }
        }
    }


    /**
     * XORs each character with one of five constants chosen by its index modulo 5, so the length
     * is kept and a second pass restores the input.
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
                        t[i] = (char)((int)t[i] ^ ((int)14));
                    break;

                case 1:
                        t[i] = (char)((int)t[i] ^ ((int)38));
                    break;

                case 2:
                        t[i] = (char)((int)t[i] ^ ((int)44));
                    break;

                case 3:
                        t[i] = (char)((int)t[i] ^ ((int)101));
                    break;

                default:
                    t[i] = (char)((int)t[i] ^ ((int)84));
                    break;
            }
        }

        return new String(t);
    }
}
