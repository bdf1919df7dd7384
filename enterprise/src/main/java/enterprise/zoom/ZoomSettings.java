/*
 * Holds the settings of one zoom project as public fields and mirrors them in a key-value map.
 * putValues copies incoming entries into the matching fields, but only for keys already in that
 * map. It flips shared MainController flags such as chainsClean and imagesSaved when settings that
 * affect output change. It then checks user-visible values and rewrites cells of the object table.
 * getValues refreshes the map from the fields, and getUserValues filters it through
 * MediaTagRegistry.isObjectTag. On a fresh object the map is empty, so getValues must run before
 * putValues can take anything.
 */
package enterprise.zoom;

import enterprise.MainController;
import enterprise.gui.MessageDialog;
import enterprise.handlers.MediaTagRegistry;

import java.awt.Color;
import java.util.HashMap;
import java.util.Vector;

/** Einstellungen für einen Zoombaum
**/
public class ZoomSettings {

    /** Root eines Baums von Zoomviews */
    public ZoomNode view;
    
    /** Titel des Projekts */
    public String title;
    
    /** untertitel */
    public String subtitle;
    
    /** Name der Datei des Bilds **/
    public String imageName; 
    
    /** Pfadangabe des Bilds */
    public String imagePath;
    
    /** Filename Template */
    public String caption = "";
    
    /** Maximale Bildbreite */
    public int width = 200;
    
    /** Skalierte Bildhöhe */
    public int height = 200;
    
    /** Maximale Größe */
    public int maxSize = 1000;

    /** Kopfzeilentext */
    public String headerText = decodeString("");
    
    /** Fußzeilentext */
    public String footerText = decodeString("");
    
    /** Hintergrundfarbe */
    public int backgroundColor = Color.lightGray.getRGB();
    
    /** Farbe des Rahmens */
    public int borderColor = Color.gray.getRGB();
    
    /** Dateiname-Prefix */
    public String prefix = "";
    
    /** Dateiname-Postfix */
    public String suffix = "";
    
    /** Wasserzeichentext */
    public String watermarkText = decodeString("");
    
    /** Füllfarbe */
    public int fillColor = Color.white.getRGB();
    
    /** Aktivierungsflag */
    public boolean enabled = false;

    /** Pfad des Flash-Viewers */
    public String flashPath = "";

    /** Pfad des Java-Viewers */
    public String javaPath = "";

    /** Ausrichtung: horizontal, vertikal, Overlay */
    public String horizontalAlign;
    public String verticalAlign;
    public String overlayAlign;

    /** Wert für die Ausschnitte (createSubImage) */
    public int editable;
    
    /** Map, die alle Einstellungen zu diesem Projekt enthält */
    public HashMap values;
    
	private HashMap cache;

	
    
