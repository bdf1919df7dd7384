package enterprise.handlers;

import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import enterprise.MainController;

public class ProjectConfig
{
    private String            sourcePath;
    private String            defaultPath;
    public Properties         projectProperties;

    private String            projectTitle         = decodeString( "" );
    private int               pageSize             = 21;
    private String            authorName           = "";
    private String            previousPath         = "";
    private String            projectDescription   = decodeString( "" );
    public String             header               = "";
    public String             footer               = "";
    public String             user                 = "";
    public String             dbName               = "";
    public static final String KEY_OBJECT_COUNT    = decodeString( "" );
    public static final String KEY_IMAGE_COUNT     = decodeString( "" );
    public static final String KEY_VIEW_COUNT      = decodeString( "" );

    public static String          objectDefinition = new String();
    public static String          imageDefinition  = new String();
    public static String          viewDefinition   = new String();

    public static String          objectTagList    = new String();
    public static String          imageTagList     = new String();
    public static String          viewTagList      = new String();

    public PropertyTableModel     objectTable      = new PropertyTableModel();
    public ImageTableModel        imageTable       = new ImageTableModel();
    public ViewPropertyModel      viewTable        = new ViewPropertyModel();
    public TagDetailModel         userObjectTable  = new TagDetailModel();
    public TagSummaryModel        userImageTable   = new TagSummaryModel();
    public TagMetaModel           userViewTable    = new TagMetaModel();

    public PropertyTableModel     objectTemplate   = new PropertyTableModel();
    public ImageTableModel        imageTemplate    = new ImageTableModel();
    public ViewPropertyModel      viewTemplate     = new ViewPropertyModel();

    /**
     * Constructor, taking the properties from the caller.
     */
    public ProjectConfig( Properties p )
    {

        if( p == null )
            projectProperties = new Properties();

        else
            projectProperties = p;

        loadConfig();

    }

    /**
     * Add an object row to the object table.
     */
    public void addObjectRow( PropertyTableModel table, Object newValue, Object tag, Object type, Object nameType )
    {

        if( MainController.vqSetting.equalsIgnoreCase( decodeString( "" ) ) )
        {

            if( !( (String) tag ).equalsIgnoreCase( decodeString( "" ) ) )
            {
                table.values.add( newValue );
                table.tags.add( tag );
                table.types.add( type );
                table.labels.add( nameType );

            }

        }

        else
        {

            table.values.add( newValue );
            table.tags.add( tag );
            table.types.add( type );
            table.labels.add( nameType );

        }

    }

    /**
     * Add a row to the image report.
     */
    public void addImageRow( ImageTableModel table, Object fileName, Object imgTag, Object type, Object unit )
    {
        table.names.add( fileName );
        table.tags.add( imgTag );
        table.types.add( type );
        table.extras.add( unit );
    }

    /**
     * Add a row to the view table.
     */
    public void addViewRow( ViewPropertyModel table, Object viewName, Object tag, Object type, Object v1 )
    {
        table.values.add( viewName );
        table.tags.add( tag );
        table.types.add( type );
        table.labels.add( v1 );
    }

    /**
     * add row to custom object table, if not exist
     * 
     * @param name
     *            Display Label of the user object tag
     * @param tag
     *            Tag name of the user object tag
     * @param type
     *            Type of the user object tag
     */
    public void addUserObjectRow( Object name, Object tag, Object type )
    {

		if( !existInUserObject( tag ) )
		{
			userObjectTable.labels.add( name );
			userObjectTable.tags.add( tag );
			userObjectTable.types.add( type );
			MediaTagRegistry.putUserObjectTagNameType( (String) tag, (String) name, (String) type );
		}
    }

    /**
     * add row to custom image table, if not exist
     * 
     * @param name
     *            Display Label of the user image tag
     * @param tag
     *            Tag name of the user image tag
     * @param type
     *            Type of the user image tag
     */
    public void addUserImageRow( Object name, Object tag, Object type )
    {

		if( !existInUserImage( tag ) )
		{
			userImageTable.labels.add( name );
			userImageTable.tags.add( tag );
			userImageTable.types.add( type );
			MediaTagRegistry.putUserImageTagNameType( (String) tag, (String) name, (String) type );
		}
    }

