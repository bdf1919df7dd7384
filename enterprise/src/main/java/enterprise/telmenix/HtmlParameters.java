package enterprise.telmenix;

import enterprise.MainController;
import enterprise.log.LogManager;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Vector;

/**
 *   This class will parse a string, and return parameter values from the string
 *   if it is called in the correct format.  This class is used to get data
 *   from an html document, although it can be used for other purposes.
 */
public class HtmlParameters {

    private static HtmlParameters instance = new HtmlParameters();         //Singleton

    private static HashMap parameters = new HashMap();  // maps parameter names to parameter values
    private static Vector blocks = new Vector();        // the html blocks found in the document

    private static final String startMarker;
    private static final String endMarker;
    private static final String separatorMarker;
    private static final String widthMarker;
    private static final String heightMarker;
    private static final String nameMarker;
    private static final String valueMarker = "";
    private static final String quoteMarker = "";

    //These are the marker strings in html
    static
    {
        startMarker = unscramble("");  
        endMarker = unscramble("");   
        separatorMarker = unscramble("");
        widthMarker = unscramble(""); 
        heightMarker = unscramble("");
        nameMarker = unscramble("");
    }

    //Singleton
    public static HtmlParameters getInstance()
    {
        return instance;
    }

    //Singleton
    private HtmlParameters()
    {
    }

    //builds the html from the current session settings and parses it
    public static void loadHTML()
    {
        String s = String.valueOf(String.valueOf((new StringBuffer(unscramble(""))).append(MainController.currentProject.view.path).append(unscramble("")).append(unscramble("")).append(unscramble("")).append(MainController.currentProject.title).append(unscramble("")).append(unscramble("")).append(Integer.toHexString(MainController.currentProject.backgroundColor).substring(2)).append(unscramble("")).append(unscramble("")).append(unscramble(""))));
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(s);
        makeBlocks(stringbuffer);
    }

    //loads and parses an html file
    public static boolean loadHTML(String s)
    {
        StringBuffer stringbuffer = new StringBuffer();
        try
        {
            java.io.BufferedReader inStream = new BufferedReader(new FileReader(s));

            do
            {
                if(!inStream.ready())
                    break;
                String s1 = inStream.readLine();
                stringbuffer.append(s1);
            } while(true);
            inStream.close();
        }
        catch(Exception exception)
        {
            LogManager.getInstance().error(HtmlParameters.getInstance(),exception.toString());
            return false;
        }
        makeBlocks(stringbuffer);
        return true;
    }

    //given html in a string buffer, breaks the document up into html blocks
    private static void makeBlocks(StringBuffer stringbuffer)
    {
        String          s = stringbuffer.toString().trim();
        String          s1 = s.toUpperCase();
        int             i = 0;
        
        blocks.removeAllElements();
        parameters.clear();
        i = s1.indexOf(unscramble(""), 0);
        
        //the first two parameters are set, width and height.  Those dont follow the same structure
        makeWandH(s.substring(i, s1.indexOf("", i)));
        
        while (true)
        {
            int j = s1.indexOf(unscramble(""), i);
            int k = s1.indexOf("", j);
            if (j >= 0)
            {
                //store the block and continue searching after it
                String s2 = s.substring(j, k);
                blocks.addElement(s2);
                i = k;
                if (i < s.length())
                    continue;
            }
            break;
            
        }

        //deal with all the parameters
        for (int l = 0; l < blocks.size(); l++)
            makeNameValue((String)blocks.elementAt(l));

    }

    // creates a hashmap key name=value
    private static void makeNameValue(String s)
    {
        String s1;
        String s2;
        String s3;
        s1 = s.toUpperCase();
        int i = s1.indexOf(unscramble(""));
        int j = s1.indexOf(unscramble(""));
        if (i < 0)
            return;
        s2 = s.substring(i + unscramble("").length(), j).trim();
        if (s2.startsWith(""))
            s2 = s2.substring(1, s2.length());
        if (s2.endsWith(""))
            s2 = s2.substring(0, s2.length() - 1);
        s3 = s.substring(j + unscramble("").length(), s.length()).trim();
        if (s3.startsWith(""))
            s3 = s3.substring(1, s3.length());
        if (s3.endsWith(""))
            s3 = s3.substring(0, s3.length() - 1);
        parameters.put(s2, s3);
    }
    
    //external call to get parameter by name
    public static String getParameter(String s)
    {
        return (String)parameters.get(s);
    }

    //Sets the width and height parameter
    private static void makeWandH(String s)
    {
        String s1 = s.toUpperCase();
        String s4 = null;
        int i = s1.indexOf(unscramble(""));
        int l = Math.min(i + unscramble("").length() + 5, s1.length());
        String s2 = s.substring(i + unscramble("").length(), l);
        char ac[] = s2.toCharArray();
        StringBuffer stringbuffer = new StringBuffer();
        for (int j = 0; j < ac.length && Character.isDigit(ac[j]); j++)
            stringbuffer.append(ac[j]);

        s4 = stringbuffer.toString();
        parameters.put(unscramble(""), s4);
        int k = s1.indexOf(unscramble(""));
        int l1 = Math.min(k + unscramble("").length() + 5, s1.length());
        String s3 = s.substring(k + unscramble("").length(), l1);
        char ac1[] = s3.toCharArray();
        StringBuffer stringbuffer1 = new StringBuffer();
        for (int i1 = 0; i1 < ac1.length && Character.isDigit(ac1[i1]); i1++)
            stringbuffer1.append(ac1[i1]);

        s4 = stringbuffer1.toString();
        parameters.put(unscramble(""), s4);
    }

   //turns the XOR-scrambled strings back into plain text
    private static String unscramble(String str){
        char[] i = str.toCharArray();     //convert string to char array
        int j;                          //int for xor code
        for(int k=0; k<i.length;k++){
            switch (k%5){
            case 0: j=92; break;
            case 1: j=73; break;
            case 2: j=25; break;
            case 3: j=20; break;
            default: j=81; break;
            }
            i[k] = (char)(i[k]^j);    //xor char with key
        }
        String l = new String(i);   //reconstruct string
        return l;                   //return value
    }


}
