// Stand-in for CDT's DSF session: a session with an id, started by the launch delegate stand-in.
package org.eclipse.cdt.dsf.service;

import java.util.concurrent.atomic.AtomicInteger;

public class DsfSession
{
	private static final AtomicInteger nextId = new AtomicInteger();

	private final String id;

	private DsfSession(String id)
	{
		this.id = id;
	}

	public static DsfSession startSession()
	{
		return new DsfSession(Integer.toString(nextId.getAndIncrement()));
	}

	public String getId()
	{
		return this.id;
	}
}
