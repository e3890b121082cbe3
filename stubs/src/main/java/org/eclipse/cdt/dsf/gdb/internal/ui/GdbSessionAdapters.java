// Stand-in for CDT's per-session adapter set: it keeps the launch, its session and the adapter types.
package org.eclipse.cdt.dsf.gdb.internal.ui;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

public class GdbSessionAdapters
{
	private final ILaunch launch;
	private final DsfSession session;
	private final Class<?>[] adapterTypes;

	public GdbSessionAdapters(ILaunch launch, DsfSession session, Class<?>[] adapterTypes)
	{
		this.launch = launch;
		this.session = session;
		this.adapterTypes = adapterTypes;
	}
}
