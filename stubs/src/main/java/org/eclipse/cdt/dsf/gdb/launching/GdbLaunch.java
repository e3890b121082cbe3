// Stand-in for CDT's GDB launch: a platform launch that holds its DSF session.
package org.eclipse.cdt.dsf.gdb.launching;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.ISourceLocator;

public class GdbLaunch extends Launch
{
	private DsfSession session;

	public GdbLaunch(ILaunchConfiguration launchConfiguration, String mode, ISourceLocator locator)
	{
		super(launchConfiguration, mode, locator);
	}

	public DsfSession getSession()
	{
		return this.session;
	}

	public void setSession(DsfSession session)
	{
		this.session = session;
	}
}