    /**
     * add row to custom view table, if not exist
     * 
     * @param name
     *            Display Label of the user view tag
     * @param tag
     *            Tag name of the user view tag
     * @param type
     *            Type of the user view tag
     */
    public void addUserViewRow( Object name, Object tag, Object type )
    {

		if( !existInUserView( tag ) )
		{
			userViewTable.labels.add( name );
			userViewTable.tags.add( tag );
			userViewTable.types.add( type );
			MediaTagRegistry.putUserViewTagNameType( (String) tag, (String) name, (String) type );
		}
    }

    /**
     * Check whether the given tag is already in the user view table
     * 
     * @param tag
     *            The tag to check for
     * @return boolean if the tag exists only
     */
    private boolean existInUserView( Object tag )
    {

		for(int i = 0; i < userViewTable.tags.size(); i++)
		{
			if(userViewTable.tags.get( i ).equals( tag ))
				return true;
		}
		return false;
    }

    /**
     * Check whether the given tag is already in the user object table
     * 
     * @param tag
     *            The tag to check for
     * @return boolean if the tag exists only
     */
    private boolean existInUserObject( Object tag )
    {

		for(int i = 0; i < userObjectTable.tags.size(); i++)
		{
			if(userObjectTable.tags.get( i ).equals( tag ))
				return true;
		}
		return false;
    }

    /**
     * Check whether the given tag is already in the user image table
     * 
     * @param tag
     *            The tag to check for
     * @return boolean if the tag exists only
     */
    private boolean existInUserImage( Object tag )
    {
		for(int i = 0; i < userImageTable.tags.size(); i++)
		{
			if(userImageTable.tags.get( i ).equals( tag ))
				return true;
		}
		return false;
    }

