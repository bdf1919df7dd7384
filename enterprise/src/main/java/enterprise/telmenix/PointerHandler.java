/*
 * Delays a pointer click by 200 ms, then passes the stored position to the applet's onMouseClick,
 * flagged true if an interrupt cut the wait short.
 */
package enterprise.telmenix;

class PointerHandler implements Runnable {
    private ZoomApplet target;
    private boolean interrupted;
    private int x, y;

    public PointerHandler(ZoomApplet applet) {
	this.target = applet;
	this.interrupted = false;
    }

    /**
     * Not synchronized; run reads x and y only after its wait, so a call made during the wait
     * changes the click position.
     */
    public void setPosition (int x, int y) {
	this.x = x;
	this.y = y;
    }

    public synchronized void run() {
	try {
	    wait(200);
	} catch (InterruptedException e) {
	    System.out.println(decodeString(""));
	    interrupted = true;
	}
	target.onMouseClick(x, y, interrupted);
	// Clears the flag so that this handler can be run again.
	interrupted = false;
    }

    private static String decodeString(String str)
	{
		char chars[] = str.toCharArray();
		
		for(int i=0;i<chars.length;i++)
		{
			switch(i%5)
			{
				case 0:
					chars[i] = (char)(chars[i] ^ 48);
					break;
				case 1:
					chars[i] = (char)(chars[i] ^ 1);
					break;
				case 2:
					chars[i] = (char)(chars[i] ^ 80);
					break;
				case 3:
					chars[i] = (char)(chars[i] ^ 62);
					break;
				default:
					chars[i] = (char)(chars[i] ^ 102);
			}
		}
		
		return new String(chars);
	}    
}
