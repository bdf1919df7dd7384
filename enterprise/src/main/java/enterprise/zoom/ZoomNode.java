/*
 * Represents one node in a grid of images linked to neighbours above, below, left and right, with
 * a map of string attribute values. getValues and defValues build that map from the node's fields,
 * its source title and its neighbours' paths, and getUserValues filters out image tags. putValues
 * writes edited values back into the node and its neighbours, then scans the user values for
 * special characters and, on the first match, rewrites the matching row of the main controller's
 * image table and returns. addImage and resetAll walk and cut the neighbour links.
 */
package enterprise.zoom;

import enterprise.MainController;
import enterprise.gui.MessageDialog;
import enterprise.handlers.MediaTagRegistry;
import enterprise.images.PixelImage;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Vector;

/**
 * En instans av denna klass representerar en nod i grafen. Noden har kopplingar
 * till grannoder åt fyra håll samt en samling attributvärden.
 */

public class ZoomNode 
{
    private HashMap cache;

    public boolean active;

    public boolean locked;

    /**
     *  Nodens bild.
     */
    public PixelImage image;

    /**
     *  Visar om noden är uppdaterad eller ej.
     */
    public boolean modified = false;

    /**
     *  Nodens storlek
     */
    public Dimension size;

    public Dimension bounds;

    /**
     *  Grannoderna åt varje håll
     */
    public ZoomNode above;


    public ZoomNode below;


    public ZoomNode left;

    public ZoomNode right;

    public String alt;

    public String path;

    /**
     *  Attributvärden kopplade till noden.
     */
    public HashMap values;

    public ZoomView primaryLink;

    public ZoomView overlayLink;

    public ZoomView secondaryLink;

    public String name;

    public String href;

    public float scale;

    public String caption = "";

    public ZoomSettings source;

    public int counter = 0;

    public int freeZoomCounter = 10000;

    public boolean hidden = false;

    /**
     *  Is image visible
     */
    public boolean visible = true;

    /**
    * Skapar en instans av noden ZoomNode
    */
    public ZoomNode() 
    {
        // values starts empty, so the first getValues call replaces it with the map from
        // defValues.
        this.values = new HashMap();
        this.cache = new HashMap();
        this.active = false;
        this.locked = false;
    }

    /**
     *  Kopplar loss noden från sina grannar åt alla fyra håll.
     */
    public void resetAll() 
    {
        // Only the neighbour's field facing back toward this node is cleared, whatever node it
        // points to; that neighbour's other links stay as they are.
        if (this.above != null) 
        {
            this.above.below = null;
        }
        if (this.below != null) 
        {
            this.below.above = null;
        }
        if (this.left != null) 
        {
            this.left.right = null;
        }
        if (this.right != null) 
        {
            this.right.left = null;
        }
        this.above = null;
        this.below = null;
        this.left = null;
        this.right = null;
    }

