/*
 * Holds the debugger tab's reset-mode labels; NLS fills each public static String from the
 * messages bundle when the class loads.
 */
package fr.ac6.mcu.debug.ui;

import org.eclipse.osgi.util.NLS;

public class LaunchMessages extends NLS
{

	private static final String BUNDLE_NAME = "fr.ac6.mcu.debug.ui.messages"; //$NON-NLS-1$

	public static String LaunchConfigurationDebuggerTab_OpenOcdConfigurationScript_Reset_ConnectUnderReset_Text;
	public static String LaunchConfigurationDebuggerTab_OpenOcdConfigurationScript_Reset_Hard_Text;
	public static String LaunchConfigurationDebuggerTab_OpenOcdConfigurationScript_Reset_Soft_Text;

	static
	{
		// This must run before any field is read; a field with no key in the bundle gets a
		// placeholder text from NLS.
		NLS.initializeMessages(BUNDLE_NAME, LaunchMessages.class);
	}

	private LaunchMessages()
	{
	}

}
