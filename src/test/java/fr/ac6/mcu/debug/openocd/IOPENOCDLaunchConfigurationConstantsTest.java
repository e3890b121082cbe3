/*
 * Checks the default OpenOCD launch values against the enums and the preference they come from,
 * and the lookup rules of ResetMode.
 */
package fr.ac6.mcu.debug.openocd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.ac6.mcu.debug.RunningPlatform;
import fr.ac6.mcu.debug.openocd.IOPENOCDLaunchConfigurationConstants.ResetMode;
import fr.ac6.mcu.ide.core.ITargetPart;

import java.io.File;

import org.junit.Test;

public class IOPENOCDLaunchConfigurationConstantsTest extends RunningPlatform
{

	@Test
	public void defaultsComeFromTheirSources()
	{
		assertEquals(ITargetPart.DebugDevice.getDefault().getXmlKey(), IOPENOCDLaunchConfigurationConstants.DEFAULT_OPENOCD_DEVICE);
		assertEquals(ITargetPart.DebugInterface.getDefault().getXmlKey(), IOPENOCDLaunchConfigurationConstants.DEFAULT_OPENOCD_INTERFACE);
		// Matches SWD's maximum frequency of 4000 kHz, held as a String.
		assertEquals("4000", IOPENOCDLaunchConfigurationConstants.DEFAULT_OPENOCD_INTERFACE_FREQUENCY);
		// Matches the attribute key of the AUTOMATED_BUILD scripting mode.
		assertEquals("automated_build", IOPENOCDLaunchConfigurationConstants.DEFAULT_OPENOCD_SCRIPTING_MODE);
		// The preference is set when the platform starts (DebugLaunchExample.startPlatform).
		assertEquals("arm-none-eabi-gdb", IOPENOCDLaunchConfigurationConstants.defaultGdbCommand);
		// The command is the OpenOCD path variable, the platform's separator and the binary name,
		// all inside double quotes.
		assertEquals("\"${openstm32_openocd_path}" + File.separator + "openocd\"", IOPENOCDLaunchConfigurationConstants.defaultOpenOcdCommand);
	}

	@Test
	public void resetModes()
	{
		assertEquals(ResetMode.CONNECT_UNDER_RESET, ResetMode.getDefault());
		// The key "HARD" gives HARD, while an unknown key or null gives null rather than an
		// exception.
		assertEquals(ResetMode.HARD, ResetMode.fromConfigurationAttributeKey("HARD"));
		assertNull(ResetMode.fromConfigurationAttributeKey("power_cycle"));
		assertNull(ResetMode.fromConfigurationAttributeKey(null));
		// toString gives the display label, not the constant's name.
		assertEquals("Software system reset", ResetMode.SOFT.toString());
	}

}
