package fr.ac6.mcu.debug.launching;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunchDelegate;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ISourceLocator;

/**
 * The delegate of the MCU debug launch configuration type: its launches are MCU launches.
 */
public class MxUGdbLaunchDelegate extends GdbLaunchDelegate
{

	@Override
	protected GdbLaunch createGdbLaunch(ILaunchConfiguration configuration, String mode, ISourceLocator locator) throws CoreException
	{
		return new MxUGdbLaunch(configuration, mode, locator);
	}

}
