/*
 * Builds the DSF session adapters for a GDB launch, but only when the launch is an IMxUGdbLaunch;
 * before building them it copies the MCU, board and core names from the launch configuration into
 * MCUDebugPlugin's context.
 */
package fr.ac6.mcu.debug.dsf;

import fr.ac6.mcu.debug.MCUDebugPlugin;
import fr.ac6.mcu.debug.launching.IMxUGdbLaunch;
import fr.ac6.mcu.debug.openocd.IOPENOCDLaunchConfigurationConstants;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbAdapterFactory;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

public class MCUAdapterFactory extends GdbAdapterFactory
{
	protected GdbSessionAdapters createGdbSessionAdapters(ILaunch launch, DsfSession session)
	{
		// Launches of any other type get null instead of an adapter set.
		if (!(launch instanceof IMxUGdbLaunch))
			return null;

		IMxUGdbLaunch mcuGDBLaunch = (IMxUGdbLaunch) launch;

		ILaunchConfiguration config = launch.getLaunchConfiguration();
		if (config != null)
		{
			try
			{
				// Each attribute falls back to an empty string when absent, and all three are set
				// before the adapter is constructed below.
				MCUDebugPlugin.setContextMcu(config.getAttribute(IOPENOCDLaunchConfigurationConstants.ATTR_PROJECT_MCU, ""));
				MCUDebugPlugin.setContextBoard(config.getAttribute(IOPENOCDLaunchConfigurationConstants.ATTR_PROJECT_BOARD, ""));
				MCUDebugPlugin.setContextCore(config.getAttribute(IOPENOCDLaunchConfigurationConstants.ATTR_PROJECT_CORE, ""));

			}
			catch (CoreException ce)
			{
				// A failed read is only printed; context values set before the failure stay in
				// place and the adapter is still created.
				ce.printStackTrace();
			}
		}

		return new MxUSessionAdapter(mcuGDBLaunch, session, getAdapterList());

	}

}
