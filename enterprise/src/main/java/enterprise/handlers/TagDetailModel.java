package enterprise.handlers;

import enterprise.MainController;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Data model for tag details in the property page. it use vector for key , type,  label, and value.
 */
public class TagDetailModel extends AbstractTableModel {

 	// a vector to store the tag name 
	public Vector tags = new Vector();
 	// a vector to store the tag type
	public Vector types = new Vector();
 	// a vector to store the tag label  
	public Vector labels = new Vector();	
	
	/**
	 * clear all the elements from table
	 */
	public void removeAllElements(){
		tags.removeAllElements();
		types.removeAllElements();
		labels.removeAllElements();
	}
	
	/**
	 * clone a new tablemodel
	 * @return cloned model
	 */
	public TagDetailModel doClone(){
		TagDetailModel model = new TagDetailModel();
		for(int i = 0; i < tags.size();i++)
			model.tags.addElement(tags.get(i));	
		for(int i = 0; i < types.size();i++)
			model.types.addElement(types.get(i));	
		for(int i = 0; i < labels.size();i++)
			model.labels.addElement(labels.get(i));	
		return model;
	}
	
	/**
	 * this method remove tag entry from all vectors
	 * @param tag tag name
	 */
	public void removeTagEntry(String tag){
		int i = tags.indexOf(tag); //prevent error when index = -1
		if(i>=0){
			tags.removeElementAt(i);
			labels.removeElementAt(i);
			types.removeElementAt(i);
			
		}
		 // also remove tag from the event handler's model
		for(int count = 0; count < MainController.eventHandler.objectTable.tags.size();count++)
			if(MainController.eventHandler.objectTable.tags.get(count).equals(tag)){
				MainController.eventHandler.objectTable.setValueAt("",count,1);
				MainController.eventHandler.objectTable.removeTagEntry(tag);
			}
	}
	
	
	/**
	 * get number of column in the table
	 */
	public int getColumnCount(){
		return 3;
	}

	/**
	 * get number of rows in the table
	 */
	public int getRowCount(){
		return tags.size();
	}

	/**
	 * return true if cell is editable;
	 */
	public boolean isCellEditabl(int row, int col){ 
		return false; 
	}

	/**
	 * return value at row and column position
	 */
	public Object getValueAt(int row, int column){
		if(tags.size()==0) return ""; 
		if(row>tags.size()) return "";
		switch(column){
			case 0 : return labels.get(row);
			case 1 : return tags.get(row);
			case 2 : return types.get(row);
			default: return "";
		}
		
	}

	/**
	 * get tag name
	 * @param i position
	 */
	public String getTag(int i){
		if(i>tags.size()) return "";
		return (String)tags.elementAt(i);
	}
	
	/**
	 * get column name
	 */
	public String getColumnName(int column){
		if(column == 0)
			return decodeString(""); 
		if(column == 1)
			return decodeString("");
		if(column == 2)
			return decodeString("");
		return "";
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
    case 0: key = 0x63; break;
    case 1: key = 0x17; break;
    case 2: key = 0x42; break;
    case 3: key = 0x19; break;
    default: key = 0x25; break;
   }
   c[index] = (char) (ch ^ key);
  }
  return new String(c);
 }
}
