package enterprise.handlers;

import enterprise.MainController;
import enterprise.gui.ColorLabel;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Data model for view /geographic properties. it use vector for tag,type, label and value.
 */
public class ViewPropertyModel extends AbstractTableModel {

 	// a vector to store the tag name 
	public Vector tags = new Vector();
 	// a vector to store the tag type
	public Vector types = new Vector();
 	// a vector to store the label
	public Vector labels = new Vector();
 	// a vector to store the displayed tag label
	public Vector values = new Vector();
	
	/**
	 * remove all elements from table
	 */
	public void removeAllElements(){
		tags.removeAllElements();
		types.removeAllElements();
		labels.removeAllElements();
		values.removeAllElements();
	}
	
	/**
	 * clone current model
	 * @return cloned model
	 */
	public ViewPropertyModel doClone(){
		ViewPropertyModel model = new ViewPropertyModel();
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
	 * return tag name at position
	 * @param i  tag position
	 * @return tag name at position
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
	 * update node definition 
	 * @param label label data
	 * @param tags tag data
	 * @param type type data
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
	 * return true if tag already exists in the table
	 * @param s tag name
	 * @return true if tag name exist
	 */
	private boolean exist(String s){
		for(int i = 0; i < this.tags.size();i++)
			if(((String)this.tags.get(i)).equalsIgnoreCase(s))
				return true;
		return false;
	}

	/**
	 * get number of column in table
	 * @return number of column in table
	 */
	public int getColumnCount(){
		return 2;
	}

	/**
	 * get number of row in table
	 */
	public int getRowCount(){
		return tags.size();
	}

	/**
	 *  return true if cell can edit othereise return false
	 */
	public boolean isCellEditable(int row, int col){ 
		if(col==0){
			return false;
		} else return true; 
	}

	/**
	 * return value at row and column
	 * @param row row index
	 * @param column column index
	 * @return value at row and column
	 */
	public Object getValueAt(int row, int column){
		if(row==-1 && column==-1)
			return decodeString("");
		if(row<tags.size()&&row>=0)
			return column==0?" "+((String)values.get(row)):
				MainController.getCurViewValues().get(tags.get(row));
		
		else return "";
	}

	/**
	 * set value at tag and column
	 * @param value new value
	 * @param row row index
	 * @param column colum index
	 */
	public void setValueAt(Object value, int row, int column){
		HashMap tabInfo;	
		if(value instanceof ColorLabel){
			String color = ""+((ColorLabel)value).color.getRGB();
			tabInfo = new HashMap();
			tabInfo.put((String)tags.get(row),color);
			MainController.setViewValues(tabInfo);
			if(getTag(row).equalsIgnoreCase(decodeString("")))
				tabInfo.put(decodeString(""),color);
			else if(getTag(row).equalsIgnoreCase(decodeString("")))
				tabInfo.put(decodeString(""),color);
		}else{
			MainController.eventHandler.getViewTag(row);
			tabInfo = new HashMap();
			tabInfo.put(tags.get(row),value);
			MainController.setViewValues(tabInfo);
		}
	}

	/**
	 * return tag type at tag index
	 * @param tag tag name
	 * @return tag type
	 */
	public String getType(String tag){
		return ((String)types.get(tags.indexOf(tag))).toLowerCase();
	}

	/**
	 * return tag type row index
	 * @param i row index
	 * @return tag type
	 */
	public String getType(int i){
		if(i<=tags.size() && i>=0)
			return ((String)types.get(i)).toLowerCase();
		else return "";
	}
	
	/** 
	 * remove tag entry from tag, value and type vectors
	 * @param tag tag name
	 */
	public void removeTagEntry(String tag){
		int i = tags.indexOf(tag); //prevent error when index = -1
		if(i>=0){
			
			if(i<tags.size()) //this protects from index out of bounds
				tags.removeElementAt(i);
			if(i<values.size())
				values.removeElementAt(i);
			if(i<types.size())
				types.removeElementAt(i);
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
    case 0: key = 0x49; break;
    case 1: key = 0x68; break;
    case 2: key = 0x19; break;
    case 3: key = 0x79; break;
    default: key = 0x16; break;
   }
   c[index] = (char) (ch ^ key);
  }
  return new String(c);
 }
}
