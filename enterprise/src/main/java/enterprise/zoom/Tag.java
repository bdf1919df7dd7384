package enterprise.zoom;

import enterprise.ProjectExporter;
import java.util.Vector;

/**
	This class maintains a list of all tags in the project.
	A Tag consists of a type, a name (the label of the object in the interface),
	a tag (the internal name of the object) and a database tag.
*/
public class Tag
{
	///////////////////////////////////////////////////////////////////////////
	///				PRIVATE VARIABLE DECLARATIONS AND FIELDS 				///
	///////////////////////////////////////////////////////////////////////////
	
	private String name;
	private String dbTag;
	private String tag;
	private String type;
	
	private static final String UNUSED_PREFIX = "";
	private static final String KEY_PREFIX = decodeString("");
	
	public static final String DEFAULT_EXT = decodeString("");
	public static final String PROJECT_EXT = decodeString("");
	public static final String TAG_EXT = decodeString("");
	
	private static final String VALID_TYPES[] = { decodeString(""), decodeString(""), decodeString("") };
	
	// vector of tags
	private static Vector tags;
	
	// constructor
	public Tag(String type, String name, String tag, String dbTag)
	{
		boolean validType = false;
		
		// check validity of tag type
		for (int i=0;i<VALID_TYPES.length;i++)
		{
			if (VALID_TYPES[i].equals(type))
			{
				validType = true;
				break;
			}
		}
		
		if (validType == false)
			return;
			
		this.type = type;
		this.name = name;
		this.dbTag = dbTag;
		this.tag = tag;
		
		addTag(this);
	}

	public String getType()
	{
		return type;
	}
	
	public void setType(String type)
	{
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDBTag()
	{
		return dbTag;
	}

	public void setDBTag(String dbTag)
	{
		this.dbTag = dbTag;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}
	
	public String getTag()
	{
		return tag;
	}
	
	public static Vector getAllTags()
	{
		return tags;
	}
	
	
	/**
	* function: getTagsOfType()
	* @param String type
	* @return Vector
	* 
	Returns only the Tags of a particular type.
	*/
	public static Vector getTagsOfType(String type)
	{
		Vector tags2 = new Vector();
		
		for (int i=0;i<tags.size();i++)
		{
			Tag tag = (Tag) tags.elementAt(i);
			
			if (tag.getObjectType().equals(type))
			{
				tags2.addElement(tag);
			}
		}	
		
		return tags2;
	}
	
	public String getObjectType()
	{
		return type;
	}
	
	
	/**
	* function: addTag()
	* @param Tag t
	* @return boolean
	* 
	* Adds a tag. If there is already a tag with that tag value, no tag is added.
	*/
	public static boolean addTag(Tag t)
	{
		boolean addFlag = true;
		
		if (tags == null) 
			tags = new Vector();
		
		// make sure there isn't already a tag with this tag value
		for (int i=0;i<tags.size();i++)
		{
			Tag tag = (Tag) tags.elementAt(i);
			
			if (tag.getTag().equals(t.getTag()))
			{
				addFlag = false;
			}
		}
		if (addFlag == true)
		{
			tags.add(t);
		}
		return addFlag;
	}
	
	/**
	* function: removeTagByName()
	* @param String name
	* @return boolean
	* 
	Removes the tag matching 'name' from the list. Returns true if the tag is found/removed, false otherwise.
	*/
	public static boolean removeTagByName(String name)
	{
		for (int i=0;i<tags.size();i++)
		{
			Tag tag = (Tag) tags.elementAt(i);
			
			if (tag.getName().equals(name))
			{
				tags.removeElementAt(i);
				return true;
			}
		}
		return false;
	}

	/**
	* function: removeTagByTag()
	* @param String tagName
	* @return boolean
	* 
	Removes the tag matching 'tag' from the list. Returns true if the tag is found/removed, false otherwise.
	*/
	
	public static boolean removeTagByTag(String tagName)
	{
		for (int i=0;i<tags.size();i++)
		{
			Tag tag = (Tag) tags.elementAt(i);
			
			if (tag.getTag().equals(tagName))
			{
				tags.removeElementAt(i);
				return true;
			}
		}	
		
		return false;
	}

	public static void saveUserTagsToProject(String location)
	{
		if (!(location.endsWith(PROJECT_EXT) || location.endsWith(PROJECT_EXT)))
		{			
			location += PROJECT_EXT;
		}
		
		ProjectExporter.getInstance().saveTags(location, KEY_PREFIX);		
	}
	
	public static Vector loadUserTagsFromProjectFile(String location)
	{
		if (!(location.endsWith(PROJECT_EXT) || location.endsWith(PROJECT_EXT)))
		{			
			location += PROJECT_EXT;
		}
		
		ProjectExporter.getInstance().loadTags(location, KEY_PREFIX);
		return tags;
	}
	
	public static Vector loadUserTagsFromDefault()
	{
		ProjectExporter.getInstance().loadTags(UNUSED_PREFIX, KEY_PREFIX);
		return tags;
	}	
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer(decodeString(""));
		sb.append(this.getType()).append(decodeString("")).append(this.getName()).append(decodeString("")).append(this.getTag()).append(decodeString("")).append(this.getDBTag());
		return sb.toString();
	}		
	
	public String toFileFormatString()
	{
		StringBuffer sb = new StringBuffer(String.valueOf(this.getType()));
		sb.append("").append(this.getName()).append("").append(this.getTag()).append("").append(this.getDBTag());
		return sb.toString();		
	}
	
	private static String decodeString(String str)
	{
		char chars[] = str.toCharArray();
		
		for(int i=0;i<chars.length;i++)
		{
			switch(i%5)
			{
				case 0:
					chars[i] = (char)(chars[i] ^ 118);
					break;
				case 1:
					chars[i] = (char)(chars[i] ^ 49);
					break;
				case 2:
					chars[i] = (char)(chars[i] ^ 63);
					break;
				case 3:
					chars[i] = (char)(chars[i] ^ 118);
					break;
				default:
					chars[i] = (char)(chars[i] ^ 104);
			}
		}
		
		return new String(chars);
	}	
	
}