    /** Konstruktor */
    public ZoomSettings() {
        
        // Starts empty; because putValues iterates only over the keys of this map, nothing is
        // copied until getValues has filled it.
        values = new HashMap();
        cache = new HashMap();
        
    }
    
    
    /**
	 * Kopiere Daten aus der übergebenen Map in die internen Variablen
	 * <br> und setze dabei die Statusflags für images und chains zurück
	 * @param values_ Map mit Daten, die den internen Variablen entsprechen 
	 */
	public void putValues(HashMap values_) {
	    
	    // Every call to putValues leaves the shared topUpdated flag false.
	    if (MainController.topUpdated) MainController.topUpdated = false;

	    
	    // Keys come from this object's own map, not from values_, so incoming keys unknown here
	    // are ignored; the snapshot array is needed because values is written inside the loop.
	    Object[] key = values.keySet().toArray();
        
	    for(int i = 0; i < key.length; i++) {
	        // A null entry leaves both the field and the stored map entry unchanged.
	        if(values_.get(key[i]) == null) continue;

            // Each key is compared case-insensitively against several fixed names; a key matching
            // none of them is still stored into values at the end of the iteration.
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) title = (String)values_.get(key[i]);

            // Without a view the value is only kept in the map.
            if (((String)key[i]).equalsIgnoreCase(decodeString("")) && view != null) view.path = (String)values_.get(key[i]);
            
            // Expects a decimal string; a non-numeric one makes Integer.valueOf throw
            // NumberFormatException, which is not caught here and ends the whole call.
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) fillColor = Integer.valueOf((String)values_.get(key[i])).intValue();
            /*methode bekommt ints als string oder als integer*/
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {


                // The runtime class picks the parsing path: an Integer is unboxed, a String is
                // parsed, and any other type leaves maxSize unchanged.
                Class hupe = (values_.get(key[i])).getClass();
                

                // integerClass and stringClass are resolved through classForName on first use and
                // then reused from the static fields.
                if( hupe == (integerClass == null ? (integerClass = classForName(decodeString(""))) : integerClass)){
                    maxSize = ( (Integer)values_.get(key[i]) ).intValue();
 
                } else if( hupe == (stringClass == null ? (stringClass = classForName(decodeString(""))) : stringClass)){
                    
                    try{
                        maxSize = Integer.valueOf((String)values_.get(key[i])).intValue();
                    }catch(Exception e){
                        // An unparsable string falls back to 1000 and writes a replacement Integer
                        // into the caller's map values_ under a fixed key, then prints a message.
                        maxSize = 1000;
                        values_.put(decodeString(""), new Integer(maxSize));
                        MainController.printMessage(decodeString(""));
                    }
                }
            }
            // This block and the four after it always set chainsClean and imagesSaved to false,
            // even when the new text equals the old one.
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
            	headerText = (String)values_.get(key[i]);
	            MainController.chainsClean = false;
	        	MainController.imagesSaved = false;
            }
                            
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
            	footerText = (String)values_.get(key[i]);
	            MainController.chainsClean = false;
	        	MainController.imagesSaved = false;
            }
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
            	watermarkText = (String)values_.get(key[i]);
	            MainController.chainsClean = false;
				MainController.imagesSaved = false;
            }
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
            	prefix = (String)values_.get(key[i]);
	            MainController.chainsClean = false;
				MainController.imagesSaved = false;
            }
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
            	suffix = (String)values_.get(key[i]);
	            MainController.chainsClean = false;
				MainController.imagesSaved = false;
            }
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
            	// Colors are parsed from decimal strings; as with the fill color, a parse failure
            	// escapes uncaught.
            	borderColor = Integer.valueOf((String)values_.get(key[i])).intValue();
	            MainController.chainsClean = false;
				MainController.imagesSaved = false;
            }
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
            	backgroundColor = Integer.valueOf((String)values_.get(key[i])).intValue();
	            MainController.chainsClean = false;
				MainController.imagesSaved = false;
            }
            // An unparsable height string prints a message and returns at once, so the remaining
            // keys and the later table checks are skipped; fields already set in this call keep
            // their new values.
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
                /* methode bekommt ints als string oder als integer*/
                Class hupe = (values_.get(key[i])).getClass();
                

                if( hupe == (integerClass == null ? (integerClass = classForName(decodeString(""))) : integerClass)){
                    height = ( (Integer)values_.get(key[i]) ).intValue();
 
                } else if( hupe == (stringClass == null ? (stringClass = classForName(decodeString(""))) : stringClass)){
                    
                    try{
                        height = Integer.valueOf((String)values_.get(key[i])).intValue();
                    }catch(Exception e){
                        MainController.printMessage(decodeString(""));
                        return;
                    }
                }
            }

			if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
			    // methode bekommt ints als string oder als integer
			    Class hupe = (values_.get(key[i])).getClass();


			    if( hupe == (integerClass == null ? (integerClass = classForName(decodeString(""))) : integerClass)){
					// tempw is read from MainController.currentProject, which is not necessarily
					// this object, and serves as the value to restore on rejection.
					int tempw = MainController.currentProject.width;
			 		width = ( (Integer)values_.get(key[i]) ).intValue();
                    // Widths outside 0..1024 are rejected: a message is printed and width reverts
                    // to tempw, e.g. 1500 becomes tempw.
                    if(new Integer(width).intValue() > 1024 || new Integer(width).intValue() < 0){
						MainController.printMessage(decodeString(""), decodeString(""));
						width = tempw;
			 		}
			 		// Flags are reset only if the accepted width matches the incoming value, i.e.
			 		// it was not rejected; with 1500 rejected, "800" differs from "1500" and
			 		// nothing is flagged. When free zoom is enabled, it is removed and then
			 		// rebuilt.
			 		if(new Integer(width).toString().equals( values_.get(key[i]).toString() ) ){
	                    		MainController.chainsClean = false;
			            		MainController.imagesSaved = false;
					    MainController.setAllViewsSavedToTmpStatus(false);
					    if (MainController.freeZoomEnabled == true) {
					    	MainController.removeFreeZoom();
					    	MainController.makeFreeZoom();
					    }
				    }
				} else if( hupe == (stringClass == null ? (stringClass = classForName(decodeString(""))) : stringClass)){

				    try{
						int tempw = MainController.currentProject.width;
				        width = Integer.valueOf((String)values_.get(key[i])).intValue();

                        // The string path can also show a dialog when vqSetting differs from a
                        // fixed value and the current project's prefix or suffix ends with one of
                        // fixed endings; the dialog does not stop the assignment.
                        if(! MainController.vqSetting.equalsIgnoreCase(decodeString(""))
                            && 
                            (
                                (MainController.currentProject.prefix.toLowerCase().endsWith(decodeString(""))) ||
                                (MainController.currentProject.suffix.toLowerCase().endsWith(decodeString(""))) ||
                                (MainController.currentProject.prefix.toLowerCase().endsWith(decodeString(""))) ||
                                (MainController.currentProject.suffix.toLowerCase().endsWith(decodeString("")))
                            )){

                            MessageDialog.display(MainController.mainFrame, 
                                                  decodeString(""), 
                                                  1, 
                                                  decodeString("")
                                                  );
                        
                        }

                        if(new Integer(width).intValue() > 1024 || new Integer(width).intValue() < 0){
                            MainController.printMessage(decodeString(""), decodeString(""));
                            width = tempw;
                        }
                        // Compared as strings, so "0800" parses to 800, but "800" differs from
                        // "0800" and no flags or views are reset.
                        if(new Integer(width).toString().equals( values_.get(key[i]).toString() ) ){
                            MainController.chainsClean = false;
                            MainController.imagesSaved = false;
                            MainController.setAllViewsSavedToTmpStatus(false);
                            if (MainController.freeZoomEnabled == true) {
                	            MainController.removeFreeZoom();
                	            MainController.makeFreeZoom();
                            }
                        }
				    }catch(Exception e){
						MainController.printMessage(decodeString(""));
						return;
				    }
				}

				// Runs after every width entry whether or not it was accepted, unless a parse
				// failure already returned.
				MainController.updateAllViews();
	            MainController.mainFrame.setNumberOfObjects();
            }
			if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
				caption = (String)values_.get(key[i]);
			}
            // Only the chainsClean assignment is guarded by the comparison; imagesSaved is set
            // false and the path assigned on every non-null entry.
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
				if (((String)values_.get(key[i])).equals(imagePath) == false) 
					MainController.chainsClean = false;
				MainController.imagesSaved = false;
                imagePath = (String)values_.get(key[i]);
            }
            if (((String)key[i]).equalsIgnoreCase(decodeString(""))) {
                if (((String)values_.get(key[i])).equals(imageName) == false) 
					MainController.chainsClean = false;
				MainController.imagesSaved = false;
				imageName = (String)values_.get(key[i]);
            }
	
            // Stores the incoming object as given, so the map can hold a String where the field
            // holds an int, or a width the field rejected.
            values.put(key[i],values_.get(key[i]));
	
	    }

	    
	    
	    // getValues rewrites several map entries from the fields (and may replace the map with
	    // defaults) before they are read here.
	    Object[] vek = this.getValues().values().toArray(); //the values

	    Object[] kek = this.getValues().keySet().toArray(); //the keys
	    
	    
	    for(int i = 0; i < vek.length; i++){
		    
	        if(kek[i].equals(decodeString("")) || kek[i].equals(decodeString("")) 
	        		|| kek[i].equals(decodeString("")) || kek[i].equals(decodeString("")) ){
	            int joe = 0 ;
	        }else{
	            String va = (String)vek[i]; //value
	            String k = (String)kek[i]; //key
	        }
	    }

	    
		// Second pass over the user-visible values; each value is cast to String.
		vek = this.getUserValues().values().toArray();
		kek = this.getUserValues().keySet().toArray();

		for(int i = 0; i < vek.length; i++){
			String va = (String)vek[i]; //value
			String k = (String)kek[i]; //key
			
			// ein doppeltes %% im Wert ist ungültig: Tabelleneintrag leeren
			for(int t = 1; t < va.length(); t++){
				if(va.charAt(t) == '%' && va.charAt(t-1) == '%'){
					MainController.printMessage(decodeString(""));
					for(int w = 0; w < MainController.eventHandler.objectTable.tags.size(); w++){
						if(MainController.eventHandler.objectTable.tags.get(w).equals(k)){
							MainController.eventHandler.objectTable.setValueAt("", w, 1);
						}
					}
					return;
				}
			}
			
			// Zeilenumbrüche im Wert: der Nutzer wählt die Art der Ersetzung
			for( int t=0; t < va.length(); t++ ){
				// The first line break triggers a dialog; answer 8 selects trimma (breaks become
				// spaces), any other answer selects trimmaMedBR. The result goes into column 1 of
				// each matching row, and processing stops after that value.
				if( va.charAt(t) == '\n' ){
					String trimmed = "";
					if(MessageDialog.display(MainController.mainFrame, 
					                         decodeString(""), 
					                         12) == 8){
						trimmed = trimma(va);
					}else{
						trimmed = trimmaMedBR(va);
					}
					
					// setting the formatted part line into the table!
					for(int w = 0; w < MainController.eventHandler.objectTable.tags.size(); w++){
	                        if(MainController.eventHandler.objectTable.tags.get(w).equals(k)){
	                            MainController.eventHandler.objectTable.setValueAt(trimmed, w, 1);
	                        }
	                }

					return; // verlassen
				}
			}
		}
	    
	    
    }
    
    
    /** Versorgt das Objekt selbst mit Daten
     * <br> und liefert gleichzeitig die Werte der bisher durch put eingetragenen Daten
     */
    public HashMap getValues(){
    	// A map with fewer entries than the defaults is replaced wholesale by a fresh defaults
    	// map, dropping any extra entries; defValues is built twice for this check.
    	if(this.values.size() < this.defValues().size() ){
    	    this.values = this.defValues();
    	}

    	values.put(decodeString(""), title); 
    	values.put(decodeString(""), new Integer(width)); 
    	// appH may write a new height into the field as a side effect.
    	values.put(decodeString(""), new Integer(appH())); 
    	// Null image name or path is stored as an empty string.
    	values.put(decodeString(""), imageName != null ? imageName : ""); 
    	values.put(decodeString(""), imagePath != null ? imagePath : "");  
	    return values;
	}
	
    
    /** Liefert die Defaultsettings dieser Zoomsettings */
	public HashMap defValues(){
		// Builds a new map on every call: colors are stored as decimal strings, while maxSize,
		// height and width are stored as Integer. Title, image name and image path may be null.
		HashMap temp = new HashMap();
		temp.put(decodeString(""), title);
		temp.put(decodeString(""), imageName);
		temp.put(decodeString(""), imagePath);
		temp.put(decodeString(""), view != null? view.path : "");
		temp.put(decodeString(""), String.valueOf(this.fillColor) );
		temp.put(decodeString(""), new Integer(maxSize));
		temp.put(decodeString(""), headerText);
		temp.put(decodeString(""), footerText);
		temp.put(decodeString(""), watermarkText);
		temp.put(decodeString(""), Integer.toString(backgroundColor));
		temp.put(decodeString(""), Integer.toString(borderColor));
		temp.put(decodeString(""), prefix);
		temp.put(decodeString(""), suffix);
		temp.put(decodeString(""), new Integer(height));
		temp.put(decodeString(""), new Integer(width));
		temp.put(decodeString(""), caption);
		return temp;
	}
	
	
	/** idem getValues, only that it contains only those fields that make sense for the user
	 * @return normal values minus all Objecttags
	 */
	public HashMap getUserValues(){
		// Also refreshes this object's own map through getValues.
		HashMap temp = this.getValues();
		HashMap map = new HashMap();
		
		Object[] vek = temp.keySet().toArray();
		
		for(int i = 0; i < vek.length; i++){
			if(MediaTagRegistry.isObjectTag((String)vek[i])){
			}else{
				map.put(vek[i], temp.get(vek[i]) );
			}
		}
		
		// One fixed key is copied back from the full map even if it is an object tag; if it is
		// absent, HashMap.get yields null and the key is added with a null value.
		map.put(decodeString(""), temp.get(decodeString("")) );
		
		return map;
	}
	
	/** wie getUserValues(), zusätzlich ohne den angegebenen Schlüssel
	 * @param sub the key to exclude
	 * @return user values without the given key
	 */
	public HashMap getUserValues(String sub){
		// Same filtering as getUserValues(), plus a case-insensitive exclusion of sub. The fixed
		// key is re-added afterwards even when it equals sub.
		HashMap temp = this.getValues();
		HashMap map = new HashMap();
		
		Object[] vek = temp.keySet().toArray();
		
		for(int i = 0; i < vek.length; i++){
			if(MediaTagRegistry.isObjectTag((String)vek[i])){
			}else if(((String)vek[i]).equalsIgnoreCase(sub)){
			}else{
				map.put(vek[i], temp.get(vek[i]) );
			}
		}
		
		map.put(decodeString(""), temp.get(decodeString("")) );
		
		return map;
	}

	/** Berechnet die Höhe aus der Breite und dem Seitenverhältnis des Views, falls vorhanden
	 * @return aktueller Wert des internen Felds <b>height</b>
	 */
	 public int appH(){
	
	     // Without a view the stored height is returned unchanged.
	     int ch = this.height;
	     
     	 if(view != null){
	 		// Integer arithmetic truncates: width 200 on an 800x600 view gives 200*600/800 = 150.
	 		// A view width of 0 throws ArithmeticException.
	 		ch = (this.width * view.size.height / view.size.width);
	 	    this.height = ch;
	 	}
	 	 	
	     return ch;
	 }
   
    
	/**
	 * Replaces each LF and each CR with a fixed string, so a CRLF pair produces two replacements;
	 * all other characters are copied as one-character strings.
	 */
	private static String trimmaMedBR(String va){
	    Vector myVector = new Vector();
	    StringBuffer neu = new StringBuffer(); //the new string
	    
	    for(int i = 0; i < va.length(); i++){
	        
	        if(va.charAt(i) == '\n'){
	            // Index i always equals the vector's current size here, so add(i, ...) appends.
	            myVector.add(i, decodeString(""));
	        }else if(va.charAt(i) == '\r'){
	            myVector.add(i, decodeString(""));
	        }else{
	            myVector.add(i, String.valueOf(va.charAt(i)));
	        }
	    }
	    
	    for(int i = 0; i < myVector.size(); i++){
	        neu.append((String)myVector.get(i));
	    }
	    
	    
	    return neu.toString();
	    
	}
	   
    
    /**
     * Replaces CR and LF one-for-one with spaces, so the length is kept: "a\r\nb" becomes "a  b"
     * with two spaces.
     */
    private String trimma(String va){
        
	    char[] neu = new char[va.length()];
	    
	    for(int i = 0; i < va.length(); i++){
	        
	        if(va.charAt(i) == '\n'){
	            neu[i] = ' ';
	        }else if(va.charAt(i) == '\r'){
	            neu[i] = ' ';
	            
	        }else{
	            neu[i] = va.charAt(i);
	        }
	        
	    }
	    
	    
	    return new String(neu);
	        
	}

	
    
    
/**
 * Cache of Class objects, filled lazily by putValues.
 */
static Class integerClass;
static Class stringClass;

static Class classForName(String className)
{
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e)
	{
		// Turns the checked ClassNotFoundException into an unchecked error, so callers need no try
		// block.
		throw new NoClassDefFoundError(e.getMessage());
	}
}

/** gibt ein neues String-Objekt mit entschlüsseltem String zurück */
private static String decodeString(String s) {
    char[] charArray = s.toCharArray();
    int size = charArray.length;

    for (int b = 0;b < size; b++) {
        // XORs each character with one of five constants chosen by its index modulo 5; XOR is its
        // own inverse, so applying the method twice returns the input, and the length never
        // changes.
        charArray[b] = (char)(charArray[b] ^ (int)(b % 5 == 0 ? 25 : (b % 5 == 1 ? 118 : (b % 5 == 2 ? 37 : (b % 5 == 3 ? 42 : 110)))));
    }
    return new String(charArray);
}
}