    /**
     * Initialize the default object table.
     */
    public void initObjectTable()
    {

        HashMap objNames = MediaTagRegistry.objectNameByTag;
        HashMap objTypes = MediaTagRegistry.objectTypeByTag;
        Vector tags = MediaTagRegistry.objectEntries;

        for( int x = 0; x < tags.size(); x++ )
        {

            String tagName = (String) tags.elementAt( x );

            if( !( tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) ) )
            {
                String objDetail = (String) objNames.get( (String) tags.elementAt( x ) );
                addObjectRow( objectTemplate, objDetail, (String) tags.elementAt( x ), (String) objTypes.get( (String) tags.elementAt( x ) ), "" );
            }
            
        }
    }

    /**
     * Initialize the default image report.
     */
    public void initImageTable()
    {

        HashMap imgNames = MediaTagRegistry.imageNameByTag;
        HashMap imgTypes = MediaTagRegistry.imageTypeByTag;
        Vector tags = MediaTagRegistry.imageEntries;
        for( int x = 0; x < tags.size(); x++ )
        {

            String tagName = (String) tags.elementAt( x );

            if( !( tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) ) )
            {
                String imgDetail = (String) imgNames.get( (String) tags.elementAt( x ) );
                addImageRow( imageTemplate, imgDetail, (String) tags.elementAt( x ), (String) imgTypes.get( (String) tags.elementAt( x ) ), "" );
            }
            
        }
    }

    /**
     * Initialize the default view table.
     */
    public void initViewTable()
    {
        HashMap viewNames = MediaTagRegistry.viewNameByTag;
        HashMap viewTypes = MediaTagRegistry.viewTypeByTag;
        Vector tags = MediaTagRegistry.viewEntries;

        for( int x = 0; x < tags.size(); x++ )
        {

            String tagName = (String) tags.elementAt( x );

            if( !( tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) || tagName.equals( decodeString( "" ) ) ) )
            {

                String viewDetail = (String) viewNames.get( (String) tags.elementAt( x ) );
                addViewRow( viewTemplate, viewDetail, (String) tags.elementAt( x ), (String) viewTypes.get( (String) tags.elementAt( x ) ), "" );
            }
            
        }
    }

    /**
     * Refreshes the image tables and adds the user object tags as columns
     * in the Object Table.
     */
    public void updateObjectTableDefinition()
    {
        if( ( MainController.imageTables != null ) )
            MainController.imageTables.updateTables();

        objectTable.updateDefinition( userObjectTable.labels, userObjectTable.tags, userObjectTable.types );

    }

    /**
     * Refreshes the image tables and adds the user image tags as columns
     * in the Image Report.
     */
    public void updateImageTableDefinition()
    {

        if( ( MainController.imageTables != null ) )
            MainController.imageTables.updateTables();

        imageTable.updateDefinition( userImageTable.labels, userImageTable.tags, userImageTable.types );

    }

    /**
     * Refreshes the image tables and adds the user view tags as columns
     * in the View Table.
     */
    public void updateViewTableDefinition()
    {
        if( ( MainController.imageTables != null ) )
            MainController.imageTables.updateTables();

        viewTable.updateDefinition( userViewTable.labels, userViewTable.tags, userViewTable.types );

    }
    
    
    
    
    
    
    
    
    
    

    /**
     * Return the true if the specified tag is an ObjectTag type. This checks all
     * the tables i.e the default PropertyTable as well as the table with user
     * defined custom tags
     * 
     * @param msg
     *            The tag to be checked for type
     * @return boolean returns true if ObjectTag, else false
     */
    public boolean isObjectTag( String msg )
    {
		return userObjectTable.tags.contains( msg )|| MediaTagRegistry.isObjectTag(msg);
    }

    /**
     * Return the true if the specified tag is an ImageTag type. This checks all
     * the tables i.e the default ImageTable as well as the table with user
     * defined custom Image tags
     * 
     * @param msg
     *            The tag to be checked for type
     * @return boolean returns true if ImageTag, else false
     */
    public boolean isImageTag( String msg )
    {
		return userImageTable.tags.contains( msg )|| MediaTagRegistry.isImageTag(msg);
    }

    /**
     * Return the true if the specified tag is an ImageTag type. This checks only
     * the default ImageTable.
     * 
     * @param msg
     *            The tag to be checked for type
     * @return boolean returns true if default ImageTag, else false
     */
    public boolean isNotUserImageTag( String msg )
    {
		return MediaTagRegistry.isImageTag(msg);
    }

    /**
     * Return the true if the specified tag is a user ViewTag or a default
     * ObjectTag.
     * 
     * @param msg
     *            The tag to be checked for type
     * @return boolean returns true if ViewTag, else false
     */
    public boolean isViewTag( String msg )
    {
        return userViewTable.tags.contains( msg ) || MediaTagRegistry.isObjectTag(msg);
    }

    /**
     * Removes the tag entries from the object table models
     * 
     * @param tag
     *            The tag to be removed
     */
    public void removeUserObjectRow( String tag )
    {

        userObjectTable.removeTagEntry( tag );
        objectTable.removeTagEntry( tag );

    }

    /**
     * Removes the tag entries from the image table models
     * 
     * @param tag
     *            The tag to be removed
     */
    public void removeUserImageRow( String tag )
    {

        userImageTable.removeTagEntry( tag );
        imageTable.removeTagEntry( tag );
    }

    /**
     * Removes the tag entries from the view table models
     * 
     * @param tag
     *            The tag to be removed
     */
    public void removeUserViewRow( String tag )
    {

        userViewTable.removeTagEntry( tag );
        viewTable.removeTagEntry( tag );
    }

    /**
     * Return the tag for the ObjectTable at the given row.
     * 
     * @param pos
     *            The row of the requested tag
     */
    public String getObjectTag( int pos )
    {
        return objectTable.getTag( pos );
    }

    /**
     * Return the tag for the ImageTable at the given row.
     * 
     * @param pos
     *            The row of the requested tag
     */
    public String getImageTag( int pos )
    {
        return imageTable.getTag( pos );
    }

    /**
     * Return the tag for the ViewTable at the given row.
     * 
     * @param pos
     *            The row of the requested tag
     */
    public String getViewTag( int pos )
    {
        return viewTable.getTag( pos );
    }

    /**
     * Return the type for the ObjectTable at the given position.
     * 
     * @param pos
     *            The row of the requested tag
     */
    public String getObjectType( int pos )
    {
        return objectTable.getType( pos );
    }

    /**
     * Return the type for the ImageTable at the given position.
     * 
     * @param pos
     *            The position of the requested tag
     */
    public String getImageType( int pos )
    {
        return imageTable.getType( pos );
    }

    /**
     * Return the type for the ViewTable at the given position.
     * 
     * @param pos
     *            The position of the requested tag
     */
    public String getViewType( int pos )
    {
        return viewTable.getType( pos );
    }

    /**
     * Load the default setting
     */
    public void loadConfig()
    {
         sourcePath = projectProperties.getProperty( decodeString( "" ), null );
         defaultPath = projectProperties.getProperty( decodeString( "" ), null );
        initObjectTable();

        initImageTable();

        initViewTable();

        objectTable = objectTemplate.doClone();
        imageTable = imageTemplate.doClone();
        viewTable = viewTemplate.doClone();
        updateObjectTableDefinition();
        updateImageTableDefinition();
        updateViewTableDefinition();
    }

    /**
     * Load the config setting from the given project file.
     */
    public Properties getConfig( String configFileName )
    {
        if( MainController.lastWorkspace != null )
        {
            projectProperties.setProperty( decodeString( "" ), MainController.lastWorkspace );
        }
        objectTable = new PropertyTableModel();
        imageTable = new ImageTableModel();
        viewTable = new ViewPropertyModel();

        userObjectTable = new TagDetailModel();
        userImageTable = new TagSummaryModel();
        userViewTable = new TagMetaModel();

        objectTemplate = new PropertyTableModel();
        imageTemplate = new ImageTableModel();
        viewTemplate = new ViewPropertyModel();

        projectProperties.putAll( ProjectProperties.getInstance().loadProjectProperties( configFileName ) );

        projectTitle = projectProperties.getProperty( decodeString( "" ), decodeString( "" ) );
        pageSize = new Integer( projectProperties.getProperty( decodeString( "" ), decodeString( "" ) ) ).intValue();

        authorName = projectProperties.getProperty( decodeString( "" ), "" );
        previousPath = null;

        projectDescription = projectProperties.getProperty( decodeString( "" ), decodeString( "" ));
        header = projectProperties.getProperty( decodeString( "" ), "" );
        footer = projectProperties.getProperty( decodeString( "" ), "" );

        /* re-initialize the customtags */
        objectDefinition = decodeString( "" );
        imageDefinition = decodeString( "" );
        viewDefinition = decodeString( "" );
        objectTagList = decodeString( "" );
        imageTagList = decodeString( "" );
        viewTagList = decodeString( "" );

        initObjectTable();
        initImageTable();
        initViewTable();

        objectTable = objectTemplate.doClone();
        imageTable = imageTemplate.doClone();
        viewTable = viewTemplate.doClone();

        int objCount = new Integer( projectProperties.getProperty( decodeString( "" ), "" ) ).intValue();
        for( int i = 0; i < objCount; i++ )
        {
            String tag = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );
            String label = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );
            String type = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );

            addUserObjectRow( label, tag, type );
        }

        int imgCount = new Integer( projectProperties.getProperty( decodeString( "" ), "" ) ).intValue();
        for( int i = 0; i < imgCount; i++ )
        {
            String tag = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );
            String label = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );
            String type = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );

            addUserImageRow( label, tag, type );
        }

        int viewCount = new Integer( projectProperties.getProperty( decodeString( "" ), "" ) ).intValue();
        for( int i = 0; i < viewCount; i++ )
        {
            String tag = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );
            String label = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );
            String type = projectProperties.getProperty( decodeString( "" ) + String.valueOf(i), "" );

            addUserViewRow( label, tag, type );
        }

        updateObjectTableDefinition();
        updateImageTableDefinition();
        updateViewTableDefinition();

        MainController.updateTableModel( objectTable, imageTable, viewTable );
        
        return projectProperties;

    }

    /**
     * Reset the tables to the default setting.
     */
    public Properties getDConfig()
    {

        if( MainController.lastWorkspace != null )
        {
            projectProperties.setProperty( decodeString( "" ), MainController.lastWorkspace );
        }
        objectTable = new PropertyTableModel();
        imageTable = new ImageTableModel();
        viewTable = new ViewPropertyModel();

        userObjectTable = new TagDetailModel();
        userImageTable = new TagSummaryModel();
        userViewTable = new TagMetaModel();

        objectTemplate = new PropertyTableModel();
        imageTemplate = new ImageTableModel();
        viewTemplate = new ViewPropertyModel();

        /* re-initialize the customtags */
        objectDefinition = decodeString( "" );
        imageDefinition = decodeString( "" );
        viewDefinition = decodeString( "" );
        objectTagList = decodeString( "" );
        imageTagList = decodeString( "" );
        viewTagList = decodeString( "" );

        initObjectTable();
        initImageTable();
        initViewTable();

        objectTable = objectTemplate.doClone();
        imageTable = imageTemplate.doClone();
        viewTable = viewTemplate.doClone();

        updateObjectTableDefinition();
        updateImageTableDefinition();
        updateViewTableDefinition();

        MainController.updateTableModel( objectTable, imageTable, viewTable );
        
        return projectProperties;
    }

    /**
     * Get the config setting of current project.
     */
    public Properties getConfig()
    {

        projectTitle = projectProperties.getProperty( decodeString( "" ), decodeString( "" ) );
        pageSize = (Integer.valueOf( projectProperties.getProperty( decodeString( "" ), decodeString( "" ) ) ));
        authorName = projectProperties.getProperty( decodeString( "" ), "" );
        projectDescription = projectProperties.getProperty( decodeString( "" ), decodeString( "" ) );

        projectProperties.setProperty( decodeString( "" ), projectTitle );
        projectProperties.setProperty( decodeString( "" ), Integer.toString( pageSize ) );
        projectProperties.setProperty( decodeString( "" ), authorName );
        projectProperties.setProperty( decodeString( "" ), projectDescription );
        if( defaultPath != null )
            projectProperties.setProperty( decodeString( "" ), defaultPath );

        projectProperties.setProperty( decodeString( "" ), (MainController.getProperty( decodeString( "" ) ).equalsIgnoreCase( decodeString( "" ) )) ? "" : MainController.getProperty( decodeString( "" ) ) );
        projectProperties.setProperty( decodeString( "" ), (MainController.getProperty( decodeString( "" ) ).equalsIgnoreCase( decodeString( "" ) )) ? "" : MainController.getProperty( decodeString( "" ) ) );
        projectProperties.setProperty( decodeString( "" ), decodeString( "" ) );
        projectProperties.setProperty( decodeString( "" ), decodeString( "" ) );
        projectProperties.setProperty( decodeString( "" ), decodeString( "" ) );
        projectProperties.setProperty( decodeString( "" ), decodeString( "" ) );
        projectProperties.setProperty( decodeString( "" ), decodeString( "" ) );
        projectProperties.setProperty( decodeString( "" ), decodeString( "" ) );

        int objectCount = userObjectTable.tags.size();
        projectProperties.setProperty( decodeString( "" ), "" + objectCount );

        for( int a = 0; a < objectCount; a++ )
        {
            String tag = (String) userObjectTable.tags.get( a );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userObjectTable.labels.get( a ) );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userObjectTable.tags.get( a ) );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userObjectTable.types.get( a ) );

        }

        int imageCount = userImageTable.tags.size();
        projectProperties.setProperty( decodeString( "" ), "" + imageCount );

        for( int a = 0; a < imageCount; a++ )
        {
            String tag = (String) userImageTable.tags.get( a );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userImageTable.labels.get( a ) );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userImageTable.tags.get( a ) );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userImageTable.types.get( a ) );

        }

        int viewCount = userViewTable.tags.size();
        projectProperties.setProperty( decodeString( "" ), "" + viewCount );

        for( int a = 0; a < viewCount; a++ )
        {
            String tag = (String) userViewTable.tags.get( a );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userViewTable.labels.get( a ) );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userViewTable.tags.get( a ) );
            projectProperties.setProperty( decodeString( "" ) + a, (String) userViewTable.types.get( a ) );

        }

        return projectProperties;
    }
    
    public void loadProjectProperties( String filePathName )
    { 
    	projectProperties.putAll( ProjectProperties.getInstance().loadProjectProperties( filePathName ) );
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
		      ob[i] ^= (i % 5 == 0) ? 78 : ((i % 5 == 1) ? 124 : ((i % 5 == 2) ? 21 : ((i % 5 == 3) ? 25 : 15)));
		    }

		    return new String(ob);
		  }

}
