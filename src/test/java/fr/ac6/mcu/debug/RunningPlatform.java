package fr.ac6.mcu.debug;

import fr.ac6.mcu.debug.example.DebugLaunchExample;

import java.nio.file.Files;

import org.junit.BeforeClass;

/**
 * Tests that extend this run in the Eclipse platform, started once for all of them on a fresh
 * workspace folder.
 */
public abstract class RunningPlatform
{

	private static boolean started;

	@BeforeClass
	public static synchronized void startPlatform() throws Exception
	{
		if (!started)
		{
			DebugLaunchExample.startPlatform(Files.createTempDirectory("mcu-test-workspace").toFile());
			started = true;
		}
	}

}
