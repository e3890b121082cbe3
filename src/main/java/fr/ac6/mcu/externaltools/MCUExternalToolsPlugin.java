package fr.ac6.mcu.externaltools;

import org.eclipse.core.runtime.Platform;

/**
 * Names and locations of the external tools: the OpenOCD binary and the GNU ARM toolchain.
 */
public class MCUExternalToolsPlugin
{

	/**
	 * The system property that gives the folder of the GNU ARM toolchain's binaries.
	 */
	public static final String COMPILER_LOCATION_PROPERTY = "fr.ac6.mcu.compiler.location";

	public static String getOpenOcdBinName()
	{
		return Platform.getOS().equals(Platform.OS_WIN32) ? "openocd.exe" : "openocd";
	}

	/**
	 * @return the toolchain's bin folder, or an empty string when it is not set
	 */
	public static String getMCUCompilerLocation()
	{
		return System.getProperty(COMPILER_LOCATION_PROPERTY, "");
	}

}
