// Stand-in for CDT's GDB adapter factory: for a GdbLaunch with a session it creates the session's
// adapters once, with createGdbSessionAdapters, and hands out that object.
package org.eclipse.cdt.dsf.gdb.internal.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.debug.core.ILaunch;

public class GdbAdapterFactory implements IAdapterFactory
{
	/**
	 * This stub never removes entries, so a session's adapter set lives as long as the factory;
	 * CDT's factory disposes it when the launch is removed.
	 */
	private final Map<DsfSession, GdbSessionAdapters> sessionAdapters = new ConcurrentHashMap<>();

	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType)
	{
		if (!(adaptableObject instanceof GdbLaunch) || ((GdbLaunch) adaptableObject).getSession() == null)
			return null;

		GdbLaunch launch = (GdbLaunch) adaptableObject;
		GdbSessionAdapters adapters = this.sessionAdapters.computeIfAbsent(launch.getSession(), session -> createGdbSessionAdapters(launch, session));
		return adapterType.isInstance(adapters) ? adapterType.cast(adapters) : null;
	}

	@Override
	public Class<?>[] getAdapterList()
	{
		return new Class<?>[] { GdbSessionAdapters.class };
	}

	protected GdbSessionAdapters createGdbSessionAdapters(ILaunch launch, DsfSession session)
	{
		return new GdbSessionAdapters(launch, session, getAdapterList());
	}
}
