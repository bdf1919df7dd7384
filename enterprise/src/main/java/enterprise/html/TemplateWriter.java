/*
 * Writes a text buffer to a file, replacing any existing content, and reports success as a
 * boolean; the String overload wraps its path in a File.
 */
package enterprise.html;

import enterprise.log.LogManager;

import java.io.File;
import java.io.FileWriter;

public class TemplateWriter
{
    public static boolean writeTemplate( StringBuffer buff, File outFile )
    {

        // Any exception, not only I/O, is logged with the file name and turned into false, so
        // callers see just the boolean.
        try
        {
            FileWriter out = new FileWriter( outFile );

            out.write( buff.toString() );

            out.flush();
            out.close();
        }
        catch ( Exception io )
        {
            LogManager.getInstance().error( decodeString("").concat(String.valueOf(String.valueOf(outFile.getName()))) );
            return false;
        }

        return true;
    }

    /**
     * XORs each character with one of five constants cycled by index; used for the log message.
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
                        t[i] = (char)((int)t[i] ^ ((int)106));
                    break;

                case 1:
                        t[i] = (char)((int)t[i] ^ ((int)90));
                    break;

                case 2:
                        t[i] = (char)((int)t[i] ^ ((int)4));
                    break;

                case 3:
                        t[i] = (char)((int)t[i] ^ ((int)40));
                    break;

                default:
                    t[i] = (char)((int)t[i] ^ ((int)21));
                    break;
            }
        }

        return new String(t);
    }




    public static boolean writeTemplate( StringBuffer buff, String outFile )
    {
	return writeTemplate( buff, new File( outFile ) );
    }
}
