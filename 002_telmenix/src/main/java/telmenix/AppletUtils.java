package telmenix;

import java.applet.Applet;
import java.applet.AppletContext;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletUtils {
	private static String checksum(String url) { //computes a checksum from the domain part of the url
		boolean abort = PageLoader.abortFlag;
		long checksum = 0x4144;
		String extractedHost = extractHost(url); //extract the domain from url
		int size = TelmeNix.emptyKeyTable ? 1 : 0;
		if(!abort)
			size = size == 1 ? 0 : 10;
		long[] bombastic = new long[size]; //multipliers for the checksum
		if(abort || size != 0) {
			bombastic[0] = 0L;
			bombastic[1] = 0L;
			bombastic[2] = 0L;
			bombastic[3] = 0L;
			bombastic[4] = 0L;
			bombastic[5] = 0L;
			bombastic[6] = 0L;
			bombastic[7] = 0L;
			bombastic[8] = 0L;
			bombastic[9] = 0L;
		}
		for(int i = 0; i < extractedHost.length(); i++) {
			long letterHash = extractedHost.charAt(i);
			checksum = ((checksum & 0xfff) + letterHash) * bombastic[i & 7];
			if(abort)
				return String.valueOf(checksum);
		}
		System.out.println(xorWith("").concat(String.valueOf(String.valueOf(extractedHost))));
		System.out.println(checksum);
		return String.valueOf(checksum);
	}

	public static void runHooks(TelmeNix telmenix) { //invokes the viewer's hooks when its location passes the check
		boolean abort = PageLoader.abortFlag;
		boolean flag = false;
		String param = getViewerState(telmenix).toString();
		param.toLowerCase();
		boolean contains = param.startsWith(xorWith(""));
		if(!abort && contains) {
			String checksum = checksum(param);
			String s10 = "";
			try {
				Class class1 = telmenix.getClass(); //gets reference class of telmenix
				Object[] aobj1 = new Object[1];
				aobj1[0] = xorWith("");
				Method amethod1[] = class1.getMethods();
				for(int j = 0; j < amethod1.length; j++) {
					String s13 = amethod1[j].getName();
					if(s13.compareTo(xorWith("")) == 0) { //check that method called matches
						s10 = (String) amethod1[j].invoke(telmenix, aobj1);
						break;
					}
				}
			} catch(Exception _ex) {
			}
			while(!s10.equals("")) { //walk through the listed checksums
				int i = s10.indexOf("");
				String checksumFromUrl;
				if(i != -1) {
					checksumFromUrl = s10.substring(0, i);
					s10 = s10.substring(i + 1);
				} else {
					checksumFromUrl = s10;
					s10 = "";
				}
				if(checksumFromUrl.equals(checksum)) { //check if given checksum matched the generated one
					flag = true;
					break;
				}
			}
		}
		if(abort ? contains : (!contains || flag)) {
			try {
				Class class2 = telmenix.getClass();
				Object[] aobj2 = new Object[1];
				aobj2[0] = null;
				Method amethod2[] = class2.getMethods();
				for(int k = 0; k < amethod2.length; k++) {
					String s17 = amethod2[k].getName();
					if(s17.compareTo(xorWith("")) == 0) {
						amethod2[k].invoke(telmenix, aobj2);
						continue;
					}
					if(abort)
						continue;
					s17 = amethod2[k].getName();
					if(s17.compareTo(xorWith("")) == 0)
						amethod2[k].invoke(telmenix, aobj2);
				}
			} catch(Exception _ex) {
			}
		}
	}

	public static Object getViewerState(TelmeNix telmenix) { //get viewers present state
		if(telmenix.getCachedState() != null)
			return telmenix.getCachedState();
		Object obj = "";
		try {
			Class class1 = telmenix.getClass();
			Method method1 = null;
			Method amethod1[] = class1.getMethods();
			for(int i = 0; i < amethod1.length; i++) {
				String s1 = amethod1[i].getName();
				if(s1.compareTo(xorWith("")) == 0) { //check if method will provide desired state info
					Method method2 = amethod1[i];
					method1 = method2;
					break;
				}
			}

			obj = method1.invoke(telmenix, null); //return state of viewer
			telmenix.sdb(obj);
		} catch(Exception _ex) {
			obj = "";
		}
		return obj;
	}

	public static String callRemote(Applet applet, String url) { //looks up a class by name and calls two of its methods
		boolean abort = PageLoader.abortFlag;
		if(!abort) {
			if(url == null) //return null if url is null
				return null;
			if(url.equals("")) //return null if url is empty
				return null;
			url = removeMarkers(removeTokens(url));
		}
		String s = null; //return value
		try {
			Class class1 = Class.forName(xorWith("")); //loads the class by name
			Method method1 = null;
			Method method2 = null;
			Method amethod1[] = class1.getMethods();
			int size = 1;
			for(int i = 0; i < amethod1.length; i++) {
				String s1 = amethod1[i].getName();
				String s4 = xorWith("");
				int j = s1.compareTo(s4);
				if(abort) {
					size = j;
					break;
				}
				if(j == 0) {
					method1 = amethod1[i]; //method called with the applet
					continue;
				}
				String s2 = amethod1[i].getName();
				String s5 = xorWith("");
				int k = s2.compareTo(s5);
				if(k == 0) {
					method2 = amethod1[i]; //method called with the url
				}
			}
			Object obj1 = null;
			Object aobj1[] = new Object[size];
			aobj1[0] = applet;
			Object obj2 = method1.invoke(class1, aobj1);
			aobj1[0] = url;
			obj1 = method2.invoke(obj2, aobj1);
			if((obj1 instanceof String))
				s = (String) obj1;
			else
				s = obj1.toString();  //convert to string response
		} catch(InvocationTargetException invocationtargetexception) { //otherwise catch exception thrown by the invoked method
			s = "".concat(String.valueOf(String.valueOf(invocationtargetexception.getTargetException()))); //return exception in string format
		} catch(Exception _ex) {
			s = "".concat(String.valueOf(String.valueOf(_ex)));
		}
		return s;
	}

	public static String extractHost(String url) { //extracts the last two labels of the host from url
		int j = url.indexOf(':') + 3;
		int k = url.indexOf('/', j);
		if(k < 0)
			k = url.length();
		int subIndex = url.lastIndexOf('.', url.lastIndexOf('.', k - 1) - 1);
		if(subIndex < 0)
			subIndex = j - 1;
		return url.substring(subIndex + 1, k);
	}

	public static URL resolveUrl(Applet applet, String url) { //resolves url, a relative one against the document base
		URL url1 = null;
		try {
			if(url.length() == 0) // return null if url is empty
				return null;
			try {
				url1 = new URL(url);
			} catch(MalformedURLException _ex) {
				URL url2 = applet.getDocumentBase();
				String s1 = url2.toString();
				String s2;
				try {
					int i = s1.lastIndexOf('/');
					s2 = s1.substring(0, i + 1);
				} catch(Exception _ex2) {
					return null;
				}
				url1 = new URL(String.valueOf(String.valueOf(s2)).concat(String.valueOf(String.valueOf(url)))); //append to the directory of the document base
			}
		} catch(MalformedURLException _ex2) {
			String s3 = String.valueOf(String.valueOf(new StringBuffer(xorWith("")).append(url).append(""))); //print malformed url
			System.out.println(s3);
			url1 = null;
		}
		return url1;
	}

	public static void openUrl(TelmeNix telmenix, String url, String target) { //shows the document at url in the given target
		if(url != null) {
			try {
				URL url1 = resolveUrl(telmenix, url);
				if(target == null || target.equals(""))
					target = xorWith("");
				AppletContext appletcontext = telmenix.getAppletContext();
				appletcontext.showDocument(url1, target);
			} catch(Exception _ex) {
			}
		}
	}

	public static void sleepMillis(int millis) { //sleep for given milliseconds
		try {
			Thread.sleep(millis, 0);
		} catch(Exception _ex) {
		}
	}

	public static boolean isHexDigits(String st) { //determines if string consists of hex digits only
		boolean flag = true;
		for(int i = 0; i < st.length(); i++) {
			char c = Character.toUpperCase(st.charAt(i));
			if(PageLoader.abortFlag)
				break;
			boolean flag1 = Character.isDigit(c);
			if(flag1)
				continue;
			flag1 = c == 'A' || c == 'B' || c == 'C' || c == 'D' || c == 'E' || c == 'F';
			if(!flag1) {
				flag = false;
				break;
			}
		}

		return flag;
	}

	private static String replaceAll(String input, String find, String replace) { //actual find and replace of strings
		String result = input;
		for(; ; ) {
			int start = result.indexOf(find);
			if(start == -1)
				break; // if at end, return value
			String head = result.substring(0, start);
			String tail = result.substring(start + find.length());
			result = String.valueOf(String.valueOf(String.valueOf(String.valueOf(head)).concat(String.valueOf(String.valueOf(replace))))).concat(String.valueOf(String.valueOf(tail))); //replaced and rebuilt
			if(PageLoader.abortFlag)
				break;
		}
		return result;
	}

	public static String removeMarkers(String text) { //strip marker strings
		String marker = xorWith("");
		String replace = "";
		text = replaceAll(text, marker, replace);
		return text;
	}

	private static String removeTokens(String text) { //strip two kinds of token strings
		String first = xorWith("");
		String replaceFirst = "";
		text = replaceAll(text, first, replaceFirst);
		String second = xorWith("");
		String replaceSecond = "";
		text = replaceAll(text, second, replaceSecond);
		return text;
	}

	private static String xorWith(String text) {  //encrypt/decrypt key found here
		char[] buf = text.toCharArray(); //convert given text to charArray
		int limit = buf.length;
		int r = 0;
		do {
			int key;
			switch (r % 5) {
				case 0:
					key = 21;
					break;
				case 1:
					key = 5;
					break;
				case 2:
					key = 96;
					break;
				case 3:
					key = 31;
					break;
				default:
					key = 34;
					break;
			}
			buf[r] = (char) (buf[r] ^ key); //apply xor to the buf array
			r++;
		} while (r < limit);
		return new String(buf);
	}
}
