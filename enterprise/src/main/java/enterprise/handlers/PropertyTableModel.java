package enterprise.handlers;

import enterprise.MainController;
import enterprise.gui.ColorLabel;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Data model for node property. it use vector for tag,type,label, and value.
 */
public class PropertyTableModel extends AbstractTableModel {

 	// a vector to store the tag name 
	public Vector tags = new Vector();
 	// a vector to store the tag type
	public Vector types = new Vector();
 	// a vector to store the tag label  
	public Vector labels = new Vector();
 	// a vector to store the displayed tag label
	public Vector values = new Vector();
	// tag size 
	private int size;
	
	/**
	 * clear all the elements from table
	 */
	public void removeAllElements(){
		tags.removeAllElements();
		types.removeAllElements();
		labels.removeAllElements();
		values.removeAllElements();
	}
	
	/**
	 * this method remove tag entry from all vectors
	 * @param tag tag name
	 */
	public void removeTagEntry(String tag){
		int i = tags.indexOf(tag);
		 //prevent error when index = -1
		if(i>=0){
			 //this protects from index out of bounds
			if(i<tags.size())
				tags.removeElementAt(i);
			if(i<values.size())
				values.removeElementAt(i);
			if(i<types.size())
				types.removeElementAt(i);
		}
	}
	
	/**
	 * clone a new tablemodel
	 * @return cloned model
	 */
	public PropertyTableModel doClone(){
		PropertyTableModel model = new PropertyTableModel();
		for(int i = 0; i < tags.size();i++)
			model.tags.addElement(tags.get(i));	
		for(int i = 0; i < types.size();i++)
			model.types.addElement(types.get(i));	
		for(int i = 0; i < values.size();i++)
			model.values.addElement(values.get(i));	
		for(int i = 0; i < labels.size();i++)
			model.labels.addElement(labels.get(i));	
		return model;
	}
	
	/**
	 * return tag name
	 * @param i tag position
	 * @return tag name
	 */
	public String getTag(int i){
		if(i<tags.size()&&i>=0)
			if(tags.elementAt(i) != null)
				return (String)tags.elementAt(i);
			else 
				return "";
		else 
			return "";
	}
	
	/**
	 * update tag definition 
	 * @param label tag labels 
	 * @param tags tag names 
	 * @param type tag type
	 */
	public void updateDefinition(Vector label, Vector tags, Vector type){
		if(label != null && tags != null && type!=null){
			for(int i = 0;i<tags.size();i++)
				if(!exist((String)tags.get(i))){
					this.types.add(type.elementAt(i));
					this.values.add(label.elementAt(i));
					this.tags.add(tags.elementAt(i));
				}
		}
	}
	
	/**
	 * this method return true if tag already exist in the table
	 * @param s tag name
	 * @return boolean 
	 */
	private boolean exist(String s){
		for(int i = 0; i < this.tags.size();i++)
			if(((String)this.tags.get(i)).equalsIgnoreCase(s))
				return true;
		return false;
	}

	/**
	 * get number of column in the table
	 */
	public int getColumnCount(){
		return 2;
	}

	/**
	 * get number of rows in the table
	 */
	public int getRowCount(){
		return tags.size();
	}

	/**
	 * return tag type 
	 * @param tag tag name
	 * @return tag type
	 */
	public String getType(String tag){
		return ((String)types.get(tags.indexOf(tag))).toLowerCase();
	}

	public int getSize(){
		return size;
	}
	
	/**
	 * return tag type tag position
	 * @param i tag position
	 * @return tag type
	 */
	public String getType(int i){
		if(i<=tags.size() && i>=0)
			return ((String)types.get(i)).toLowerCase();
		else return "";
	}
	
	/**
	 * return true if cell is editable   
	 */
	public boolean isCellEditable(int row, int col){ 
		if (col==0){
			return false;
		}else return true; 
	}

	/**
	 * get value at row and column position
	 */
	public Object getValueAt(int row, int column){
		if(row==-1 && column==-1)
			return decodeString("");
		if(row<tags.size()&&row>=0)
			return column==0?" "+((String)values.get(row)):
				MainController.getObjectValues().get(tags.get(row));
		else return "";
	}

	static Class columnClass;
	/**
	 * get column class
	 */
	public Class getColumnClass(int col){
		return columnClass == null?(columnClass = classForName(decodeString(""))):columnClass;
	}

	/**
	 * set value at row and column position
	 */
	public void setValueAt(Object value, int row, int column){ 
		if(value instanceof ColorLabel){	
			String color = ""+((ColorLabel)value).color.getRGB();
			HashMap tabInfo = new HashMap();
			if(getTag(row).equalsIgnoreCase(decodeString(""))){
				tabInfo.put(decodeString(""),color);
			}else if(getTag(row).equalsIgnoreCase(decodeString(""))){
				tabInfo.put(decodeString(""),color);
			}else if(getTag(row).equalsIgnoreCase(decodeString("")))
				tabInfo.put(decodeString(""),color);	
			// update object values	
			MainController.setObjectValues(tabInfo);
		}else{	
			HashMap tabInfo = new HashMap();
			tabInfo.put(tags.get(row),value);		
			MainController.setObjectValues(tabInfo);
		}
	}

	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch (ClassNotFoundException x){
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
 // decodes an obfuscated string constant
 private static String decodeString(String encodeString){
  int key; int index; char ch;
  char[] c = encodeString.toCharArray();
  int cLen = c.length;
  for(int i = 0; i < cLen; i++){
   index = i;
   ch = c[index];
   switch (i % 5) {
    case 0: key = 0x55; break;
    case 1: key = 0xe; break;
    case 2: key = 0x2a; break;
    case 3: key = 0x3a; break;
    default: key = 0x1b; break;
   }
   c[index] = (char) (ch ^ key);
  }
  return new String(c);
 }
}
