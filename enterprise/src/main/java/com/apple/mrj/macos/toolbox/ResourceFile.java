/*
 * Reads and writes resources in a file's resource fork through the Resource Manager calls in
 * ResourceFunctions. Each method opens the fork from the file's FSSpec bytes and works only in
 * that one file, through the Count1 and Get1 calls. It closes the fork in a finally block, so this
 * happens even when a call throws. getResources walks every type, and every resource of each type,
 * into Resource objects. addResources and replaceResource create the fork when it cannot be opened
 * and then write into it.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ResourceFunctions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

public class ResourceFile
{
	public static Resource[] getResources(File file) throws IOException {
		Vector resources = new Vector(10);
		short refNum = ResourceFunctions.FSpOpenResFile(new FSSpec(file).getBytes(), (byte) 1);
		
		// A reference number of -1 means the fork could not be opened, so a file without a
		// resource fork yields an empty array rather than an error.
		if(refNum == -1)
			return new Resource[0];
		try {
			int[] type = new int[1];
			short[] id = new short[1];
			byte[] name = new byte[256];
			
			int resourceHandle;
			short attributes;
			
			short type_count = ResourceFunctions.Count1Types();
			
			// Type and resource indices are 1-based, so both loops run from 1 up to and including
			// their counts.
			for (short t = 1; t <= type_count; ++t) {
				ResourceFunctions.Get1IndType(type, t);

				short resource_count = ResourceFunctions.Count1Resources(type[0]);
				for (short r = 1; r <= resource_count; ++r) {
					byte[] pstr = null;
					resourceHandle = ResourceFunctions.Get1IndResource(type[0], r);
					ResourceFunctions.GetResInfo(resourceHandle, id, type, name);
					attributes = ResourceFunctions.GetResAttrs(resourceHandle);	
					
					if (name[0] != 0) {
						// copy pstring 
						int len = (name[0] >= 0) ? name[0] : 256 + name[0];
						pstr = new byte[len + 1];
						System.arraycopy(name, 0, pstr, 0, len + 1);
					}
					
					resources.addElement(new Resource(type[0], id[0], resourceHandle, attributes, pstr));
				}
			}
		}
		finally {
			ResourceFunctions.CloseResFile(refNum);
		}
		
		Resource[] template = new Resource[resources.size()];
		resources.copyInto(template);
		
		return template;
	}

	public static void addResources(File file, Resource resources[]) throws IOException {		
		FSSpec spec = new FSSpec(file);
		short refNum = ResourceFunctions.FSpOpenResFile(spec.getBytes(), (byte) 2);
		
		if(refNum == -1) {				
			// Opening failed, so the fork is created from the FSSpec's volume and parent directory
			// and from the Pascal name that starts at byte 6 of its bytes, length byte included;
			// opening is then retried once.
			byte[] pstr = spec.getBytes(); 
			byte[] name = new byte[pstr[6] + 1];
			System.arraycopy(pstr, 6, name, 0, name.length);
			ResourceFunctions.HCreateResFile(spec.getVRefNum(), spec.getParID(), name);
			refNum = ResourceFunctions.FSpOpenResFile(spec.getBytes(), (byte) 2);
		}
		
		if(refNum == -1)
			throw new FileNotFoundException(file.toString());
		try {
			for (int i = 0; i < resources.length; ++i) {
				Resource resource = resources[i];
				
				if (resource == null) {
					continue;
				}
				
				int handle = resource.toHandle();
				
				ResourceFunctions.AddResource(handle, resource.getType(), resource.getID(), resource.getName());
				short flags = resource.getFlags();
				short old_flags = ResourceFunctions.GetResAttrs(handle);
				
				// Attribute bits are only ever added: the resource's current attributes are ORed
				// with the requested flags, and a zero flag set leaves them untouched.
				if (flags != 0) {
					ResourceFunctions.SetResAttrs(handle, (short)(old_flags | flags));
				}
			}
		}
		finally {
			ResourceFunctions.CloseResFile(refNum);
		}
	}
	
	public static void replaceResource(File file, Resource resource) throws IOException {		
		FSSpec spec = new FSSpec(file);
		short refNum = ResourceFunctions.FSpOpenResFile(spec.getBytes(), (byte) 2);
		
		if(refNum == -1) {
			byte[] pstr = spec.getBytes(); 
			byte[] name = new byte[pstr[6] + 1];
			System.arraycopy(pstr, 6, name, 0, name.length);
			ResourceFunctions.HCreateResFile(spec.getVRefNum(), spec.getParID(), name);
			refNum = ResourceFunctions.FSpOpenResFile(spec.getBytes(), (byte) 2);
		}
		
		if(refNum == -1)
			throw new FileNotFoundException(file.toString());
		try {
			// A zero handle means no resource with this type and ID exists, so nothing is removed;
			// the new resource is then added without a name.
			int handle = ResourceFunctions.Get1Resource(resource.getType(), resource.getID());
			
			if (handle != 0) {
				ResourceFunctions.RemoveResource(handle);
			}
			
			ResourceFunctions.AddResource(resource.toHandle(), resource.getType(), resource.getID(), null);
		}
		finally {
			ResourceFunctions.CloseResFile(refNum);
		}
	}
}