    /**
     *  Lägger över värden från anroparen för de nycklar som finns i noden, och
     * uppdaterar nodens och grannarnas sökvägar samt länk, rubrik och alt-text.
     * Därefter granskas användarvärdena efter specialtecken och tabellen uppdateras.
     *
     *@param values  Värden att lägga över i noden.
     */
    public void putValues(HashMap values) 
    {
        // Only keys already in this node's map are copied; keys the node lacks are ignored, and a
        // null value in the argument leaves the old value in place.
        Object[] keys = this.values.keySet().toArray();

        for (int k = 0; k < keys.length; k++) 
        {
            if (values.get(keys[k]) != null) 
            {
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")))
                {
                    this.path = (String)values.get(keys[k]);
                }
                // The neighbour-path keys write straight into the neighbour node, and only when
                // that neighbour exists; the value is still stored in this node's map below.
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")) && (below != null))
                {
                    below.path = (String)values.get(keys[k]);
                }
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")) && (right != null))
                {
                    right.path = (String)values.get(keys[k]);
                }
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")) && (above != null))
                {
                    above.path = (String)values.get(keys[k]);
                }
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")) && (left != null))
                {
                    left.path = (String)values.get(keys[k]);
                }
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")))
                {
                    this.href = (String)values.get(keys[k]);
                }
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")))
                {
                    this.caption = (String)values.get(keys[k]);
                }
                if (((String)keys[k]).equalsIgnoreCase(decodeString("")))
                {
                    this.alt = (String)values.get(keys[k]);
                }
                this.values.put((String)keys[k], (String)(values.get(keys[k])));
            }
        }

        Object[] segundraValues = (getValues()).values().toArray();
        Object[] segundraKeys = (getValues()).keySet().toArray();

        for (int x=0; x < segundraValues.length; x++)
        {
            String segunda = (String)segundraValues[x];
            String argument = (String) segundraKeys[x];
        }

        Object[] explicitAgrument;
        Object[] explicitValues;
        explicitValues = getUserValues().values().toArray();
        explicitAgrument = getUserValues().keySet().toArray();
        String eA;
        String eV;

        // Each user value is checked in turn, and the first check that matches rewrites the table
        // and returns, so later entries are not examined in that call.
        for (int e = 0; e < explicitValues.length; e++) 
        {
            //Här arbetar jag med specialbehoven, en efter en:
            eV = (String)explicitValues[e];
            eA = (String) explicitAgrument[e];

            // Starts at 1 because each step compares a character with the one before it; for
            // "a%%b" the match is found at s = 2.
            for (int s = 1; s < eV.length(); s++)
            {
                if ((eV.charAt(s) == '%')&&(eV.charAt(s-1) == '%'))
                {
                    MainController.printMessage(decodeString(""));

                    // Every table row whose tag equals the key gets column 1 cleared, so duplicate
                    // tags are all updated.
                    for (int r = 0; r < MainController.eventHandler.imageTable.tags.size(); r++)
                    {
                        if (MainController.eventHandler.imageTable.tags.get(r).equals(eA))
                        {
                            MainController.eventHandler.imageTable.setValueAt("", r, 1);
                        }
                    }
                    return;
                }
            }

            //Nyrad-alternativet
            for (int t =0; t < eV.length(); t++)
            {
                if (eV.charAt(t) == (char)10)
                {
                    String kodadText = "";
                    // A dialog result of 8 selects trimma, which turns line breaks into spaces;
                    // any other result selects trimmaMedBR, which swaps them for encoded strings.
                    if (MessageDialog.display(MainController.mainFrame, decodeString(""), 12) == 8)
                    {
                        kodadText = trimma(eV);
                    }
                    else
                    {
                        kodadText = trimmaMedBR(eV);
                    }

                    for (int g = 0; g < MainController.eventHandler.imageTable.tags.size(); g++)
                    {
                        if (MainController.eventHandler.imageTable.tags.get(g).equals(eA))
                        {
                            MainController.eventHandler.imageTable.setValueAt(kodadText, g, 1);
                        }
                    }
                    return;
                }
                //Apostrofer:
                StringBuffer eK = new StringBuffer(eV);
                boolean apostrof = false;
                for (int c=0; c < eK.length(); c++)
                {
                    // An apostrophe is replaced when it is first or when the character before it
                    // is not a backslash; the c == 0 test comes first, so charAt(c - 1) is never
                    // read at index -1.
                    if (((eK.charAt(c) == (char)39)&&(c == 0))||((eK.charAt(c) == (char)39)&&(eK.charAt(c-1) != '\\')))
                    {
                        eK.deleteCharAt(c);
                        eK.insert(c, decodeString(""));
                        apostrof = true;
                    }
                }
                // The table row is updated only when an apostrophe was replaced; otherwise the
                // loop moves on to the next index t.
                if (apostrof)
                {
                    for (int r=0; r < MainController.eventHandler.imageTable.tags.size(); r++)
                    {
                        if (MainController.eventHandler.imageTable.tags.get(r).equals(eA))
                        {
                            MainController.eventHandler.imageTable.setValueAt(eK.toString(), r, 1);
                        }
                    }
                    return;
                }
            }
        }
    }


    /**
     * Returnerar nodens värden, med källans titel och grannarnas sökvägar uppdaterade.
     *
     *@return    HashMap med nodens värden.
     */
    public HashMap getValues() 
    {
        // The map is rebuilt from defValues only when it holds fewer entries than defValues
        // builds, so a map that already has at least as many entries is kept and only the entries
        // below are refreshed.
        if (values.size() < (defValues()).size()) 
        {
            values = defValues();
        }
       // These entries are rewritten on every call from the source title and the current
       // neighbours, with an empty string when the source or that neighbour is null.
       values.put(decodeString(""), (source != null) ? source.title : "");
       values.put(decodeString(""), (below != null) ? below.path : "");
       values.put(decodeString(""), (right != null) ? right.path : "");
       values.put(decodeString(""), (above != null) ? above.path : "");
       values.put(decodeString(""), (left != null) ? left.path : "");
        return values;
    }

    /**
     *  Returnerar ett HashMap med nodens standardvärden
     *
     *@return    HashMap med strängar
     */
    public HashMap defValues() 
    {
        // Builds a new map on each call from the current fields; href, caption and alt are stored
        // as they are and may be null, unlike the other entries.
        HashMap details = new HashMap();
        details.put(decodeString(""), (source != null) ? source.title : "");
        details.put(decodeString(""), (this.path != null) ? this.path : "");
        details.put(decodeString(""), (below != null) ? below.path : "");
        details.put(decodeString(""), (right != null) ? right.path : "");
        details.put(decodeString(""), (above != null) ? above.path : "");
        details.put(decodeString(""), (left != null) ? left.path : "");
        details.put(decodeString(""), this.href);
        details.put(decodeString(""), this.caption);
        details.put(decodeString(""), this.alt);
        return details;
    }

