/*
 * Checks how MCUTabUtils counts a project's cores from its MCU build option and the shipped MCU
 * list, collects a configuration's numbered program names, and reads the CPU recorded in a binary.
 */
package fr.ac6.mcu.debug.ui;

import static org.junit.Assert.assertEquals;

import fr.ac6.mcu.debug.RunningPlatform;
import fr.ac6.mcu.debug.example.DebugLaunchExample;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.junit.Test;

public class MCUTabUtilsTest extends RunningPlatform
{

	private static final String PROGRAM_NAME = DebugLaunchExample.PROGRAM_NAME;

	@Test
	public void coreCountOfMultiCoreMcuProject() throws Exception
	{
		// The test expects two cores for this MCU in the shipped list; the project stores the MCU
		// as its build option.
		IProject project = DebugLaunchExample.createProject("dual-core", "STM32H745ZITx");

		assertEquals(2, MCUTabUtils.getNbCores("dual-core"));
		// The project-name and IProject overloads give the same count.
		assertEquals(2, MCUTabUtils.getNbCores(project));
	}

	@Test
	public void coreCountIsOneWithoutAKnownMcu() throws Exception
	{
		DebugLaunchExample.createProject("no-build-info", null);
		DebugLaunchExample.createProject("unknown-mcu", "NOT-AN-MCU");

		// Each case without a known MCU falls back to one core: a missing project, a null name, a
		// project with no build info, and an MCU name absent from the list.
		assertEquals(1, MCUTabUtils.getNbCores("missing-project"));
		assertEquals(1, MCUTabUtils.getNbCores((String) null));
		assertEquals(1, MCUTabUtils.getNbCores("no-build-info"));
		assertEquals(1, MCUTabUtils.getNbCores("unknown-mcu"));
	}

	@Test
	public void binariesStopAtTheFirstGap() throws Exception
	{
		// Names run PROGRAM_NAME, then PROGRAM_NAME_1, _2 and so on; _2 is missing here, so _3 is
		// never reached.
		ILaunchConfiguration config = DebugLaunchExample.saveConfiguration("binaries", Map.of(PROGRAM_NAME, "first.elf", PROGRAM_NAME + "_1", "second.elf", PROGRAM_NAME + "_3", "fourth.elf"));

		assertEquals(List.of("first.elf", "second.elf"), MCUTabUtils.getBinaries(config));
	}

	@Test
	public void unreadableProgramNameEndsTheBinaries() throws Exception
	{
		// The _1 value is an Integer, so reading it as a String fails and the list ends there,
		// even though _2 is set.
		ILaunchConfiguration config = DebugLaunchExample.saveConfiguration("numeric binary", Map.of(PROGRAM_NAME, "first.elf", PROGRAM_NAME + "_1", 2, PROGRAM_NAME + "_2", "third.elf"));

		assertEquals(List.of("first.elf"), MCUTabUtils.getBinaries(config));
	}

	@Test
	public void cpuRecordedInBinary() throws Exception
	{
		// The CPU recorded in the object file comes back as text, while a file that cannot be read
		// gives an empty string rather than an exception; the configuration argument is null in
		// both calls.
		assertEquals("cortex-m4", MCUTabUtils.getCPUFromBinary(null, new File("src/test/resources/cortex-m4.o").getAbsolutePath()));
		assertEquals("", MCUTabUtils.getCPUFromBinary(null, "missing.elf"));
	}

}
