/*
 * A GDB launch that also carries the IMxUGdbLaunch type, so MCU launches can be told apart by
 * type; it adds no state.
 */
package fr.ac6.mcu.debug.launching;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ISourceLocator;

public class MxUGdbLaunch extends GdbLaunch implements IMxUGdbLaunch
{

	public MxUGdbLaunch(ILaunchConfiguration launchConfiguration, String mode, ISourceLocator locator)
	{
		super(launchConfiguration, mode, locator);
	}

}
