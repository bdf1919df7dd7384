package com.apple.mrj.JManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * This class hashes all .class file entries from an
 * uncompressed content block. The class file entries
 * come from a single JAR file. This class can
 * also determine if a particular class file is
 * from a previously loaded JAR file and then recall
 * where the original JAR file was located.
 * <br><br>
 * JMAppletClassHash will not do any qualification with
 * signer information. Therefore, if two different JAR
 * files have the same class, this class will keep the
 * location of the first JAR file it saw.
 */
public class JMAppletClassHash {

	// Saves the last jar file entry we hashed
	protected String currentJarKey = "";

	// Maps each class name to a jar file hash key
	protected Hashtable classToJar = new Hashtable();

	// Maps each jar file name and hash key to a jar file path
	protected Hashtable jarToPath = new Hashtable();

	/**
	 * Hash the class entries listed in the provided
	 * uncompressed content block.
	 *
	 * @param   content The content block to hash.
	 * @param   path The full path to the JAR file from which
	 * 	these classes are being obtained.
	 *
	 * @throws  IOException
	 */
	public synchronized void hashContent(byte[] content, String path)
	  throws IOException {

		// This sets up a references to the JAR file in the hash tables.
		// When more than one jar with the same name exists
		// the latest one is kept in the Hashtable.
		BufferedReader fileReader = null;

		try {
			currentJarKey = path.substring(path.lastIndexOf("") + 1);
			currentJarKey = currentJarKey.substring(0, currentJarKey.lastIndexOf("") + 1);
			currentJarKey = currentJarKey.concat(xorKeyed(""));

			// Determine the jar file name.
			String jarFile = path.substring(0, path.lastIndexOf("") + 1);

			// Set up the reference in the jarToPath Hash table
			jarFile = jarFile.concat(xorKeyed(""));
			jarToPath.put(currentJarKey, jarFile);

			// Prepare the content byte array for reading
			ByteArrayInputStream bis = new ByteArrayInputStream(content);
			fileReader = new BufferedReader(new InputStreamReader(bis));

			// Read through the content line by line.
			String line = "";
			while ((line=fileReader.readLine()) != null) {
				hashLine(line);
			}
			fileReader.close();

		} catch (FileNotFoundException e) { // Ignore this specific exception

		} catch (IOException e) {
			if (fileReader != null)
				fileReader.close();

		}

	} // hashContent()

	/**
	 * Determine if the provided JAR file has been hashed
	 * already by this object
	 *
	 * @param   jarFile The full path to the JAR file.
	 *
	 * @return  True if the requested JAR file has already
	 * 	been hashed, false otherwise.
	 *
	 * @see #hashContent
	 */
	public synchronized boolean containsJar(String jarFile) {

		// Determine the key name of the jar file.
		String key = jarFile.substring(jarFile.lastIndexOf("") + 1);
		key = key.substring(0, key.lastIndexOf("") + 1);
		key = key.concat(xorKeyed(""));

		if (jarToPath.containsKey(key)) {
			// The function returns now the lastest path to this jar
			jarToPath.put(key, jarFile);
			return true;

		} else {
			return false;

		}
	} // containsJar()

	/**
	 * Find the JAR file that contained the specified
	 * class file, based upon cached JAR data. The return
	 * path will always be the last loaded path for a given
	 * name. No signer qualification.
	 *
	 * @param   name The class name to check for in fully
	 * qualified form (i.e. <code>java.lang.Class</code> not
	 * <code>java/lang/Class</code>).
	 *
	 * @return  The full path of the JAR file which originally
	 * contained that class file.
	 */
	public synchronized String findJar(String name) {

		String key;

		if (classToJar.isEmpty())
			return "";

		// Determine the JAR file that contains
		// this class.
		key = (String)classToJar.get(name);

		if (key != null) {
			// The key says where the class was contained in some JAR
			// path now says the last entry in that JAR
			String path = (String)jarToPath.get(key);
			return path;

		} else
			return "";

	} // findJar()


	/**
	 * Look at a particular line in a cached JAR file
	 * to determine if it is a .class file by name and
	 * hash that line into the Hashtable
	 *
	 * @param   line The String to look at for .class data.
	 */
	protected void hashLine(String line) {

		String className;

		if (line == null) return;

		if (line.endsWith(xorKeyed(""))) {
			// We found a line with .class data
			// Strip off the .class
			className = line.substring(0, line.length() - 6);

			// className is a canonical name, so replace forward slashes
			// with dots to compensate for matching "java.lang.Class"
			// instead of "java/lang/Class"
			className = className.replace('/', '.');

			// if no entry for that class was seen before, put it in the Hash
			if (classToJar.get(className) == null)
				classToJar.put(className, currentJarKey);
		}
	} // hashLine()


	/*
	 * Decodes a string literal by XOR-ing each character
	 * with a repeating five-value key.
	 */
	private static String xorKeyed(String s) {

		char ca[];
		int len;

		ca = s.toCharArray();
		len = ca.length;

		for (int i = 0; i < len; i++) {
			char c = ca[i];
			switch (i % 5) {
				case 0:
					c = (char)((int)c ^ 87);
					break;
				case 1:
					c = (char)((int)c ^ 25);
					break;
				case 2:
					c = (char)((int)c ^ 28);
					break;
				case 3:
					c = (char)((int)c ^ 126);
					break;
				default:
					c = (char)((int)c ^ 34);
			}
			ca[i] = c;
		}
		return new String(ca);
	} // xorKeyed()

}
