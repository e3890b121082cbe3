package fr.ac6.mcu.debug;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the debug plug-in. It also holds the target context (MCU, board and core) of
 * the last MCU debug session.
 */
public class MCUDebugPlugin extends Plugin
{

	private static MCUDebugPlugin plugin;

	private static String contextMcu;
	private static String contextBoard;
	private static String contextCore;

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
	}

	public static MCUDebugPlugin getDefault()
	{
		return plugin;
	}

	public static String getContextMcu()
	{
		return contextMcu;
	}

	public static void setContextMcu(String mcu)
	{
		contextMcu = mcu;
	}

	public static String getContextBoard()
	{
		return contextBoard;
	}

	public static void setContextBoard(String board)
	{
		contextBoard = board;
	}

	public static String getContextCore()
	{
		return contextCore;
	}

	public static void setContextCore(String core)
	{
		contextCore = core;
	}

}
