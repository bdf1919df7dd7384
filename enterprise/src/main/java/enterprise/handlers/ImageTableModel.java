package enterprise.handlers;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import enterprise.MainController;

public class ImageTableModel extends AbstractTableModel
{

    public Vector tags  = new Vector();
    public Vector types = new Vector();

    public Vector extras = new Vector();
    public Vector names    = new Vector();

    /**
     * Remove all the values from the table.
     */
    public void removeAllElements()
    {
        tags.removeAllElements();
        types.removeAllElements();
        extras.removeAllElements();
        names.removeAllElements();
    }

    /**
     * Copy the table into a new model; the elements themselves are shared.
     * 
     * @return TableModel Returns the new table as a ImageTableModel.
     */
    public ImageTableModel doClone()
    {

        ImageTableModel newTableModel = new ImageTableModel();

        int i = 0;
        for( i = 0; i < tags.size(); i++ )
        {
            newTableModel.tags.addElement( tags.get( i ) );
        }

        for( i = 0; i < types.size(); i++ )
        {
            newTableModel.types.addElement( types.get( i ) );
        }

        for( i = 0; i < names.size(); i++ )
        {
            newTableModel.names.addElement( names.get( i ) );
        }

        for( i = 0; i < extras.size(); i++ )
        {
            newTableModel.extras.addElement( extras.get( i ) );
        }
        return newTableModel;

    }

    /**
     * Return the tag at the given position.
     * 
     * @param msg
     *            The position of the requested tag
     */
    public String getTag( int msg )
    {

        if( msg >= tags.size() || msg < 0 )
        {
            return "";
        }
        else
        {
            if( tags.elementAt( msg ) != null )
            {

                return (String) tags.elementAt( msg );
            }
            else
                return "";
        }

    }

    /**
     * Update the table on a table change.
     * 
     * @param names
     *            The names of the tags
     * @param tags
     *            The tags to be added to the table
     * @param types
     *            The types of the corresponding tags
     */
    public void updateDefinition( Vector names, Vector tags, Vector types )
    {

        if( names != null && tags != null && types != null )
        {
            int size = 0, counter = 0;
            size = tags.size();

            while( counter < size )
            {

                if( !exist( (String) tags.get( counter ) ) )
                {
                    this.types.add( types.elementAt( counter ) );
                    this.names.add( names.elementAt( counter ) );
                    this.tags.add( tags.elementAt( counter ) );

                }

                counter++;

            }

            size = 0;
            counter = 0;
        }
    }

    /**
     * Checks whether the tag already exists in the table, ignoring case.
     * 
     * @param nomineeTag
     *            The tag to be checked
     * @return boolean Returns true if the tag already exists
     */
    private boolean exist( String nomineeTag )
    {

        int counter = 0;
        int size = tags.size();
        boolean exists = false;

        while( counter < size )
        {

            if( ( (String) tags.get( counter ) ).equalsIgnoreCase( nomineeTag ) )
            {
                exists = true;
                break;
            }
            counter++;

        }

        size = 0;
        counter = 0;
        return exists;
    }

    /**
     * Return the number of columns in the table.
     * 
     * @return int Returns the number of columns in the table.
     */
    public int getColumnCount()
    {

        return 2;
    }

    /**
     * Return the number of rows in the table.
     * 
     * @return int Returns the number of rows in the table.
     */
    public int getRowCount()
    {

        return tags.size();
    }

    /**
     * Specify which cell (row and column) in the table is editable.
     * 
     * @param rowIndex
     *            The row
     * @param columnIndex
     *            The column
     * @return boolean Returns true unless the cell is in the first column
     */
    public boolean isCellEditable( int rowIndex, int columnIndex )
    {

        if( columnIndex == 0 )
            return false;

        else
            return true;

    }

    /**
     * Return the Object at the position [rowIndex][columnIndex].
     * 
     * @param rowIndex
     *            The row
     * @param columnIndex
     *            The column
     * @return Object Returns the object at [rowIndex][columnIndex].
     */
    public Object getValueAt( int rowIndex, int columnIndex )
    {
        if( rowIndex == -1 && columnIndex == -1 )
        {
            return decodeString( "" );
        }

        else
        {
            if( rowIndex >= tags.size() || rowIndex < 0 )
            {
                return "";
            }

            else
            {
                if( columnIndex == 0 )
                {
                    return " ".concat( String.valueOf( String.valueOf( (String) names.get( rowIndex ) ) ) );
                }
                else
                {
                    return MainController.getImageValues().get( tags.get( rowIndex ) );
                }

            }

        }

    }

    /**
     * Return the type in lower case of the tag.
     * 
     * @param tag
     *            The tag
     */
    public String getType( String tag )
    {

        return ( (String) types.get( tags.indexOf( tag ) ) ).toLowerCase();

    }

    /**
     * Return the type in lower case of the given tag
     * 
     * @param index
     *            The position of the tag
     */
    public String getType( int index )
    {

        if( index < tags.size() && index >= 0 )
            return ( (String) types.get( index ) ).toLowerCase();
        else
            return "";

    }

    /**
     * Set the value of the object[rowIndex][columnIndex] as the given value.
     * 
     * @param aValue
     *            The new value to set
     * @param rowIndex
     *            The row
     * @param columnIndex
     *            The column
     */
    public void setValueAt( Object aValue, int rowIndex, int columnIndex )
    {

        HashMap h = new HashMap();
        h.put( tags.get( rowIndex ), aValue );
        MainController.setImageValues( h );

    }

    /**
     * Removes the tag from the table.
     * 
     * @param msg
     *            The tag to be removed.
     */
    public void removeTagEntry( String msg )
    {

        int index = tags.indexOf( msg );
        if( index < 0 )
        {
            return;
        }
        else
        {
            if( index < tags.size() )
            {
                tags.removeElementAt( index );
            }

            if( index < names.size() )
            {
                names.removeElementAt( index );
            }

            if( index < types.size() )
            {
                types.removeElementAt( index );
            }
        }
    }

    
	
	/**
	 * Decode an encoded string.
	 *
	 * @param buf
	 *            String to decode.
	 *
	 * @return String
	 */
	private static String decodeString(String buf)
	{
	  char[] ob = buf.toCharArray();
	  int len = ob.length;
	
	  for (int i = 0; i < len; i++)
	  {
	    ob[i] ^= (i % 5 == 0) ? 38 : ((i % 5 == 1) ? 9 : ((i % 5 == 2) ? 94 : ((i % 5 == 3) ? 125 : 108)));
	  }
	
	  return new String(ob);
	}

}
