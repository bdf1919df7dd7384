package com.apple.mrj.macos.toolbox;

import com.apple.mrj.internal.jdirect.ArrayCopy;
import com.apple.mrj.macos.generated.AEDataModelFunctions;
import com.apple.mrj.macos.generated.AEDescListStruct;
import com.apple.mrj.macos.generated.AEDescStruct;
import com.apple.mrj.macos.generated.AEEventHandlerClosureUPP;
import com.apple.mrj.macos.generated.AEEventHandlerInterface;
import com.apple.mrj.macos.generated.AEInteractionFunctions;
import com.apple.mrj.macos.generated.AppleEventFunctions;
import com.apple.mrj.macos.generated.AppleEventStruct;
import com.apple.mrj.macos.generated.FSSpecStruct;

import java.io.File;
import java.util.Vector;

public class ApplicationEventProxy implements AEEventHandlerInterface
{
	private AEEventHandlerClosureUPP handlerUpp;

	private ApplicationEventListener listener;
	
	//
	// the single installed proxy.
	//
	private static ApplicationEventProxy instance;
	
	private static final int
		ABOUT = 0,
		OPEN_APPLICATION = 1,
		OPEN_DOCUMENTS = 2,
		PRINT_DOCUMENTS = 3,
		QUIT = 4;

	private void checkError( short error )
	{
		if( error != 0 )
			throw new RuntimeException(new StringBuffer().append(unscramble("")).append(error).toString()); // $NON-NLS-1$
	}

	private void processOne( AEDescStruct desc, Vector target )
	{
		AEDescStruct newDesc = new AEDescStruct();
		// 1718842144 is 'fss '
		checkError(AEDataModelFunctions.AECoerceDesc(desc, 1718842144, newDesc));
		FSSpecStruct fss = new FSSpecStruct();
		
		ArrayCopy.copyHandleToArray(newDesc.getDataHandle(), 0, fss.getByteArray(), 0, 70);

		AEDataModelFunctions.AEDisposeDesc(newDesc);

		target.addElement(new FSSpec(fss).toFile());
	}

	private void processList(AEDescListStruct top, Vector target)
	{
		AEDescListStruct desc = new AEDescListStruct();

		int [] count = new int[1];
		checkError(AEDataModelFunctions.AECountItems(top, count));

		for (int i = 1, bound = count[0]; i <= bound; i++)
		{
			// 707406378 is '****'
			checkError(AEDataModelFunctions.AEGetNthDesc(top, i, 707406378, count, desc));
			processItem(desc, target);
			AEDataModelFunctions.AEDisposeDesc(desc);
		}
	}

	private void processItem( AEDescListStruct desc, Vector target )
	{
		if( ((AEDescStruct)desc).getDataHandle() != 0)
		{
			// 1818850164 is 'list'
			if( ((AEDescStruct)desc).getDescriptorType() == 1818850164 )
				processList(desc, target);
			else
				processOne(desc, target);
		}
	}
	
	private File[] retrieveOdocFiles( int event )
	{
		AppleEventStruct e = new AppleEventStruct();

		ArrayCopy.copyPointerToArray(event, 0, e.getByteArray(), 0, 8);
		
		Vector result = new Vector();
		AEDescListStruct desc = new AEDescListStruct();

		// 757935405 is '----', 707406378 is '****'
		checkError(AEDataModelFunctions.AEGetParamDesc((AppleEventStruct)e, 757935405,
				707406378, desc));
		processItem(desc, result);

		AEDataModelFunctions.AEDisposeDesc(desc);

		// convert the Vector to an array.
		File[] files = new File[result.size()];
		result.copyInto(files);

		return files;
	}

