package com.apple.mrj.macos.toolbox;

// TextEdit field that displays a replacement character while the typed text is kept in a separate handle
public class ProtectedTextEdit extends TEHandle
{

    CharsHandle charsHandle;
    short replaceChar;

    private void initialize(char replaceWith)
	{
	charsHandle = new CharsHandle();
	charsHandle.allocateHandle(0, false);
	replaceChar = (short) replaceWith;
    }
    public ProtectedTextEdit(char replaceWith, TEHandle textEditHandle)
	{
	super(textEditHandle.getTEHandle());
	// take over the record so the original handle no longer owns it
	textEditHandle.teRecord  = null;

	initialize(replaceWith);
    }

    public ProtectedTextEdit(char replaceWith, Rect destRect, Rect viewRect,
			      boolean colorFlag, WindowRef window)
	{
    super(destRect, viewRect, colorFlag, window);
	initialize(replaceWith);
    }

    public ProtectedTextEdit(char replaceWith, Rect destRect, boolean colorFlag,
			      WindowRef window)
	{
    super(destRect, colorFlag, window);

	initialize(replaceWith);
    }

    public void setReplaceChar(char replaceWith)
	{
	replaceChar = (short) replaceWith;
    }

	private short min(short a, short b)
	{
		return (short) (a < b ? a : b);
	}
	private void backspace()
	{
	// remove the selected characters from the hidden text
	short start = (short) min(getSelStart(), getSelEnd());
	int count = getSelStart()- getSelEnd();
 	if (count < 0) count = -count;
	getText().munger(start, null, count, new byte[1], 0);
    }

	byte[] protectedInsert(byte text[], int length)
	{
	getText().munger(min(getSelStart(), getSelEnd()), null, length,text,length);

	byte[] newBytes = new byte[length];
	for (int i = 0; i < length; i++)
		newBytes[i] = (byte) replaceChar;
	return newBytes;
    }

	short protectedKey(short key)
	{
		if (key < 32)
		{
		// set up to handle backspace key
		if (key == 8)
			backspace();
		// control characters pass through
		return key;
		}
	// replace key with a single char
	byte[] text = new byte[1];
	text[0] = (byte) key;
	getText().munger(min(getSelStart(), getSelEnd()), null, 1, text,1);

	return replaceChar;
    }

    public CharsHandle getText() {
	return charsHandle;
    }

    // clipboard operations are disabled
    public void copy() {
    }

    public void cut() {
    }

    public void key(short key) {
	super.key(protectedKey(key));
    }

    public void insert(byte[] text, int length) {
	super.insert(protectedInsert(text, length), length);
    }

    public void paste() {
    }

}