    /**
     * Lägger till noden i vektorn om den inte redan finns där, och därefter
     * rekursivt dess grannar.
     */
    public void addImage(Vector ov) 
    {
        // The contains check stops the recursion at nodes already collected, so neighbours that
        // link back to each other are visited once; ZoomNode does not override equals, so this
        // compares identity.
        if (!ov.contains(this)) 
        {
            // Nodes are added depth first, in the order this node, above, right, below, left.
            ov.addElement(this);
            if (above != null) 
            {
                above.addImage(ov);
            }
            if (right != null) 
            {
                right.addImage(ov);
            }
            if (below != null) 
            {
                below.addImage(ov);
            }
            if (left != null) 
            {
                left.addImage(ov);
            }
        }
    }

    /**
     *  Returnerar nodens värden utom bildtaggarna.
     *
     *@return    HashMap med användarvärden.
     */
    public HashMap getUserValues() 
    {
        HashMap values = getValues();
        HashMap uvalues = new HashMap();

        Object[] keys = values.keySet().toArray();
        for (int k = 0; k < keys.length; k++) 
        {
            if (!MediaTagRegistry.isImageTag((String)keys[k])) 
            {
                uvalues.put(keys[k], values.get(keys[k]));
            }
        }
        // These two entries are put back after the filter, so they appear even when isImageTag
        // matched them.
        uvalues.put(decodeString(""), values.get(decodeString("")));
        // Reads through a second getValues call, which refreshes the neighbour entries again
        // before the lookup.
        uvalues.put(decodeString(""), getValues().get(decodeString("")));

        return uvalues;
    }

    /**
     *  Returnerar nodens värden utom bildtaggarna och den givna nyckeln.
     *
     *@return    HashMap med användarvärden.
     */
    public HashMap getUserValues(String arg) 
    {
        HashMap values = getValues();
        HashMap uvalues = new HashMap();

        Object[] keys = values.keySet().toArray();
        for (int k = 0; k < keys.length; k++) 
        {
            // The given key is dropped case-insensitively, but the two entries re-added below are
            // still included even if they match it.
            if (!MediaTagRegistry.isImageTag((String)keys[k]) && !((String)keys[k]).equalsIgnoreCase(arg)) 
            {
                uvalues.put(keys[k], values.get(keys[k]));
            }
        }
        uvalues.put(decodeString(""), values.get(decodeString("")));
        uvalues.put(decodeString(""), getValues().get(decodeString("")));

        return uvalues;
    }

    /**
     * @return  true om noden har en granne åt höger eller vänster
     */
    public boolean hasHorisontalLink() 
    {
        if (((this.right) != null) || ((this.left) != null))
        {
            return true;
        }
        return false;
    }

    /**
     * @return  true om noden har en granne uppåt eller nedåt
     */
    public boolean hasVerticalLink() {
        if (((this.below) != null) || ((this.above) != null))
        {
            return true;
        }
        return false;
    }
    
    public void resetCounter() {
        counter = 0;
    }
    
    /**
     * Restores 10000, the value the field starts with.
     */
    public void resetFreeZoomCounter() {
        freeZoomCounter = 10000;
    }
    
    /**
     * Ersätter radbrytnings- och vagnreturtecken i strängen med kodade strängar
     */
    @SuppressWarnings("unchecked")
	private static String trimmaMedBR(String text) 
    {
        // Each character becomes one string in chars, in the same order, since add(i, ...) inserts
        // at the current size; the pieces are then joined, so the result can be longer than the
        // input.
        Vector chars = new Vector();
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < text.length(); i++) 
        {
            if (text.charAt(i) == (char)10)
            {
                chars.add(i, decodeString(""));
            }
            else if (text.charAt(i) == (char)13)
            {
                chars.add(i, decodeString(""));
            }
            else
            {
                chars.add(i, String.valueOf(text.charAt(i)));
            }
        }
        for (int k = 0; k < chars.size(); k++) 
        {
            b.append((String) chars.get(k));
        }
        return b.toString();
    }
    
    /**
     * Ersätter alla radbrytnings- och vagnreturtecken i en given sträng med mellanslag
     */
    private String trimma(String str) {
        // The output has one character for each input character; for "a\r\nb" it returns "a  b"
        // with two spaces.
        char chars[] = new char[str.length()];

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == (char)10)
            {
                chars[i] = ' ';
            }
            else if (str.charAt(i) == (char)13)
            {
                chars[i] = ' ';
            }
            else
            {
                chars[i] = str.charAt(i);
            }
        }

        String trimmad = new String(chars);

        return trimmad;
    }
    /**
     * XORs each character with a key value picked by its index modulo 5; applying it twice gives
     * back the input.
     */
    private static String decodeString(String str) {
        char[] arr = str.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            arr[i] = (char)(arr[i] ^ ((i % 5 == 0) ? 92 : ((i % 5 == 1) ? 65 : ((i % 5 == 2) ? 63 : ((i % 5 == 3) ? 49 : 37)))));
        }
        return new String(arr);
    }

}
