// Stand-in for CDT's GDB launch delegate: it creates the GdbLaunch and starts a DSF session on it
// in place of starting GDB.
package org.eclipse.cdt.dsf.gdb.launching;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.debug.core.model.LaunchConfigurationDelegate;

public class GdbLaunchDelegate extends LaunchConfigurationDelegate
{
	@Override
	public ILaunch getLaunch(ILaunchConfiguration configuration, String mode) throws CoreException
	{
		return createGdbLaunch(configuration, mode, null);
	}

	protected GdbLaunch createGdbLaunch(ILaunchConfiguration configuration, String mode, ISourceLocator locator) throws CoreException
	{
		return new GdbLaunch(configuration, mode, locator);
	}

	@Override
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException
	{
		((GdbLaunch) launch).setSession(DsfSession.startSession());
	}
}
