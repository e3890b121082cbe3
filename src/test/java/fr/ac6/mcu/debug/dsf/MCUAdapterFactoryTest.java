/*
 * Checks, on the running platform, that launching a configuration of the plug-in's type gives an
 * MCU launch whose GdbSessionAdapters adapter is an MxUSessionAdapter, and that the MCU, board and
 * core attributes land in MCUDebugPlugin's static context. It also checks that MCUAdapterFactory
 * gives no adapters for a plain GdbLaunch, and what is expected when one attribute is not a
 * String. The context is static and shared by all tests, so each assertion reads only values that
 * its own test has just set.
 */
package fr.ac6.mcu.debug.dsf;

import static fr.ac6.mcu.debug.openocd.IOPENOCDLaunchConfigurationConstants.ATTR_PROJECT_BOARD;
import static fr.ac6.mcu.debug.openocd.IOPENOCDLaunchConfigurationConstants.ATTR_PROJECT_CORE;
import static fr.ac6.mcu.debug.openocd.IOPENOCDLaunchConfigurationConstants.ATTR_PROJECT_MCU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.ac6.mcu.debug.MCUDebugPlugin;
import fr.ac6.mcu.debug.RunningPlatform;
import fr.ac6.mcu.debug.example.DebugLaunchExample;
import fr.ac6.mcu.debug.launching.IMxUGdbLaunch;

import java.util.Map;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.junit.Test;

public class MCUAdapterFactoryTest extends RunningPlatform
{

	@Test
	public void mcuLaunchAdaptsToSessionAdapterAndSetsTargetContext() throws Exception
	{
		ILaunchConfiguration config = DebugLaunchExample.saveConfiguration("adapters", Map.of(ATTR_PROJECT_MCU, "STM32H745ZITx", ATTR_PROJECT_BOARD, "NUCLEO-H745ZI-Q", ATTR_PROJECT_CORE, "Cortex-M4"));

		// The launch's delegate starts a DSF session on the launch; without a session the adapter
		// lookup gives null.
		ILaunch launch = config.launch(ILaunchManager.DEBUG_MODE, null);

		assertTrue(launch instanceof IMxUGdbLaunch);
		assertTrue(launch.getAdapter(GdbSessionAdapters.class) instanceof MxUSessionAdapter);
		assertEquals("STM32H745ZITx", MCUDebugPlugin.getContextMcu());
		assertEquals("NUCLEO-H745ZI-Q", MCUDebugPlugin.getContextBoard());
		assertEquals("Cortex-M4", MCUDebugPlugin.getContextCore());
	}

	@Test
	public void launchOfAnotherTypeGetsNoAdapters() throws Exception
	{
		// A plain GdbLaunch built by hand, which is not an IMxUGdbLaunch.
		GdbLaunch launch = new GdbLaunch(DebugLaunchExample.saveConfiguration("other", Map.of()), ILaunchManager.DEBUG_MODE, null);
		// The session is set so that the null below comes from the launch type and not from a
		// missing session.
		launch.setSession(DsfSession.startSession());

		// MCUAdapterFactory is expected to give null here rather than a default
		// GdbSessionAdapters.
		assertNull(new MCUAdapterFactory().getAdapter(launch, GdbSessionAdapters.class));
	}

	@Test
	public void unreadableAttributeKeepsEarlierSettersAndStillCreatesAdapter() throws Exception
	{
		// Seeds the core so the test can see whether the core setter still runs after the board
		// fails to read.
		MCUDebugPlugin.setContextCore("core before");
		// The board is an Integer, so reading it as a String fails; the MCU comes before it and
		// the core after it.
		ILaunchConfiguration config = DebugLaunchExample.saveConfiguration("numeric board", Map.of(ATTR_PROJECT_MCU, "STM32F407VGTx", ATTR_PROJECT_BOARD, 407, ATTR_PROJECT_CORE, "Cortex-M4"));

		ILaunch launch = config.launch(ILaunchManager.DEBUG_MODE, null);

		assertTrue(launch.getAdapter(GdbSessionAdapters.class) instanceof MxUSessionAdapter);
		assertEquals("STM32F407VGTx", MCUDebugPlugin.getContextMcu());
		// The MCU set before the failure stays and the core keeps its seeded value, yet the
		// adapter is still created, so the failure is expected to stop the later setters but not
		// the adapter.
		assertEquals("core before", MCUDebugPlugin.getContextCore());
	}

}
