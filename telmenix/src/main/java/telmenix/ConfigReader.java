/*
 * Reads key and value entries from a resource. open loads the whole resource into memory through
 * DataLoader and must be called before next. Each next skips blank lines, splits one line into key
 * and value for getKey and getValue, and pushBack makes the following next return true without
 * reading, so the same entry is reported again.
 */
package telmenix;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * Simple configuration file reader.
 * 
 */

class ConfigReader
{
	private BufferedReader reader;
	private String source;
	private byte[] content;
	private String currentKey;
	private String currentValue;
	private boolean pushedBack;


	ConfigReader(String resource){
		source= resource;
		currentKey= null;
		currentValue= null;
	}

	public boolean open()
	{
		DataLoader loader;
		loader = new DataLoader(source, null);
		boolean fromCxz = true;
		content = loader.getData(fromCxz);
		if (content != null)
		{
			reader= new BufferedReader(new InputStreamReader(new ByteArrayInputStream(content)));
			return true;
		}
		return false;
	}

	public final String getKey()
	{
		return currentKey;
	}

	public final String getValue()
	{
		return currentValue;
	}

	public void pushBack()
	{
		pushedBack= true;
	}

	public boolean next()
	{
		if (pushedBack) {
			pushedBack= false;
			return true;
		}

		String entry= null;
		String key= null;
		String value= null;

		try {
			while (true)
			{
				entry=reader.readLine();
				if (entry == null)
				{
					// At end of input the previous key and value stay in place.
					return false;
				}

				if (entry.trim().length() == 0)
				{
					continue;
				}

				int n= 0;
				// A non-blank line without the separator still counts as an entry, with null key
				// and value.
				if ((n=entry.indexOf(xorDecode("")))!=-1) {
					key= entry.substring(0, n);
					// The value starts two characters after the separator's position and drops the
					// line's last character.
					value= entry.substring(n+2, entry.length()-1);
				}

				break;
			}
		} catch(Exception es){
			;
		}

		currentKey= key;
		currentValue= value;

		return true;
	}
	
	// XOR string decoding
	private static String xorDecode(String s)
	{
		char ac[] = s.toCharArray();
		for(int i = 0; i < ac.length; i++)
		{
			char c;
			switch(i % 5)
			{
			case 0:
				c = '<';
				break;

			case 1:
				c = '\024';
				break;

			case 2:
				c = '\023';
				break;

			case 3:
			// Positions 3 and 4 of each five-character cycle use the same key.
			default:
				c = '>';
				break;
			}
			ac[i] = (char)(ac[i] ^ c);
		}

		return new String(ac);
	}
}
