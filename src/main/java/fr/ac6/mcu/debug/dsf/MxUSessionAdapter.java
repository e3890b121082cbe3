/*
 * Gives an MCU launch's DSF session its own adapter set type; it only passes the launch, session
 * and adapter types on to GdbSessionAdapters.
 */
package fr.ac6.mcu.debug.dsf;

import fr.ac6.mcu.debug.launching.IMxUGdbLaunch;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * The session adapters of an MCU debug launch.
 */
public class MxUSessionAdapter extends GdbSessionAdapters
{

	public MxUSessionAdapter(IMxUGdbLaunch launch, DsfSession session, Class<?>[] adapterTypes)
	{
		super(launch, session, adapterTypes);
	}

}