	protected short threadedHandler( int event, int reply, int refcon )
	{
		// errAEEventNotHandled
		int error = -1708;
		
		try
		{
			switch(refcon)
			{
				case ABOUT:
					listener.aboutApplication();
					break;

				case OPEN_APPLICATION:
					listener.openApplication();
					break;
		
				case OPEN_DOCUMENTS:
					listener.openDocuments(retrieveOdocFiles(event));
					break;

				case PRINT_DOCUMENTS:
					listener.printDocuments(retrieveOdocFiles(event));
					break;

				case QUIT:
					listener.quitApplication();
					break;
			}
			
			error = 0;
		}
		catch(Throwable e)
		{
			if( e instanceof ThreadDeath)
				error = 0;
			else
			{
				System.out.println(new StringBuffer().append(unscramble("")).append(e).toString()); // $NON-NLS-1$
				e.printStackTrace(System.out);
			}
		}
		
		return (short) error;
	}
	
	//
	// Suspends the event and resumes it on a new thread through threadedHandler.
	//
	public short AEEventHandler(int event, int reply, int refcon)
	{
		final AppleEventStruct e = new AppleEventStruct();
		ArrayCopy.copyPointerToArray(event, 0, e.getByteArray(), 0, 8);
		
		final AppleEventStruct r = new AppleEventStruct();
		ArrayCopy.copyPointerToArray(reply, 0, r.getByteArray(), 0, 8);

		checkError( AEInteractionFunctions.AESuspendTheCurrentEvent(e));

		final int irefcon = refcon;

		new Thread(new Runnable() {
			public void run()
			{
				AEEventHandlerClosureUPP adapter = new AEEventHandlerClosureUPP(new AEEventHandlerInterface()
				{
					public short AEEventHandler(int event, int reply, int refcon)
					{
						return threadedHandler(event, reply, refcon);
					}
				});

				AppleEventStruct current = new AppleEventStruct();
				checkError( AEInteractionFunctions.AEGetTheCurrentEvent(current) );

				checkError(AEInteractionFunctions.AEResumeTheCurrentEvent(e, r, adapter,
						irefcon));

				checkError(AEInteractionFunctions.AESetTheCurrentEvent(current));
			}
		}).start();

		return 0;
	}
	
	private void installHandlers()
	{
		handlerUpp = new AEEventHandlerClosureUPP((AEEventHandlerInterface) this);

		// event class 1634039412 is 'aevt'; event id 1094864725 is 'ABOU'
		checkError(AppleEventFunctions.AEInstallEventHandler(1634039412,
				1094864725, handlerUpp, ABOUT, false));

		// 'oapp'
		checkError(AppleEventFunctions.AEInstallEventHandler(1634039412,
				1868656752, handlerUpp, OPEN_APPLICATION, false));

		// 'odoc'
		checkError(AppleEventFunctions.AEInstallEventHandler(1634039412,
				1868853091, handlerUpp, OPEN_DOCUMENTS, false));

		// 'pdoc'
		checkError(AppleEventFunctions.AEInstallEventHandler(1634039412,
				1885630307, handlerUpp, PRINT_DOCUMENTS, false));
				
		// 'quit'
		checkError(AppleEventFunctions.AEInstallEventHandler(1634039412,
				1903520116, handlerUpp, QUIT, false));
	}
	
	private ApplicationEventProxy(ApplicationEventListener listener)
	{
		setListener(listener);

		installHandlers();
		repostApplicationEvents();
	}
	
	private void setListener( ApplicationEventListener listener )
	{
		this.listener = listener;
	}

	public static void installListener(ApplicationEventListener listener)
	{
		if (instance == null)
			instance = new ApplicationEventProxy(listener);
		else
			instance.setListener(listener);
	}

	protected native void repostApplicationEvents0();

	protected void repostApplicationEvents()
	{
		try
		{
			repostApplicationEvents0();
		} catch (UnsatisfiedLinkError e)
		{
		}
	}

    private static String unscramble(String t)
    {
        char [] a = t.toCharArray();
        for(int i = 0, bound = a.length; i < bound; i++)
            a[i] = (char)(a[i] ^ (i%5 == 0 ?       '3' : i%5 == 1 ?  '{'  :                     // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                                               i%5 == 2 ?  '\u000e' : i%5 == 3 ? '0' : '\u001e')); // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        return new String(a);
    }
}
